/*
 * Lists one entry per shipped map, labelled from 1, and hands back the selection counted from 0,
 * so "Map 1" gives 0.
 */
package gui;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import util.MapLoader;

/**
 * Wizard tab that lists the shipped maps.
 */
public class MapsPanel extends JPanel {

	private JList<String> mapList;

	public MapsPanel() {
		super(new BorderLayout());
		DefaultListModel<String> maps = new DefaultListModel<String>();
		for (int map = 1; map <= MapLoader.getInstance().getMapCount(); map++) {
			maps.addElement("Map " + map);
		}
		mapList = new JList<String>(maps);
		mapList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Preselects the first map so getMap has a value without a click; with no maps nothing is
		// selected and getMap gives -1.
		mapList.setSelectedIndex(0);
		add(new JScrollPane(mapList), BorderLayout.CENTER);
	}

	/**
	 * @return the selected map's index, counted from 0
	 */
	public int getMap() {
		return mapList.getSelectedIndex();
	}
}

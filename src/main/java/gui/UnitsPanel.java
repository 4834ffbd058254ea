package gui;

import control.Configuration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Wizard tab that lists the unit classes of the class path's folder and takes the number of
 * rounds.
 */
public class UnitsPanel extends JPanel {

	/** Folder the classes are loaded from */
	private JLabel folderLabel = new JLabel();

	/** Names of the .class files in the folder */
	private DefaultListModel<String> classNames = new DefaultListModel<String>();

	private JList<String> unitList = new JList<String>(classNames);

	private JTextField roundsField = new JTextField("1", 5);

	public UnitsPanel() {
		super(new BorderLayout());

		JButton folderButton = new JButton("Folder...");
		folderButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				chooseFolder();
			}});
		JPanel folderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		folderPanel.add(folderButton);
		folderPanel.add(folderLabel);
		add(folderPanel, BorderLayout.NORTH);

		add(new JScrollPane(unitList), BorderLayout.CENTER);

		JPanel roundsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		roundsPanel.add(new JLabel("Rounds:"));
		roundsPanel.add(roundsField);
		add(roundsPanel, BorderLayout.SOUTH);

		refresh();
	}

	private void chooseFolder() {
		JFileChooser chooser = new JFileChooser(getFolder());
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			Configuration.getInstance().setClassPath(chooser.getSelectedFile().getPath());
			refresh();
		}
	}

	/**
	 * Lists each .class file directly in the folder, named without the ending.
	 */
	private void refresh() {
		File folder = getFolder();
		folderLabel.setText(folder.getPath());
		classNames.clear();
		String[] files = folder.list();
		if (files != null) {
			Arrays.sort(files);
			for (String file : files) {
				if (file.endsWith(".class")) {
					classNames.addElement(file.substring(0, file.length() - ".class".length()));
				}
			}
		}
	}

	/**
	 * @return the class path's folder; "" is the working directory
	 */
	private File getFolder() {
		return new File(Configuration.getInstance().getClassPath()).getAbsoluteFile();
	}

	/**
	 * @return the selected class names in list order
	 */
	public Vector<String> getSelectedUnits() {
		return new Vector<String>(unitList.getSelectedValuesList());
	}

	/**
	 * @return the number of rounds, -1 when the field holds no number
	 */
	public int getRoundsNumber() {
		try {
			return Integer.parseInt(roundsField.getText().trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}

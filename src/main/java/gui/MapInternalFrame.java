/*
 * Shows the shared map canvas with a toolbar whose first button switches between Play and Pause,
 * with Close always last. The buttons call Control and MainFrame.closeMap, and MainFrame keeps the
 * open flag.
 */
package gui;

import control.Control;

import graphic.MapCanvas;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JToolBar;

public class MapInternalFrame extends JInternalFrame {
	
	private MapCanvas map;
	
	private JToolBar toolBar;
	
	private JButton pauseButton;
	private JButton playButton;
	private JButton closeButton;
	
	private String name;
	
	/** Flag to indicate if the window is open or not. */
	private boolean open = false;

	public MapInternalFrame(String name) {
		// Resizable, maximizable and iconifiable but not closable; closing goes through the Close
		// button.
		super(name, true, false, true, true);
		
		this.name = name;
		
		// MAP
		this.map = MapCanvas.getInstance();
		// The canvas receives this frame's resize, move, show and hide events.
		this.addComponentListener(this.map);
		
		getContentPane().add(map, BorderLayout.CENTER);
		
		// Button Bar
		toolBar = new JToolBar();
		
		pauseButton = new JButton("Pause");
		pauseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Control.getInstance().pause();
				showPlay();
			}
		});
		
		playButton = new JButton("Play");
		playButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Control.getInstance().play();
				showPause();
			}
		});
		
		closeButton = new JButton("Close");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				MainFrame.getInstance().closeMap();
			}
		});
		
		// Pause is left out at first; showPause swaps it in for Play.
		toolBar.add(playButton);
		toolBar.add(closeButton);
		getContentPane().add(toolBar, BorderLayout.SOUTH);
	}
	
	public boolean isOpen() {
		return open;
	}
	
	protected void setOpen(boolean open) {
		this.open = open;
	}

	public void setRound(int round) {
		setTitle(name + " - Round " + round);
		
	}
	
	public void showPlay() {
		// Close is removed and added again so it always ends up after the play or pause button.
		toolBar.remove(pauseButton);
		toolBar.remove(closeButton);
		
		toolBar.add(playButton);
		toolBar.add(closeButton);
		// revalidate and repaint make the swapped buttons appear at once.
		toolBar.revalidate();
		toolBar.repaint();
	}
	
	public void showPause() {
		toolBar.remove(playButton);
		toolBar.remove(closeButton);
		
		toolBar.add(pauseButton);
		toolBar.add(closeButton);
		toolBar.revalidate();
		toolBar.repaint();
	}
}

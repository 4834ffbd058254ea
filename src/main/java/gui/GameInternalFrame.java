/*
 * Runs a three-tab setup wizard for units, map and rules. Back and Next step through the tabs and
 * keep the two buttons enabled to match the selected one. Start checks the choices and writes them
 * into Configuration. It then reopens the map and report frames and starts the first round through
 * Control. Cancel and a successful start both close the wizard through MainFrame.closeGame.
 */
package gui;

import control.Configuration;
import control.Control;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GameInternalFrame extends JInternalFrame {
	
	/** Container to the unit, maps and rules panels */
	private JTabbedPane tabbedPane;
	
	/** Panel for unit selection */
	private UnitsPanel unitsPanel;
	
	/** Panel for map selection */
	private MapsPanel mapsPanel;
	
	/** Panel for rules selection */
	private RulesPanel rulesPanel;

	/** Buttons for manipulation of the wizard */
	private JButton backButton;
	private JButton nextButton;
	private JButton startButton;
	private JButton cancelButton;
	
	/** Flag to indicate if the window is open or not */
	private boolean open = false;

	public GameInternalFrame(String name) {
		// Not resizable, closable or maximizable, but iconifiable; the Cancel button is how the
		// user closes it.
		super(name, false, false, false, true);
		tabbedPane = new JTabbedPane();
		
		unitsPanel = new UnitsPanel();
		tabbedPane.addTab("Units", unitsPanel);
		
		mapsPanel = new MapsPanel();
		tabbedPane.addTab("Map", mapsPanel);
		
		rulesPanel = new RulesPanel();
		tabbedPane.addTab("Rules", rulesPanel);
		
		// Keeps Back and Next in step when a tab is clicked directly, not only through the
		// buttons.
		tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				updateButtons();
			}});
		getContentPane().add(tabbedPane, BorderLayout.CENTER);
		
		// Config Buttons
		backButton = new JButton("Back");
		// Back starts disabled because the first tab is selected when the frame is built.
		backButton.setEnabled(false);
		backButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				back();
			}});
		
		nextButton = new JButton("Next");
		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				next();
			}});
		
		startButton = new JButton("Start");
		startButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				start();
			}});
		
		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				close();
			}});
		
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		// The 50-pixel rigid areas at both ends set the bar's height, and the glue centres the
		// buttons.
		panel.add(Box.createRigidArea(new Dimension(1, 50)));
		panel.add(Box.createHorizontalGlue());
		panel.add(backButton);
		panel.add(Box.createRigidArea(new Dimension(5, 1)));
		panel.add(nextButton);
		panel.add(Box.createRigidArea(new Dimension(20, 1)));
		panel.add(startButton);
		panel.add(Box.createRigidArea(new Dimension(5, 1)));
		panel.add(cancelButton);
		panel.add(Box.createHorizontalGlue());
		panel.add(Box.createRigidArea(new Dimension(1, 50)));
		getContentPane().add(panel, BorderLayout.SOUTH);
		
	}
	
	@Override
	public void setVisible(boolean vis) {
		super.setVisible(vis);
		// Any call, even one that hides the frame, marks it open; closeGame is what sets the flag
		// back to false.
		this.setOpen(true);
	}
	
	public void close() {
		MainFrame.getInstance().closeGame();
	}
	
	public void start() {
		// Each failed check overwrites message, so only the last one found is shown, e.g. GAME_1
		// with two units and a negative time reports the time error.
		boolean error = false;
		String message = "";
		
		byte gameType = rulesPanel.getGameType();
		int gameMap = mapsPanel.getMap();
		long gameTime = rulesPanel.getGameTime();
		int rounds = unitsPanel.getRoundsNumber();
		Vector<String> units = unitsPanel.getSelectedUnits();
		
		if (gameType == Configuration.GAME_1 && units.size() != 1) {
			message = "You must select a worker (and just one!).";
			error = true;
		}
		
		if(gameType == Configuration.GAME_2 && units.size() != 2) {
			message = "You must select two tanks (and just two!).";
			error = true;
		}
		
		if (gameTime < 0) {
			message = "You must define a valid time.";
			error = true;
		}
		
		if (rounds < 0) {
			message = "You must define the number of rounds.";
			error = true;
		}
		
		if (!error) {
			Configuration.getInstance().setMaxTime(gameTime);
			Configuration.getInstance().setNumberOfRounds(rounds);
			Configuration.getInstance().setType(gameType);
			// The panel's map index is stored plus one, so index 0 becomes map 1.
			Configuration.getInstance().setMap(gameMap + 1);
			if (gameType == Configuration.GAME_1) {
				Configuration.getInstance().addClassName(Configuration.ELEMENT_WORKER, units.get(0));
			} else if (gameType == Configuration.GAME_2) {
				// The first selected unit becomes the own tank and the second the enemy, in the
				// order getSelectedUnits returns them.
				Configuration.getInstance().addClassName(Configuration.ELEMENT_TANK_SELF, units.get(0));
				Configuration.getInstance().addClassName(Configuration.ELEMENT_TANK_ENEMY, units.get(1));
			}
			try {
				// Close then reopen resets the map frame; closeMap also pauses a running round and
				// closes the report, which opens again beside the map.
				MainFrame.getInstance().closeMap();
				MainFrame.getInstance().openMap();
				MainFrame.getInstance().openReport();
				Control.getInstance().startRound();
				MainFrame.getInstance().getMapInternalFrame().showPlay();
				
				// The wizard closes only after the round has started without an exception.
				close();
			} catch (ClassCastException cce) {
				// A ClassCastException raised while opening or starting closes the map again and
				// reports a wrong class type.
				MainFrame.getInstance().closeMap();
				message = "You must choose the correct class type.";
				error = true;
			} catch (Exception e) {
				// Any other failure also closes the map and shows a generic message.
				MainFrame.getInstance().closeMap();
				message = "Ocorreu um erro desconhecido.";
				error = true;
			}
		}
		
		if (error) {
			JOptionPane.showMessageDialog(this, message);
		}
	}
	
	public void next() {
		int count = tabbedPane.getTabCount();
		int index = tabbedPane.getSelectedIndex();
		
		// Pre-increment targets the next tab; on the last tab nothing changes.
		if ((++index) < count) {
			tabbedPane.setSelectedIndex(index);
		}

		updateButtons();
	}
	
	public void back() {
		int index = tabbedPane.getSelectedIndex();
		
		if ((--index) >= 0) {
			tabbedPane.setSelectedIndex(index);
		}
		
		updateButtons();
	}
	
	private void updateButtons() {
		int index = tabbedPane.getSelectedIndex();
		int count = tabbedPane.getTabCount();

		if (index > 0) {
			backButton.setEnabled(true);
		} else {
			backButton.setEnabled(false);
		}
		
		// Next stays enabled on every tab but the last, e.g. on tabs 0 and 1 of three.
		if (index < (count - 1)) {
			nextButton.setEnabled(true);
		} else {
			nextButton.setEnabled(false);
		}
	}
	
	public boolean isOpen() {
		return open;
	}
	
	protected void setOpen(boolean open) {
		this.open = open;
	}
}

package gui;

import control.Configuration;

import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Wizard tab for the game type and the round's time.
 */
public class RulesPanel extends JPanel {

	private JComboBox<String> typeBox = new JComboBox<String>(
			new String[] {"Game 1: workers mining", "Game 2: tanks fighting"});

	private JTextField timeField = new JTextField("" + Configuration.getInstance().getMaxTime(), 8);

	public RulesPanel() {
		super(new FlowLayout(FlowLayout.LEFT));
		add(new JLabel("Game:"));
		add(typeBox);
		add(new JLabel("Round time (ms):"));
		add(timeField);
	}

	/**
	 * @return Configuration.GAME_1 or Configuration.GAME_2
	 */
	public byte getGameType() {
		return typeBox.getSelectedIndex() == 0 ? Configuration.GAME_1 : Configuration.GAME_2;
	}

	/**
	 * @return the round's time in ms, -1 when the field holds no number
	 */
	public long getGameTime() {
		try {
			return Long.parseLong(timeField.getText().trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}

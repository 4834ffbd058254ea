package gui;

import element.unit.ControlCenter;
import element.unit.Unit;

import java.awt.BorderLayout;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import world.World;

/**
 * Shows each team's figures in the current round.
 */
public class ReportInternalFrame extends JInternalFrame {

	/** One row a team: units on the map, their total life, resources stored */
	private DefaultTableModel figures = new DefaultTableModel(
			new String[] {"Team", "Units", "Life", "Resources"}, 0);

	/** Flag to indicate if the window is open or not. */
	private boolean open = false;

	public ReportInternalFrame(String name) {
		// Not closable: closeMap closes the report with the map.
		super(name, true, false, true, true);
		// Beside the 500-px-wide map frame.
		setLocation(500, 0);
		for (int team = 1; team <= 2; team++) {
			figures.addRow(new Object[] {"Team " + team, 0, 0, 0});
		}
		getContentPane().add(new JScrollPane(new JTable(figures)), BorderLayout.CENTER);
	}

	public boolean isOpen() {
		return open;
	}

	protected void setOpen(boolean open) {
		this.open = open;
	}

	public void update() {
		int[][] sums = new int[3][3];
		for (Unit unit : World.getInstance().getUnits()) {
			int[] teamSums = sums[unit.getTeam()];
			teamSums[0]++;
			teamSums[1] += unit.getLife();
			if (unit instanceof ControlCenter) {
				teamSums[2] += ((ControlCenter) unit).getCapacity();
			}
		}
		for (int team = 1; team <= 2; team++) {
			for (int column = 0; column < 3; column++) {
				figures.setValueAt(sums[team][column], team - 1, column + 1);
			}
		}
	}
}

/*
 * Drives the windows as a user would: starts Game 1 from the wizard, reads the report, fires the
 * End menu item and checks the toolbar under Nimbus. Components are found by type, and the shared
 * singletons carry each game into the next test.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import control.Configuration;
import control.Control;

import element.unit.ControlCenter;

import java.awt.Component;
import java.awt.Container;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import org.junit.Test;

import world.World;
import world.WorldTask;

public class GameTest
{
	/**
	 * Returns the first component of the type in child order, checking each child before its own
	 * children; null when none matches.
	 */
	private static <T extends Component> T find(Container container, Class<T> type) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return type.cast(component);
			}
			if (component instanceof Container) {
				T found = find((Container) component, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Game 1 with RandomWorker on the first map, started from the wizard. */
	private void startFromWizard() {
		// The compiled main classes hold RandomWorker, so the wizard's unit list can offer it.
		Configuration.getInstance().setClassPath(new File("target/classes").getPath());
		MainFrame.getInstance().openGame();
		GameInternalFrame wizard = MainFrame.getInstance().getGameInternalFrame();
		find(wizard, JList.class).setSelectedValue("RandomWorker", false);
		wizard.start();
		assertFalse(wizard.isOpen());
	}

	@Test(timeout = 20000)
	public void wizardStartsTheChosenGame() {
		startFromWizard();
		MapInternalFrame map = MainFrame.getInstance().getMapInternalFrame();
		assertTrue(map.isOpen());
		assertEquals("Map - Round 1", map.getTitle());
		// Units act in the order the map is read row by row; the test expects map 1's control
		// center first and the worker second.
		assertEquals("RandomWorker", World.getInstance().getUnits().get(1).getClass().getName());
	}

	@Test
	public void fieldsWithoutANumberGiveMinusOne() {
		UnitsPanel units = new UnitsPanel();
		// Neither "many" nor an empty text is a number, so both getters fall back to -1.
		find(units, JTextField.class).setText("many");
		assertEquals(-1, units.getRoundsNumber());
		RulesPanel rules = new RulesPanel();
		find(rules, JTextField.class).setText("");
		assertEquals(-1, rules.getGameTime());
	}

	@Test(timeout = 20000)
	public void reportShowsTheStoredResources() {
		startFromWizard();
		ControlCenter center = (ControlCenter) World.getInstance().getUnits().get(0);
		// Runs ticks directly, at most 50, until the center has stored something.
		for (int tick = 0; tick < 50 && center.getCapacity() == 0; tick++) {
			new WorldTask().run();
		}
		MainFrame.getInstance().updateReport();
		JTable table = find(MainFrame.getInstance().getContentPane(), JTable.class);
		// Row 0 is team 1 and column 3 its resources; both sides compare as Integers.
		assertEquals(center.getCapacity(), table.getValueAt(0, 3));
		assertTrue(center.getCapacity() > 0);
	}

	@Test(timeout = 20000)
	public void endClosesTheMapAndTheReport() {
		startFromWizard();
		Control.getInstance().play();
		MenuItem end = MainFrame.getInstance().getMenuBar().getMenu(0).getItem(1);
		end.dispatchEvent(new ActionEvent(end, ActionEvent.ACTION_PERFORMED, "End"));
		assertFalse(MainFrame.getInstance().getMapInternalFrame().isOpen());
		assertTrue(Control.getInstance().isPaused());
		assertNull(find(MainFrame.getInstance().getContentPane(), JTable.class));
	}

	/** Nimbus lays nothing out when a toolbar button is added, so Play must revalidate the toolbar. */
	@Test(timeout = 20000)
	public void playLaysOutThePauseButton() throws Exception {
		// Only the map frame is built under Nimbus; the previous look and feel comes back so later
		// components are unaffected.
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		UIManager.setLookAndFeel(new NimbusLookAndFeel());
		MapInternalFrame map = new MapInternalFrame("Map");
		UIManager.setLookAndFeel(lookAndFeel);
		JFrame window = new JFrame();
		window.add(map);
		map.setVisible(true);
		window.setSize(500, 500);
		window.setVisible(true);
		SwingUtilities.invokeAndWait(map::showPause);
		// An empty task run and waited for lets work queued before it, such as the layout
		// showPause asks for, finish first.
		SwingUtilities.invokeAndWait(() -> { });
		assertTrue(find(map, JToolBar.class).getComponent(0).getWidth() > 0);
		window.dispose();
	}
}

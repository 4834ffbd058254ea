/*
 * Builds the application window: a desktop pane holding the game wizard, map and report internal
 * frames. Each frame is created on its first open and reused afterwards. Each open/close pair adds
 * or removes a frame from the desktop and tracks it through that frame's own open flag. Closing
 * the map also pauses the round and closes the report. The Game menu's New item opens the wizard
 * and its End item closes the map.
 */
package gui;

import control.Control;

import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenuBar;

public class MainFrame extends JFrame {
	
	/** Container to the internal frames */
	private JDesktopPane desktop;
	
	private MapInternalFrame mapInternalFrame;
	
	private GameInternalFrame gameInternalFrame;
	
	private ReportInternalFrame reportInternalFrame;
	
	/** Main menu bar */
	JMenuBar menuBar;
	
	/**
	 * Shared by the frames and Control, which reach the window through getInstance.
	 */
	private static MainFrame instance;

	/**
	 * Starts the program: the main window, wide enough for the map and the report side by side.
	 */
	public static void main(String[] args) {
		MainFrame frame = MainFrame.getInstance();
		frame.setSize(1120, 580);
		frame.setVisible(true);
	}

	/**
	 * Get the unique instance of MainFrame.
	 * 
	 * @return MainFrame instance.
	 */
	public static MainFrame getInstance() {
		if (instance == null) {
			instance = new MainFrame("JaRTS");
		}

		return instance;
	}

	/**
	 * Constructor of the main window.
	 * 
	 * @param name
	 *            the frame's name
	 */
	private MainFrame(String name) {
		super(name);
		// Closing the main window exits the JVM.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Container for the internal frames
		desktop = new JDesktopPane();
		setContentPane(desktop);
		// Outline drag moves only a frame outline while dragging and redraws the content once on
		// drop.
		desktop.setDragMode(JDesktopPane.OUTLINE_DRAG_MODE);
		
		// Menu
		setMenuBar(new MenuBar());

		// Menu - Game
		Menu menu = new Menu("Game");
		
		MenuItem newItem = new MenuItem("New");
		newItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				openGame();
			}
		});
		menu.add(newItem);
		
		MenuItem endItem = new MenuItem("End");
		endItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				closeMap();
			}
		});
		menu.add(endItem);
		getMenuBar().add(menu);
	}
	
	public void openGame() {
		if (gameInternalFrame == null) {
			gameInternalFrame = new GameInternalFrame("Game");
		}
		
		// Reopening reuses the instance built on the first call instead of making a new one.
		if (!gameInternalFrame.isOpen()) {
			gameInternalFrame.setVisible(true);
			gameInternalFrame.setSize(600,380);
			desktop.add(gameInternalFrame);
			gameInternalFrame.setOpen(true);
		}
	}
	
	public void closeGame() {
		if (gameInternalFrame != null && gameInternalFrame.isOpen()) {
			gameInternalFrame.dispose();
			desktop.remove(gameInternalFrame);
			// Clearing the open flag lets openGame show the frame again later.
			gameInternalFrame.setOpen(false);
		}
	}
	
	public void updateReport() {
		// Does nothing while the report is closed, so a round started without a report skips the
		// refresh.
		if (reportInternalFrame != null && reportInternalFrame.isOpen()) {
			reportInternalFrame.update();
		}
	}
	
	public void openReport() {
		if (reportInternalFrame == null) {
			reportInternalFrame = new ReportInternalFrame("Report");
		}
		
		if (!reportInternalFrame.isOpen()) {
			reportInternalFrame.setVisible(true);
			reportInternalFrame.setSize(600,380);
			desktop.add(reportInternalFrame);
			reportInternalFrame.setOpen(true);
		}
	}
	
	public void closeReport() {
		if (reportInternalFrame != null && reportInternalFrame.isOpen()) {
			reportInternalFrame.dispose();
			desktop.remove(reportInternalFrame);
			reportInternalFrame.setOpen(false);
		}
	}
	
	public void openMap() {
		if (mapInternalFrame == null) {
			mapInternalFrame = new MapInternalFrame("Map");
		}
		
		if (!mapInternalFrame.isOpen()) {
			mapInternalFrame.setVisible(true);
			mapInternalFrame.setSize(500,500);
			desktop.add(mapInternalFrame);
			mapInternalFrame.setOpen(true);
		}
	}
	
	public void closeMap() {
		if (mapInternalFrame != null && mapInternalFrame.isOpen()) {
			// The round is paused and the toolbar reset to Play before the map goes away, so a
			// reopened map starts paused.
			Control.getInstance().pause();
			mapInternalFrame.showPlay();
			mapInternalFrame.dispose();
			desktop.remove(mapInternalFrame);
			mapInternalFrame.setOpen(false);
		}
		// The report closes even when the map was already closed.
		closeReport();
	}

    public GameInternalFrame getGameInternalFrame()
    {
        return gameInternalFrame;
    }

    public void setGameInternalFrame(GameInternalFrame gameInternalFrame)
    {
        this.gameInternalFrame = gameInternalFrame;
    }

    public MapInternalFrame getMapInternalFrame()
    {
        return mapInternalFrame;
    }

    public void setMapInternalFrame(MapInternalFrame mapInternalFrame)
    {
        this.mapInternalFrame = mapInternalFrame;
    }
}

/*
 * Draws World's map by splitting the panel evenly among its columns and rows and letting each
 * tile's element paint itself there; the single instance is made on first use.
 */
package graphic;

import element.Element;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;

import world.World;

/**
 * Singleton component that draws World, split into its columns and rows.
 */
public class MapCanvas extends JPanel implements ComponentListener {

	private static MapCanvas instance;

	private MapCanvas() {
		setBackground(new Color(0, 100, 0));
	}

	public static MapCanvas getInstance() {
		if (instance == null) {
			instance = new MapCanvas();
		}
		return instance;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		World world = World.getInstance();
		// An empty world, as before any map is loaded, has width 0 and would make the division
		// below fail.
		if (world.getWidth() == 0) {
			return;
		}
		// Integer division: 505 px over 10 columns gives 50-px tiles and leaves 5 px unpainted at
		// the right.
		int tileWidth = getWidth() / world.getWidth();
		int tileHeight = getHeight() / world.getHeight();
		for (int x = 0; x < world.getWidth(); x++) {
			for (int y = 0; y < world.getHeight(); y++) {
				Element element = world.getElementAt(x, y);
				if (element != null) {
					element.paint(g, x * tileWidth, y * tileHeight, tileWidth, tileHeight);
				}
			}
		}
	}

	public void componentResized(ComponentEvent e) {
		repaint();
	}

	public void componentMoved(ComponentEvent e) {
	}

	public void componentShown(ComponentEvent e) {
	}

	public void componentHidden(ComponentEvent e) {
	}
}

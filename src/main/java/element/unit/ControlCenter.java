package element.unit;

import java.awt.Color;
import java.awt.Graphics;

import util.Util;

import world.World;

public class ControlCenter extends Unit
{
	
	/**
	 * Team color.
	 */
    private Color color;
	
    /**
     * An unique identifier of this kind of unit.
     */
	public static final byte TYPE = 2;
	
	

	@Override
	public void paint (Graphics g, int x, int y, int tileWidth, int tileHeight) {
		
		// Team color comes from World lazily on first paint, unless setColor already supplied one.
		if (color == null) {
			color = World.getInstance().getColor(this);
		}
		
		g.setColor(Color.BLACK);
		// Width and height minus one make drawRect span exactly tileWidth by tileHeight pixels.
		g.fillRect(x, y, tileWidth - 1, tileHeight - 1);
		
		g.setColor(color);
		g.drawRect(x, y, tileWidth - 1, (tileHeight - 1));
		
		g.setColor(Color.WHITE);
		g.setFont(Util.getGraphicsFont());
		// Stored resources are drawn at a third of the tile, life at two thirds.
		g.drawString("" + getCapacity(), x, y + (tileHeight / 3));

		g.setColor(Color.YELLOW);
		g.setFont(Util.getGraphicsFont());
		g.drawString("" + getLife(), x, y + 2 * tileHeight / 3);
	}
	
	/**
	 * Capacity of the Control Center to store resources.
	 * 
	 * @return how many resources are stored in the center
	 */
	public int getCapacity() {
		return World.getInstance().getCapacity(this);
	}
	
	public void setColor(Color color) {
	    this.color = color;
	}
} // end class

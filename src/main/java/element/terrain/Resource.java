package element.terrain;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

public class Resource extends Terrain
{
    /**
     * Quantity of resource in the mine.
     */
    private int quantity;
    
    /**
     * Quantity of a mine when the map is loaded.
     */
    public static final int QUANTITY = 50;
    
    /**
     * An unique identifier of this kind of terrain.
     */
    public static final byte TYPE = 5;
    
    public int getQuantity()
    {
        return quantity;
    }

    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

	
	@Override
	public void paint(Graphics g, int x, int y, int tileWidth, int tileHeight) {
		g.setColor(Color.BLACK);
		g.fillRect(x, y, tileWidth, tileHeight);
		
		g.setColor(Color.YELLOW);
		// Triangle with its apex at top center and its base along the bottom edge, e.g. a 20x20
		// tile at (0,0) gives (10,0), (0,20), (20,20).
		int[] xpoints = {x + tileWidth/2, x, x + tileWidth};
		int[] ypoints = {y, y + tileHeight, y + tileHeight};
		Polygon p = new Polygon(xpoints, ypoints, 3);
		g.fillPolygon(p);
	}
}

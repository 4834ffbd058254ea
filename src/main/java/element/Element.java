package element;

import java.awt.Graphics;

import world.World;

/**
 * Whatever stands on a tile of the map. Its position is kept by World.
 */
public abstract class Element
{
    public int getX()
    {
        return World.getInstance().getX(this);
    }

    public int getY()
    {
        return World.getInstance().getY(this);
    }

    /**
     * Paints the element on the tile whose top left corner is (x, y).
     */
    public abstract void paint(Graphics g, int x, int y, int tileWidth, int tileHeight);
}

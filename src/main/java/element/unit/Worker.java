package element.unit;

import element.terrain.Resource;

import java.awt.Color;
import java.awt.Graphics;

import util.Util;

import world.World;

/**
 * A unit that mines resources and delivers them to a control center of its team.
 */
public abstract class Worker extends Unit
{
    /**
     * How many resources a worker can carry.
     */
    public static final int CAPACITY = 10;

    /**
     * Takes one unit from a resource on a neighbouring tile, unless the worker is full.
     */
    public void mine(Resource resource)
    {
        World.getInstance().mine(this, resource);
    }

    /**
     * Hands the load to a control center of the worker's team on a neighbouring tile.
     */
    public void deliver()
    {
        World.getInstance().deliver(this);
    }

    /**
     * @return the load the worker carries
     */
    public int getResources()
    {
        return World.getInstance().getCapacity(this);
    }

    public int getTotalCapacity()
    {
        return CAPACITY;
    }

	@Override
	public void paint(Graphics g, int x, int y, int tileWidth, int tileHeight) {
		g.setColor(World.getInstance().getColor(this));
		g.fillOval(x, y, tileWidth - 1, tileHeight - 1);

		g.setColor(Color.WHITE);
		g.setFont(Util.getGraphicsFont());
		g.drawString("" + getResources(), x + tileWidth / 3, y + 2 * tileHeight / 3);
	}
}

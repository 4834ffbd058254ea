package element.unit;

import java.awt.Color;
import java.awt.Graphics;

import util.Util;

import world.World;

/**
 * A unit that shoots other units.
 */
public abstract class Tank extends Unit
{
    /**
     * Life a shot takes from its target.
     */
    public static final int DAMAGE = 10;

    /**
     * Shoots a unit on the map within 3 tiles on both axes; otherwise nothing happens.
     */
    public void shoot(Unit unit)
    {
        World.getInstance().shoot(this, unit);
    }

	@Override
	public void paint(Graphics g, int x, int y, int tileWidth, int tileHeight) {
		g.setColor(World.getInstance().getColor(this));
		g.fillRect(x + 1, y + 1, tileWidth - 2, tileHeight - 2);

		g.setColor(Color.YELLOW);
		g.setFont(Util.getGraphicsFont());
		g.drawString("" + getLife(), x + 2, y + 2 * tileHeight / 3);
	}
}

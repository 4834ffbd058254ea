package element.unit;

import element.Element;

import world.World;

/**
 * An element that acts once a tick. Team, life and position are kept by World, which also
 * carries out the unit's actions.
 */
public abstract class Unit extends Element
{
    /**
     * Life of a unit when it enters the map.
     */
    public static final int LIFE = 100;

    public int getTeam()
    {
        return World.getInstance().getTeam(this);
    }

    public int getLife()
    {
        return World.getInstance().getLife(this);
    }

    /**
     * @return the unit or resource on that tile, null for an empty tile or one off the map
     */
    public Element getElementAt(int x, int y)
    {
        return World.getInstance().getElementAt(x, y);
    }

    /**
     * Moves to a neighbouring empty tile; otherwise nothing happens.
     */
    public void move(int x, int y)
    {
        World.getInstance().move(this, x, y);
    }

    /**
     * Called once a tick; each AI overrides it. A plain unit does nothing.
     */
    public void updateAction()
    {
    }
}

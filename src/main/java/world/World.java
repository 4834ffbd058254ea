package world;

import element.Element;
import element.terrain.Resource;
import element.unit.ControlCenter;
import element.unit.Tank;
import element.unit.Unit;
import element.unit.Worker;

import java.awt.Color;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton that holds the current round: the map, the units in acting order and the numbers an
 * AI must not set (position, team, life, load, stored resources). It carries out the actions.
 */
public class World
{
    /**
     * What World keeps of an element; resources is a worker's load or a center's store.
     */
    private static class State
    {
        private int x;
        private int y;
        private int team;
        private int life;
        private int resources;
    }

    private static World instance;

    private Element[][] tiles = new Element[0][0];

    private List<Unit> units = new ArrayList<Unit>();

    private Map<Element, State> states = new IdentityHashMap<Element, State>();


    private World()
    {
    }

    public static World getInstance()
    {
        if (instance == null)
        {
            instance = new World();
        }

        return instance;
    }


    /**
     * Empties the world and gives it a new size.
     */
    public void clear(int width, int height)
    {
        tiles = new Element[width][height];
        units.clear();
        states.clear();
    }


    /**
     * Puts an element on an empty tile; a unit gets full life and acts after those added before.
     */
    public void add(Element element, int x, int y, int team)
    {
        State state = new State();
        state.x = x;
        state.y = y;
        state.team = team;
        if (element instanceof Unit)
        {
            state.life = Unit.LIFE;
            units.add((Unit) element);
        }
        states.put(element, state);
        tiles[x][y] = element;
    }


    public int getWidth()
    {
        return tiles.length;
    }


    public int getHeight()
    {
        return tiles.length == 0 ? 0 : tiles[0].length;
    }


    /**
     * @return the element on that tile, null for an empty tile or one off the map
     */
    public Element getElementAt(int x, int y)
    {
        return isInside(x, y) ? tiles[x][y] : null;
    }


    private boolean isInside(int x, int y)
    {
        return x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
    }


    /**
     * @return the units on the map, in acting order
     */
    public List<Unit> getUnits()
    {
        return new ArrayList<Unit>(units);
    }


    public boolean isOnMap(Element element)
    {
        State state = states.get(element);
        return state != null && tiles[state.x][state.y] == element;
    }


    public int getX(Element element)
    {
        return states.get(element).x;
    }


    public int getY(Element element)
    {
        return states.get(element).y;
    }


    public int getTeam(Unit unit)
    {
        return states.get(unit).team;
    }


    public int getLife(Unit unit)
    {
        return states.get(unit).life;
    }


    /**
     * @return what a control center has stored, or the load a worker carries
     */
    public int getCapacity(Unit unit)
    {
        return states.get(unit).resources;
    }


    public Color getColor(Unit unit)
    {
        return getTeam(unit) == 1 ? Color.BLUE : Color.RED;
    }


    public void move(Unit unit, int x, int y)
    {
        State state = states.get(unit);
        if (isOnMap(unit) && isInside(x, y) && tiles[x][y] == null
                && Math.abs(x - state.x) <= 1 && Math.abs(y - state.y) <= 1)
        {
            tiles[state.x][state.y] = null;
            tiles[x][y] = unit;
            state.x = x;
            state.y = y;
        }
    }


    public void mine(Worker worker, Resource resource)
    {
        if (isNear(worker, resource, 1) && getCapacity(worker) < Worker.CAPACITY)
        {
            states.get(worker).resources++;
            resource.setQuantity(resource.getQuantity() - 1);
            if (resource.getQuantity() <= 0)
            {
                remove(resource);
            }
        }
    }


    public void deliver(Worker worker)
    {
        State state = states.get(worker);
        for (int x = state.x - 1; x <= state.x + 1 && isOnMap(worker); x++)
        {
            for (int y = state.y - 1; y <= state.y + 1; y++)
            {
                Element element = getElementAt(x, y);
                if (element instanceof ControlCenter && getTeam((Unit) element) == state.team)
                {
                    states.get(element).resources += state.resources;
                    state.resources = 0;
                    return;
                }
            }
        }
    }


    public void shoot(Tank tank, Unit unit)
    {
        if (isNear(tank, unit, 3))
        {
            State state = states.get(unit);
            state.life = Math.max(0, state.life - Tank.DAMAGE);
            if (state.life == 0)
            {
                remove(unit);
            }
        }
    }


    /**
     * @return true when both are on the map and at most range tiles apart on both axes
     */
    private boolean isNear(Element a, Element b, int range)
    {
        return isOnMap(a) && isOnMap(b) && Math.abs(getX(a) - getX(b)) <= range
                && Math.abs(getY(a) - getY(b)) <= range;
    }


    private void remove(Element element)
    {
        tiles[getX(element)][getY(element)] = null;
        units.remove(element);
    }
}

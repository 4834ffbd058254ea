package world;

import element.unit.Unit;

import java.util.TimerTask;

/**
 * Lets every unit on the map act once a tick.
 */
public class WorldTask extends TimerTask
{
    @Override
    public void run()
    {
        World world = World.getInstance();
        for (Unit unit : world.getUnits())
        {
            // A unit that left the map earlier in this tick does not act.
            if (world.isOnMap(unit))
            {
                unit.updateAction();
            }
        }
    }
}

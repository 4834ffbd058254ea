/*
 * Checks the shared World singleton through its units on a 5 by 5 map. The tests cover movement
 * limits, a worker mining a resource and delivering to a control center, tank shots by range with
 * dead units removed, and the order in which one WorldTask run calls unit actions.
 */
package world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import element.terrain.Resource;
import element.unit.ControlCenter;
import element.unit.Tank;
import element.unit.Unit;
import element.unit.Worker;

import org.junit.Before;
import org.junit.Test;

public class WorldTest
{
    private World world = World.getInstance();

    private Worker worker = new Worker() {};

    private Tank tank = new Tank() {};

    @Before
    public void clear()
    {
        // World is a singleton, so its map and units outlive each test; this resets it to an empty
        // 5 by 5 map before every test.
        world.clear(5, 5);
    }

    @Test
    public void moveGoesOnlyToAnEmptyNeighbouringTileOnTheMap()
    {
        world.add(worker, 0, 0, 1);
        world.add(tank, 1, 1, 1);
        // Each of these three moves is refused: the first tile is held by the tank, the second is
        // two columns away, and the third is off the map.
        worker.move(1, 1);
        worker.move(2, 0);
        worker.move(-1, 0);
        assertSame(worker, world.getElementAt(0, 0));

        worker.move(1, 0);
        assertSame(worker, world.getElementAt(1, 0));
        assertNull(world.getElementAt(0, 0));
        assertEquals(1, worker.getX());
    }

    @Test
    public void mineAndDeliverNeedANeighbourAndFillAndEmptyTheLoad()
    {
        Resource resource = new Resource();
        resource.setQuantity(Worker.CAPACITY + 1);
        ControlCenter center = new ControlCenter();
        ControlCenter enemyCenter = new ControlCenter();
        world.add(worker, 2, 2, 1);
        world.add(resource, 4, 2, 0);
        world.add(enemyCenter, 1, 0, 2);
        world.add(center, 2, 0, 1);
        // The worker at (2,2) is two tiles from the resource, so nothing is mined.
        worker.mine(resource);
        assertEquals(0, worker.getResources());

        worker.move(3, 2);
        worker.deliver();
        // Mining CAPACITY + 1 times fills the load only up to CAPACITY, so 1 of the resource's
        // CAPACITY + 1 is left.
        for (int i = 0; i <= Worker.CAPACITY; i++)
        {
            worker.mine(resource);
        }
        assertEquals(Worker.CAPACITY, worker.getResources());
        assertEquals(1, resource.getQuantity());

        worker.move(2, 1);
        // The own center at (2,0) is next to (2,1); the enemy center was added with a different
        // last argument (2), so it must receive nothing.
        worker.deliver();
        assertEquals(0, worker.getResources());
        assertEquals(Worker.CAPACITY, center.getCapacity());
        assertEquals(0, enemyCenter.getCapacity());

        worker.move(3, 2);
        // Taking the last unit empties the resource, which takes it off the map.
        worker.mine(resource);
        assertNull(world.getElementAt(4, 2));
    }

    @Test
    public void shotOutOfRangeDoesNothingAndAUnitAtZeroLifeLeavesTheMap()
    {
        Tank target = new Tank() {};
        world.add(tank, 0, 0, 1);
        world.add(target, 4, 3, 1);
        // The target at (4,3) is out of range from (0,0), but it is in range after moving to
        // (3,3).
        tank.shoot(target);
        assertEquals(Unit.LIFE, target.getLife());

        target.move(3, 3);
        // After k shots life is LIFE - k * DAMAGE, so the last shot leaves LIFE - (LIFE / DAMAGE)
        // * DAMAGE.
        for (int shots = 1; shots <= Unit.LIFE / Tank.DAMAGE; shots++)
        {
            tank.shoot(target);
            assertEquals(Unit.LIFE - shots * Tank.DAMAGE, target.getLife());
        }
        assertNull(world.getElementAt(3, 3));
        assertFalse(world.getUnits().contains(target));
    }

    @Test
    public void unitShotDeadEarlierInTheTickDoesNotAct()
    {
        final int[] actions = {0};
        final Tank victim = new Tank()
        {
            @Override
            public void updateAction()
            {
                actions[0]++;
            }
        };
        Tank killer = new Tank()
        {
            @Override
            public void updateAction()
            {
                shoot(victim);
            }
        };
        world.add(killer, 0, 0, 1);
        world.add(victim, 1, 0, 2);
        for (int tick = 1; tick <= Unit.LIFE / Tank.DAMAGE; tick++)
        {
            new WorldTask().run();
        }
        // The killer was added first and acts first in each tick. So the victim acts in every tick
        // but the last, when it dies before its turn.
        assertEquals(Unit.LIFE / Tank.DAMAGE - 1, actions[0]);
    }
}

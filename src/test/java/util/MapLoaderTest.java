/*
 * Loads maps into World through MapLoader and checks the units that come out. The folder's class
 * loader asks its parent first, so classes on the test class path such as RandomWorker load
 * without a folder; only the last test points the class path at a folder of its own.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import control.Configuration;

import element.unit.ControlCenter;
import element.unit.Unit;
import element.unit.Worker;

import java.io.File;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import world.World;
import world.WorldTask;

public class MapLoaderTest
{
    @Rule
    public TemporaryFolder temporary = new TemporaryFolder();

    @Test
    public void workersOnMapOneDeliverToTheirControlCenter() throws Exception
    {
        MapLoader.getInstance().game1("RandomWorker", 1);
        ControlCenter center = null;
        for (Unit unit : World.getInstance().getUnits())
        {
            if (unit instanceof ControlCenter)
            {
                center = (ControlCenter) unit;
            }
        }
        // At most 50 ticks, so the test ends even if no delivery happens.
        for (int tick = 0; tick < 50 && center.getCapacity() == 0; tick++)
        {
            new WorldTask().run();
        }
        assertTrue(center.getCapacity() > 0);
    }

    @Test(expected = ClassCastException.class)
    public void tankInGameOneIsRefused() throws Exception
    {
        // DummyTank is not a Worker, so the cast of the new unit to the game's kind fails.
        MapLoader.getInstance().game1("DummyTank", 1);
    }

    @Test
    public void gameTwoPutsEachTeamsTanksAndCenter() throws Exception
    {
        MapLoader.getInstance().game2("DummyTank", "RandomTank", "element.unit.ControlCenter",
                "element.unit.ControlCenter", 2);
        // Indexed by team number directly; index 0 stays unused.
        int[] units = new int[3];
        for (Unit unit : World.getInstance().getUnits())
        {
            units[unit.getTeam()]++;
            if (!(unit instanceof ControlCenter))
            {
                assertEquals(unit.getTeam() == 1 ? "DummyTank" : "RandomTank", unit.getClass().getName());
            }
        }
        assertEquals(4, units[1]);
        assertEquals(4, units[2]);
    }

    @Test
    public void ownClassLoadsFromTheChosenFolder() throws Exception
    {
        File source = new File(temporary.getRoot(), "OwnWorker.java");
        Files.writeString(source.toPath(), "public class OwnWorker extends element.unit.Worker {}");
        // Compiles OwnWorker against the folder or archive that holds Worker; the compiler returns
        // 0 on success.
        String classes = new File(Worker.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", classes, source.getPath()));
        // OwnWorker exists only in the temporary folder, so loading it proves the folder is used.
        Configuration.getInstance().setClassPath(temporary.getRoot().getPath());

        MapLoader.getInstance().game1("OwnWorker", 1);
        assertEquals("OwnWorker", World.getInstance().getUnits().get(1).getClass().getName());
        try
        {
            MapLoader.getInstance().game1("MissingWorker", 1);
            fail();
        }
        catch (ClassNotFoundException expected)
        {
        }
        finally
        {
            // Puts the empty class path back for later tests.
            Configuration.getInstance().setClassPath("");
        }
    }
}

package util;

import control.Configuration;

import element.terrain.Resource;
import element.unit.ControlCenter;
import element.unit.Tank;
import element.unit.Unit;
import element.unit.Worker;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import world.World;

/**
 * Singleton that fills World from a map file, loading the units' classes by name from the folder
 * Configuration.getClassPath().
 */
public class MapLoader
{
    /**
     * Marks of a map file, one character a tile; any other, such as '.', is an empty tile.
     */
    public static final char RESOURCE = 'R';
    public static final char UNIT_SELF = '1';
    public static final char UNIT_ENEMY = '2';
    public static final char CC_SELF = 'A';
    public static final char CC_ENEMY = 'B';

    private static MapLoader instance;


    private MapLoader()
    {
    }

    public static MapLoader getInstance()
    {
        if (instance == null)
        {
            instance = new MapLoader();
        }

        return instance;
    }


    /**
     * @return how many maps are shipped, numbered from 1
     */
    public int getMapCount()
    {
        int count = 0;
        while (MapLoader.class.getResource(getMapFile(count + 1)) != null)
        {
            count++;
        }
        return count;
    }


    /**
     * A worker of the given class on each of team 1's unit marks, a ControlCenter on team 1's
     * center mark, and the resources.
     */
    public void game1(String workerClass, int map) throws ClassNotFoundException, MalformedURLException
    {
        load(map, Worker.class, workerClass, null, "element.unit.ControlCenter", null);
    }


    /**
     * Each team's tanks on its unit marks and control centers on its center mark, and the
     * resources.
     */
    public void game2(String tankSelfClass, String tankEnemyClass, String ccSelfClass,
            String ccEnemyClass, int map) throws ClassNotFoundException, MalformedURLException
    {
        load(map, Tank.class, tankSelfClass, tankEnemyClass, ccSelfClass, ccEnemyClass);
    }


    /**
     * Empties World and fills it from map number map; a null class name leaves its marks empty.
     */
    private void load(int map, Class<? extends Unit> kind, String unitSelf, String unitEnemy,
            String ccSelf, String ccEnemy) throws ClassNotFoundException, MalformedURLException
    {
        File folder = new File(Configuration.getInstance().getClassPath());
        ClassLoader loader = new URLClassLoader(new URL[] {folder.toURI().toURL()},
                MapLoader.class.getClassLoader());

        List<String> rows = new ArrayList<String>();
        Scanner scanner = new Scanner(MapLoader.class.getResourceAsStream(getMapFile(map)));
        while (scanner.hasNextLine())
        {
            rows.add(scanner.nextLine());
        }
        scanner.close();

        World world = World.getInstance();
        world.clear(rows.get(0).length(), rows.size());
        for (int y = 0; y < rows.size(); y++)
        {
            for (int x = 0; x < rows.get(y).length(); x++)
            {
                switch (rows.get(y).charAt(x))
                {
                case RESOURCE:
                    Resource resource = new Resource();
                    resource.setQuantity(Resource.QUANTITY);
                    world.add(resource, x, y, 0);
                    break;
                case UNIT_SELF:
                    add(loader, kind, unitSelf, x, y, 1);
                    break;
                case UNIT_ENEMY:
                    add(loader, kind, unitEnemy, x, y, 2);
                    break;
                case CC_SELF:
                    add(loader, ControlCenter.class, ccSelf, x, y, 1);
                    break;
                case CC_ENEMY:
                    add(loader, ControlCenter.class, ccEnemy, x, y, 2);
                    break;
                }
            }
        }
    }


    /**
     * Puts a new instance of the named class on the tile.
     * 
     * @throws ClassCastException when the class is not of the given kind
     */
    private void add(ClassLoader loader, Class<? extends Unit> kind, String className, int x, int y,
            int team) throws ClassNotFoundException
    {
        if (className == null)
        {
            return;
        }
        Object unit;
        try
        {
            unit = loader.loadClass(className).getDeclaredConstructor().newInstance();
        }
        catch (ClassNotFoundException e)
        {
            throw e;
        }
        catch (ReflectiveOperationException e)
        {
            throw new ClassNotFoundException(className, e);
        }
        World.getInstance().add(kind.cast(unit), x, y, team);
    }


    private static String getMapFile(int map)
    {
        return "/maps/map" + map + ".txt";
    }
}

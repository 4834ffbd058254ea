/*
 * Drives rounds. startRound loads the map chosen in Configuration, updates the map title and the
 * report, then builds a ticker that runs world, graphic and time-limit tasks. finishRound is
 * called by ControlTask when time runs out. It stops the ticker, then either resets the round
 * counter or advances it and starts the next round.
 */
package control;

import graphic.GraphicTask;

import gui.MainFrame;

import java.net.MalformedURLException;

import timer.Ticker;

import util.MapLoader;

import world.WorldTask;

/**
 * Singleton that owns the Ticker of the current round. play, stop and getTime require startRound
 * to have run, since only it creates the ticker; pause before that only keeps the game paused.
 */
public class Control
{
    private Ticker ticker;
    

    private static Control instance;
    
    /**
     * Starts true; play clears it and pause sets it, so stop leaves it unchanged.
     */
    private boolean paused = true;
    
    
    private Control()
    {
    }
    
    public static Control getInstance()
    {
        if (instance == null)
        {
            instance = new Control();
        }
        
        return instance;
    }
    

    public void pause()
    {
        if (ticker != null)
            ticker.stop();
        paused = true;
    }
    
    
    public void play()
    {
        ticker.play();
        paused = false;
    }
    
    
    public boolean isPaused()
    {
        return paused;
    }
    
    
    public void startRound() throws ClassNotFoundException, MalformedURLException
    {
        byte type = Configuration.getInstance().getType();
        int map = Configuration.getInstance().getMap();
        long time = Configuration.getInstance().getMaxTime();
        
        MapLoader mapLoader = MapLoader.getInstance();
        // Any other type loads no map, yet the ticker below is still built.
        if (type == Configuration.GAME_1)
        {
            String workerClass = Configuration.getInstance().getClassName(Configuration.ELEMENT_WORKER);
            mapLoader.game1(workerClass, map);
        }
        else if (type == Configuration.GAME_2)
        {
            String tankSelfClass = Configuration.getInstance().getClassName(Configuration.ELEMENT_TANK_SELF);
            String tankEnemyClass = Configuration.getInstance().getClassName(Configuration.ELEMENT_TANK_ENEMY);
            // Both sides get the plain ControlCenter class as their centre.
            mapLoader.game2(tankSelfClass, tankEnemyClass,
                            "element.unit.ControlCenter", 
                            "element.unit.ControlCenter", map);
        }
    
        int actRound = Configuration.getInstance().getActualRound();
        MainFrame.getInstance().getMapInternalFrame().setRound(actRound);
        MainFrame.getInstance().updateReport();
        
        // Run!
        ticker = new Ticker(100);
        ticker.addTask(new WorldTask());
        ticker.addTask(new GraphicTask());
        ticker.addTask(new ControlTask(time));
    }
    
    
    public void finishRound() throws ClassNotFoundException, MalformedURLException
    {
        int maxRound = Configuration.getInstance().getNumberOfRounds();
        int actRound = Configuration.getInstance().getActualRound();
        
        // When actRound is at or past the total, e.g. round 3 of 3, the game ends and the counter
        // returns to 1 for the next game.
        if (actRound >= maxRound)
        {
            stop();
            Configuration.getInstance().setActualRound(1);
        }
        else
        {
            stop();
            Configuration.getInstance().setActualRound(actRound + 1);
            
            // The toolbar is switched back to Play before the next round is built.
            MainFrame.getInstance().getMapInternalFrame().showPlay();
            startRound();
        }
    }
    
    
    public void stop()
    {
        ticker.stop();
        ticker.removeAllTasks();
    }
    
    
    protected long getTime()
    {
        return ticker.getTime();
    }
}

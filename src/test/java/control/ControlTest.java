/*
 * Checks that Control's round clock runs only while playing, and that a round whose time is up
 * leads to the next round or ends the game. The singletons persist between tests, so each round
 * test sets up Configuration afresh before opening the map and starting a round.
 */
package control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gui.MainFrame;

import java.lang.reflect.Field;

import org.junit.Test;

public class ControlTest
{
    private void startGame(int rounds, long maxTime) throws Exception
    {
        Configuration configuration = Configuration.getInstance();
        configuration.setType(Configuration.GAME_1);
        configuration.setMap(1);
        configuration.setNumberOfRounds(rounds);
        configuration.setActualRound(1);
        configuration.setMaxTime(maxTime);
        configuration.addClassName(Configuration.ELEMENT_WORKER, "RandomWorker");
        MainFrame.getInstance().openMap();
        Control.getInstance().startRound();
    }

    @Test
    public void pauseBeforeAnyRoundKeepsTheGamePaused() throws Exception
    {
        // Clears Control's private static instance so pause is tried on a fresh Control that has
        // started no round.
        Field instance = Control.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Control.getInstance().pause();
        assertTrue(Control.getInstance().isPaused());
    }

    @Test
    public void roundTimeAdvancesOnlyWhilePlaying() throws Exception
    {
        startGame(1, 60000);
        Control control = Control.getInstance();
        Thread.sleep(150);
        // A started round stays paused, so its time is still 0.
        assertEquals(0, control.getTime());

        control.play();
        Thread.sleep(150);
        control.pause();
        long played = control.getTime();
        assertTrue(played >= 150);
        Thread.sleep(150);
        assertEquals(played, control.getTime());
    }

    @Test
    public void roundWhoseTimeIsUpMovesToTheNextAndTheLastEndsTheGame() throws Exception
    {
        // With max time 0 the time is up at once, so one task run moves round 1 of 2 to round 2.
        startGame(2, 0);
        new ControlTask(0).run();
        assertEquals(2, Configuration.getInstance().getActualRound());
        assertEquals("Map - Round 2", MainFrame.getInstance().getMapInternalFrame().getTitle());

        Control.getInstance().play();
        new ControlTask(0).run();
        assertEquals(1, Configuration.getInstance().getActualRound());
        long time = Control.getInstance().getTime();
        // After the last round the clock stays stopped although play was called.
        Thread.sleep(150);
        assertEquals(time, Control.getInstance().getTime());
    }
}

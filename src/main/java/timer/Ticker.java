package timer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import javax.swing.Timer;

/**
 * Runs its tasks in the order added, once a period while playing, on the event thread. It starts
 * stopped; getTime counts only the time played.
 */
public class Ticker implements ActionListener
{
    private Timer timer;

    private List<TimerTask> tasks = new ArrayList<TimerTask>();

    /**
     * Time played before the last play.
     */
    private long time = 0;

    private long playedSince;


    public Ticker(long period)
    {
        timer = new Timer((int) period, this);
    }


    public void addTask(TimerTask task)
    {
        tasks.add(task);
    }


    public void play()
    {
        if (!timer.isRunning())
        {
            playedSince = System.currentTimeMillis();
            timer.start();
        }
    }


    public void stop()
    {
        if (timer.isRunning())
        {
            time = getTime();
            timer.stop();
        }
    }


    public void removeAllTasks()
    {
        tasks.clear();
    }


    /**
     * @return the time played so far in ms
     */
    public long getTime()
    {
        if (timer.isRunning())
        {
            return time + System.currentTimeMillis() - playedSince;
        }
        return time;
    }


    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Indexed, so a task that removes all tasks ends the tick instead of breaking it.
        for (int i = 0; i < tasks.size(); i++)
        {
            tasks.get(i).run();
        }
    }
}

package control;

import java.util.TimerTask;

public class ControlTask extends TimerTask
{

    /**
     * Time limit of the round.
     */
    private long maxTime;
    
    
    /**
     * Constructs the task.
     * 
     * @param maxTime - time limit of the round
     */
    public ControlTask(long maxTime)
    {
        this.maxTime = maxTime;
    }
    
    
    @Override
    public void run()
    {
        // Ends the round once elapsed time reaches maxTime; any exception from finishRound is
        // discarded.
        if (Control.getInstance().getTime() >= maxTime)
        {
            try
            {
                Control.getInstance().finishRound();
            }
            catch (Exception e)
            {
            }
        }
    }   
}

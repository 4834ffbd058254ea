package control;

import java.util.TimerTask;

public class ControlTask extends TimerTask
{

    /**
     * Time limit of the round.
     */
    private long maxDelay;
    
    
    /**
     * Constructs the task.
     * 
     * @param maxDelay - time limit of the round
     */
    public ControlTask(long maxDelay)
    {
        this.maxDelay = maxDelay;
    }
    
    
    @Override
    public void run()
    {
        // Ends the round once elapsed time reaches maxDelay; any exception from finishRound is
        // discarded.
        if (Control.getInstance().getTime() >= maxDelay)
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

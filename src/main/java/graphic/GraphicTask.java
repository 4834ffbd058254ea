package graphic;

import gui.MainFrame;

import java.util.TimerTask;

/**
 * Redraws the map and the report once a tick.
 */
public class GraphicTask extends TimerTask
{
    @Override
    public void run()
    {
        MapCanvas.getInstance().repaint();
        MainFrame.getInstance().updateReport();
    }
}

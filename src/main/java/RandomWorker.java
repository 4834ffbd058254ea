import element.Element;
import element.terrain.Resource;
import element.unit.ControlCenter;
import element.unit.Worker;

/**
 * A worker that moves or mines randomly.
 */
public class RandomWorker extends Worker
{
    /**
     * Cycle: SEARCH until a resource is adjacent, MINE until full, RETURN until a control center
     * is adjacent, DELIVER until empty, then SEARCH again.
     */
    private static final byte STATE_SEARCH  = 0;
    private static final byte STATE_MINE    = 1;
    private static final byte STATE_RETURN  = 2;
    private static final byte STATE_DELIVER = 3;
    
    private byte currentState = STATE_SEARCH;
    /**
     * Only assigned when SEARCH finds a resource; it is never cleared here, so later MINE visits
     * reuse the same resource.
     */
    private Resource currentMine = null;
    
    @Override
    public void updateAction()
    {
        chooseAction();
    }
    
    
    /**
     * Use the state machine to choose an action.
     */
    private void chooseAction()
    {
        Resource res;
        ControlCenter cc;
        // Every state change calls chooseAction again, so the new state acts in the same update
        // instead of wasting a turn.
        switch (currentState)
        {
        case STATE_MINE:
            if (currentMine != null)
            {
                if (isFull())
                {
                    currentState = STATE_RETURN;
                    chooseAction();
                }
                else
                {
                    mine(currentMine);
                }
            }
            else
            {
                currentState = STATE_SEARCH;
                chooseAction();
            }
            break;
            
        case STATE_SEARCH:
            res = findMine();
            if (res == null)
            {
                this.randomMove();
            }
            else
            {
                currentState = STATE_MINE;
                currentMine = res;
                chooseAction();
            }
            break;
            
        case STATE_RETURN:
            // RETURN does not steer toward a control center; it wanders randomly until one happens
            // to be adjacent.
            cc = findCC();
            if (cc == null)
            {
                this.randomMove();
            }
            else
            {
                currentState = STATE_DELIVER;
                chooseAction();
            }
            break;
            
        case STATE_DELIVER:
            if (!isEmpty())
            {
                // Delivery repeats once per update until resources reach exactly 0; adjacency is
                // not checked again because the worker does not move while delivering.
                deliver();
            }
            else {
                currentState = STATE_SEARCH;
                chooseAction();
            }
            break;
        }
    }
    
    
    /**
     * Perform a random move.
     */
    private void randomMove()
    {
        // Same 0-or-1 truncation as the tanks; each axis moves -1, 0 or 1, and both can be 0,
        // which leaves the worker in place.
        int x_movement = (int) ((Math.random() * 1000) % 2);
        int y_movement = (int) ((Math.random() * 1000) % 2);
        if (Math.random() > .5)
            x_movement *= -1;
        if (Math.random() > .5)
            y_movement *= -1;
        this.move(this.getX() + x_movement, this.getY() + y_movement);
    }
    
    
    /**
     * Find a mine nearby the worker.
     * 
     * @return a resource, null if no mine was found around
     */
    private Resource findMine()
    {
        Resource result = null;

        int x = this.getX();
		int y = this.getY();
		Element target;
		
		// Checks the 3x3 block around the worker, its own tile included. break only leaves the
		// inner loop, so a resource in a later column overwrites an earlier one: the highest x
		// column with a resource wins.
		for (int i = x - 1; i <= x + 1; i++) {
			for (int j = y - 1; j <= y + 1; j++) {
				target = this.getElementAt(i, j);
				if (target instanceof Resource) {
				    result = (Resource) target;
				    break;
				}
			}
		}
        
        return result;
    }
    
    
    /**
     * Find a control center nearby.
     * 
     * @return a control center, null if none was found
     */
    private ControlCenter findCC()
    {
        ControlCenter result = null;

		int x = this.getX();
		int y = this.getY();
		Element target;
		
		// Same 3x3 scan as findMine; the center in the highest x column with one is returned.
		for (int i = x - 1; i <= x + 1; i++) {
			for (int j = y - 1; j <= y + 1; j++) {
				target = this.getElementAt(i, j);
				if (target instanceof ControlCenter) {
					result = (ControlCenter) target;
					break;
				}
			}
		}
		
        return result;
    }
    
    
    /**
     * Tell whether the worker is full or not.
     * 
     * @return true if the worker is full
     */
    private boolean isFull()
    {
        boolean result = true;
        
        // Full means resources at or above total capacity.
        if (this.getResources() < this.getTotalCapacity())
        {
            result = false;
        }
        
        return result;
    }
    
    
    /**
     * Tell whether the worker is empty or not.
     * 
     * @return true if the worker is empty
     */
    private boolean isEmpty()
    {
        boolean result = false;
        
        // Empty only at exactly 0.
        if (this.getResources() == 0)
        {
            result = true;
        }
        
        return result;
    }
}

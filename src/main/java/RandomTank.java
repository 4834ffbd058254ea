/*
 * Each update, looks for a unit of another team within offsets -3 to +2 on both axes and shoots
 * it; if none is found, it takes a random step of at most one tile per axis.
 */
import element.Element;
import element.unit.Tank;
import element.unit.Unit;

public class RandomTank extends Tank
{
    @Override
    public void updateAction()
    {
        int myX = this.getX();
        int myY = this.getY();
        int i = -3;
        int j;
        Element target = null;
        boolean isEnemy = false;
        
        // The outer loop ends once an enemy is found, so target still points at it for the shot
        // below.
        while (i < 3 && !isEnemy)
        {
            j = -3;
            while (j < 3)
            {
                target = this.getElementAt(myX + i, myY + j);
                
                if (target instanceof Unit)
                {
                    Unit unit = (Unit) target;
                    if (unit.getTeam() != this.getTeam())
                    {
                        isEnemy = true;
                    }
                    // Only the first unit met in a column is checked; a same-team unit ends that
                    // column's scan without marking an enemy.
                    break;
                }
                else
                {
                    isEnemy = false;
                }
                
                j++;
            }
            i++;
        }
       
        if( !isEnemy )
        {
            randomMove(myX, myY);
        }
        else
        {
            shoot((Unit) target);
        }
    }
    
    
    /**
     * Performs a random move.
     * 
     * @param myX current x position
     * @param myY current y position
     */
    private void randomMove(int myX, int myY)
    {
        // Each offset is 0 or 1 before its sign flip, because the product lies in [0, 1000); each
        // flip uses the other axis's coin.
        int x_movement = (int) ((Math.random() * 1000) % 2);
        int y_movement = (int) ((Math.random() * 1000) % 2);
        int x_direction = (int) ((Math.random() * 1000) % 2);
        if (x_direction == 0)
        {
            y_movement = -y_movement;
        }
        
        int y_direction = (int) ((Math.random() * 1000) % 2);
        if (y_direction == 0)
        {
            x_movement = -x_movement;
        }
        
        move(myX + x_movement, myY + y_movement);
    }
}

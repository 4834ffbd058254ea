/*
 * Each update, steps to a random neighbouring tile, or stays put when both offsets come out zero.
 */
import element.unit.Worker;

public class DummyWorker extends Worker {

	@Override
	public void updateAction() {
		int x_movement = (int) ((Math.random() * 1000) % 2);
		int y_movement = (int) ((Math.random() * 1000) % 2);
		if (Math.random() > .5)
			x_movement *= -1;
		if (Math.random() > .5)
			y_movement *= -1;
		move(getX() + x_movement, getY() + y_movement);
	}
}

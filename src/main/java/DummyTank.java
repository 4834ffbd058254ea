/*
 * Each update, shoots any unit found three columns over in x on the same row.
 */
import element.Element;
import element.unit.Tank;
import element.unit.Unit;

public class DummyTank extends Tank {

	@Override
	public void updateAction() {
		Element target = this.getElementAt(getX() + 3, getY());
		if (target instanceof Unit) {
			shoot((Unit) target);
		}
	}
}

package element.terrain;

import element.Element;

/**
 * Base of the elements that are not units.
 */
public abstract class Terrain extends Element
{
}

package resizer;

import java.awt.Component;
import java.awt.Dimension;

/**
 *  <p> life cycle of ResizeInfo (or of class) (class life)
 *  <ol> <li> JPanel subclass constructor object </li>
 *
 *  <li> create Resizer </li>
 *
 *  <li> create ResizeInfo </li>
 *
 *  <li> Resizer.add(ResizeInfo) </li>
 *
 *  <li> allComponentsAdded() </li>
 *
 *      <ol> <li> pre-computation on relative sizes </li>
 *           <li> pre-computation on stacked positions </li>
 *      </ol>
 *
 *  <li> layout() </li>
 *
 *      <ol> <li> setBounds() event </li>
 *
 *           <li> position and dimension set for every child </li>
 *
 *           <li> layout() event for every child Resizer </li>
 *
 *      </ol>
 *
 *  <li> paint() </li>
 *  </ol>

 */
public class ResizeInfo {
    /**
     * on/off bits
     */
    public static final int FIXED_SIZE=0, STRETCH_HORIZ=1, STRETCH_VERT=2, STACK_HORIZ=4,
	    STACK_VERT=8, COLLAPSABLE=16, FLOATING=32, STRETCH_BOTH = (STRETCH_HORIZ | STRETCH_VERT);
    /**
     * minimum and maximum allowed dimensions
     */
    public Dimension minimum, maximum;
    /**
     * left, top, right, bottom of component
     */
    public final int x0, y0, x1, y1;
    /**
     * x and y offset assigned during layout
     */
    public int x, y;
    /**
     * width and height of component (as flaoting point proportion of parent)
     */
    public double width, height;
    /**
     * compound of bits for flaggin behavior
     */
    public int flags;
    /**
     * component being controlled by the resizer
     */
    public Component comp;
    /**
     * reference to resizer (null if not one)
     */
    public Resizer resizer = null;
    /**
     * amount of precontained space --i.e. flow space
     */
    public int leadingSpacer;

    /**
     * constructor
     */
    public ResizeInfo(Component comp, int flags, int x, int y, int width,
	    int height) {
	// Only a Resizer gets this link; isResizer() and the recursion in Resizer depend on it being
	// null for every other component.
	if (comp instanceof Resizer) {
	    resizer = (Resizer) comp;
	}

	this.comp = comp;
	this.flags = flags;

	this.x0 = x;
	this.y0 = y;
	// x1 and y1 are the far edges of the design rectangle, so x=10, width=50 gives x1=60; widths
	// are always recovered as x1 - x0.
	this.x1 = this.x0 + width;
	this.y1 = this.y0 + height;

	// Defaults to at least 1x1 and no upper bound, so a stretched size never falls to zero unless
	// setMinMax lowers it.
	setMinMax(1, Integer.MAX_VALUE, 1, Integer.MAX_VALUE);
    }

    /**
     * getter for preferred size
     */
    public Dimension getPreferredSize() {
	// This is the fixed design size from the constructor, not the size assigned by the last
	// layout.
	return new Dimension(x1 - x0, y1 - y0);
    }

    /**
     * set min and max sizes
     */
    public void setMinMax(int minWidth, int maxWidth, int minHeight,
	    int maxHeight) {
	// Fresh Dimension objects each call, so a Dimension read earlier from minimum or maximum does
	// not see later changes.
	this.minimum = new Dimension(minWidth, minHeight);
	this.maximum = new Dimension(maxWidth, maxHeight);
    }

    /**
     * true if component is sizeable in horizontal dimension
     */
    public boolean stretchesHoriz() {
	// FIXED_SIZE is 0 and cannot be found with a mask; a component is fixed in an axis when the
	// matching stretch bit is clear.
	if ((flags & STRETCH_HORIZ) == STRETCH_HORIZ) {
	    return true;
	}
	return false;
    }

    /**
     * true if component is sizeable in vertical dimension
     */
    public boolean stretchesVert() {
	if ((flags & STRETCH_VERT) == STRETCH_VERT) {
	    return true;
	}
	return false;
    }

    /**
     * true if components stack horizontally
     */
    public boolean stacksHoriz() {
	if ((flags & STACK_HORIZ) == STACK_HORIZ) {
	    return true;
	}
	return false;
    }

    /**
     * true if components stack vertically
     */
    public boolean stacksVert() {
	if ((flags & STACK_VERT) == STACK_VERT) {
	    return true;
	}
	return false;
    }

    /**
     * true if component's size can be collapsed all the way down
     */
    public boolean collapsable() {
	if ((flags & COLLAPSABLE) == COLLAPSABLE) {
	    return true;
	}
	return false;
    }

    /**
     * true if component ignores the stacking of its siblings
     */
    public boolean floating() {
	if ((flags & FLOATING) == FLOATING) {
	    return true;
	}
	return false;
    }

    /**
     * tests whether member component is a Resizer
     */
    public boolean isResizer() {
	if (resizer != null) {
	    return true;
	}
	return false;
    }
}

package resizer;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

/**
 * resizers must have a hosting jpanel
 *
 */
public class Resizer extends Component {
    /**
     * backlink to parent resizeInfo
     */
    private ResizeInfo myInfo;
    /**
     * dimension of the unstretchable contained components
     */
    private Dimension fixed;
    /**
     * collection of member ResizeInfos
     */
    private List<ResizeInfo> ris;
    /**
     * parent panel
     */
    private Component container;
    /**
     * there can only be zero or one
     */
    private Resizer parentResizer;

    /**
     * constructor
     */
    public Resizer(int flags, int x, int y, int width, int height) {
	myInfo = new ResizeInfo(this, flags, x, y, width, height);
	this.ris = new ArrayList<ResizeInfo>();
    }

    /**
     * propegate visibility
     */
    @Override
    public void setVisible(boolean show) {
	super.setVisible(show);
	for (ResizeInfo ri : ris) {
	    ri.comp.setVisible(show);
	}
    }

    /**
     * getter for preferred size
     */
    @Override
    public Dimension getPreferredSize() {
	return myInfo.getPreferredSize();
    }

    /**
     * set min and max sizes
     */
    public void setMinMax(int minWidth, int maxWidth, int minHeight,
	    int maxHeight) {
	myInfo.setMinMax(minWidth, maxWidth, minHeight, maxHeight);
    }

    /**
     * all components have been added; now heavy-weight pre-compution can occur
     */
    public void allComponentsAdded() {
	// measure how much space all the sub components fixed components have
	// taken up.
	this.fixed = countFixedPixels();

	// space left over for the stretchable components
	int stretchableWidth = myInfo.x1 - myInfo.x0 - fixed.width;
	// Design size minus fixed pixels; width 400 with 100 fixed leaves 300 for stretchable
	// children.
	int stretchableHeight = myInfo.y1 - myInfo.y0 - fixed.height;

	for (ResizeInfo ri : ris) {
	    if (ri.stretchesHoriz()) {
		int width = ri.floating() ? myInfo.x1 - myInfo.x0 : stretchableWidth;
		// Proportion of the space it will later be scaled against; 150 of 300 gives 0.5. Floating
		// children divide by the whole width. Zero space makes this a double division by zero,
		// which gives Infinity or NaN, not an exception.
		ri.width = (double) (ri.x1 - ri.x0) / width;
	    }

	    if (ri.stretchesVert()) {
		int height = ri.floating() ? myInfo.y1 - myInfo.y0 : stretchableHeight;
		ri.height = (double) (ri.y1 - ri.y0) / height;
	    }

	    // Nested resizers compute their own proportions against their own design size.
	    if (ri.isResizer()) {
		ri.resizer.allComponentsAdded();
	    }
	}
    }

    /**
     * there can be only one!!!
     */
    public void setContainer(Component container) {
	this.container = container;
    }

    /**
     * propagate until container is found
     */
    private Component findContainer() {
	if (container != null) {
	    return container;
	} else if (parentResizer != null) {
	    return parentResizer.findContainer();
	}

	// Reached only when neither this resizer nor any ancestor has a container.
	System.out.println("ERROR: cannot find parent container.");
	return null;
    }

    /**
     * add a ResizeInfo member
     */
    public void add(ResizeInfo info) {
	ris.add(info);
    }

    /**
     * add a Resizer member
     */
    public void add(Resizer child) {
	add(child.myInfo);
	child.parentResizer = this;
	// The parent link must be set first, so a child with no container of its own inherits the
	// nearest ancestor's.
	child.container = child.findContainer();
    }

    /**
     * set the bounds of the jfame; assume that this is a top-level resizer
     */
    public void setBounds(int parentWidth, int parentHeight) {
	setBounds(0, 0, parentWidth, parentHeight);
    }

    /**
     * measure how much space all the fixed components have taken up
     */
    private Dimension countFixedPixels() {
	Dimension fixed = new Dimension(0, 0);
	int last = 0;

	// Any resizer without STACK_HORIZ is treated as stacking vertically.
	if (myInfo.stacksHoriz()) {
	    for (ResizeInfo ri : ris) {
		if (ri.floating()) {
		    continue;
		}

		// Gap from the far edge of the previous non-floating member (0 for the first), so members
		// must be added in stacking order; overlap makes it negative.
		ri.leadingSpacer = ri.x0 - last;
		// A stretchable member's leading gap is left out of the fixed total and so scales with the
		// stretchable space.
		if (!ri.stretchesHoriz()) {
		    // basis is relative to previous component
		    fixed.width += ri.leadingSpacer;
		    fixed.width += (ri.x1 - ri.x0);
		}

		last = ri.x1;
	    }
	} else {
	    for (ResizeInfo ri : ris) {
		if (ri.floating()) {
		    continue;
		}

		ri.leadingSpacer = ri.y0 - last;
		if (!ri.stretchesVert()) {
		    fixed.height += ri.leadingSpacer;
		    fixed.height += (ri.y1 - ri.y0);
		}

		last = ri.y1;
	    }
	}

	return fixed;
    }

    /**
     * set the bounds of the jfame; allow for x and y to differ from zero, so that
     * the client's position,space,decoration
     */
    @Override
    public void setBounds(int x0, int y0, int parentWidth, int parentHeight) {
	setBoundsHelper(x0, y0, parentWidth, parentHeight);
    }

    /**
     * correctly scales and positions a component's x and y positions; very
     * recursive (up the chain)
     */
    private SimplePoint compose(Component comp, int x, int y) {
	boolean composeAndRecur = false;
	SimplePoint pt;

	// sanity checking
	if (ris.size() == 0) {
	    System.out.println("ERROR: no components in resizer.");
	    return null;
	}

	// pedantic; for presumably more complicated scenarios
	if (comp == container) {
	    composeAndRecur = true;
	} else if (!(ris.get(0).comp instanceof ResizingJPanel)) {
	    composeAndRecur = true;
	}

	if (composeAndRecur) {
	    // Adds each resizer's layout offset while climbing: 10 inside a resizer at x=20 inside one
	    // at x=5 gives 35.
	    pt = new SimplePoint(x + myInfo.x, y + myInfo.y);

	    // recur up the tree
	    if (parentResizer != null) {
		pt = parentResizer.compose(comp, pt.x, pt.y);
	    }
	} else {
	    pt = new SimplePoint(x, y);
	}

	return pt;
    }

    /**
     * privata basta; sets the bounds of the jfame; allow for x and y to differ from
     * zero, so that the client's position,space,decoration
     */
    private void setBoundsHelper(int x0, int y0, int parentWidth, int parentHeight) {
	boolean horiz = myInfo.stacksHoriz();
	myInfo.x = x0;
	myInfo.y = y0;

	// offset is how far the previous member's actual far edge moved from its design edge; prior is
	// that actual edge.
	int offset = 0, prior = 0;
	for (ResizeInfo info : ris) {

	    // floating means no stacking; just scale
	    if (info.floating()) {
		// Hidden floating members are neither moved nor resized.
		if (info.comp.isVisible()) {
		    // scale dimension
		    Dimension dim = stretch(info, parentWidth, parentHeight);
		    // position
		    SimplePoint pt = compose(info.comp, info.x0, info.y0);
		    // position and scale
		    info.comp.setBounds(pt.x, pt.y, dim.width, dim.height);
		}
	    }

	    // non-floating processed by relative stack positioning and scaling
	    else {
		// Same stretchable space the proportions were computed against in allComponentsAdded.
		int width = parentWidth - fixed.width;
		int height = parentHeight - fixed.height;

		// position
		SimplePoint pt = compose(info.comp, info.x0, info.y0);

		// if this is a resizer, it will recursively align itself
		if (horiz) {
		    pt.x += offset;
		} else {
		    pt.y += offset;
		    // keep positions below the previous component
		    if (pt.y < prior) {
			System.out.println("We are outside or Resizer bounds");
			pt.y = prior + 1;
		    }
		}
		// scale
		Dimension dim = stretch(info, width, height);
		if (!info.comp.isVisible() && info.collapsable()) {
		    // A hidden collapsable member is skipped, and later siblings close up by its design size
		    // plus its gap: 40 high with a 5 gap moves them up 45.
		    offset -= ((horiz ? info.x1 - info.x0 : info.y1 - info.y0) + info.leadingSpacer);
		} else {
		    // setBounds on a child Resizer goes to setBoundsHelper, which stores the point as its
		    // offset and positions its own members; compose adds this resizer's position again.
		    SimplePoint base = info.isResizer() ? compose(info.comp, 0, 0) : new SimplePoint(0, 0);
		    info.comp.setBounds(pt.x - base.x, pt.y - base.y, dim.width, dim.height);
		    SimplePoint orig = compose(info.comp, info.x1, info.y1);
		    if (horiz) {
			prior = pt.x + dim.width;
			// Design far edge 100 laid out at 130 shifts the next sibling by 30.
			offset = prior - orig.x;
		    } else {
			prior = pt.y + dim.height;
			offset = prior - orig.y;
		    }
		}
	    }
	}
    }

    /**
     * enlarge or reduce the width and height of given comp
     */
    private Dimension stretch(ResizeInfo info, int parentWidth, int parentHeight) {
	Dimension result = new Dimension(info.x1 - info.x0, info.y1 - info.y0);

	// clamp to the component's minimum and maximum sizes
	if (info.stretchesHoriz()) {
	    // The cast truncates toward zero before clamping: 301 * 0.5 gives 150.
	    result.width = (int) (parentWidth * info.width);
	    result.width = Math.min(Math.max(info.minimum.width, result.width), info.maximum.width);
	}
	if (info.stretchesVert()) {
	    result.height = (int) (parentHeight * info.height);
	    result.height = Math.min(Math.max(info.minimum.height, result.height), info.maximum.height);
	}

	return result;
    }

}

package resizer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * layout manager for Strides
 *
 * <ul>
 * <li> parent x0 and y0 == child x0 and y0 ALWAYS
 * </ul>
 */
public class StrideLayout extends Component implements LayoutManager {
    // top-level resizer
    private Resizer resizer;

    // floating info for the hosting panel, if one was given
    private ResizeInfo ri;

    // have all subcomponents been added
    private boolean initialized;

    private String name;

    /**
     * Top-level deploy: no hosting panel
     */
    public StrideLayout(int width, int height) {
	this(null, 0, width, height);
    }

    /**
     * secondary deploy; name taken from the panel's class
     */
    public StrideLayout(Component panel, int flags, int width, int height) {
	// A null panel gets the name "TopLevel".
	this(panel == null ? "TopLevel" : panel.getClass().getName(), panel, flags, width, height);
    }

    /**
     * tertiary deploy; most specific
     */
    public StrideLayout(String name, Component panel, int flags, int width, int height) {
	this.name = name;
	resizer = new Resizer(flags, 0, 0, width, height);
	if (panel != null) {
	    // As a floating member the panel is scaled against the full size and ignored by
	    // fixed-pixel counting.
	    ri = new ResizeInfo(panel, flags | ResizeInfo.FLOATING, 0, 0, width, height);
	    resizer.add(ri);
	}
	// Nested resizers added below this one inherit this layout as their container.
	resizer.setContainer(this);
    }

    public Resizer getResizer() {
	return resizer;
    }

    /**
     * placeholder method; don't need this
     */
    @Override
    public void addLayoutComponent(String name, Component comp) {
	// yup; do nothin'; just here to satisfy API
    }

    @Override
    public void removeLayoutComponent(Component comp) {
	// yup; do nothin'; just here to satisfy API
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
	return resizer.getPreferredSize();
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
	// Component's own minimum, not the one set through setMinMax.
	return resizer.getMinimumSize();
    }

    @Override
    public void layoutContainer(Container parent) {
	// Proportions and fixed space are computed only in allComponentsAdded, so the first layout
	// before that call throws.
	if (initialized == false) {
	    throw new UnsupportedOperationException("Hosting JPanel needs to call allComponentsAdded.");
	}
	// The parent's current size is laid out from origin 0,0.
	resizer.setBounds(parent.getWidth(), parent.getHeight());
    }

    public void allComponentsAdded() {
	this.initialized = true;
	resizer.allComponentsAdded();
    }
}

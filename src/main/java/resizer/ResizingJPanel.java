package resizer;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * jpanels are somewhat lighter weight than jframes
 */
public class ResizingJPanel extends JPanel {

    public Resizer resizer;
    private ResizeInfo ri;

    public ResizingJPanel(int flags, int width, int height) {
	// TODO add scaling of font
	setLayout(null);
	setPreferredSize(new Dimension(width, height));
	resizer = new Resizer(flags, 0, 0, width, height);
	// The panel is a floating member, so it scales with the whole size and stays out of stacking.
	ri = new ResizeInfo(this, flags | ResizeInfo.FLOATING, 0, 0, width, height);
	resizer.add(ri);
	resizer.setContainer(this);
    }
}

/*
 * Tests StrideLayout and Resizer directly on plain JPanels with no frame: each builds a tree of
 * ResizeInfo entries with design bounds, calls allComponentsAdded, sizes a panel, runs
 * layoutContainer once and checks the resulting bounds. The cases cover laying out too early,
 * hidden members with and without collapsing, offsets under a nested Resizer, and floating
 * members.
 */
package resizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/**
 * the rules the layout code keeps for its callers
 */
class ResizerRulesTest {

    @Test
    void layoutBeforeAllComponentsAddedThrows() {
	StrideLayout layout = new StrideLayout(100, 100);
	// Laying out before allComponentsAdded has been called throws.
	assertThrows(UnsupportedOperationException.class, () -> layout.layoutContainer(new JPanel()));
    }

    @Test
    void hiddenMemberNotCollapsableKeepsItsGap() {
	StrideLayout layout = new StrideLayout(300, 100);
	Resizer row = new Resizer(ResizeInfo.STACK_HORIZ, 0, 0, 300, 100);
	layout.getResizer().add(row);
	JButton hidden = new JButton(), next = new JButton();
	row.add(new ResizeInfo(hidden, ResizeInfo.FIXED_SIZE, 10, 0, 80, 30));
	row.add(new ResizeInfo(next, ResizeInfo.FIXED_SIZE, 100, 0, 80, 30));
	layout.allComponentsAdded();
	// Hiding takes place after allComponentsAdded, and the member is not collapsable, so next
	// stays at its design x of 100.
	hidden.setVisible(false);
	JPanel panel = new JPanel();
	panel.setSize(300, 100);
	layout.layoutContainer(panel);
	assertEquals(100, next.getX());
    }

    @Test
    void hiddenCollapsableMemberClosesUpByItsDesignSize() {
	StrideLayout layout = new StrideLayout("row", null, ResizeInfo.STACK_HORIZ, 300, 100);
	JButton hidden = new JButton(), next = new JButton();
	layout.getResizer().add(new ResizeInfo(hidden, ResizeInfo.COLLAPSABLE | ResizeInfo.STRETCH_HORIZ, 10, 0, 80, 30));
	layout.getResizer().add(new ResizeInfo(next, ResizeInfo.FIXED_SIZE, 100, 0, 80, 30));
	layout.allComponentsAdded();
	hidden.setVisible(false);
	JPanel panel = new JPanel();
	// laid out wider than designed, so the hidden member's stretched width is 118, not 80
	panel.setSize(400, 100);
	layout.layoutContainer(panel);
	// Next moves left by 90, the hidden member's design width of 80 plus the 10 between them, not
	// by the stretched width.
	assertEquals(10, next.getX());
    }

    @Test
    void nestedResizerAndLaterSiblingsKeepTheirPlaceInARowAwayFromTheOrigin() {
	StrideLayout layout = new StrideLayout(300, 100);
	Resizer row = new Resizer(ResizeInfo.STACK_VERT, 0, 20, 300, 80);
	Resizer nested = new Resizer(ResizeInfo.FIXED_SIZE, 0, 30, 100, 20);
	layout.getResizer().add(row);
	JButton before = new JButton(), inner = new JButton(), after = new JButton();
	row.add(new ResizeInfo(before, ResizeInfo.FIXED_SIZE, 0, 0, 100, 20));
	row.add(nested);
	nested.add(new ResizeInfo(inner, ResizeInfo.FIXED_SIZE, 0, 0, 100, 20));
	row.add(new ResizeInfo(after, ResizeInfo.FIXED_SIZE, 0, 60, 100, 20));
	layout.allComponentsAdded();
	JPanel panel = new JPanel();
	panel.setSize(300, 100);
	layout.layoutContainer(panel);
	// Offsets add up: the row starts at y 20 and nested sits 30 into it, so inner lands at 50,
	// while after sits 60 into the row and lands at 80.
	assertEquals(50, inner.getY());
	assertEquals(80, after.getY());
    }

    @Test
    void floatingMemberScalesAgainstTheWholeSizeAndIgnoresStacking() {
	StrideLayout layout = new StrideLayout(100, 100);
	JButton stretching = new JButton(), floating = new JButton(), fixed = new JButton();
	layout.getResizer().add(new ResizeInfo(stretching, ResizeInfo.STRETCH_VERT, 0, 0, 100, 50));
	layout.getResizer().add(new ResizeInfo(floating, ResizeInfo.FLOATING | ResizeInfo.STRETCH_BOTH, 10, 20, 50, 50));
	layout.getResizer().add(new ResizeInfo(fixed, ResizeInfo.FIXED_SIZE, 0, 60, 100, 40));
	layout.allComponentsAdded();
	JPanel panel = new JPanel();
	panel.setSize(200, 200);
	layout.layoutContainer(panel);
	// the stretching member takes all 150 stretchable pixels and pushes the fixed one down 100
	assertEquals(new Rectangle(0, 160, 100, 40), fixed.getBounds());
	// The floating member's size doubles with the 200 by 200 panel while its position stays at the
	// design 10, 20.
	assertEquals(new Rectangle(10, 20, 100, 100), floating.getBounds());
    }
}

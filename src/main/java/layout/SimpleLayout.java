/*
 * Implements the AWT LayoutManager contract by measuring and placing children from their own
 * preferred sizes on every call, keeping no per-component state, so the add and remove callbacks
 * have nothing to record.
 */
package layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * Places the visible children in one row, left to right, each at its preferred size, with a gap
 * of pixels around and between them.
 */
public class SimpleLayout implements LayoutManager {

  private final int gap;

  public SimpleLayout(int gap) {
    this.gap = gap;
  }

  @Override
  public void addLayoutComponent(String name, Component comp) {
  }

  @Override
  public void removeLayoutComponent(Component comp) {
  }

  @Override
  public Dimension preferredLayoutSize(Container parent) {
    // Width starts at one gap for the left edge, and each visible child adds its width plus a
    // trailing gap; with gap 5 and children 50 and 70 wide the result is 5 + 55 + 75 = 135.
    Dimension size = new Dimension(gap, 0);
    for (Component comp : parent.getComponents()) {
      if (comp.isVisible()) {
        Dimension pref = comp.getPreferredSize();
        size.width += pref.width + gap;
        size.height = Math.max(size.height, pref.height);
      }
    }
    // The tallest visible child gets one gap above and one below.
    size.height += 2 * gap;
    return size;
  }

  @Override
  public Dimension minimumLayoutSize(Container parent) {
    // The minimum equals the preferred size, so the row is never asked to shrink.
    return preferredLayoutSize(parent);
  }

  @Override
  public void layoutContainer(Container parent) {
    int x = gap;
    for (Component comp : parent.getComponents()) {
      if (comp.isVisible()) {
        Dimension pref = comp.getPreferredSize();
        // The parent's size is never read, so children keep their preferred size even when the
        // parent is narrower or taller than the row.
        comp.setBounds(x, gap, pref.width, pref.height);
        x += pref.width + gap;
      }
    }
  }
}

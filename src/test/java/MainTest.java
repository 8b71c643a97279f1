/*
 * Drives the real application window through JUnit: each test gets a fresh Main built on the event
 * thread and disposed after it, then switches panels through the first menu, clicks buttons and
 * checks sizes, positions and visibility. Lookups go through shown(), which insists on at most one
 * visible content panel, and find(), a depth-first search by button or label text, or else by
 * simple class name. Every change runs inside invokeAndWait followed by validate, so layout has
 * finished before any assertion reads bounds.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import demo.DemoPanelOne;
import demo.StridePanelOne;

/** Runs the window as Main builds it; needs a display (xvfb-run). */
class MainTest {

  private Main frame;

  @BeforeEach
  void start() throws Exception {
    frame = new Main();
    SwingUtilities.invokeAndWait(() -> {
      frame.createFrame(new Object());
      // Without this validate the first test would read bounds before any layout pass had set
      // them.
      frame.validate();
    });
  }

  @AfterEach
  void close() throws Exception {
    SwingUtilities.invokeAndWait(frame::dispose);
  }

  /** The one panel of the window that is shown, or null. */
  private Component shown() {
    Component shown = null;
    for (Component panel : frame.getContentPane().getComponents()) {
      if (panel.isVisible()) {
        // Seeing a second visible panel fails the test, so every caller may rely on one panel or
        // none.
        assertNull(shown, "two panels shown");
        shown = panel;
      }
    }
    return shown;
  }

  /** The component in the shown panel whose text or class name is the given one. */
  private Component find(String name) {
    // When no panel is shown the null is passed on and the search throws, so call this only while
    // a panel is visible.
    return find((Container) shown(), name);
  }

  private static Component find(Container parent, String name) {
    for (Component comp : parent.getComponents()) {
      // Components without text are matched by class name, which is how tests find "JTextArea" or
      // "ResizingJPanel".
      String text = comp instanceof AbstractButton ? ((AbstractButton) comp).getText()
          : comp instanceof JLabel ? ((JLabel) comp).getText() : comp.getClass().getSimpleName();
      // A match at this level is returned before its children are searched, and the first match in
      // component order wins, so a duplicate name resolves to the earlier one.
      if (name.equals(text)) {
        return comp;
      }
      Component inner = comp instanceof Container ? find((Container) comp, name) : null;
      if (inner != null) {
        return inner;
      }
    }
    return null;
  }

  private void choose(String item) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      JMenu menu = frame.getJMenuBar().getMenu(0);
      for (int i = 0; i < menu.getItemCount(); i++) {
        // Every item with that text is clicked, not just the first; an unknown item clicks nothing
        // and the test goes on.
        if (menu.getItem(i).getText().equals(item)) {
          menu.getItem(i).doClick();
        }
      }
      frame.validate();
    });
  }

  private void click(String button) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      ((AbstractButton) find(button)).doClick();
      frame.validate();
    });
  }

  @Test
  void startShowsTheStridePanel() {
    assertEquals("Resizer Demo", frame.getTitle());
    assertEquals(600, frame.getWidth());
    assertEquals(300, frame.getHeight());
    assertEquals("Show Panel", frame.getJMenuBar().getMenu(0).getText());
    assertTrue(shown() instanceof StridePanelOne);
  }

  @Test
  void menuShowsOnePanelAloneAndChosenAgainHidesIt() throws Exception {
    choose("Simple");
    // The yellow background is how the Simple panel is told apart.
    assertEquals(Color.YELLOW, shown().getBackground());
    assertTrue(find("One").isShowing());
    // Choosing the panel already shown hides it and leaves no panel visible.
    choose("Simple");
    assertNull(shown());
    choose("Stride");
    assertTrue(shown() instanceof StridePanelOne);
  }

  @Test
  void simpleLayoutPlacesOneAndTwoInARow() throws Exception {
    choose("Simple");
    Component one = find("One");
    Component two = find("Two");
    // The Simple panel's layout uses a gap of 30, so One sits at (30, 30) and Two starts after
    // One's width plus another 30.
    assertEquals(new Rectangle(30, 30, one.getPreferredSize().width, one.getPreferredSize().height),
        one.getBounds());
    assertEquals(30 + one.getWidth() + 30, two.getX());
    assertEquals(two.getPreferredSize(), two.getSize());
  }

  @Test
  void strideLayoutAtDesignSizeAndStretched() throws Exception {
    // At the starting 600 by 300 frame these are the design bounds, unscaled.
    assertEquals(new Rectangle(10, 10, 80, 30), find("Show").getBounds());
    assertEquals(new Rectangle(100, 10, 80, 30), find("Fixed").getBounds());
    assertEquals(new Rectangle(200, 30, 80, 30), find("Hide").getBounds());
    assertEquals(301, find("Label 1").getX());
    assertEquals(400, find("Button 1").getX());
    assertEquals(new Rectangle(50, 141, 300, 100), find("ResizingJPanel").getBounds());
    assertEquals(80, find("Show Top Row").getWidth());
    int textHeight = find("JTextArea").getHeight();

    SwingUtilities.invokeAndWait(() -> {
      // Widening the frame from 600 to 1200 exercises stretching and maximum sizes.
      frame.setSize(1200, 500);
      frame.validate();
    });
    // Show would be 174 wide in proportion; its maximum is 150.
    assertEquals(150, find("Show").getWidth());
    assertEquals(80, find("Fixed").getWidth());
    assertTrue(find("JTextArea").getHeight() > textHeight);
    assertTrue(find("ResizingJPanel").getWidth() > 300);
  }

  @Test
  void strideTopRowButtons() throws Exception {
    click("Hide");
    assertFalse(find("Fixed").isVisible());
    // Hiding Fixed moves Hide left by 90, from 200 to 110.
    assertEquals(110, find("Hide").getX());
    click("Show");
    assertTrue(find("Fixed").isVisible());
    assertEquals(200, find("Hide").getX());
    click("Fixed");
    assertFalse(find("Show").isVisible());
    // Clicking Fixed hides the top row, and the panel below rises by 50, from 141 to 91.
    assertEquals(91, find("ResizingJPanel").getY());
    click("Show Top Row");
    assertTrue(find("Show").isVisible());
    assertEquals(141, find("ResizingJPanel").getY());
  }

  @Test
  void resizerPanelIsLaidOutByItsOwnTreeAndItsButtonsRelayItAtOnce() throws Exception {
    choose("Resizer");
    assertTrue(shown() instanceof DemoPanelOne);
    assertEquals(new Rectangle(10, 10, 80, 30), find("Show").getBounds());
    assertEquals(301, find("Label 1").getX());
    assertEquals(400, find("Button 1").getX());
    assertEquals(new Rectangle(50, 141, 300, 100), find("ResizingJPanel").getBounds());
    assertEquals(80, find("Show Top Row").getWidth());
    SwingUtilities.invokeAndWait(() -> {
      ((AbstractButton) find("Hide")).doClick();
      assertEquals(110, find("Hide").getX());
    });
  }
}

/*
 * Builds a three-row demo panel on top of ResizingJPanel. Each child component is added to the
 * Swing panel and also described by a ResizeInfo in a tree of Resizer objects rooted at the
 * inherited resizer. The top row's Resizer is kept in a field so buttons can hide and show it.
 * After each visibility change the buttons call onResize with the current size, so the tree is
 * laid out again.
 */
package demo;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import resizer.ResizeInfo;
import resizer.Resizer;
import resizer.ResizingJPanel;

public class DemoPanelOne extends ResizingJPanel {

  /**
   * The top-row Resizer, shared by the Fixed and Show Top Row listeners. It is set in
   * addComponents before either listener can run.
   */
  private Resizer topRowResizer;

  public DemoPanelOne(int flags, int w, int h) {

    // The superclass is built first because addComponents reads getPreferredSize and adds into the
    // inherited resizer.
    super(flags, w, h);
    addComponents();
    setBackground(Color.YELLOW);
  }

  private void addComponents() {

    int orig_w = (int) getPreferredSize().getWidth();

    // The top row spans the preferred width and is 50 high at the origin. Rows 2 and 3 sit below
    // it at y 50 and y 150.
    Resizer row_layout = new Resizer(21, 0, 0, orig_w, 50);
    // for the show/hide top row button actions
    topRowResizer = row_layout;
    resizer.add(row_layout);

    // Create some components
    JButton btn1 = new JButton("Show");
    JButton btn2 = new JButton("Fixed");
    JButton btn3 = new JButton("Hide");

    // Add to the row resizer
    ResizeInfo info1 = new ResizeInfo(btn1, ResizeInfo.STRETCH_HORIZ, 10, 10, 80, 30);
    // Only the middle button is COLLAPSABLE; its two neighbours stretch horizontally. The Hide and
    // Show listeners toggle only this button.
    ResizeInfo info2 = new ResizeInfo(btn2, ResizeInfo.COLLAPSABLE, 100, 10, 80, 30);
    ResizeInfo info3 = new ResizeInfo(btn3, ResizeInfo.STRETCH_HORIZ, 200, 30, 80, 30);

    info1.setMinMax(50, 150, 30, 30);
    info3.setMinMax(50, 150, 30, 30);

    row_layout.add(info1);
    row_layout.add(info2);
    row_layout.add(info3);

    // Add to the JPanel
    add(btn1);
    add(btn2);
    add(btn3);

    // Each listener changes visibility first and then calls onResize with getWidth and getHeight,
    // so the resizer tree is recomputed with the new visibility.
    btn3.addActionListener(e -> {
      btn2.setVisible(false);
      onResize(getWidth(), getHeight());
    });

    btn1.addActionListener(e -> {
      btn2.setVisible(true);
      onResize(getWidth(), getHeight());
    });

    // Fixed hides the whole top-row Resizer, including itself. Only the Show Top Row button in row
    // 3 brings it back.
    btn2.addActionListener(e -> {
      topRowResizer.setVisible(false);
      onResize(getWidth(), getHeight());
    });

    addRow2();
    addRow3();

    // Called once, after both helper rows have been added, so the Resizer tree is complete at that
    // point.
    resizer.allComponentsAdded();
  }

  private void addRow3() {

    int orig_w = (int) getPreferredSize().getWidth();

    Resizer row_layout = new Resizer(7, 50, 150, orig_w / 2, 100);
    row_layout.setMinMax(200, 600, 100, 600);

    // The row has its own ResizingJPanel, whose resizer is nested inside row_layout. The button is
    // a child of row_panel, not of this panel, and its ResizeInfo goes into row_panel.resizer.
    ResizingJPanel row_panel = new ResizingJPanel(7, orig_w / 2, 100);
    row_panel.setBackground(Color.BLUE);
    row_layout.add(row_panel.resizer);

    JButton show_top_row = new JButton("Show Top Row");

    row_panel.add(show_top_row);

    ResizeInfo info = new ResizeInfo(show_top_row, ResizeInfo.STRETCH_BOTH, 10, 10, 80, 25);
    row_panel.resizer.add(info);

    add(row_panel);
    resizer.add(row_layout);

    show_top_row.addActionListener(e -> {
      topRowResizer.setVisible(true);
      onResize(getWidth(), getHeight());
    });
  }

  private void addRow2() {

    int orig_w = (int) getPreferredSize().getWidth();

    Resizer row_layout = new Resizer(6, 0, 50, orig_w, 100);
    resizer.add(row_layout);
    row_layout.setMinMax(600, 600, 60, 500);

    Resizer left_layout = new Resizer(6, 0, 0, orig_w / 2, 100);
    // Columns are placed from the preferred width. If it is 600, the left column is 300 wide, the
    // centre starts at x 301 and the right at x 400, each 100 wide.
    Resizer center_layout = new Resizer(ResizeInfo.STACK_VERT, (orig_w/2) + 1, 0, 100, 100);
    Resizer right_layout = new Resizer(ResizeInfo.STACK_VERT, (orig_w / 2) + 100, 0, 100, 100);

    row_layout.add(left_layout);
    row_layout.add(center_layout);
    row_layout.add(right_layout);

    // Create some components
    JLabel instruction = new JLabel("Edit this guy:", JLabel.RIGHT);
    JTextArea text_area = new JTextArea("Show");

    add(instruction);
    add(text_area);

    // Add to the left resizer
    ResizeInfo info1 = new ResizeInfo(instruction, ResizeInfo.FIXED_SIZE, 10, 10, 80, 25);
    ResizeInfo info2 = new ResizeInfo(text_area, ResizeInfo.STRETCH_VERT, 95, 10, 200, 80);

    left_layout.add(info1);
    left_layout.add(info2);

    JLabel lab_label1 = new JLabel("Label 1", JLabel.RIGHT);
    JLabel lab_label2 = new JLabel("Label 2", JLabel.RIGHT);

    add(lab_label1);
    add(lab_label2);

    // Positions are relative to the column Resizer, so x is 0 and the second label sits 25 below
    // the first.
    info1 = new ResizeInfo(lab_label1, ResizeInfo.FIXED_SIZE, 0, 10, 90, 20);
    info2 = new ResizeInfo(lab_label2, ResizeInfo.FIXED_SIZE, 0, 35, 90, 20);
    center_layout.add(info1);
    center_layout.add(info2);

    JButton btn1 = new JButton("Button 1");
    JButton btn2 = new JButton("Button 2");
    add(btn1);
    add(btn2);

    info1 = new ResizeInfo(btn1, ResizeInfo.FIXED_SIZE, 0, 10, 90, 20);
    info2 = new ResizeInfo(btn2, ResizeInfo.FIXED_SIZE, 0, 35, 90, 20);
    right_layout.add(info1);
    right_layout.add(info2);
  }

  /**
   * Passes the new size to the root resizer.
   */
  public void onResize(int w, int h) {
    resizer.setBounds(w, h);
  }
}

import demo.DemoPanelOne;
import demo.StridePanelOne;

import java.awt.Color;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import layout.SimpleLayout;

import resizer.ResizeInfo;
import resizer.StrideLayout;

public class Main extends JFrame {

  private static final int WIDTH = 600;
  private static final int HEIGHT = 300;

  private static final int PANEL_RESIZER = 0;
  private static final int PANEL_SIMPLE = 1;
  private static final int PANEL_STRIDE = 2;

  private DemoPanelOne resizerPanel = null;
  private JPanel simplePanel = null;
  private JPanel stridePanel = null;
  private JPanel[] panels;

  private int currentPanel = -1;

  public static void main(String[] args) throws InterruptedException {
    Main the_gui = new Main();
    // The frame itself is the semaphore. createFrame notifies it after the frame is shown, which
    // releases the wait below. It is started with the lock held, so the notify cannot come first.
    synchronized(the_gui) {
      SwingUtilities.invokeLater(() -> the_gui.createFrame(the_gui));

      // Block until the frame has been built on the event thread
      the_gui.wait();
    }
  }

  public void createFrame(final Object semaphore) {

    setTitle("Resizer Demo");
    setSize(WIDTH, HEIGHT);
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    addMenus();

    // The array must exist before the create methods store their panels into it.
    panels = new JPanel[3];

    createSimple();
    createStridePanel();
    createResizerPanel();

    // This must run after the panels are created, because the ResizeInfo entries take simplePanel
    // and stridePanel, and the layout takes resizerPanel's resizer.
    setFrameLayoutManager();

    setVisible(true);

    // Show the Stride panel
    showPanel(PANEL_STRIDE);
    synchronized (semaphore) {
      semaphore.notify();
    }
  }

  private void setFrameLayoutManager() {

    StrideLayout layout = new StrideLayout(WIDTH, HEIGHT);
    setLayout(layout);
    // Simple
    ResizeInfo info2 = new ResizeInfo(simplePanel, ResizeInfo.STRETCH_HORIZ, 10, 10, 500, 300);
    ResizeInfo info3 = new ResizeInfo(stridePanel, 43, 0, 0, WIDTH, HEIGHT);
    layout.getResizer().add(info2);
    layout.getResizer().add(info3);
    layout.getResizer().add(resizerPanel.resizer);
    // Called only after every ResizeInfo is registered with the layout's resizer.
    layout.allComponentsAdded();
  }

  public void showPanel(int index) {
    System.out.printf("Show Panel. Thread is: %s\n", Thread.currentThread().getName());
    // -1 means no panel has been shown yet.
    if(currentPanel != -1) {
      panels[currentPanel].setVisible(false);
    }
    // Choosing the panel already shown hides it. Later choices of that same panel keep it hidden
    // until another panel is shown.
    if(currentPanel == index) {
      return;
    }
    currentPanel = index;
    panels[currentPanel].setVisible(true);
    // The panel is made visible and focusable first so the focus request can take effect.
    panels[currentPanel].setFocusable(true);
    panels[currentPanel].setRequestFocusEnabled(true);
    panels[currentPanel].requestFocus();
  }

  private void createSimple() {
    simplePanel = new JPanel();
    panels[PANEL_SIMPLE] = simplePanel;
    simplePanel.setBackground(Color.YELLOW);
    simplePanel.setLayout(new SimpleLayout(30));
    simplePanel.add(new JButton("One"));
    simplePanel.add(new JButton("Two"));
    simplePanel.setVisible(false);
    add(simplePanel);
  }

  private void createStridePanel() {

    stridePanel = new StridePanelOne(11, WIDTH, HEIGHT);
    panels[PANEL_STRIDE] = stridePanel;
    add(stridePanel);
    stridePanel.setVisible(false);
  }

  private void createResizerPanel() {

    resizerPanel = new DemoPanelOne(43, WIDTH, HEIGHT);
    panels[PANEL_RESIZER] = resizerPanel;
    add(resizerPanel);
    resizerPanel.setVisible(false);
  }


  private void addMenus() {
    JMenuBar menu_bar = new JMenuBar();
    setJMenuBar(menu_bar);
    JMenu show_menu = new JMenu("Show Panel");
    show_menu.setMnemonic('S');

    JMenuItem item = new JMenuItem("Resizer", KeyEvent.VK_R);
    item.addActionListener(e -> showPanel(PANEL_RESIZER));
    show_menu.add(item);

    item = new JMenuItem("Simple", 'i');
    item.addActionListener(e -> showPanel(PANEL_SIMPLE));
    show_menu.add(item);

    item = new JMenuItem("Stride", KeyEvent.VK_S);
    item.addActionListener(e -> showPanel(PANEL_STRIDE));
    show_menu.add(item);

    menu_bar.add(show_menu);
  }
}

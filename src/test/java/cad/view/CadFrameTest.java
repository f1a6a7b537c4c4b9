/*
 * End-to-end tests of the CAD window: each test launches the application, finds the showing
 * CadFrame and its DrawPanel, and drives them by clicking toolbar buttons and dispatching
 * synthetic mouse and wheel events on the event dispatch thread. Results are read from the panel's
 * shape list and current index. Modal dialogs are opened with invokeLater and found by polling
 * from the test thread, and each frame is disposed after its test.
 */
package cad.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import cad.CADApplication;
import cad.model.BaseShape;
import cad.model.Circle;
import cad.model.Ellipse;
import cad.model.Rectangle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CadFrameTest {

	private CadFrame frame;
	private DrawPanel panel;

	@BeforeEach
	void start() throws Exception {
		CADApplication.main(new String[0]);
		edt(() -> {
			// Disposed frames of earlier tests can still be listed but are not showing, so only
			// the new window matches.
			for (Frame f : Frame.getFrames()) {
				if (f instanceof CadFrame && f.isShowing()) {
					frame = (CadFrame) f;
				}
			}
			panel = (DrawPanel) find(frame, c -> c instanceof DrawPanel);
		});
	}

	@AfterEach
	void close() throws Exception {
		edt(() -> frame.dispose());
	}

	@Test
	void startsEmptyWithToolBar() {
		assertEquals("CAD画图工具", frame.getTitle());
		assertEquals(750, frame.getWidth());
		assertEquals(710, frame.getHeight());
		assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
		for (String text : new String[] { "矩形", "椭圆", "圆", "文字", "删除", "颜色" }) {
			assertNotNull(button(text), text);
		}
		assertEquals(0, shapes().size());
		assertEquals(-1, panel.getNow_shape_index());
	}

	@Test
	void rectangleDraggedLeftAndUp() throws Exception {
		tool("矩形");
		// Dragging left and up from (200,150) to (100,100) gives point (100,100) and size 100 by
		// 50, and the new shape becomes current.
		drag(200, 150, 100, 100);
		Rectangle rectangle = (Rectangle) shapes().get(0);
		assertEquals(100, rectangle.getPoint().x);
		assertEquals(100, rectangle.getPoint().y);
		assertEquals(100.0, rectangle.getWidth());
		assertEquals(50.0, rectangle.getHeight());
		assertEquals(0, panel.getNow_shape_index());
	}

	@Test
	void ellipse() throws Exception {
		tool("椭圆");
		drag(50, 60, 90, 80);
		Ellipse ellipse = (Ellipse) shapes().get(0);
		assertEquals(50, ellipse.getPoint().x);
		assertEquals(40.0, ellipse.getWidth());
		assertEquals(20.0, ellipse.getHeight());
	}

	@Test
	void circleTakesLargerSideTowardRelease() throws Exception {
		tool("圆");
		drag(100, 50, 60, 80);
		Circle circle = (Circle) shapes().get(0);
		assertEquals(60, circle.getPoint().x);
		assertEquals(50, circle.getPoint().y);
		assertEquals(40.0, circle.getWidth());
		assertEquals(40.0, circle.getHeight());
	}

	@Test
	void clickWithoutMovementAddsNoShape() throws Exception {
		for (String text : new String[] { "矩形", "椭圆", "圆" }) {
			tool(text);
			// Press, midpoint and release all fall at (30,30), so each tool sees a release at its
			// start point.
			drag(30, 30, 30, 30);
		}
		assertEquals(0, shapes().size());
	}

	@Test
	void colourAndThicknessReachNextShape() throws Exception {
		tool("矩形");
		dialog("颜色", "ColorChooser.okText", d -> ((JColorChooser) find(d, c -> c instanceof JColorChooser)).setColor(Color.RED));
		// Cancel makes the chooser return null, so the blue never reaches the panel.
		dialog("颜色", "ColorChooser.cancelText", d -> ((JColorChooser) find(d, c -> c instanceof JColorChooser)).setColor(Color.BLUE));
		// Selecting a new item fires the combo box's action listener, which stores 3.0 on the
		// panel and refreshes the tool.
		edt(() -> ((JComboBox<?>) find(frame, c -> c instanceof JComboBox)).setSelectedItem(3.0f));
		drag(10, 10, 60, 60);
		assertEquals(Color.RED, shapes().get(0).getColor());
		assertEquals(3.0f, shapes().get(0).getThick());
	}

	@Test
	void textToolPlacesOneTextArea() throws Exception {
		dialog("文字", "OptionPane.okButtonText", d -> ((JTextField) find(d, c -> c instanceof JTextField)).setText("你好"));
		// The first drag places one text area with bounds (200,150,100,50); the second adds
		// nothing because the text tool stops after one area.
		drag(300, 200, 200, 150);
		drag(400, 400, 500, 500);
		assertEquals(1, shapes().size());
		JTextArea area = (JTextArea) find(panel, c -> c instanceof JTextArea);
		assertEquals("你好", area.getText());
		assertEquals(new java.awt.Rectangle(200, 150, 100, 50), area.getBounds());
	}

	// 选中、移动、改变大小和删除

	@Test
	void pressSelectsTopmostShapeOrDeselects() throws Exception {
		tool("矩形");
		drag(10, 10, 110, 110);
		drag(300, 300, 300, 300);
		assertEquals(-1, panel.getNow_shape_index());
		drag(200, 200, 80, 80);
		// (100,100) lies in both rectangles, 0 spanning 10 to 110 and 1 spanning 80 to 200, so the
		// later one is picked.
		drag(100, 100, 100, 100);
		assertEquals(1, panel.getNow_shape_index());
		drag(20, 20, 20, 20);
		assertEquals(0, panel.getNow_shape_index());
		// A press on empty space clears the selection, so this drag draws a third shape.
		drag(300, 300, 350, 350);
		assertEquals(3, shapes().size());
	}

	@Test
	void dragMovesSelectedShapeByOffsets() throws Exception {
		tool("矩形");
		drag(10, 10, 110, 60);
		// The press at (50,30) selects the rectangle, the two drag steps move it by (10,10) each,
		// and the tool skips the release because a shape is current.
		drag(50, 30, 70, 50);
		assertEquals(30, shapes().get(0).getPoint().x);
		assertEquals(30, shapes().get(0).getPoint().y);
		assertEquals(1, shapes().size());
	}

	@Test
	void wheelResizesSelectedShapeAndStopsAtShortest() throws Exception {
		tool("矩形");
		drag(10, 10, 110, 60);
		// Rolling outward grows 100 by 50 to 101 by 50.5, keeping the 2:1 ratio.
		wheel(-1);
		Rectangle rectangle = (Rectangle) shapes().get(0);
		assertEquals(101.0, rectangle.getWidth());
		assertEquals(50.5, rectangle.getHeight());
		// Each later drag starts on empty space, so the new shape becomes the one the wheel acts
		// on.
		drag(200, 200, 201, 260);
		wheel(1);
		assertEquals(1.0, ((Rectangle) shapes().get(1)).getWidth());
		// 向左下拖出的图形是竖直的，只改高，高也停在 1
		drag(400, 300, 300, 302);
		wheel(1);
		wheel(1);
		assertEquals(1.0, ((Rectangle) shapes().get(2)).getHeight());
		tool("椭圆");
		drag(400, 400, 300, 402);
		wheel(1);
		wheel(1);
		assertEquals(1.0, ((Ellipse) shapes().get(3)).getHeight());
	}

	@Test
	void deleteRemovesSelectedShapeAndItsTextArea() throws Exception {
		tool("矩形");
		drag(10, 10, 110, 60);
		dialog("文字", "OptionPane.okButtonText", d -> {});
		drag(200, 200, 300, 250);
		edt(() -> {
			JTextArea area = (JTextArea) find(panel, c -> c instanceof JTextArea);
			// Pressed on the text area at (5,5); Words forwards it to the panel at (205,205),
			// inside the text shape, which is index 1.
			area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		});
		assertEquals(1, panel.getNow_shape_index());
		edt(() -> button("删除").doClick());
		// The second Delete finds no current shape and changes nothing.
		edt(() -> button("删除").doClick());
		assertEquals(1, shapes().size());
		assertEquals(-1, panel.getNow_shape_index());
		assertNull(find(panel, c -> c instanceof JTextArea));
	}

	private List<BaseShape> shapes() {
		return panel.getShapeList();
	}

	private JButton button(String text) {
		return (JButton) find(frame, c -> c instanceof JButton && text.equals(((JButton) c).getText()));
	}

	private void tool(String text) throws Exception {
		edt(() -> button(text).doClick());
	}

	/**
	 * A press, one drag at the integer midpoint, one at the end and a release; (200,150) to
	 * (100,100) passes (150,125).
	 */
	private void drag(int x1, int y1, int x2, int y2) throws Exception {
		mouse(MouseEvent.MOUSE_PRESSED, x1, y1);
		mouse(MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2);
		mouse(MouseEvent.MOUSE_DRAGGED, x2, y2);
		mouse(MouseEvent.MOUSE_RELEASED, x2, y2);
	}

	private void mouse(int id, int x, int y) throws Exception {
		// Dispatched straight to the panel with click count 1 and button 1, so the listeners run
		// synchronously inside invokeAndWait.
		edt(() -> panel.dispatchEvent(new MouseEvent(panel, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	private void wheel(int rotation) throws Exception {
		edt(() -> panel.dispatchEvent(new MouseWheelEvent(panel, MouseEvent.MOUSE_WHEEL, 0, 0, 20, 20, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation)));
	}

	// 按下按钮打开模态对话框，fill 填好之后按 button 键对应的按钮关闭
	private void dialog(String text, String buttonKey, Consumer<Container> fill) throws Exception {
		// invokeLater, because the click blocks on the modal dialog and invokeAndWait would not
		// return while it is open.
		SwingUtilities.invokeLater(() -> button(text).doClick());
		JDialog dialog = null;
		// Polls up to 200 times at 50 ms, about ten seconds, for a showing dialog.
		for (int i = 0; i < 200 && dialog == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					dialog = (JDialog) w;
				}
			}
		}
		JDialog shown = dialog;
		edt(() -> {
			fill.accept(shown);
			// The button text comes from the look and feel's UIManager key, so the match follows
			// the current locale.
			String close = UIManager.getString(buttonKey);
			((JButton) find(shown, c -> c instanceof JButton && close.equals(((JButton) c).getText()))).doClick();
		});
		// Runs one more empty task on the event thread before the test goes on.
		edt(() -> {});
	}

	/**
	 * Depth-first search returning the first component, in container order, that matches.
	 */
	private static Component find(Container container, Predicate<Component> match) {
		for (Component c : container.getComponents()) {
			if (match.test(c)) {
				return c;
			}
			if (c instanceof Container && find((Container) c, match) != null) {
				return find((Container) c, match);
			}
		}
		return null;
	}

	private static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}
}

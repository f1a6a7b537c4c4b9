/*
 * Captures standard output while clicking MainFrame's panel before and after one press of its
 * first component, the button, and expects Testmouse-click for the first click and
 * clickmouse-click for the second, each on its own line. The finally block restores System.out and
 * disposes the frame even when a click throws.
 */
package test.mouseListenerExtends.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class MainFrameTest {

	@Test
	void eachPressOfTestAddsOneClickListener() {
		MainFrame frame = new MainFrame();
		JButton test = (JButton) frame.getContentPane().getComponent(0);
		JPanel panel = (JPanel) frame.getContentPane().getComponent(1);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			click(panel);
			test.doClick();
			click(panel);
		} finally {
			System.setOut(console);
			frame.dispose();
		}
		String n = System.lineSeparator();
		assertEquals("Testmouse-click" + n + "clickmouse-click" + n, out.toString());
	}

	private void click(JPanel panel) {
		panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, 0, 10, 10, 1, false, MouseEvent.BUTTON1));
	}
}

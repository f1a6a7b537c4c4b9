/*
 * Shows the frame on the event dispatch thread with exit-on-close and the given size, setting it
 * visible last.
 */
package cad.util;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class SwingConsole {

	// 在事件分派线程中显示窗口，标题保持不变
	public static void run(final JFrame f, final int width, final int height) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				f.setSize(width, height);
				f.setVisible(true);
			}
		});
	}
}

/*
 * Builds a window with a button above a panel, plus a name-keyed map of Testmouse instances. The
 * constructor stores one clickmouse under "clickmouse", and each button press fetches it and
 * passes the panel to its addListener. The main method creates, sizes and shows the frame.
 */
package test.mouseListenerExtends.view;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import test.mouseListenerExtends.controller.clickmouse;
import test.mouseListenerExtends.model.Testmouse;

public class MainFrame extends JFrame {
	private static final long serialVersionUID = 5063692828689748871L;

	private Map<String, Testmouse> mouseListener = new HashMap<String, Testmouse>();
	private JButton test = new JButton("test");
	private JPanel panel = new JPanel();

	public MainFrame() {
		setTitle("test");
		mouseListener.put("clickmouse", new clickmouse());
		test.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Runs on every press, so repeated presses call addListener again with the same
				// panel and the same stored instance.
				mouseListener.get("clickmouse").addListener(panel);
			}
		});
		this.add(test, BorderLayout.NORTH);
		this.add(panel, BorderLayout.CENTER);

	}

	public static void main(String args[]) {
		MainFrame frame = new MainFrame();
		frame.setDefaultCloseOperation(EXIT_ON_CLOSE);
		frame.setSize(300, 200);
		frame.setVisible(true);
		frame.setLocationRelativeTo(null);
		frame.setFocusable(true);
	}

}

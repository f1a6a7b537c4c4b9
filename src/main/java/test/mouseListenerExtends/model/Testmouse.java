/*
 * Mouse listener that prints a fixed line on each click of a panel it was added to through
 * addListener.
 */
package test.mouseListenerExtends.model;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

public class Testmouse extends MouseAdapter {

	@Override
	public void mouseClicked(MouseEvent e) {
		System.out.println("Testmouse-click");
	}

	public void addListener(JPanel panel) {
		panel.addMouseListener(this);
	}
}

/*
 * Subclasses Testmouse so a click runs the inherited mouseClicked handling first, then prints a
 * console marker.
 */
package test.mouseListenerExtends.controller;

import java.awt.event.MouseEvent;

import test.mouseListenerExtends.model.Testmouse;

public class clickmouse extends Testmouse {
	@Override
	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
		System.out.println("clickmouse-click");
	}

}

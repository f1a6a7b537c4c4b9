/*
 * A text shape: a JTextArea laid on the DrawPanel as a child component, positioned from the
 * shape's point and size on every draw call and taken off the panel by removeShape. Presses and
 * drags on the area are forwarded to the panel, so the panel's own listener selects and moves it
 * like any other shape.
 */
package cad.model;

import cad.view.DrawPanel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * 文字区域：画板上的一个 JTextArea，选中、移动和改变大小都按矩形的规则。
 */
public class Words extends Rectangle {

	private static final long serialVersionUID = -3049981733165307518L;

	private DrawPanel panel; // 文字区域所在的画板
	private JTextArea textArea; // 可以继续输入的文字区域

	public Words(Double width, Double height, String word, DrawPanel panel, Color color) {
		super(color, 1.0f);
		this.setWidth(width);
		this.setHeight(height);
		this.panel = panel;
		textArea = new JTextArea(word);
		textArea.setForeground(color);
		// 文字区域上的按下和拖动交给画板，这样文字区域也能像其他图形一样被选中和移动
		textArea.addMouseListener(this);
		textArea.addMouseMotionListener(this);
	}

	@Override
	public void draw(Graphics2D g) {
		// 第一次绘制时放到画板上，之后每次重绘都跟随图形的位置和大小
		if (textArea.getParent() != panel) {
			panel.add(textArea);
		}
		textArea.setBounds(this.point.x, this.point.y, this.getWidth().intValue(), this.getHeight().intValue());
	}

	@Override
	public void removeShape() {
		panel.remove(textArea);
		panel.repaint();
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Coordinates are shifted into the panel's space: a press at (5,5) in an area placed at
		// (200,150) reaches the panel at (205,155).
		panel.dispatchEvent(SwingUtilities.convertMouseEvent(textArea, e, panel));
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		panel.dispatchEvent(SwingUtilities.convertMouseEvent(textArea, e, panel));
	}
}

/*
 * Base for the drawing tools: a mouse listener bound to one DrawPanel. setDrawPanel must run
 * before any event arrives, because the handlers read panel, g, color and thick. Colour and
 * thickness are copied at that call, so later changes on the panel need another call.
 */
package cad.model;

import cad.view.DrawPanel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public abstract class Draw extends MouseAdapter {
	
	protected Point point = new Point(); // 图形绘制的起始位置
	protected Color color; // 图形的颜色
	protected Float thick; // 图形轮廓线的粗细
	/**
	 * Obtained once from panel.getGraphics(), so strokes drawn through it go straight to the
	 * screen and are not replayed when the panel repaints.
	 */
	protected Graphics2D g;
	protected DrawPanel panel;

	public void addListener(DrawPanel panel) {
		panel.addMouseListener(this); 
	    panel.addMouseMotionListener(this); 
	}
	
	public void removeListener(DrawPanel panel) {
		panel.removeMouseListener(this); 
		panel.removeMouseMotionListener(this); 
	}
	
	public void setDrawPanel(DrawPanel panel) {
		this.panel = panel;
		panel.setVisible(true);
		g = (Graphics2D)panel.getGraphics(); 
		color = panel.getDrawColor();
		thick = panel.getThick();
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		// 获取鼠标点击点的x, y坐标，作为绘图的起点
		
		if (panel.getNow_shape_index() == -1) {
			point.x = e.getX();
			point.y = e.getY(); // 坐标从画板左上角位置算起
		}
	}

}

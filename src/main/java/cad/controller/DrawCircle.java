/*
 * Turns a drag on the panel into a circle while no shape is current. A press stores the start,
 * each drag repaints and outlines a preview, and a release away from the start adds a Circle and
 * makes it current. draw() alone sets the inherited point and the diameter, which mouseReleased
 * reads right after calling it.
 */
package cad.controller;

import cad.model.Circle;
import cad.model.Draw;

import java.awt.BasicStroke;
import java.awt.Point;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;

public class DrawCircle extends Draw {

	private Point begin_point = new Point(); 
	private Double diameter; 

	// 拖动过程中绘制的圆
	Shape circleShape = new Ellipse2D.Double();

	@Override
	public void mousePressed(MouseEvent e) {
		// A press on a shape leaves the panel's index set, so the tool skips the whole gesture and
		// the panel's listener moves the shape instead.
		if (panel.getNow_shape_index() == -1) {
		    super.mousePressed(e);
		    
		    begin_point.x = e.getX();
		    begin_point.y = e.getY();	
		}
	}
	
	@Override
	public void mouseDragged(MouseEvent e) {
		if (panel.getNow_shape_index() == -1) {
		    super.mouseDragged(e);
				
		    panel.repaint();
		    draw(e);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (panel.getNow_shape_index() == -1) {
		    super.mouseReleased(e);
		    
		    // 没有拖动的单击不画圆
		    if (!begin_point.equals(new Point(e.getX(), e.getY()))) {
				  // Recomputed from the release position, so the stored circle matches where the
				  // mouse stopped.
				  draw(e);
				
				  Circle circle = new Circle(color, thick);
				  circle.setPoint(point.x, point.y);
				  circle.setWidth(diameter);
				  circle.setHeight(diameter);
				  
				  panel.addshape(circle);
				 
				  // Making it current lets Delete and the wheel act on it at once.
				  int now_index = panel.getShapeList().size() - 1;
				  panel.setNow_shape_index(now_index);
		    }
		}
	}
	
    /**
     * Begin (100,50) and mouse (60,80) give point (60,50) and diameter 40.
     */
    private void draw(MouseEvent e) {
    	// 圆的直径取拖动宽高中较大者，向左或向上拖动时起点移向鼠标一侧
		int width = e.getX() - begin_point.x;
		int height = e.getY() - begin_point.y;
		diameter = (double) Math.max(Math.abs(width), Math.abs(height));
		// With begin (100,50) and mouse (90,130), diameter is 80 and x becomes 20, so the circle
		// reaches past the mouse on the narrower side.
		point.x = width < 0 ? begin_point.x - diameter.intValue() : begin_point.x;
		point.y = height < 0 ? begin_point.y - diameter.intValue() : begin_point.y;
		
		// 绘图
		g.setColor(color);
		g.setStroke(new BasicStroke(thick));
		circleShape = new Ellipse2D.Double(point.x, point.y, diameter, diameter);
		g.draw(circleShape);
	}

}

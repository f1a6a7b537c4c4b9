/*
 * Turns a mouse drag on the drawing panel into an Ellipse. A press records the anchor. Each drag
 * requests a repaint and draws a live outline straight onto the panel graphics. A release builds
 * the Ellipse, appends it to the panel's shape list and makes it current. Every handler acts only
 * while the panel's current-shape index is -1.
 */
package cad.controller;

import cad.model.Draw;
import cad.model.Ellipse;

import java.awt.BasicStroke;
import java.awt.Point;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;

public class DrawEllipse extends Draw {

	private Point begin_point = new Point(); 
	private Double width; 
	private Double height; 

	// 拖动过程中绘制的椭圆
	Shape ellipseShape = new Ellipse2D.Double();

	@Override
	public void mousePressed(MouseEvent e) {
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
		    
		    // A press and release on the same pixel create no shape.
		    if (!begin_point.equals(new Point(e.getX(), e.getY()))) {
				  draw(e);
				
				  Ellipse ellipse = new Ellipse(color, thick);
				  ellipse.setPoint(point.x, point.y);
				  ellipse.setWidth(width);
				  ellipse.setHeight(height);
				  ellipse.setCoefficient(e.getX(), e.getY());
				  
				  panel.addshape(ellipse);
				 
				  // The new ellipse's index becomes current, so these handlers ignore all further
				  // events until the index is set back to -1.
				  int now_index = panel.getShapeList().size() - 1;
				  panel.setNow_shape_index(now_index);
		    }
		}
	}
	
    /**
     * Normalizes the drag to a top-left corner plus a positive size. For example, anchor (100,50)
     * and mouse (60,80) give point (60,50), width 40 and height 30.
     */
    private void draw(MouseEvent e) {
    	// 完善椭圆的属性信息，向左或向上拖动时以鼠标位置为起点
		width = (double)(e.getX() - begin_point.x);
		height = (double)(e.getY() - begin_point.y);
		if (width < 0) {
			point.x = begin_point.x + (int)Math.rint(width);
			width = Math.abs(width);
		} else {
			point.x = begin_point.x;
		}
		if (height < 0) {
			point.y = begin_point.y + (int)Math.rint(height);
			height = Math.abs(height);
		} else {
			point.y = begin_point.y;
		}
		
		// 绘图
		g.setColor(color);
		g.setStroke(new BasicStroke(thick));
		ellipseShape = new Ellipse2D.Double(point.x, point.y, width, height);
		g.draw(ellipseShape);
	}

}

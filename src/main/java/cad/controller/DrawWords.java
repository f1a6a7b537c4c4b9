/*
 * Places a text box. A drag on the panel marks its area. On release, a Words object built from the
 * normalized area, the stored word and the panel colour is drawn, added to the panel's shape list
 * and made current. Dragging only requests repaints and draws no preview.
 */
package cad.controller;

import cad.model.Draw;
import cad.model.Words;

import java.awt.Point;
import java.awt.event.MouseEvent;

public class DrawWords extends Draw {

	private Point begin_point = new Point(); 
	private Double width; 
	private Double height; 
    /**
     * The text for the next box; it must be set before the release, because draw hands it to Words
     * unchanged.
     */
    private String word;
  
    
    public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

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
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (panel.getNow_shape_index() == -1) {
		    super.mouseReleased(e);
		    
		    if (!begin_point.equals(new Point(e.getX(), e.getY()))) {
				  panel.addshape(draw(e));
				 
				  int now_index = panel.getShapeList().size() - 1;
				  panel.setNow_shape_index(now_index);
				  
				  // Only the mouse listener is removed, so later presses and releases stop
				  // reaching this object. Drag events still arrive but fail the index check.
				  panel.removeMouseListener(this);
		    }
		}
	}
	
	/**
	 * Uses the same normalization as the shape tools: anchor (30,40) and release (10,90) give
	 * corner (10,40), width 20 and height 50.
	 */
	private Words draw(MouseEvent e) {
		// 完善文字区域的属性信息，向左或向上拖动时以鼠标位置为起点
		width = (double) (e.getX() - begin_point.x);
		height = (double) (e.getY() - begin_point.y);
		if (width < 0) {
			point.x = begin_point.x + (int) Math.rint(width);
			width = Math.abs(width);
		} else {
			point.x = begin_point.x;
		}
		if (height < 0) {
			point.y = begin_point.y + (int) Math.rint(height);
			height = Math.abs(height);
		} else {
			point.y = begin_point.y;
		}
		// 绘图

		Words words = new Words(width, height ,word, panel, color);
		words.setPoint(point.x, point.y);
		words.setCoefficient(e.getX(), e.getY());
		words.draw(g);
		
		panel.repaint();
		return words;
	}

}

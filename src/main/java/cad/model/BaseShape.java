/*
 * Common base for stored shapes. It holds the top-left point, colour and stroke thickness, and
 * declares drawing, hit-testing, moving, resizing and removal for subclasses. setCoefficient
 * records the direction of the creating drag, which Rectangle and Ellipse read when resizing.
 */
package cad.model;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.io.Serializable;

public abstract class BaseShape extends MouseAdapter implements Serializable  {
	
	private static final long serialVersionUID = 2172235236478879585L;
	
	protected Point point = new Point(); // 图形绘制的起始位置
	private Color color; // 图形的颜色
	private Float thick; // 图形轮廓线的粗细
	
	/**
	 * coordinate 1 marks a vertical drag, -1 a horizontal one, and 0 a slanted one described by
	 * the line y = k*x + b; direction is the sign along the axis.
	 */
	protected int coordinate = 0;
	protected int direction = 0;
	protected Double k = 0.0;
	protected Double b = 0.0;
	
	/**
	 * Defaults to a black outline one unit thick.
	 */
	public BaseShape() {
		this.color = Color.BLACK;
		this.thick = 1.0f;
	}
	
	public BaseShape(Color color, Float thick) {
		this.color = color;
		this.thick = thick;
	}
	
	abstract public void draw(Graphics2D g);
	
	abstract public Boolean contains(int x, int y);
	
	abstract public void removeShape();
	
	abstract public void moveShape(int x, int y);
	
	abstract public void editShapeSize(int len);
	
	public Point getPoint() {
		return point;
	}

	public void setPoint(int x, int y) {
		this.point.x = x;
		this.point.y = y;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public Float getThick() {
		return thick;
	}

	public void setThick(Float thick) {
		this.thick = thick;
	}
	
	/**
	 * Reads the vector from point to (x,y). For example, point (10,20) and (50,40) give w 40 and h
	 * 20, so k = 0.5 and b = 20 - 0.5*10 = 15, with coordinate left as it was. When w and h are
	 * both 0, the first branch sets coordinate 1 and direction -1.
	 */
	public void setCoefficient(int x, int y) {
		// 计算绘图移动是y = k * x + b 中的相关参数
		double w = x - this.point.x; // 宽
		double h = y - this.point.y; // 高
		
		if (w == 0) {
			coordinate = 1;
			direction = h > 0 ? 1 : -1; // 向下为正，1，向上为负， -1
		} else if (h == 0) {
			coordinate = -1;
			direction = w > 0 ? 1 : -1; // 向右为正，1，向左为负， -1
		} else {
			k = h / w;
			b = this.point.y - k * this.point.x;
		}
		
		System.out.println("w:" + w + ", h:" + h + ", coordinate:" + coordinate + ", direction:" + direction); 
	}

}

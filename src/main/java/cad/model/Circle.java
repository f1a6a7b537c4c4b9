/*
 * A circle shape, drawn and hit-tested as the ellipse inscribed in its bounding box at point with
 * the stored width and height; the box is not forced square here. Moving, resizing and removing
 * leave it unchanged.
 */
package cad.model;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

public class Circle extends BaseShape {

	private static final long serialVersionUID = -7487002392821093175L;
	
	/**
	 * Width and height must be set before draw or contains. Ellipse2D.Double takes primitive
	 * doubles, so a null value throws when it is unboxed.
	 */
	private Double width; // 圆的宽
	private Double height; // 圆的高
	
	public Circle(Color color, Float thick) {
		super(color, thick);
	}

	public Double getWidth() {
		return width;
	}

	public void setWidth(Double width) {
		this.width = width;
	}

	public Double getHeight() {
		return height;
	}

	public void setHeight(Double height) {
		this.height = height;
	}

	@Override
	public void draw(Graphics2D g) {
		g.setColor(this.getColor());
		g.setStroke(new BasicStroke(this.getThick()));
		
		Ellipse2D circle = new Ellipse2D.Double(this.point.x, this.point.y, width, height); // 椭圆的外包矩形是正方形
		g.draw(circle);
	}

	@Override
	public Boolean contains(int x, int y) {
		Ellipse2D circle = new Ellipse2D.Double(this.point.x, this.point.y, width, height); // 椭圆的外包矩形是正方形
		// The hit test covers the filled interior, not only the outline.
		return circle.contains(x, y);
	}

	@Override
	public void removeShape() {
		
	}

	@Override
	public void moveShape(int x, int y) {
		
	}
	
	@Override
	public void editShapeSize(int len) {
		
	}

	@Override
	public String toString() {
		String str = super.toString() + "\t";
		str += "圆绘制起点坐标(" + this.point.x + ", " + this.point.y; 
		str += "),宽度：" + this.width + ",高度：" + this.height;
		str += ",颜色: " + this.getColor() + ",粗细: " + this.getThick();
		
		return str;
	}

}

/*
 * An ellipse shape stored as a top-left point plus width and height. It draws and hit-tests
 * through Ellipse2D, moves by an offset, and resizes along the drag recorded by setCoefficient.
 * removeShape does nothing.
 */
package cad.model;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

public class Ellipse extends BaseShape {

	private static final long serialVersionUID = 9096889441965733648L;
	private Double width; // 椭圆的宽
	private Double height; // 椭圆的高
	
	
	
	public Ellipse(Color color, Float thick) {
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
		
		Ellipse2D ellipse = new Ellipse2D.Double(this.point.x, this.point.y, width, height);
		g.draw(ellipse);
	}

	@Override
	public Boolean contains(int x, int y) {
		Ellipse2D ellipse = new Ellipse2D.Double(this.point.x, this.point.y, width, height);
		return ellipse.contains(x, y);
	}

	@Override
	public void removeShape() {
		
	}

	/**
	 * x and y are offsets added to the corner, not a new position; (5,-3) moves the ellipse right
	 * 5 and up 3.
	 */
	@Override
	public void moveShape(int x, int y) {
		this.point.x = this.point.x + x;
		this.point.y = this.point.y + y;
	}

	/**
	 * Resizes by len along the recorded drag. A vertical drag changes only the height and a
	 * horizontal drag only the width, each shrinking for a positive len when direction is -1. A
	 * slanted drag changes both, the height by k*len; for example, width 40, height 20, k 0.5 and
	 * len 10 give 50 and 25.
	 */
	@Override
	public void editShapeSize(int len) {
		
		// The guard stops a step that would shrink the width or the height below 1.0; each changes
		// as in the branches below.
		double width_len = this.coordinate == 1 ? 0 : this.coordinate == -1 ? this.direction * len : len;
		// For example, with coordinate 0, k 0.5 and len -10, width_len is -10 and height_len is
		// -5; a width of 8 would drop to -2, so the step is refused and the size stays. A negative
		// k makes height_len negative even for a positive len.
		double height_len = this.coordinate == -1 ? 0 : this.coordinate == 1 ? this.direction * len : this.k * len;
		if ((width_len < 0 && this.width + width_len < 1.0) || (height_len < 0 && this.height + height_len < 1.0)) {
			System.out.println("已经最短了，再短就成点了！");
			return;
		}
		
		if (this.coordinate == 1) {
			this.height = this.direction == 1 ? this.height + len : this.height - len;
		} else if (this.coordinate == -1){
			this.width = this.direction == 1 ? this.width + len : this.width - len;
		} else {
			this.width = this.width + len;
			this.height = this.height + this.k * len;
		}
	}
	@Override
	public String toString() {
		String str = super.toString() + "\t";
		str += "圆绘制起点坐标(" + this.point.x + ", " + this.point.y; 
		str += "),宽度：" + this.width + ",高度：" + this.height;
		str += ",颜色: " + this.getColor() + ",粗细: " + this.getThick();
		str += ",coordinate：" + coordinate + ",direction: " + this.direction;
		str += ",k=" + this.k + ",b=" + this.b;
		
		return str;
	}
}

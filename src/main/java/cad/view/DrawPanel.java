package cad.view;

import cad.model.BaseShape;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawPanel extends JPanel {

	private static final long serialVersionUID = 3410519728341695723L;

	private List<BaseShape> shapeList = new ArrayList<BaseShape>(); // 按绘制顺序保存的图形
	private int now_shape_index = -1; // 当前图形的下标，-1 表示没有当前图形
	private Color drawColor = Color.BLACK; // 下一个图形的颜色
	private Float thick = 1.0f; // 下一个图形轮廓线的粗细

	public DrawPanel() {
		// 文字工具按位置摆放组件，所以不用布局管理器
		setLayout(null);
		setBackground(Color.WHITE);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		for (BaseShape shape : shapeList) {
			shape.draw((Graphics2D) g);
		}
	}

	public void addshape(BaseShape shape) {
		shapeList.add(shape);
		repaint();
	}

	public List<BaseShape> getShapeList() {
		return shapeList;
	}

	public int getNow_shape_index() {
		return now_shape_index;
	}

	public void setNow_shape_index(int now_shape_index) {
		this.now_shape_index = now_shape_index;
	}

	public Color getDrawColor() {
		return drawColor;
	}

	public void setDrawColor(Color drawColor) {
		this.drawColor = drawColor;
	}

	public Float getThick() {
		return thick;
	}

	public void setThick(Float thick) {
		this.thick = thick;
	}
}

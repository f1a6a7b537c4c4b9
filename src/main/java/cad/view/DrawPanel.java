/*
 * Keeps every shape in drawing order and paints them in that order, so later shapes cover earlier
 * ones. Its own mouse listener owns selection: a press picks the current shape, a drag moves it
 * and the wheel resizes it. The current index, colour and thickness are read and written by the
 * tools and CadFrame through the accessors, and getShapeList hands out the live list.
 */
package cad.view;

import cad.model.BaseShape;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawPanel extends JPanel {

	private static final long serialVersionUID = 3410519728341695723L;

	private List<BaseShape> shapeList = new ArrayList<BaseShape>(); // 按绘制顺序保存的图形
	private int now_shape_index = -1; // 当前图形的下标，-1 表示没有当前图形
	private Color drawColor = Color.BLACK; // 下一个图形的颜色
	private Float thick = 1.0f; // 下一个图形轮廓线的粗细
	private Point last_point = new Point(); // 上一次鼠标的位置，拖动时用来算偏移

	public DrawPanel() {
		// 文字工具按位置摆放组件，所以不用布局管理器
		setLayout(null);
		setBackground(Color.WHITE);

		// 选中、移动和改变大小；先于绘图工具注册，所以每次按下都先经过这里
		MouseAdapter shapeListener = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// 选中最上面包含该点的图形，按在空白处则取消选中，绘图工具接着画
				last_point = e.getPoint();
				now_shape_index = -1;
				// Searched from the end because the last shape is painted on top; a press where
				// shapes 0 and 1 overlap selects 1.
				for (int i = shapeList.size() - 1; i >= 0; i--) {
					if (shapeList.get(i).contains(e.getX(), e.getY())) {
						now_shape_index = i;
						break;
					}
				}
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				if (now_shape_index != -1) {
					// Offset from the previous event, then reset: a press at (50,30) and drags to
					// (60,40) and (70,50) move the shape by (10,10) twice.
					shapeList.get(now_shape_index).moveShape(e.getX() - last_point.x, e.getY() - last_point.y);
					last_point = e.getPoint();
					repaint();
				}
			}

			@Override
			public void mouseWheelMoved(MouseWheelEvent e) {
				// 向外滚一格放大一步，向里滚一格缩小一步
				if (now_shape_index != -1) {
					shapeList.get(now_shape_index).editShapeSize(-e.getWheelRotation());
					repaint();
				}
			}
		};
		addMouseListener(shapeListener);
		addMouseMotionListener(shapeListener);
		addMouseWheelListener(shapeListener);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		for (BaseShape shape : shapeList) {
			shape.draw((Graphics2D) g);
		}
	}

	public void addshape(BaseShape shape) {
		// Repainted at once so the new shape shows without waiting for another event.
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

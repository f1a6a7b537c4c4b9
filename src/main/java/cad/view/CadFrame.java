/*
 * Main window: a toolbar above a DrawPanel, with drawMap tying each tool button's label to a Draw
 * tool. Choosing a tool detaches the previous one, clears the selection and attaches the new one
 * to the panel. Colour and thickness are stored on the panel, and the current tool only sees a
 * change after resetDraw. Delete takes the current shape out of the panel's list and lets the
 * shape clean up after itself.
 */
package cad.view;

import cad.controller.DrawCircle;
import cad.controller.DrawEllipse;
import cad.controller.DrawRectangle;
import cad.controller.DrawWords;
import cad.model.Draw;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;

public class CadFrame extends JFrame {

	private static final long serialVersionUID = -2287310395416718473L;

	private Map<String, Draw> drawMap = new LinkedHashMap<String, Draw>(); // 绘图工具
	private Draw now_draw; // 当前选中的绘图工具
	private DrawWords drawWords = new DrawWords();
	private JToolBar toolBar = new JToolBar();
	private DrawPanel panel = new DrawPanel();
	private JComboBox<Float> thickBox = new JComboBox<Float>(new Float[] { 1.0f, 2.0f, 3.0f, 4.0f, 5.0f });

	public CadFrame(String title) {
		super(title);
		drawMap.put("矩形", new DrawRectangle());
		drawMap.put("椭圆", new DrawEllipse());
		drawMap.put("圆", new DrawCircle());
		// LinkedHashMap iteration keeps put order, so the three shape buttons appear in the order
		// they were added.
		for (final String name : drawMap.keySet()) {
			addButton(name, new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					chooseDraw(name);
				}
			});
		}

		// 文字工具放一个文字区域后就移除自己，再放一个要再按一次按钮
		drawMap.put("文字", drawWords);
		addButton("文字", new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String word = JOptionPane.showInputDialog(CadFrame.this, "请输入文字");
				// Cancelling the input dialog returns null and keeps the current tool.
				if (word != null) {
					drawWords.setWord(word);
					chooseDraw("文字");
				}
			}
		});

		addButton("删除", new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int index = panel.getNow_shape_index();
				if (index != -1) {
					// remove returns the shape so removeShape can run on it; a text shape takes
					// its text area off the panel there.
					panel.getShapeList().remove(index).removeShape();
					// The old index no longer refers to that shape, and later shapes have shifted
					// down by one.
					panel.setNow_shape_index(-1);
					panel.repaint();
				}
			}
		});

		addButton("颜色", new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Color color = JColorChooser.showDialog(CadFrame.this, "颜色", panel.getDrawColor());
				// 取消时什么都不变
				if (color != null) {
					panel.setDrawColor(color);
					resetDraw();
				}
			}
		});

		toolBar.add(new JLabel("粗细"));
		thickBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				panel.setThick((Float) thickBox.getSelectedItem());
				resetDraw();
			}
		});
		toolBar.add(thickBox);

		this.add(toolBar, BorderLayout.NORTH);
		this.add(panel, BorderLayout.CENTER);
	}

	private void addButton(String text, ActionListener listener) {
		JButton button = new JButton(text);
		button.addActionListener(listener);
		toolBar.add(button);
	}

	// 切换绘图工具，窗口显示之后才能调用（setDrawPanel 要取画板的 Graphics）
	private void chooseDraw(String name) {
		if (now_draw != null) {
			// Without this the old tool would keep listening and two tools would draw on one
			// gesture.
			now_draw.removeListener(panel);
		}
		// Cleared so the wheel and Delete stop acting on the previously selected shape.
		panel.setNow_shape_index(-1);
		now_draw = drawMap.get(name);
		now_draw.setDrawPanel(panel);
		now_draw.addListener(panel);
	}

	// 当前工具只在 setDrawPanel 时读取颜色和粗细
	private void resetDraw() {
		if (now_draw != null) {
			now_draw.setDrawPanel(panel);
		}
	}
}

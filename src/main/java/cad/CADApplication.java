/*
 * Starts the program by opening the main drawing window, sized 750 by 710, through the console
 * helper.
 */
package cad;

import cad.util.SwingConsole;
import cad.view.CadFrame;

public class CADApplication  {

	public static void main(String[] args) {

		// 创建界面
		CadFrame frame = new CadFrame("CAD画图工具");
		SwingConsole.run(frame, 750, 710);
	}
}

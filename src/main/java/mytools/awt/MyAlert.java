/*
 * Shows a message centred in its own window, sized to the text and placed at the middle of the
 * screen; the close box disposes it. With show false it is built but left hidden.
 */
package mytools.awt;

import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window with a centred message, closed by its close box.
 */
public class MyAlert extends Frame
{
	public MyAlert(String title,String message,boolean show)
	{
		super(title);
		add("Center",new Label("   "+message+"   ",Label.CENTER));
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) { dispose(); }
		});
		pack();
		setLocationRelativeTo(null);
		if (show) setVisible(true);
	}
}

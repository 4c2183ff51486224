/*
 * Main window with a menu bar, a one-line status label at the bottom and a background painted
 * under its components; the close box disposes it. Status text is cut to msgLength characters,
 * both when set and when added.
 */
package outils;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.MenuBar;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import mytools.awt.MyBackground;

/**
 * Window with a menu bar, a status line and a background picture.
 */
public class FramePlus extends Frame implements WindowListener
{
	protected MenuBar BarreMenu;
	Label msg=new Label("");
	int msgLength;
	MyBackground background;

	public FramePlus(String title,int msgLength)
	{
		super(title);
		this.msgLength=msgLength;
		BarreMenu=new MenuBar();
		setMenuBar(BarreMenu);
		add("South",msg);
		addWindowListener(this);
	}

	public void setMsg(String text)
	{
		// With msgLength 10, "abcdefghijkl" shows as "abcdefghij".
		msg.setText(text.length()>msgLength?text.substring(0,msgLength):text);
	}

	/**
	 * The added text goes after the text already shown, so with a full line it is cut off.
	 */
	public void addMsg(String text,String sep) { setMsg(msg.getText()+sep+text); }

	public void setBackgroundPicture(MyBackground background)
	{
		this.background=background;
		repaint();
	}

	@Override
	public void paint(Graphics g)
	{
		if (background!=null) background.draw(this,this,g,null);
		super.paint(g);
	}

	public void windowClosing(WindowEvent e) { dispose(); }
	public void windowClosed(WindowEvent e) {}
	public void windowOpened(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowActivated(WindowEvent e) {}
	public void windowDeactivated(WindowEvent e) {}
}

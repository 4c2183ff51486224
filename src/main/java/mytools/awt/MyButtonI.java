/*
 * A clickable button drawn by hand: its image stretched to the whole size, or a raised grey box
 * when there is no image, with the label centred. Press and release only repaint the pressed look.
 * An action event carrying the label is sent only when the release happens inside the button.
 */
package mytools.awt;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * Button: its image stretched, or a raised box, with its label centred.
 */
public class MyButtonI extends Canvas
{
	Image image;
	String label;
	ActionListener listener;
	boolean pressed;

	public MyButtonI(Image image,String label)
	{
		this.image=image;
		this.label=label;
		setCursor(new Cursor(Cursor.HAND_CURSOR));
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public String getLabel() { return label; }

	public void setLabel(String label)
	{
		this.label=label;
		invalidate();
		repaint();
	}

	public void addActionListener(ActionListener l) { listener=AWTEventMulticaster.add(listener,l); }

	@Override
	protected void processMouseEvent(MouseEvent e)
	{
		if (e.getID()==MouseEvent.MOUSE_PRESSED || e.getID()==MouseEvent.MOUSE_RELEASED)
		{
			// Any release clears the pressed look, even one outside the button, which cancels the
			// click.
			pressed=e.getID()==MouseEvent.MOUSE_PRESSED;
			repaint();
			if (!pressed && contains(e.getPoint()) && listener!=null)
				listener.actionPerformed(new ActionEvent(this,ActionEvent.ACTION_PERFORMED,label));
		}
		super.processMouseEvent(e);
	}

	@Override
	public Dimension getPreferredSize()
	{
		// The label width plus 20 pixels of padding, and at least 24 high; an image that is larger
		// sets the size instead.
		int w=getFontMetrics(getFont()).stringWidth(label)+20;
		if (image!=null) return new Dimension(Math.max(w,image.getWidth(this)),Math.max(24,image.getHeight(this)));
		return new Dimension(w,24);
	}

	@Override
	public void paint(Graphics g)
	{
		if (image!=null) g.drawImage(image,0,0,getWidth(),getHeight(),this);
		else
		{
			g.setColor(Color.lightGray);
			g.fill3DRect(0,0,getWidth(),getHeight(),!pressed);
		}
		g.setColor(Color.black);
		// The label moves one pixel right while pressed; its baseline sits 5 pixels below the
		// middle.
		g.drawString(label,(getWidth()-g.getFontMetrics().stringWidth(label))/2+(pressed?1:0),getHeight()/2+5);
	}
}

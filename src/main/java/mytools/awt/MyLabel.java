/*
 * A canvas that reports the size given at construction as its preferred size and paints its text
 * with the baseline four pixels above its bottom edge.
 */
package mytools.awt;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Text of a fixed size.
 */
public class MyLabel extends Canvas
{
	String text;

	public MyLabel(String text,Dimension size)
	{
		this.text=text;
		setSize(size);
	}

	@Override
	public Dimension getPreferredSize() { return getSize(); }

	@Override
	public void paint(Graphics g) { g.drawString(text,0,getHeight()-4); }
}

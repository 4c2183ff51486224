/*
 * Progress bar that fills from the left in proportion to value over max and writes the percentage
 * across it, in colours that can be changed.
 */
package mytools.util;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * Progress bar with its percentage.
 */
public class MeterBar extends Canvas
{
	int value,max;
	Color bar=Color.blue,text=Color.white;

	public MeterBar(int max) { this.max=max; }

	public void setColors(Color back,Color bar,Color text)
	{
		setBackground(back);
		this.bar=bar;
		this.text=text;
		repaint();
	}

	public void begin(int value,int max)
	{
		this.value=value;
		this.max=max;
		repaint();
	}

	public void inc(int n) { value+=n; repaint(); }

	public void end() { value=max; repaint(); }

	@Override
	public void paint(Graphics g)
	{
		// Capped at 100, and 100 when max is 0 or less: value 30 of 120 gives 25 %, a bar a
		// quarter wide.
		int p=max>0?Math.min(100,100*value/max):100;
		g.setColor(bar);
		g.fillRect(0,0,getWidth()*p/100,getHeight());
		g.setColor(text);
		g.drawString(p+" %",getWidth()/2-12,getHeight()/2+5);
	}
}

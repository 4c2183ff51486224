/*
 * Paints a background in three layers over an area, or over the whole component when the area is
 * null: a fill colour, the image tiled from the area's corner, and a white veil whose opacity is
 * light percent. getLight copies the same image and colour with another light.
 */
package mytools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

/**
 * Background: a colour, an image tiled over it, whitened by light %.
 */
public class MyBackground
{
	Image image;
	Color colour;
	int light;

	public MyBackground(int light) { this.light=light; }

	MyBackground(Image image,Color colour,int light)
	{
		this(light);
		this.image=image;
		this.colour=colour;
	}

	public MyBackground getLight(Component c,int light) { return new MyBackground(image,colour,light); }

	public void draw(Component c,ImageObserver obs,Graphics g,Rectangle area)
	{
		if (image==null && colour==null) return;
		Rectangle r=area==null?new Rectangle(c.getSize()):area;
		// Works on a copy of the Graphics, so the clip and colour set here do not reach the
		// caller.
		g=g.create();
		g.clipRect(r.x,r.y,r.width,r.height);
		if (colour!=null)
		{
			g.setColor(colour);
			g.fillRect(r.x,r.y,r.width,r.height);
		}
		int w=image==null?0:image.getWidth(obs),h=image==null?0:image.getHeight(obs);
		// Tiling waits until the image's size is known (>0); until then only the colour and veil
		// are drawn.
		if (w>0 && h>0)
			for (int x=r.x;x<r.x+r.width;x+=w)
				for (int y=r.y;y<r.y+r.height;y+=h) g.drawImage(image,x,y,obs);
		// light must stay within 0..100 for the alpha to fit 0..255; light 40 gives alpha 102.
		g.setColor(new Color(255,255,255,255*light/100));
		g.fillRect(r.x,r.y,r.width,r.height);
		g.dispose();
	}
}

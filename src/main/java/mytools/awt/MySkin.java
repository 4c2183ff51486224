/*
 * Holds the look shared by the windows: background, button image and toolbar icons. The load
 * methods register each image with a MediaTracker under id 0, and loading() waits for all of them
 * before they are used. The copy constructor shares the model's images rather than reloading them.
 * The factories build buttons from whatever has been loaded.
 */
package mytools.awt;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Image;
import java.awt.MediaTracker;
import java.net.URL;
import java.util.Vector;

import mytools.Tools;

/**
 * Look of the window: background, button image and toolbar icons.
 */
public class MySkin
{
	MyBackground back;
	Image button;
	Image[] icons;
	MyToolbar toolbar;

	public MySkin(MySkin model)
	{
		// A null model leaves every field null, giving plain buttons and no background.
		if (model==null) return;
		back=model.back;
		button=model.button;
		icons=model.icons;
	}

	public MyBackground getBack() { return back; }

	public void setBack(MyBackground back) { this.back=back; }

	public void loadBackground(URL url,MediaTracker mt,Applet applet,int light,Color colour)
	{
		Image image=Tools.getImage(url,applet);
		if (image!=null) mt.addImage(image,0);
		back=new MyBackground(image,colour,light);
	}

	public void loadButton(String name,MediaTracker mt,MyButtonLoader loader)
	{
		// An empty name keeps the current button image, so buttons fall back to grey boxes.
		if (name.equals("")) return;
		button=loader.loadImage(name);
		mt.addImage(button,0);
	}

	/**
	 * load the toolbar icons
	 * @param name icon files, separated by ';', empty: no toolbar
	 */
	public void loadToolbar(String name,MediaTracker mt,MyButtonLoader loader)
	{
		if (name.equals("")) return;
		Vector<?> names=Tools.getVector(name,";");
		icons=new Image[names.size()];
		// Icons follow the order of the names, and that order is the index toolbarFactory uses.
		for (int i=0;i<icons.length;i++) mt.addImage(icons[i]=loader.loadImage((String)names.elementAt(i)),0);
	}

	public void loading(MediaTracker mt)
	{
		try { mt.waitForAll(); } catch (InterruptedException e) {}
	}

	public MyToolbar getToolbar()
	{
		// Built once; it stays hidden when no icons were loaded.
		if (toolbar==null)
		{
			toolbar=new MyToolbar();
			toolbar.setVisible(icons!=null);
		}
		return toolbar;
	}

	public MyButtonI buttonFactory(String label) { return new MyButtonI(button,label); }

	public MyButtonI toolbarFactory(int index,String label,MyButtonLoader loader)
	{
		// An index with no icon gives a plain button with just the label.
		return new MyButtonI(icons!=null && index<icons.length?icons[index]:null,label);
	}

	public void addIcon(MyToolbar toolbar,MyButtonI icon) { toolbar.add(icon); }
}

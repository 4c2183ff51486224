/*
 * Loads the default card back from the REP_DEFAULT folder and waits until it is loaded. Planche
 * falls back to dos when a set's own back fails, and dos stays null until chargeDefaut runs.
 */
package zenviTo;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.net.URL;

import mytools.Tools;

/**
 * Default resources of the game.
 */
public class EnvEM implements Constantes,Licence
{
	/** Default card back. */
	public static Image dos;

	public static void chargeDefaut(URL url,Applet applet,Frame frame)
	{
		dos=Tools.getImage(getResource(applet,url,FIC_IMAGE_DOS),applet);
		MediaTracker mt=new MediaTracker(frame);
		mt.addImage(dos,0);
		try { mt.waitForAll(); } catch (InterruptedException e) {}
	}

	public static URL getResource(Applet applet,URL url,String name) { return Tools.getURL(url,REP_DEFAULT+name); }
}

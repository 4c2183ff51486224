/*
 * Loads one set of cards from its folder. The constructor first reads z_Planche.txt for the title,
 * margin, about text, card count and scenarios, then loads the back and the numbered card images
 * through one MediaTracker while the meter bar advances.
 */
package sets;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Vector;

import mytools.Tools;
import mytools.util.MeterBar;

import outils.Msg;

import zenviTo.Constantes;
import zenviTo.EnvEM;

/**
 * A set of cards, described by z_Planche.txt in its folder, a line each:
 * T;title;left margin - A;about text - C;number of cards (1.gif, 2.gif...) - S;scenario;group;intro text
 */
public class Planche implements Constantes
{
	public Image iDos;
	public Vector<Image> cardsList=new Vector<Image>();
	public String title;
	public String about="";
	public int leftMargin;
	public Vector<Scenario> scenarios=new Vector<Scenario>();

	public Planche(URL dossier,String title,Component c,Applet applet,MeterBar meterBar)
	{
		this.title=title;
		int nb=0;
		try (BufferedReader in=new BufferedReader(new InputStreamReader(Tools.getURL(dossier,"z_Planche.txt").openStream(),"UTF-8")))
		{
			String ligne;
			while ((ligne=in.readLine())!=null)
			{
				Vector<?> v=Tools.getVector(ligne,";");
				// A line with fewer than two fields gets an empty type, so none of the tests below
				// match it and it is skipped.
				String type=v.size()>1?(String)v.elementAt(0):"";
				if (type.equals("T"))
				{
					this.title=(String)v.elementAt(1);
					leftMargin=Tools.getInt(v,2,0);
				}
				if (type.equals("A")) about=(String)v.elementAt(1);
				if (type.equals("C")) nb=Tools.getInt(v,1,0);
				// The group defaults to 2 when the third field is missing or not a number, and the
				// intro text defaults to empty.
				if (type.equals("S")) scenarios.addElement(new Scenario((String)v.elementAt(1),Tools.getInt(v,2,2),v.size()>3?(String)v.elementAt(3):""));
			}
		}
		catch (Exception e) { Msg.erreur("Planche: "+dossier,e); }

		MediaTracker mt=new MediaTracker(c);
		mt.addImage(iDos=Tools.getImage(Tools.getURL(dossier,FIC_IMAGE_DOS),applet),0);
		Image[] images=new Image[nb];
		// Tracker ids are 0 for the back and i+1 for card i. For example, C;3 gives ids 0 to 3 for
		// the back, 1.gif, 2.gif and 3.gif.
		for (int i=0;i<nb;i++) mt.addImage(images[i]=Tools.getImage(Tools.getURL(dossier,(i+1)+".gif"),applet),i+1);
		meterBar.begin(0,nb+1);
		// Each id is waited for in turn, so the bar gets nb+1 steps, one per image. An interrupt
		// only skips that wait.
		for (int i=0;i<=nb;i++)
		{
			try { mt.waitForID(i); } catch (InterruptedException e) {}
			meterBar.inc(1);
		}
		if (mt.isErrorID(0)) iDos=EnvEM.dos;
		// Only images that loaded without error are kept. If 2.gif fails out of 3, cardsList holds
		// 1.gif and 3.gif, and its size is 2.
		for (int i=0;i<nb;i++) if (!mt.isErrorID(i+1)) cardsList.addElement(images[i]);
	}
}

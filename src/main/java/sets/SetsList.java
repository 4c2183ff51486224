/*
 * Reads the list of sets from the properties file and loads one of them on demand. Keys run 1, 2,
 * 3 and so on. Each value gives a folder, taken from the first ";" field, and a title, taken from
 * the last. setNext picks the folder from the SetName preference, builds the Planche for it and a
 * copy of the skin with that folder's background. getTitle and getSet need a prior setNext,
 * because set starts null.
 */
package sets;

import java.applet.Applet;
import java.awt.MediaTracker;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Properties;
import java.util.Vector;

import mytools.Tools;
import mytools.awt.MySkin;
import mytools.util.MeterBar;

import outils.Msg;

import zenviTo.Constantes;
import zenviTo.EMProperties;
import zenviTo.WEasyMemory;

/**
 * The sets of ListePlanches.properties (1=folder;title, 2=...), and the one loaded.
 */
public class SetsList implements Constantes
{
	EMProperties prop;
	URL base;
	Vector<String> dossiers=new Vector<String>();
	Vector<String> titres=new Vector<String>();
	/**
	 * Index of the loaded set in dossiers. It is -1 before the first load or when SetName is not
	 * in the list.
	 */
	int courant=-1;
	String dossier;
	Planche set;
	MySkin skin;

	public SetsList(EMProperties prop,URL url,String gamesPath)
	{
		this.prop=prop;
		base=Tools.getURL(url,gamesPath+"/");
		Properties liste=new Properties();
		try (InputStream in=Tools.getURL(base,PLANCHE_BUNDLE+".properties").openStream()) { liste.load(new InputStreamReader(in,"UTF-8")); }
		catch (Exception e) { Msg.erreur("SetsList: "+base,e); }
		// Reading stops at the first missing key, so a gap means later entries are never read.
		for (int i=1;liste.getProperty(""+i)!=null;i++)
		{
			Vector<?> v=Tools.getVector(liste.getProperty(""+i),";");
			dossiers.addElement((String)v.elementAt(0));
			titres.addElement((String)v.elementAt(v.size()-1));
		}
	}

	/**
	 * Clearing set makes the next setNext reload even when SetName names the folder already
	 * loaded.
	 */
	public void clearList() { set=null; }

	/**
	 * load the set named by SetName, or with _ALL_ the next one of the list
	 */
	public void setNext(Applet applet,WEasyMemory jeu,MeterBar meterBar,MySkin skin,String coordFont)
	{
		String nom=prop.get("SetName");
		// With _ALL_ the index cycles: for three folders, courant goes -1, 0, 1, 2, 0 and so on.
		if (nom.equals("_ALL_")) nom=dossiers.elementAt(courant=(courant+1)%dossiers.size());
		else if (set!=null && nom.equals(dossier)) return;
		else courant=dossiers.indexOf(nom);
		dossier=nom;
		URL url=Tools.getURL(base,nom+"/");
		// A name that is not in the list has courant -1, so the folder name serves as the title
		// until the T line in its file replaces it.
		set=new Planche(url,courant<0?nom:titres.elementAt(courant),jeu,applet,meterBar);
		this.skin=new MySkin(skin);
		MediaTracker mt=new MediaTracker(jeu);
		this.skin.loadBackground(Tools.getURL(url,FIC_IMAGE_BACK),mt,applet,BACK_LIGHT,FIC_IMAGE_BACK_COLOR);
		this.skin.loading(mt);
	}

	public String getTitle() { return set.title; }

	public Planche getSet() { return set; }

	public MySkin getSkin() { return skin; }
}

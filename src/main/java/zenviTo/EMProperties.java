/*
 * Holds the player's preferences as key=value pairs. The file name comes from the IniFile applet
 * parameter, or FIC_INI_OFF when that parameter is absent or empty. The file is read as UTF-8 at
 * construction. put changes only memory until saveProp writes the whole set back to that file.
 * Errors in reading or writing go to Msg.erreur, and prop is left as it was.
 */
package zenviTo;

import java.applet.Applet;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Properties;

import mytools.Tools;

import outils.Msg;

/**
 * Preferences of the player, key=value in the data folder.
 */
public class EMProperties implements Constantes,Licence
{
	Properties prop=new Properties();
	String fichier;

	public EMProperties(URL url,Applet applet)
	{
		fichier=applet.getParameter("IniFile");
		if (fichier==null || fichier.equals("")) fichier=FIC_INI_OFF;
		try (InputStream in=Tools.getURL(url,fichier).openStream()) { prop.load(new InputStreamReader(in,"UTF-8")); }
		catch (Exception e) { Msg.erreur("EMProperties: "+fichier,e); }
	}

	/**
	 * A missing key yields an empty string, so callers never get null and getBoolean returns
	 * false.
	 */
	public String get(String key) { return prop.getProperty(key,""); }

	public void put(String key,String value) { prop.setProperty(key,value); }

	public boolean getBoolean(String key) { return get(key).equalsIgnoreCase("true"); }

	public void saveProp(URL url)
	{
		try (FileOutputStream out=new FileOutputStream(Tools.getChemin(url,fichier))) { prop.store(out,"Easy MEMO "+VERSION); }
		catch (Exception e) { Msg.erreur("saveProp: "+fichier,e); }
	}
}

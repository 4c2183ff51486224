package mytools;

import java.applet.Applet;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import outils.Msg;

/**
 * Labels of the chosen language, from Labels_<lang>.properties in the jar.
 */
public class Trad
{
	static Properties labels=new Properties();

	public static void init(String lang,Applet applet) { labels=load(applet.getClass(),"Labels_",lang); }

	public static String get(String key) { return labels.getProperty(key,"unknown"); }

	/**
	 * load the labels name+lang, US when that language has none
	 * @return labels
	 */
	public static Properties load(Class<?> c,String name,String lang)
	{
		Properties p=new Properties();
		InputStream in=c.getResourceAsStream("/"+name+lang+".properties");
		if (in==null) in=c.getResourceAsStream("/"+name+"US.properties");
		try { p.load(new InputStreamReader(in,"UTF-8")); in.close(); }
		catch (Exception e) { Msg.erreur("Trad.load "+name+lang,e); }
		return p;
	}
}

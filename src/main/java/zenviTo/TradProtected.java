package zenviTo;

import java.util.Properties;

import mytools.Trad;

/**
 * Labels kept inside the jar: site and copyright.
 */
public class TradProtected implements Licence
{
	static Properties labels=new Properties();

	public static void init(String lang) { labels=Trad.load(TradProtected.class,"LabelsProtected_",lang); }

	public static String get(String key) { return labels.getProperty(key,"unknown"); }
}

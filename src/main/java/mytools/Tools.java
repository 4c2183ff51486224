package mytools;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Vector;

import mytools.util.MyStringTokenizer;

import outils.Msg;

/**
 * library for varied functions.
 */
public class Tools
{

    /**
	 *  random int between deb and max
	 * @param deb begin
	 * @param max end
	 * @return random int
	 */
	public static int rnd(int deb,int max) //between deb and max
	{
	return (int)Math.round(Math.random()*(max-deb)+deb);
	}
    /**
     * get image on online base using applet
     * @param initURL image URL
     * @param appWindow applet
     * @return Image, null if appWindow is null
     */
    public static Image getImage(URL initURL,Applet appWindow)
    {
        try
        {
            if (appWindow.getAppletContext()==null)
            return Toolkit.getDefaultToolkit().getImage(initURL);
	     else
            return appWindow.getImage(initURL);
        }
	catch (NullPointerException e)
	{	return null;
	}
    }

    /** start time for qualifier	 */
    static long start_date=0;
    /** last time for qualifier	 */
    static long last_date=0;

    /**
     * start the timer used by displayExecuteTime
     */
    public static void startExecuteTime()
    {
        start_date=new Date().getTime();
        last_date=start_date;
    }
    /**
     * compute time for an action and display it on console
     * ex:    displayExecuteTime(this,"load preferences");
     * @param obj class using resources
     * @param comment
     */
    public static void displayExecuteTime(Object obj,String comment)
    {
        if (start_date!=0 && !comment.equals(""))
            Msg.info(obj,"Time="+(new Date().getTime()-last_date)+" [sum="+(new Date().getTime()-start_date)+"]  ("+comment+")",null);
         last_date=new Date().getTime();

    }
    /**
     * URL-encode text, spaces as %20.
     * @param text text to encode
     * @param def value returned when the result is empty
     * @return encoded string
     */
    public static String encode(String text, String def)
    {
    	String str;
    	str=Tools.strReplace(URLEncoder.encode(text), "+", "%20");
    	if (str.equals("")) str=def;
    	return str;
    }
    /**
     * get URL from baseURL and a path
     * @param base base URL
     * @param name file name
     * @return URL
     */
    public static URL getURL(URL base,String name)
    {
    	URL url=null;
    	try
        {
    		url=new URL(base,base.getFile()+name);
        }
        catch (Exception e)
        {
            Msg.erreur("Tools.getUrl("+base+","+name+")",e);
        }
        return url;
    }
    /**
     * get absolute path from baseURL and a path
     * @param base base URL
     * @param name file name
     * @return path
     */
    public static String getChemin(URL base,String name)
    {
    	String local=getURL(base,name).getFile();
    	if (System.getProperty("os.name").toLowerCase().indexOf("windows") !=-1)	// windows
    	{
    		if (local.charAt(0)=='/') local=local.substring(1);	// vire le slash avant la lettre du disque (/C:/xxxx)
    		if (local.charAt(1)=='|') local=local.substring(0,1)+":"+local.substring(2);	// C| -> C:
    	}
		local=local.replace('/',File.separatorChar);// slash->antislash
		int ps;	// vire les %20
		while ((ps=local.indexOf("%20"))!=-1)
			local=local.substring(0,ps)+" "+local.substring(ps+3);

		return local;
    }
    /**
     * replace a string by another
     * @param text base string
     * @param ch search string
     * @param remp  replace string
     * @return new string
     */
    public static String strReplace(String text, String ch, String remp)
    {
        String aRet=text;
        if (aRet==null) return aRet;
        int pChar;
        while((pChar=aRet.indexOf(ch))!=-1)
            aRet=aRet.substring(0,pChar)+remp+aRet.substring(pChar+ch.length());
        return aRet;
    }
    /**
     * build a color from a color string #hhhhhh h's are hexa digits
     * @param strColor string
     * @param colDef default color
     * @return color
     */
    public static Color getColor(String strColor,Color colDef)
    {
        Color color;
        if (strColor==null || strColor.equals("")) return colDef;
        if (strColor.charAt(0)=='#') strColor=strColor.substring(1);	// vire le dièse
    	try	{ color=Color.decode("0x"+strColor.toLowerCase()); }
    	catch (Exception e) { color=colDef; }
        return color;
    }

    /**
     * build color String from a color
     * @param color color
     * @return color text
     */
    public static String getHtmlColor(Color color)
    {
        String colR,colG,colB;
        if (color==null) return "";
        colR=Integer.toHexString(color.getRed());
        colG=Integer.toHexString(color.getGreen());
        colB=Integer.toHexString(color.getBlue());
        if (colR.length()==1) colR="0"+colR;
        if (colG.length()==1) colG="0"+colG;
        if (colB.length()==1) colB="0"+colB;
        return (colR+colG+colB).toUpperCase();
    }
	/**
	 * get a number from an array
	 * @param tableau string array
	 * @param n index of the string to convert
	 * @param def default return
	 * @return int
	 */
	public static int getInt(String[] tableau,int n,int def)
	{
    	int result;
    	try	{ result=Integer.parseInt(tableau[n]);}
    	catch (Exception e)	{ result=def;}
    	return result;
    }
    /**
     * get a number from a vector of strings
     * @param vector string vector
     * @param n index of the string to convert
     * @param def default return
     * @return int
     */
    public static int getInt(Vector vector,int n,int def)
    {
        int result;
        try	{ result=Integer.parseInt((String)vector.elementAt(n));}
        catch (Exception e)	{ result=def;}
        return result;
    }
	/**
	 * get a hexadecimal ARGB number from an array
	 * @param tableau string array
	 * @param n index of the string to convert
	 * @param def default return
	 * @return int
	 */
	public static int getIntARGB(String[] tableau,int n,int def)
	{
    	long result;
    	try	{ result=Long.parseLong(tableau[n],16);}
    	catch (Exception e)	{ result=def;}
    	return (int)result;
    }
    /**
     * get a hexadecimal ARGB number from a vector of strings
     * @param vector string vector
     * @param n index of the string to convert
     * @param def default return
     * @return int
     */
    public static int getIntARGB(Vector vector,int n,int def)
    {
        long result;
        try	{ result=Long.parseLong((String)vector.elementAt(n),16);}
        catch (Exception e)	{ result=def;}
        return (int)result;
    }
    /**
     * return true if the Ni element is equal to value
     * @param elements string array
     * @param n index
     * @return boolean
     */
    public static boolean getBoolean(String[] elements,int n,String value,boolean def)
    {
    	boolean result;
    	try	{ result=value.equalsIgnoreCase(elements[n]);}
    	catch (Exception e)	{ result=def;}
    	return result;
    }
    /**
     * return true if the Ni element is empty or equal to value
     * @param vector string vector
     * @param n index
     * @return boolean
     */
    public static boolean getBoolean(Vector vector,int n,String value,boolean def)
    {
        boolean result;
        try	{ String test=(String)vector.elementAt(n); result=(test.equals("")||value.equalsIgnoreCase(test));}
        catch (Exception e)	{ result=def;}
        return result;
    }
    /**
     * return index number representing style in descriptor
     * @param descr descriptor string such as n;Dialog;bold;20;&H000000&
     * @return STyle number: BOLD=1 ITALIC=2 ITALIC+BOLD=3 
     * @see Font 
     */
    public static int getStyle(String descr)
    {
        int style=0;
        String buffer=descr.toUpperCase();// MAJuscules

        if(buffer.indexOf("BOLD")>=0) style++;
        if(buffer.indexOf("ITALIC")>=0) style+=2;
        return style;
    }

    /**
     * return style text of a font: "Bold", "Italic" or both
     * @param font
     * @return style text
     */
    public static String getStyleText(Font font)
    {
    	String text;
    	text=(font.isBold())?"Bold":"";
    	text+=(font.isItalic())?"Italic":"";
        return text;
    }    

    /**
     * get string vector from string
     * @param str string to split
     * @param quote splitter
     * @return Vector
     */
   	public static Vector getVector( String str,String quote)
   	{
   		MyStringTokenizer ligne;
   		Vector vector=new Vector();

   		ligne=new MyStringTokenizer(str,quote);
   		while (ligne.hasMoreToken()) vector.addElement( ligne.nextToken() );
   		return vector;
   	}
}

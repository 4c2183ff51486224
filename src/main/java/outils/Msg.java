/*
 * Writes console messages, each starting with the version given to init: info goes to standard
 * output with the sender's simple class name, and erreur goes to standard error with the stack
 * trace.
 */
package outils;

/**
 * Messages on the console.
 */
public class Msg
{
	static String version="";

	public static void init(String version,String log) { Msg.version=version; }

	public static void info(Object who,String text,Exception e)
	{
		System.out.println(version+" "+(who==null?"":who.getClass().getSimpleName()+": ")+text+(e==null?"":" "+e));
	}

	public static void erreur(String text,Exception e)
	{
		System.err.println(version+" ERROR "+text);
		if (e!=null) e.printStackTrace();
	}
}

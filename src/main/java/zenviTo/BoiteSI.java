/*
 * Shows system information in a modal dialog. paint writes centred lines for the Java version and
 * vendor, the operating system name, version and architecture, the free, total and maximum memory,
 * and the screen size.
 */
package zenviTo;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;

import mytools.Trad;

import outils.BoiteModale;

/**
 * System information: java, system, memory, screen.
 */
public class BoiteSI extends BoiteModale implements Licence
{
	public BoiteSI(Frame parent)
	{
		super(parent,Trad.get("MenuHelpInfo"),null);
		setSize(420,100);
		setVisible(true);
	}

	@Override
	public void paint(Graphics g)
	{
		Runtime r=Runtime.getRuntime();
		setMargesV(getInsets().top,getInsets().bottom);
		ligneSuivante(g);
		ecritCentre(g,"Java "+System.getProperty("java.version")+" ("+System.getProperty("java.vendor")+")");
		ecritCentre(g,System.getProperty("os.name")+" "+System.getProperty("os.version")+" "+System.getProperty("os.arch"));
		// Dividing by 1048576 (2^20) turns bytes into whole megabytes and drops the fraction. For
		// example, 268435456 bytes shows as 256.
		ecritCentre(g,Trad.get("SIMemory")+" "+r.freeMemory()/1048576+" / "+r.totalMemory()/1048576+" / "+r.maxMemory()/1048576+" MB");
		ecritCentre(g,Trad.get("SIScreen")+" "+Toolkit.getDefaultToolkit().getScreenSize().width+"x"+Toolkit.getDefaultToolkit().getScreenSize().height);
		ligneSuivante(g);
		retaille();
	}
}

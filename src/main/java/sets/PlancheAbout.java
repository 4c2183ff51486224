/*
 * Shows a dialog describing the loaded set. paint writes centred lines: the title in bold, then
 * the about text, the number of cards, and one line per scenario with its group size.
 */
package sets;

import java.applet.AppletContext;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;

import mytools.Trad;

import outils.BoiteModale;

/**
 * The set's title, about text, cards and scenarios.
 */
public class PlancheAbout extends BoiteModale
{
	Planche planche;

	public PlancheAbout(Frame parent,Planche planche,AppletContext context)
	{
		super(parent,Trad.get("MenuHelpSet"),context);
		this.planche=planche;
		setSize(450,100);
		setVisible(true);
	}

	@Override
	public void paint(Graphics g)
	{
		setMargesV(getInsets().top,getInsets().bottom);
		g.setFont(new Font("Dialog",Font.BOLD,16));
		ligneSuivante(g);
		ecritCentre(g,planche.title);
		g.setFont(new Font("Dialog",Font.PLAIN,12));
		ecritCentre(g,planche.about);
		// The count comes from cardsList, so it includes only images that loaded, not the number
		// given on the C line.
		ecritCentre(g,planche.cardsList.size()+" "+Trad.get("SetCards"));
		for (Scenario s : planche.scenarios) ecritCentre(g,s.title+" : "+s.group+" "+Trad.get("SetGroup"));
		ligneSuivante(g);
		retaille();
	}
}

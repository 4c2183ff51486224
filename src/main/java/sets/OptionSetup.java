/*
 * Lets the player change two general options, the background mode and whether cards vanish, in a
 * modal dialog. The constructor fills a choice from the translated BackModes list, which is split
 * on ";", and a checkbox from the current options, then blocks in montre. When ok is set, the new
 * values go into the object returned by copie and updateProp runs on it. get then hands back that
 * object, or the one passed in when ok stays false.
 */
package sets;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.GridLayout;

import mytools.Trad;
import mytools.awt.MyPanel;
import mytools.awt.MySkin;

import outils.BoiteModale;

import zenviTo.Constantes;

/**
 * General options: background and vanishing cards.
 */
public class OptionSetup extends BoiteModale implements Constantes
{
	GamesOption options;

	public OptionSetup(Frame parent,GamesOption options,MySkin skin)
	{
		super(parent,Trad.get("MenuOptionOption"),null);
		fond=skin.getBack().getLight(this,BACK_LIGHT);
		this.options=options;
		Choice fonds=new Choice();
		for (String s : Trad.get("BackModes").split(";")) fonds.add(s);
		fonds.select(options.backgroundMode);
		Checkbox vanish=new Checkbox("",options.vanish);
		MyPanel p=new MyPanel(new GridLayout(0,2,5,5));
		GamesOptionSetup.ligne(p,"Background",fonds);
		GamesOptionSetup.ligne(p,"MenuOptionVanish",vanish);
		montre(p,rangee(),true);
		if (!ok) return;
		this.options=options.copie();
		this.options.backgroundMode=fonds.getSelectedIndex();
		this.options.vanish=vanish.getState();
		this.options.updateProp();
	}

	public GamesOption get() { return options; }
}

/*
 * Lets the player choose a set. Row 0 means all sets in turn, and row i means dossiers[i-1]. On ok
 * only the SetName preference changes; nothing is loaded here.
 */
package sets;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.List;

import mytools.Trad;
import mytools.awt.MySkin;

import outils.BoiteModale;

import zenviTo.Constantes;

/**
 * Choice of the set, or all in turn.
 */
public class SetsListSetup extends BoiteModale implements Constantes
{
	public SetsListSetup(Frame parent,SetsList sets,MySkin skin,Applet applet)
	{
		super(parent,Trad.get("MenuOptionSet"),null);
		fond=skin.getBack().getLight(this,BACK_LIGHT);
		List liste=new List(8);
		liste.add(Trad.get("SetAll"));
		for (String titre : sets.titres) liste.add(titre);
		String nom=sets.prop.get("SetName");
		// A name not in the list gives indexOf -1, plus 1, so row 0 is selected.
		liste.select(nom.equals("_ALL_")?0:sets.dossiers.indexOf(nom)+1);
		montre(liste,rangee(),true);
		int i=liste.getSelectedIndex();
		// i is -1 when no row is selected, and then the preference is kept.
		if (ok && i>=0) sets.prop.put("SetName",i==0?"_ALL_":sets.dossiers.elementAt(i-1));
	}
}

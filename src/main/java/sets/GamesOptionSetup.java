/*
 * Modal box for the game options, working on a copy so that Cancel leaves the original untouched.
 * Choosing another scenario refills the size list through itemStateChanged. Once montre returns
 * after OK, the choices are copied into the copy and written to the preferences. get() then gives
 * the copy, or the original when the box was cancelled.
 */
package sets;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import mytools.Trad;
import mytools.awt.MyPanel;
import mytools.awt.MySkin;

import outils.BoiteModale;

import zenviTo.Constantes;

/**
 * Options of the game: scenario, size, difficulty, preview.
 */
public class GamesOptionSetup extends BoiteModale implements Constantes,ItemListener
{
	GamesOption options,copie;
	Planche planche;
	Choice scenarios=new Choice();
	List sizes=new List(5);

	public GamesOptionSetup(Frame parent,GamesOption options,Planche planche,MySkin skin)
	{
		super(parent,Trad.get("MenuOptionGame"),null);
		fond=skin.getBack().getLight(this,BACK_LIGHT);
		this.options=options;
		this.planche=planche;
		copie=options.copie();
		// Falls back to the set's first scenario when the saved one is missing.
		copie.selectAvailableScenario(planche);
		for (Scenario s : planche.scenarios) scenarios.add(s.title);
		if (copie.scenario!=null) scenarios.select(copie.scenario.title);
		scenarios.addItemListener(this);
		// null means the copy's own scenario; the current size stays selected if it is listed.
		copie.computeSize(planche,null,sizes,this);
		Choice diff=new Choice();
		for (int i=1;i<=DIFFICULTE_MAX;i++) diff.add(""+i);
		// Difficulty runs from 1 and the list from 0, so diff 3 selects index 2.
		diff.select(copie.diff-1);
		Choice preview=new Choice();
		preview.add(Trad.get("PreviewNone"));
		// List positions 0, 1 and 2 are the previewMode values; HIDE_MODE is in ms and shown in
		// seconds.
		preview.add(HIDE_MODE[1]/1000+" s");
		preview.add(HIDE_MODE[2]/1000+" s");
		preview.select(copie.previewMode);
		MyPanel p=new MyPanel(new GridLayout(0,2,5,5));
		ligne(p,"Scenario",scenarios);
		ligne(p,"Size",sizes);
		ligne(p,"Difficulty",diff);
		ligne(p,"Preview",preview);
		montre(p,rangee(),true);
		// ok is set only by OK, so Cancel or the close box leave both objects unchanged.
		if (!ok) return;
		// The choice was filled in the order of planche.scenarios, so its index picks the same
		// scenario.
		copie.scenario=scenarios.getItemCount()==0?null:planche.scenarios.elementAt(scenarios.getSelectedIndex());
		// With no size selected, the previous cardsX and cardsY are kept.
		if (sizes.getSelectedItem()!=null) copie.taille(sizes.getSelectedItem());
		copie.diff=diff.getSelectedIndex()+1;
		copie.previewMode=preview.getSelectedIndex();
		// The clone shares prop with the original, so this writes to the same preferences.
		copie.updateProp();
	}

	static void ligne(MyPanel p,String label,Component c)
	{
		p.add(new Label(Trad.get(label)));
		p.add(c);
	}

	public void itemStateChanged(ItemEvent e)
	{
		// The list is rebuilt for the new scenario's group size, and the current size is kept when
		// it still fits.
		copie.computeSize(planche,planche.scenarios.elementAt(scenarios.getSelectedIndex()),sizes,this);
	}

	public GamesOption get() { return ok?copie:options; }

	public boolean isOK() { return ok; }
}

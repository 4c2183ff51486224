/*
 * Shows one score as four label and value rows (score, name, date, time), modal or not as asked,
 * with an OK button.
 */
package player;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;

import mytools.Trad;
import mytools.awt.MyPanel;
import mytools.awt.MySkin;

import outils.BoiteModale;

import zenviTo.Constantes;
import zenviTo.InfoScore;

/**
 * The score of a player: score, name, date, time.
 */
public class InfoScoreBox extends BoiteModale implements Constantes
{
	public InfoScoreBox(Frame parent,InfoScore score,MySkin skin,boolean modal)
	{
		super(parent,Trad.get("Score"),null);
		setModal(modal);
		fond=skin.getBack().getLight(this,BACK_LIGHT);
		String[] titres=Trad.get("ScoreHead").split(";");
		String[] valeurs={""+score.score,score.name,score.date,score.temps};
		MyPanel p=new MyPanel(new GridLayout(0,2,10,5));
		for (int i=0;i<4;i++)
		{
			// The time row takes the eighth heading of ScoreHead, so ScoreHead must hold at least
			// eight ';'-separated entries.
			p.add(new Label(titres[i==3?7:i]));
			p.add(new Label(valeurs[i]));
		}
		montre(p,rangee(),false);
	}
}

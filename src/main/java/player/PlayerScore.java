/*
 * Shows the best scores as a table: the ScoreHead headings, then one row per line of the gzip
 * score file, its fields split on tabs into an eight-column grid. The row whose index equals rank
 * is drawn in COL_WIN. If the file cannot be read, a single "none" message takes the table's
 * place.
 */
package player;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import mytools.Trad;
import mytools.awt.MyPanel;
import mytools.awt.MySkin;

import outils.BoiteModale;

import zenviTo.Constantes;

/**
 * The best scores, a line marked.
 */
public class PlayerScore extends BoiteModale implements Constantes
{
	public PlayerScore(Frame parent,MySkin skin,String scoreFile,int rank)
	{
		super(parent,Trad.get("BestScores"),null);
		fond=skin.getBack().getLight(this,BACK_LIGHT);
		MyPanel p=new MyPanel(new GridLayout(0,8,10,0));
		try (BufferedReader in=new BufferedReader(new InputStreamReader(new GZIPInputStream(new FileInputStream(scoreFile)))))
		{
			for (String titre : Trad.get("ScoreHead").split(";")) p.add(new Label(titre));
			String ligne;
			// n counts lines from 0, so rank 0 marks the first row after the headings.
			for (int n=0;(ligne=in.readLine())!=null;n++)
				for (String s : ligne.split("\t"))
				{
					Label l=new Label(s);
					if (n==rank) l.setForeground(COL_WIN);
					p.add(l);
				}
		}
		catch (Exception e)
		{
			// Any failure replaces the partly filled grid with the message alone.
			p=rangee();
			p.add(new Label(Trad.get("ScoreNone")));
		}
		montre(p,rangee(),false);
	}
}

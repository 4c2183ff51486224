package player;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.text.SimpleDateFormat;
import java.util.Date;

import mytools.Tools;
import mytools.Trad;
import mytools.awt.MyPanel;

import zenviTo.Constantes;
import zenviTo.EMProperties;
import zenviTo.InfoScore;

/**
 * The players: name, type, points and time of each, and whose turn it is.
 */
public class PlayerList extends MyPanel implements Constantes,Runnable
{
	/** Width of a player's zone. */
	final static int LARGEUR=140;
	EMProperties prop;
	String[] noms=new String[JOUEUR_NB_MAX];
	int[] types=new int[JOUEUR_NB_MAX];
	int[] points=new int[JOUEUR_NB_MAX],coups=new int[JOUEUR_NB_MAX];
	long[] temps=new long[JOUEUR_NB_MAX];
	int courant=-1,diff;
	long debutTour;
	boolean fini;
	Thread refresh;

	public PlayerList(EMProperties prop)
	{
		super(null);
		this.prop=prop;
		for (int i=0;i<JOUEUR_NB_MAX;i++)
		{
			noms[i]=prop.get("Player"+(i+1));
			types[i]=Tools.getInt(new String[] {prop.get("PlayerType"+(i+1))},0,PLAYER_NO);
		}
	}

	/** keep the players in the preferences */
	void save()
	{
		for (int i=0;i<JOUEUR_NB_MAX;i++)
		{
			prop.put("Player"+(i+1),noms[i]);
			prop.put("PlayerType"+(i+1),""+types[i]);
		}
		invalidate();
		repaint();
	}

	/** a game begins: scores to zero, the first player's turn */
	public void debut(int diff)
	{
		this.diff=diff;
		points=new int[JOUEUR_NB_MAX];
		coups=new int[JOUEUR_NB_MAX];
		temps=new long[JOUEUR_NB_MAX];
		fini=false;
		courant=-1;
		suivant();
		(refresh=new Thread(this)).start();
	}

	/** @return the player whose turn it is */
	public int joueur() { return courant; }

	/** @return type of a player */
	public int type(int joueur) { return types[joueur]; }

	/** the current player's turn found a group (plays again) or not (next player) */
	public void tour(boolean trouve)
	{
		coups[courant]++;
		if (trouve) points[courant]++;
		else suivant();
		repaint();
	}

	void suivant()
	{
		long t=System.currentTimeMillis();
		if (courant>=0) temps[courant]+=t-debutTour;
		debutTour=t;
		for (int k=0;k<JOUEUR_NB_MAX && types[courant=(courant+1)%JOUEUR_NB_MAX]==PLAYER_NO;k++);
	}

	/** the game is over: the winner is marked */
	public void fin()
	{
		temps[courant]+=System.currentTimeMillis()-debutTour;
		fini=true;
		clean();
	}

	public void clean()
	{
		refresh=null;
		repaint();
	}

	public void run()
	{
		while (refresh==Thread.currentThread())
		{
			repaint();
			try { Thread.sleep(PLAYER_REFRESH); } catch (InterruptedException e) {}
		}
	}

	String temps(int i)
	{
		long s=(temps[i]+(i==courant && refresh!=null?System.currentTimeMillis()-debutTour:0))/1000;
		return s/60+":"+(s%60<10?"0":"")+s%60;
	}

	/** @return score of the best human player, null when none plays */
	public InfoScore getInfoScore()
	{
		InfoScore best=null;
		for (int i=0;i<JOUEUR_NB_MAX;i++)
			if (types[i]==PLAYER_HUMAN)
			{
				InfoScore s=new InfoScore();
				s.score=Math.round(SCORE_COEFF*points[i]*points[i]*(1+SCORE_FAV_DIFF*diff)/coups[i]);
				s.name=noms[i];
				s.date=new SimpleDateFormat("dd/MM/yyyy").format(new Date());
				s.temps=temps(i);
				if (best==null || s.score>best.score) best=s;
			}
		return best;
	}

	@Override
	public Dimension getPreferredSize()
	{
		int n=0;
		for (int type : types) if (type!=PLAYER_NO) n++;
		return new Dimension(n*(LARGEUR+PLAYER_SPACE_H)+PLAYER_SPACE_H,PLAYER_DIM_Y+2*PLAYER_SPACE_V);
	}

	@Override
	public void paint(Graphics g)
	{
		int x=PLAYER_SPACE_H,max=0;
		for (int p : points) max=Math.max(max,p);
		for (int i=0;i<JOUEUR_NB_MAX;i++)
			if (types[i]!=PLAYER_NO)
			{
				g.setColor(new Color(255,255,255,255*PLAYER_LIGHT/100));
				g.fillRect(x,PLAYER_SPACE_V,LARGEUR,PLAYER_DIM_Y);
				g.setColor(COL_SCORE);
				g.setFont(i==courant && !fini?PLAYER_FNT1:PLAYER_FNT);
				g.drawString(noms[i],x+PLAYER_MARGIN,PLAYER_SPACE_V+PLAYER_NAME_Y);
				g.setFont(PLAYER_FNT);
				g.drawString(temps(i),x+PLAYER_MARGIN,PLAYER_SPACE_V+PLAYER_TIME_Y);
				g.setColor(fini && points[i]==max?COL_WIN:COL_SCORE);
				g.drawString(points[i]+" "+Trad.get("Points"),x+PLAYER_MARGIN,PLAYER_SPACE_V+PLAYER_SCORE_Y);
				x+=LARGEUR+PLAYER_SPACE_H;
			}
	}
}

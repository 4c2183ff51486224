/*
 * Builds a memory board and runs one game of it on its own thread. The constructor deals the
 * cards: it picks distinct images, writes each one groupe times and shuffles them. go() starts
 * run(), which plays turns until every set is found. A human turn waits on this object's monitor
 * until clic(), on the event thread, has turned groupe cards. A simulated turn turns cards picked
 * by choix() from what that player remembers. Both threads change etat and retournes only inside
 * synchronized methods, and stop() ends the loop by clearing thread.
 */
package game;

import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Vector;

import mytools.Tools;
import mytools.awt.MyAlert;
import mytools.util.MeterBar;

import player.PlayerList;

import sets.GamesOption;
import sets.Planche;

import zenviTo.Constantes;
import zenviTo.WEasyMemory;

/**
 * The board: cardsX x cardsY cards, turned a group at a time by the players.
 */
public class Game extends Component implements Constantes,Runnable
{
	/** States of a card. */
	final static int CACHE=0,VISIBLE=1,TROUVE=2;
	/** Pause of a simulated player before each card, ms. */
	final static int PAUSE=600;
	/** Chance that a player of each type remembers a card seen, %. */
	final static int[] MEMOIRE={0,0,100,70,40,0,100};
	Planche planche;
	GamesOption options;
	PlayerList players;
	WEasyMemory jeu;
	/**
	 * groupe is the number of equal cards that make a set, and trouves counts the sets found so
	 * far.
	 */
	int groupe,largeur,hauteur,trouves;
	/**
	 * cartes holds the image index of each card, row by row, so card i sits at column i%cardsX and
	 * row i/cardsX; etat holds CACHE, VISIBLE or TROUVE for each card.
	 */
	int[] cartes,etat;
	/** Cards known by each player. */
	boolean[][] connu;
	/**
	 * Cards turned in the current turn, in order; finTour empties it.
	 */
	Vector<Integer> retournes=new Vector<Integer>();
	/**
	 * humain is true only while run waits for clicks, which is what lets clic accept them; series
	 * decides whether found cards keep showing their face.
	 */
	boolean humain,series;
	/**
	 * Current game thread; stop() sets it to null so that pause and the loop can tell the game is
	 * over.
	 */
	Thread thread;

	public Game(Planche planche,GamesOption options,PlayerList players,WEasyMemory jeu,Applet applet,MeterBar meterBar)
	{
		this.planche=planche;
		this.options=options;
		this.players=players;
		this.jeu=jeu;
		series=!options.vanish;
		groupe=options.scenario.group;
		largeur=planche.iDos.getWidth(this);
		hauteur=planche.iDos.getHeight(this);
		int n=options.cardsX*options.cardsY;
		cartes=new int[n];
		etat=new int[n];
		connu=new boolean[JOUEUR_NB_MAX][n];
		// A PLAYER_TEACHER knows every card from the start, so choix always finds a known set for
		// it.
		for (int j=0;j<JOUEUR_NB_MAX;j++) Arrays.fill(connu[j],players.type(j)==PLAYER_TEACHER);
		Vector<Integer> images=new Vector<Integer>();
		for (int i=0;i<planche.cardsList.size();i++) images.addElement(i);
		// Draws images without repeats: with 12 cards and groupe 3, four images are each written
		// to three slots in a row (0-2, 3-5, ...). The set needs at least n/groupe images.
		for (int i=0;i<n/groupe;i++)
		{
			int image=images.remove(Tools.rnd(0,images.size()-1));
			for (int k=0;k<groupe;k++) cartes[i*groupe+k]=image;
		}
		// Swaps each slot with a random one at or below it, which scatters the sets over the whole
		// board.
		for (int i=n-1;i>0;i--)
		{
			int j=Tools.rnd(0,i),c=cartes[i];
			cartes[i]=cartes[j];
			cartes[j]=c;
		}
		// Mouse presses then reach processMouseEvent without any listener being added.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public void go(MyAlert alert,MeterBar meterBar)
	{
		// Scores are reset and a first player is picked before the thread starts, so joueur() is
		// valid from the first turn.
		players.debut(options.diff);
		(thread=new Thread(this)).start();
	}

	public void stop()
	{
		Thread t=thread;
		// The field is cleared before the interrupt, so pause still throws even if the thread was
		// not asleep when interrupted.
		thread=null;
		if (t!=null) t.interrupt();
		players.clean();
	}

	public void clean() { stop(); }

	public void showSeries(boolean show)
	{
		series=show;
		repaint();
	}

	void pause(long ms) throws InterruptedException
	{
		Thread.sleep(ms);
		// Also ends the game when stop() ran while this thread was awake.
		if (thread!=Thread.currentThread()) throw new InterruptedException();
	}

	public void run()
	{
		try
		{
			if (options.previewMode>0)
			{
				// Preview: every card counts as seen, so players may remember it, and all are
				// shown for HIDE_MODE[previewMode] ms, then hidden again.
				for (int i=0;i<cartes.length;i++) vu(i);
				Arrays.fill(etat,VISIBLE);
				repaint();
				pause(HIDE_MODE[options.previewMode]);
				Arrays.fill(etat,CACHE);
				repaint();
			}
			while (trouves<cartes.length/groupe)
			{
				// wait() releases the monitor so clic can turn cards, and clic's notifyAll wakes
				// this loop; an interrupt from stop() ends the wait with an exception.
				if (players.type(players.joueur())==PLAYER_HUMAN)
					synchronized (this)
					{
						humain=true;
						while (retournes.size()<groupe) wait();
						humain=false;
					}
				else
					for (int k=0;k<groupe;k++)
					{
						pause(PAUSE);
						retourne(choix());
					}
				// A set found keeps the cards up for PAUSE ms. A miss shows them longer the lower
				// the difficulty: 300 ms for each level from diff up to DIFFICULTE_MAX, so 300 ms
				// at the top level.
				pause(pareilles()?PAUSE:(DIFFICULTE_MAX+1-options.diff)*300);
				finTour();
			}
			players.fin();
			jeu.checkHighScore();
		}
		catch (InterruptedException e) {}
	}

	/** each player remembers the card as his type says */
	void vu(int c)
	{
		// Each player rolls separately; |= means a card once known is never forgotten.
		for (int j=0;j<JOUEUR_NB_MAX;j++) connu[j][c]|=Tools.rnd(1,100)<=MEMOIRE[players.type(j)];
	}

	synchronized void retourne(int c)
	{
		etat[c]=VISIBLE;
		retournes.addElement(c);
		vu(c);
		repaint();
	}

	boolean pareilles()
	{
		// An empty list counts as matching; run calls this only after groupe cards are turned.
		for (int c : retournes) if (cartes[c]!=cartes[retournes.firstElement()]) return false;
		return true;
	}

	/** the cards turned are a group (a point, play again) or not (turned back, next player) */
	synchronized void finTour()
	{
		boolean ok=pareilles();
		for (int c : retournes) etat[c]=ok?TROUVE:CACHE;
		if (ok) trouves++;
		retournes.clear();
		// true keeps the same player on turn, false passes the turn to the next player.
		players.tour(ok);
		repaint();
	}

	int connues(boolean[] mem,int image)
	{
		int n=0;
		for (int c=0;c<cartes.length;c++) if (etat[c]==CACHE && mem[c] && cartes[c]==image) n++;
		return n;
	}

	/** @return the card that a simulated player turns: a group it knows, else an unknown card and what it knows of its match */
	int choix()
	{
		boolean[] mem=connu[players.joueur()];
		int image=retournes.isEmpty()?-1:cartes[retournes.firstElement()];
		// With no card turned yet, it aims at the first image for which the player remembers at
		// least groupe hidden cards; a card already turned fixes the image.
		for (int c=0;c<cartes.length && image<0;c++) if (connues(mem,cartes[c])>=groupe) image=cartes[c];
		Vector<Integer> libres=new Vector<Integer>();
		for (int c=0;c<cartes.length;c++)
		{
			// A remembered hidden card of the aimed image is turned at once; the card already
			// turned is VISIBLE, so it is never picked again.
			if (etat[c]==CACHE && mem[c] && cartes[c]==image) return c;
			if (etat[c]==CACHE && !mem[c]) libres.addElement(c);
		}
		// When every hidden card is known but none fits the image, any hidden card is taken.
		for (int c=0;c<cartes.length && libres.isEmpty();c++) if (etat[c]==CACHE) libres.addElement(c);
		return libres.elementAt(Tools.rnd(0,libres.size()-1));
	}

	@Override
	protected void processMouseEvent(MouseEvent e)
	{
		// The cell is found by dividing by the card pitch, so a click in the gap right of or below
		// a card counts for that card.
		int x=(e.getX()-GAME_MARGINH)/(largeur+GAME_SPACEINH),y=(e.getY()-GAME_MARGINV)/(hauteur+GAME_SPACEINV);
		if (e.getID()==MouseEvent.MOUSE_PRESSED && x<options.cardsX && y<options.cardsY) clic(y*options.cardsX+x);
		super.processMouseEvent(e);
	}

	synchronized void clic(int c)
	{
		// Ignored outside a human turn, on a card already up or found, and once groupe cards are
		// turned.
		if (humain && etat[c]==CACHE && retournes.size()<groupe)
		{
			retourne(c);
			notifyAll();
		}
	}

	@Override
	public Dimension getPreferredSize()
	{
		// Cards plus the gaps between them, plus a margin on each side: width is cardsX*largeur +
		// (cardsX-1) gaps + 2 margins.
		return new Dimension(options.cardsX*(largeur+GAME_SPACEINH)-GAME_SPACEINH+2*GAME_MARGINH,
			options.cardsY*(hauteur+GAME_SPACEINV)-GAME_SPACEINV+2*GAME_MARGINV);
	}

	@Override
	public void paint(Graphics g)
	{
		for (int i=0;i<cartes.length;i++)
		{
			int x=GAME_MARGINH+i%options.cardsX*(largeur+GAME_SPACEINH),y=GAME_MARGINV+i/options.cardsX*(hauteur+GAME_SPACEINV);
			// Hidden cards show the back and turned ones their face; found ones show their face
			// only when series is set, otherwise nothing is drawn there.
			if (etat[i]==CACHE) g.drawImage(planche.iDos,x,y,largeur,hauteur,this);
			else if (etat[i]==VISIBLE || series) g.drawImage(planche.cardsList.elementAt(cartes[i]),x,y,largeur,hauteur,this);
		}
	}
}

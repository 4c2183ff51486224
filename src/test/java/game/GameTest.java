/*
 * Builds game windows over a host copy with a chosen board size and player types, then drives Game
 * directly. The tests cover dealing, found and missed turns, the memory and choices of simulated
 * players, a whole game between simulated players, stopping a game, and a human game whose score
 * lands in the score file.
 */
package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

import player.PlayerList;

import sets.GamesOption;

import zenviTo.Constantes;
import zenviTo.Hote;
import zenviTo.WEasyMemory;

public class GameTest implements Constantes
{
	Hote h;
	WEasyMemory w;

	/** the window, with these size and players */
	WEasyMemory fenetre(int x,int y,int... types) throws Exception
	{
		h=new Hote("False");
		// Every slot up to JOUEUR_NB_MAX gets a type, slots past the given types becoming
		// PLAYER_NO, so the copy's own preferences do not add players.
		for (int i=0;i<JOUEUR_NB_MAX;i++) h.pref("PlayerType"+(i+1),""+(i<types.length?types[i]:PLAYER_NO));
		h.pref("CardsX",""+x);
		h.pref("CardsY",""+y);
		return w=h.fenetre();
	}

	/** @return a game not started, the first player's turn */
	Game partie(int x,int y,int... types) throws Exception
	{
		fenetre(x,y,types);
		GamesOption o=Hote.options(w);
		// The scenario must be picked for the window's set before Game is built, and debut(3)
		// makes the first playing slot current.
		o.selectAvailableScenario(Hote.planche(w));
		PlayerList l=new PlayerList(Hote.prop(w));
		l.debut(3);
		return new Game(Hote.planche(w),o,l,w,h.applet(),null);
	}

	/** @return a card of the same image as c, face down */
	static int paire(Game g,int c)
	{
		// Matches cards by equal image index in cartes and returns -1 when no face-down copy is
		// left.
		for (int i=0;i<g.cartes.length;i++) if (i!=c && g.cartes[i]==g.cartes[c] && g.etat[i]==Game.CACHE) return i;
		return -1;
	}

	@Test
	public void donne() throws Exception
	{
		Game g=partie(4,4,PLAYER_HUMAN);
		int[] n=new int[8];
		// A 4x4 board in the pairs scenario holds 16 cards, so each of the 8 images must appear
		// exactly twice.
		for (int c : g.cartes) n[c]++;
		assertArrayEquals(new int[] {2,2,2,2,2,2,2,2},n);
	}

	@Test
	public void serieTrouveeEtRatee() throws Exception
	{
		Game g=partie(4,3,PLAYER_HUMAN,PLAYER_HUMAN);
		g.retourne(0);
		g.retourne(paire(g,0));
		g.finTour();
		// A found pair stays TROUVE, counts one, and the same player plays again.
		assertEquals(Game.TROUVE,g.etat[0]);
		assertEquals(1,g.trouves);
		assertEquals(0,g.players.joueur());
		// a is a face-down card among 1 and 2, and b is a+1 unless that is a's copy, then a+2, so
		// a and b never match.
		int a=g.etat[1]==Game.CACHE?1:2,b=paire(g,a)==a+1?a+2:a+1;
		g.retourne(a);
		g.retourne(b);
		g.finTour();
		// A miss turns the card back face down and passes the turn to player 1.
		assertEquals(Game.CACHE,g.etat[a]);
		assertEquals(1,g.players.joueur());
	}

	@Test
	public void memoireDesJoueursSimules() throws Exception
	{
		Game g=partie(4,4,PLAYER_TEACHER,PLAYER_EXPERT,PLAYER_RANDOM,PLAYER_STANDARD);
		// The teacher in slot 0 already knows card 5 at the deal, while the expert in slot 1 does
		// not.
		assertTrue(g.connu[0][5] && !g.connu[1][5]);
		int standard=0;
		for (int k=0;k<20;k++)
			for (int c=0;c<16;c++)
			{
				// Each card is forgotten by the standard player before vu(c), so 320 calls count
				// how often it remembers: 190 to 260 is about 60 to 80 percent, while the expert
				// always and the random player never remember.
				g.connu[3][c]=false;
				g.vu(c);
				assertTrue(g.connu[1][c] && !g.connu[2][c]);
				if (g.connu[3][c]) standard++;
			}
		assertTrue(standard>190 && standard<260);
		g=partie(4,4,PLAYER_BEGINNER);
		int debutant=0;
		for (int k=0;k<320;k++)
		{
			g.connu[0][0]=false;
			g.vu(0);
			if (g.connu[0][0]) debutant++;
		}
		// 95 to 160 remembered out of 320 is about 30 to 50 percent for the beginner.
		assertTrue(debutant>95 && debutant<160);
	}

	@Test
	public void choixDuJoueurSimule() throws Exception
	{
		Game g=partie(4,3,PLAYER_EXPERT);
		int a=5,b=paire(g,5);
		// With both copies known, choix returns one of them, then the other: a+b-c.
		g.connu[0][a]=g.connu[0][b]=true;
		int c=g.choix();
		assertTrue(c==a || c==b);
		g.retourne(c);
		assertEquals(a+b-c,g.choix());
		g.finTour();
		c=g.choix();
		assertTrue(g.etat[c]==Game.CACHE && !g.connu[0][c]);
	}

	@Test
	public void partieEntreJoueursSimules() throws Exception
	{
		fenetre(2,2,PLAYER_EXPERT,PLAYER_RANDOM);
		Hote.repond("OK",d -> {});
		w.newGame();
		// A 2x2 board holds two pairs; enJeu reads whether the stop menu is enabled, and the wait
		// lasts at most 30 seconds.
		for (int t=0;t<300 && Hote.enJeu(w);t++) Hote.pause(100);
		assertEquals(2,Hote.game(w).trouves);
		assertFalse(Hote.enJeu(w));
	}

	@Test
	public void stopArreteLaPartie() throws Exception
	{
		fenetre(4,4,PLAYER_EXPERT,PLAYER_STANDARD);
		Hote.repond("OK",d -> {});
		w.newGame();
		// After 1.5 s of play runGame(false) stops it; card states must stay unchanged for two
		// more seconds.
		Hote.pause(1500);
		w.runGame(false);
		int[] etat=Hote.game(w).etat.clone();
		Hote.pause(2000);
		assertArrayEquals(etat,Hote.game(w).etat);
		assertTrue(w.isEnabled() && !Hote.enJeu(w));
	}

	@Test
	public void partieHumaineEtMeilleurScore() throws Exception
	{
		fenetre(4,3,PLAYER_HUMAN);
		Hote.repond("OK",d -> {});
		w.newGame();
		Game g=Hote.game(w);
		// Two more OK answers are queued for boxes shown later in the game.
		Hote.repond("OK",d -> {});
		Hote.repond("OK",d -> {});
		for (int c=0;c<12;c++)
			if (g.etat[c]==Game.CACHE)
				for (int i : new int[] {c,paire(g,c)})
				{
					for (int t=0;t<50 && g.etat[i]==Game.CACHE;t++)
					{
						// The press lands 40 pixels into cell i of a grid with 85-pixel steps and
						// four cards per row, retried until the card leaves CACHE.
						g.dispatchEvent(new MouseEvent(g,MouseEvent.MOUSE_PRESSED,0,0,i%4*85+40,i/4*85+40,1,false));
						Hote.pause(100);
					}
					for (int t=0;t<30 && g.retournes.size()==2;t++) Hote.pause(100);
				}
		for (int t=0;t<100 && Hote.enJeu(w);t++) Hote.pause(100);
		try (BufferedReader in=new BufferedReader(new InputStreamReader(new GZIPInputStream(new FileInputStream(new File(h.dossier,FIC_SCORE))))))
		{
			// Six pairs in six turns at difficulty 3 give 30*6*6*(1+0.8*3)/6 = 612, the only line
			// of the file, with name "Player".
			assertTrue(in.readLine().startsWith(Math.round(30*6*6*(1+0.8*3)/6)+"\tPlayer\t"));
			assertEquals(null,in.readLine());
		}
	}
}

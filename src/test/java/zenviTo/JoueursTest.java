/*
 * Tests the players box, which refuses a first OK, shows best scores and saves a new simulated
 * player, and the insertion of a score in order into the gzip score file.
 */
package zenviTo;

import static org.junit.Assert.assertEquals;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

import mytools.Trad;

public class JoueursTest implements Constantes
{
	/**
	 * Presses every button with that label by dispatching its action directly.
	 */
	static void appuie(java.awt.Window d,String label)
	{
		for (Button b : Hote.tous(d,Button.class))
			if (b.getLabel().equals(label)) b.dispatchEvent(new ActionEvent(b,ActionEvent.ACTION_PERFORMED,label));
	}

	@Test
	public void boiteDesJoueurs() throws Exception
	{
		WEasyMemory w=new Hote("False").fenetre();
		int largeur=w.players.getPreferredSize().width;
		String[] texte=new String[2];
		// In the box, slot 3 becomes expert and OK is refused with the PlayerError label while the
		// box stays open; the best scores box is answered by a nested repond reading its first
		// label; then slot 3 is named Robot and the outer repond presses OK.
		Hote.repond("OK",d -> {
			Hote.tous(d,Choice.class).get(2).select(PLAYER_EXPERT);
			appuie(d,"OK");
			texte[0]=Hote.tous(d,Label.class).get(0).getText();
			Hote.repond("OK",s -> texte[1]=Hote.tous(s,Label.class).get(0).getText());
			appuie(d,Trad.get("BestScores"));
			Hote.tous(d,TextField.class).get(2).setText("Robot");
		});
		FenetreTest.clic(w,w.bJoueur);
		assertEquals(Trad.get("PlayerError"),texte[0]);
		assertEquals(Trad.get("ScoreNone"),texte[1]);
		assertEquals("Robot "+PLAYER_EXPERT,w.prop.get("Player3")+" "+w.prop.get("PlayerType3"));
		// A third player widens the list by 145 pixels: a zone of 140 plus one horizontal space.
		assertEquals(largeur+145,w.players.getPreferredSize().width);
		w.dispose();
	}

	@Test
	public void meilleursScoresDansLOrdre() throws Exception
	{
		WEasyMemory w=new Hote("False").fenetre();
		w.options.selectAvailableScenario(w.setsList.getSet());
		// The score file is gzip text, one score and tab-separated name per line, in decreasing
		// score order.
		try (PrintWriter f=new PrintWriter(new GZIPOutputStream(new FileOutputStream(w.ficScore))))
		{
			f.println("500\tAnne");
			f.println("100\tBob");
		}
		InfoScore s=new InfoScore();
		s.score=300;
		s.name="Zoé";
		// Two boxes that writing the score shows are answered with OK.
		Hote.repond("OK",d -> {});
		Hote.repond("OK",d -> {});
		w.ecritScore(s);
		try (BufferedReader in=new BufferedReader(new InputStreamReader(new GZIPInputStream(new FileInputStream(w.ficScore)))))
		{
			// 300 lands between 500 and 100, giving exactly three lines.
			assertEquals("500",in.readLine().substring(0,3));
			assertEquals("300\tZoé",in.readLine().substring(0,7));
			assertEquals("100",in.readLine().substring(0,3));
			assertEquals(null,in.readLine());
		}
		w.dispose();
	}
}

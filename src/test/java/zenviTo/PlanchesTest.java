/*
 * Tests choosing sets: cycling with "_ALL_", the set box, an unreadable set, game and general
 * options, and the boxes newGame shows for a set's scenarios or for a faulty set built on the fly.
 */
package zenviTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

import mytools.Trad;

import sets.GamesOptionSetup;

public class PlanchesTest implements Constantes
{
	@Test
	public void toutesATourDeRole() throws Exception
	{
		WEasyMemory w=new Hote("False").fenetre();
		// With "_ALL_" each changeSet moves to the next set, here Formes and then back to Félins
		// portraits.
		w.prop.put("SetName","_ALL_");
		w.changeSet();
		assertEquals("Formes",w.setsList.getTitle());
		w.changeSet();
		assertEquals("Félins portraits",w.setsList.getTitle());
		w.dispose();
	}

	@Test
	public void choisirLaPlanche() throws Exception
	{
		WEasyMemory w=new Hote("False").fenetre();
		// Cancel leaves the set unchanged; OK with item 2 loads Formes and gives the window the
		// set's skin.
		Hote.repond("Cancel",d -> Hote.tous(d,List.class).get(0).select(2));
		FenetreTest.clic(w,w.bSet);
		assertTrue(w.getTitle().endsWith("Félins portraits"));
		Hote.repond("OK",d -> Hote.tous(d,List.class).get(0).select(2));
		FenetreTest.clic(w,w.mnuOptionSet);
		assertTrue(w.getTitle().endsWith("Formes"));
		assertSame(w.setsList.getSkin(),w.getSkin());
		Hote.repond(null,d -> d.dispose());
		FenetreTest.clic(w,w.mnuAidePlanche);
		assertEquals("Set info",Hote.vue.getTitle());
		w.dispose();
	}

	@Test
	public void plancheIllisible() throws Exception
	{
		Hote h=new Hote("False");
		// A missing set makes newGame show an "Error" frame whose label is GameLoadError plus the
		// name, and no game is built.
		h.pref("SetName","Absente");
		WEasyMemory w=h.fenetre();
		w.newGame();
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && f.getTitle().equals("Error"))
			{
				assertEquals(Trad.get("GameLoadError")+"Absente",((Label)f.getComponent(0)).getText().trim());
				f.dispose();
			}
		assertEquals(null,w.game);
		w.dispose();
	}

	@Test
	public void optionsDeJeu() throws Exception
	{
		WEasyMemory w=new Hote("False").fenetre();
		// Choice 1 at index 4 gives difficulty 5, choice 2 at index 2 gives preview mode 2, and
		// the first size of the list gives a board of 2 groups of 2.
		Hote.repond("OK",d -> {
			Hote.tous(d,Choice.class).get(1).select(4);
			Hote.tous(d,Choice.class).get(2).select(2);
			Hote.tous(d,List.class).get(0).select(0);
		});
		FenetreTest.clic(w,w.mnuOptionGame);
		assertEquals(5,w.options.diff);
		assertEquals(2,w.options.previewMode);
		assertEquals(2,w.options.cardsX*w.options.cardsY/2);
		assertEquals("5",w.prop.get("Difficulty"));
		// Cancel keeps the difficulty at 5.
		Hote.repond("Cancel",d -> Hote.tous(d,Choice.class).get(1).select(0));
		FenetreTest.clic(w,w.bOptGame);
		assertEquals(5,w.options.diff);
		w.dispose();
	}

	@Test
	public void nouvellePartieSelonLesScenarios() throws Exception
	{
		WEasyMemory w=new Hote("False").fenetre();
		// The default set starts after OK on a box whose title ends with Paires, at the preferred
		// 4x3.
		Hote.repond("OK",d -> {});
		w.newGame();
		assertEquals("Paires",Hote.vue.getTitle().substring(Hote.vue.getTitle().lastIndexOf(' ')+1));
		assertTrue(w.mnuJeuStop.isEnabled() && w.options.cardsX==4 && w.options.cardsY==3);
		w.runGame(false);
		// For Formes, newGame shows the options setup box; cancelling it leaves no game running
		// and the play button back at the centre.
		w.prop.put("SetName","Formes");
		Hote.repond("Cancel",d -> {});
		w.newGame();
		assertTrue(Hote.vue instanceof GamesOptionSetup);
		assertFalse(w.mnuJeuStop.isEnabled());
		assertSame(w.btnPlay,w.myFondCenter.getComponent(0));
		w.dispose();
	}

	/**
	 * Builds a set folder in the copy from eight Félins images and the given descriptor,
	 * optionally with a 900-pixel back, then returns the first label of the box answered with OK;
	 * without the big back it waits up to five seconds for that new box.
	 */
	static String erreur(WEasyMemory w,String nom,String descripteur,boolean grand) throws Exception
	{
		File d=new File(w.urlApplet.getPath(),"Games/"+nom);
		d.mkdir();
		for (int i=1;i<=8;i++) Files.copy(new File(d,"../Felins_portraits/"+i+".gif").toPath(),new File(d,i+".gif").toPath());
		Files.write(new File(d,"z_Planche.txt").toPath(),descripteur.getBytes());
		if (grand) ImageIO.write(new BufferedImage(900,900,BufferedImage.TYPE_INT_RGB),"png",new File(d,"z_dos.gif"));
		w.prop.put("SetName",nom);
		String[] texte={""};
		Hote.repond("OK",b -> texte[0]=Hote.tous(b,Label.class).get(0).getText().trim());
		Window vue=Hote.vue;
		w.newGame();
		if (!grand) for (int t=0;t<50 && Hote.vue==vue;t++) Hote.pause(100);
		return texte[0];
	}

	@Test
	public void erreursDeNouvellePartie() throws Exception
	{
		WEasyMemory w=new Hote("False").fenetre();
		// With a 900-pixel back, newGame reports ErrorBackCardBig.
		assertEquals(Trad.get("ErrorBackCardBig"),erreur(w,"Grande","C;8\nS;Paires;2",true));
		// One more OK is queued for a further box; a descriptor without a scenario line gives
		// ErrorNoGame.
		Hote.repond("OK",d -> {});
		assertEquals(Trad.get("ErrorNoGame"),erreur(w,"Vide","C;8",false));
		w.dispose();
	}

	@Test
	public void optionsGenerales() throws Exception
	{
		WEasyMemory w=new Hote("False").fenetre();
		Hote.repond("OK",d -> {
			// Background BACK_NONE and vanish are saved, Background as "0", and the toolbar ends
			// hidden.
			Hote.tous(d,Choice.class).get(0).select(BACK_NONE);
			Hote.tous(d,Checkbox.class).get(0).setState(true);
		});
		FenetreTest.clic(w,w.bOption);
		assertEquals(BACK_NONE,w.options.backgroundMode);
		assertTrue(w.options.vanish);
		assertEquals("0",w.prop.get("Background"));
		assertFalse(w.pToolbar.isVisible());
		w.dispose();
	}
}

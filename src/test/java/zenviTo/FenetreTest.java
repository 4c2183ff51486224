/*
 * Drives the game window through its menus and boxes: switching language, the about box and its
 * link, the info box and help documents, plus basic rules of the tokenizer, labels and
 * preferences.
 */
package zenviTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.CheckboxMenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import org.junit.Test;

import mytools.Trad;
import mytools.util.MyStringTokenizer;

public class FenetreTest
{
	/**
	 * Calls actionPerformed directly with the given source, bypassing component event dispatch, so
	 * the window branches on the source alone.
	 */
	static void clic(WEasyMemory w,Object source) { w.actionPerformed(new ActionEvent(source,ActionEvent.ACTION_PERFORMED,"")); }

	@Test
	public void changerDeLangue() throws Exception
	{
		WEasyMemory w=new Hote("False").fenetre();
		// Item 1 of the language menu is French; selecting it relabels the menus and buttons at
		// once.
		CheckboxMenuItem fr=(CheckboxMenuItem)w.mnuJeuLang.getItem(1);
		fr.dispatchEvent(new ItemEvent(fr,ItemEvent.ITEM_STATE_CHANGED,fr,ItemEvent.SELECTED));
		assertEquals("Jeu",w.getMenuBar().getMenu(0).getLabel());
		assertEquals("Nouvelle partie",w.bPlay1.getLabel());
		assertEquals("Joueurs",w.bJoueur.getLabel());
		assertEquals("Jouer",w.btnPlay.getLabel());
		w.dispose();
	}

	@Test
	public void aPropos() throws Exception
	{
		Hote h=new Hote("False");
		WEasyMemory w=h.fenetre();
		// Presses down the middle of the box every 3 pixels until one press makes the host show a
		// document, then Escape closes the box.
		Hote.repond(null,d -> {
			for (int y=0;y<d.getHeight() && h.montre==null;y+=3)
				d.dispatchEvent(new MouseEvent(d,MouseEvent.MOUSE_PRESSED,0,0,d.getWidth()/2,y,1,false));
			d.dispatchEvent(new KeyEvent(d,KeyEvent.KEY_PRESSED,0,0,KeyEvent.VK_ESCAPE,KeyEvent.CHAR_UNDEFINED));
		});
		clic(w,w.bAbout);
		assertTrue(Hote.vue instanceof BoiteAbout);
		// The document shown is the site address from the protected labels.
		assertEquals(TradProtected.get("ZSYS_SiteURL"),""+h.montre);
		w.dispose();
	}

	@Test
	public void infoManuelEtHistorique() throws Exception
	{
		Hote h=new Hote("False");
		WEasyMemory w=h.fenetre();
		Hote.repond(null,d -> d.dispose());
		clic(w,w.mnuAideInfo);
		assertTrue(Hote.vue instanceof BoiteSI && Hote.vue.getHeight()!=100);
		clic(w,w.mnuAideManuel);
		// Manual and history open files of the copy's Program/Help folder with the US suffix.
		assertEquals(new File(h.dossier,"Program/Help/Manual_US.html").toURI().getPath(),h.montre.getPath());
		clic(w,w.mnuAideHisto);
		assertEquals(new File(h.dossier,"Program/Help/History_US.html").toURI().getPath(),h.montre.getPath());
		// The French labels must name help files that exist in the same folder.
		Trad.init("FR",h.applet());
		assertTrue(new File(h.dossier,"Program/Help/"+Trad.get("SYS_FileManual")).exists());
		assertTrue(new File(h.dossier,"Program/Help/"+Trad.get("SYS_FileHistory")).exists());
		assertTrue(new File(h.dossier,"Program/Help/History_US.html").exists());
		w.dispose();
	}

	@Test
	public void reglesDeBase() throws Exception
	{
		// "a;;b" gives "a", an empty token, then "b", after which the position is past the end.
		MyStringTokenizer t=new MyStringTokenizer("a;;b",";");
		assertEquals("a",t.nextToken());
		assertEquals("",t.nextToken());
		assertEquals("b",t.nextToken());
		assertTrue(!t.hasMoreToken());
		Hote h=new Hote("False");
		Trad.init("US",h.applet());
		assertEquals("unknown",Trad.get("NoSuchLabel"));
		EMProperties p=new EMProperties(h.url,h.applet());
		// Preferences default SetName to Felins_portraits and give "" for a missing key, unlike
		// the "unknown" of labels.
		assertEquals("Felins_portraits",p.get("SetName"));
		assertEquals("",p.get("NoSuchKey"));
		assertTrue(p.getBoolean("MenuPlayer"));
		// A non-ASCII name must survive saving and reloading.
		p.put("Player1","Zoé");
		p.saveProp(h.url);
		assertEquals("Zoé",new EMProperties(h.url,h.applet()).get("Player1"));
	}
}

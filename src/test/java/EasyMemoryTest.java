/*
 * Tests the applet end to end: its button opens the game window, quitting and reopening keeps the
 * chosen set in the preferences, and missing parameters still give a window with US labels or,
 * without cBase, an error frame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import org.junit.Test;

import zenviTo.EMProperties;
import zenviTo.Hote;
import zenviTo.WEasyMemory;

public class EasyMemoryTest
{
	/** @return the window that the loading thread builds */
	static WEasyMemory attend(EasyMemory a,WEasyMemory avant)
	{
		// Polls every 100 ms, at most 100 times (about ten seconds), until a.jeu is a different
		// window from avant and is showing; after a timeout it returns whatever a.jeu then holds.
		for (int t=0;t<100 && (a.jeu==avant || !a.jeu.isShowing());t++) Hote.pause(100);
		return a.jeu;
	}

	@Test
	public void leBoutonOuvreLaFenetre() throws Exception
	{
		EasyMemory a=new EasyMemory();
		// With Auto as "False" the window only appears after the button press below, while the
		// next test, with "True", gets one from start alone.
		a.setStub(new Hote("False"));
		a.start();
		assertEquals("Easy MEMO",a.btnExecute.getLabel());
		a.btnExecute.dispatchEvent(new ActionEvent(a.btnExecute,ActionEvent.ACTION_PERFORMED,""));
		WEasyMemory w=attend(a,null);
		assertEquals("Easy MEMO v7.12  -  Félins portraits",w.getTitle());
		assertEquals("Help",w.getMenuBar().getMenu(2).getLabel());
		w.dispose();
	}

	@Test
	public void quitterRouvrirEtFermerSauvent() throws Exception
	{
		Hote h=new Hote("True");
		EasyMemory a=new EasyMemory();
		a.setStub(h);
		a.start();
		WEasyMemory w=attend(a,null);
		// Item 4 of the first menu is the quit item; dispatchEvent delivers the action to its
		// listeners without a real click.
		MenuItem quitter=w.getMenuBar().getMenu(0).getItem(4);
		quitter.dispatchEvent(new ActionEvent(quitter,ActionEvent.ACTION_PERFORMED,""));
		assertFalse(w.isDisplayable() || WEasyMemory.EMOuvert);
		// The "_ALL_" set name with the GameSet parameter "Formes" makes the reopened window show
		// Formes, and closing it must save Formes as SetName.
		h.pref("SetName","_ALL_");
		h.params.put("GameSet","Formes");
		a.actionPerformed(null);
		WEasyMemory w2=attend(a,w);
		assertEquals("Easy MEMO v7.12  -  Formes",w2.getTitle());
		w2.dispatchEvent(new WindowEvent(w2,WindowEvent.WINDOW_CLOSING));
		assertFalse(w2.isDisplayable());
		assertEquals("Formes",new EMProperties(h.url,h.applet()).get("SetName"));
	}

	@Test
	public void sansParametres() throws Exception
	{
		Hote h=new Hote(null);
		h.params.remove("Lang");
		WEasyMemory w=h.fenetre();
		assertEquals("Help",w.getMenuBar().getMenu(2).getLabel());
		w.dispose();
		// Without cBase the window cannot be built, so within about ten seconds a showing frame
		// titled "ERROR" must appear.
		h.params.remove("cBase");
		EasyMemory a=new EasyMemory();
		a.setStub(h);
		a.start();
		a.actionPerformed(null);
		Frame erreur=null;
		for (int t=0;t<100 && erreur==null;t++,Hote.pause(100))
			for (Frame f : Frame.getFrames()) if (f.isShowing() && f.getTitle().equals("ERROR")) erreur=f;
		assertTrue(erreur!=null);
		erreur.dispose();
	}
}

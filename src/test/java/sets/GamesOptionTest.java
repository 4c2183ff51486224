/*
 * Tests reading a set's descriptor, picking a scenario, listing board sizes that fit the set,
 * group and screen, and a round trip of the options through saved preferences.
 */
package sets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.Frame;
import java.awt.List;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Arrays;

import org.junit.Test;

import mytools.util.MeterBar;

import zenviTo.EMProperties;
import zenviTo.EnvEM;
import zenviTo.Hote;

public class GamesOptionTest
{
	Hote h;

	Planche planche(String nom) throws Exception
	{
		if (h==null) h=new Hote("False");
		// The default environment is loaded first, so the set's back image is EnvEM.dos.
		EnvEM.chargeDefaut(h.url,h.applet(),new Frame());
		return new Planche(new URL(h.url,"Games/"+nom+"/"),nom,new Canvas(),h.applet(),new MeterBar(1));
	}

	@Test
	public void descripteur() throws Exception
	{
		Planche p=planche("Formes");
		assertEquals("Formes 20 12 Triplets 3",p.title+" "+p.leftMargin+" "+p.cardsList.size()+" "+p.scenarios.elementAt(1).title+" "+p.scenarios.elementAt(1).group);
		assertEquals("",p.scenarios.elementAt(1).htmlBegin);
		assertSame(EnvEM.dos,p.iDos);
		assertTrue(planche("Felins_portraits").scenarios.firstElement().htmlBegin.startsWith("<p>"));
	}

	@Test
	public void scenarioEtTailles() throws Exception
	{
		Planche felins=planche("Felins_portraits"),formes=planche("Formes");
		GamesOption o=new GamesOption(new EMProperties(h.url,h.applet()));
		List l=new List();
		// Triplets is kept for Formes. Sizes run over y from 2 with x in y..y+1, keeping x*y
		// divisible by 3 with x*y/3 at most 12: 3x2, 3x3, 4x3, 6x5 (10 groups), 6x6 (12), while
		// 4x4 and 5x4 fail; the preferred 4x3 is selected.
		o.choix="Triplets";
		assertEquals(2,o.selectAvailableScenario(formes));
		o.computeSize(formes,null,l,new Canvas());
		assertEquals("[3x2, 3x3, 4x3, 6x5, 6x6] 4x3",Arrays.toString(l.getItems())+" "+l.getSelectedItem());
		// Félins portraits has only Paires, so its first scenario replaces Triplets.
		assertEquals(1,o.selectAvailableScenario(felins));
		assertEquals("Paires",o.scenario.title);
		// 5x3 is not listed; the backward search stops at index 0 without comparing it, so 2x2 is
		// selected and stored.
		o.cardsX=5;
		o.computeSize(felins,null,l,new Canvas());
		assertEquals("[2x2, 3x2, 4x3, 4x4] 2x2",Arrays.toString(l.getItems())+" "+o.cardsX+"x"+o.cardsY);
		// A 700-pixel back leaves no size, so the list is empty and both counts are zero.
		felins.iDos=new BufferedImage(700,700,BufferedImage.TYPE_INT_RGB);
		o.computeSize(felins,null,l,new Canvas());
		assertEquals(0,l.getItemCount()+o.cardsX+o.cardsY);
		felins.scenarios.clear();
		assertEquals(0,o.selectAvailableScenario(felins));
		assertNull(o.scenario);
	}

	@Test
	public void preferencesAllerRetour() throws Exception
	{
		Planche formes=planche("Formes");
		EMProperties prop=new EMProperties(h.url,h.applet());
		GamesOption o=new GamesOption(prop);
		o.scenario=formes.scenarios.elementAt(1);
		o.cardsX=6;
		o.cardsY=5;
		o.diff=5;
		o.previewMode=1;
		o.backgroundMode=0;
		o.vanish=true;
		// updateProp turns the scenario's title into choix, and a new GamesOption reads everything
		// back.
		o.updateProp();
		prop.saveProp(h.url);
		GamesOption p=new GamesOption(new EMProperties(h.url,h.applet()));
		assertEquals("Triplets 6 5 5 1 0 true",p.choix+" "+p.cardsX+" "+p.cardsY+" "+p.diff+" "+p.previewMode+" "+p.backgroundMode+" "+p.vanish);
	}
}

/*
 * Checks that turns skip a PLAYER_NO slot and that the best human score follows points squared
 * over turns, adjusted for difficulty.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import zenviTo.Constantes;
import zenviTo.EMProperties;
import zenviTo.Hote;
import zenviTo.InfoScore;

public class PlayerListTest implements Constantes
{
	@Test
	public void toursEtScore() throws Exception
	{
		Hote h=new Hote("False");
		EMProperties prop=new EMProperties(h.url,h.applet());
		prop.put("PlayerType2",""+PLAYER_NO);
		prop.put("Player3","Bob");
		prop.put("PlayerType3",""+PLAYER_HUMAN);
		PlayerList l=new PlayerList(prop);
		l.debut(3);
		// Slot 0 finds (keeps the turn), misses (slot 2, skipping slot 1), slot 2 misses (back to
		// 0), and slot 0 finds: 2 points in 3 turns gives 30*2*2*3.4/3 = 136.
		l.tour(true);
		assertEquals(0,l.joueur());
		l.tour(false);
		assertEquals(2,l.joueur());
		l.tour(false);
		l.tour(true);
		l.fin();
		InfoScore s=l.getInfoScore();
		assertEquals(Math.round(30*2*2*(1+0.8*3)/3),s.score);
		assertEquals("Player",s.name);
		assertTrue(s.date.matches("\\d\\d/\\d\\d/\\d{4}") && s.temps.matches("\\d+:\\d\\d"));
		prop.put("PlayerType1",""+PLAYER_EXPERT);
		prop.put("PlayerType3",""+PLAYER_NO);
		// With no human left, getInfoScore returns null.
		assertNull(new PlayerList(prop).getInfoScore());
	}
}

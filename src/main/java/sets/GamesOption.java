package sets;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.List;

import mytools.Tools;

import zenviTo.Constantes;
import zenviTo.EMProperties;

/**
 * Options of the game, kept in the preferences.
 */
public class GamesOption implements Constantes,Cloneable
{
	public Scenario scenario;
	public int cardsX,cardsY,previewMode,diff,backgroundMode;
	public boolean vanish;
	EMProperties prop;
	/** Title of the chosen scenario. */
	String choix;

	public GamesOption(EMProperties prop)
	{
		this.prop=prop;
		choix=prop.get("Scenario");
		cardsX=lit("CardsX",4);
		cardsY=lit("CardsY",3);
		previewMode=lit("Preview",0);
		diff=lit("Difficulty",3);
		backgroundMode=lit("Background",BACK_SET);
		vanish=prop.getBoolean("Vanish");
	}

	int lit(String key,int def) { return Tools.getInt(new String[] {prop.get(key)},0,def); }

	public void updateProp()
	{
		if (scenario!=null) choix=scenario.title;
		prop.put("Scenario",choix);
		prop.put("CardsX",""+cardsX);
		prop.put("CardsY",""+cardsY);
		prop.put("Preview",""+previewMode);
		prop.put("Difficulty",""+diff);
		prop.put("Background",""+backgroundMode);
		prop.put("Vanish",""+vanish);
	}

	GamesOption copie()
	{
		try { return (GamesOption)clone(); } catch (CloneNotSupportedException e) { return this; }
	}

	/**
	 * keep the chosen scenario if the set has it, else take its first one
	 * @return number of scenarios of the set
	 */
	public int selectAvailableScenario(Planche p)
	{
		String nom=scenario!=null?scenario.title:choix;
		scenario=p.scenarios.isEmpty()?null:p.scenarios.firstElement();
		for (Scenario s : p.scenarios) if (s.title.equals(nom)) scenario=s;
		return p.scenarios.size();
	}

	/**
	 * list the sizes XxY that fit the set, the group and the screen; keep cardsX x cardsY when listed
	 * @param s scenario, null: the chosen one
	 */
	public void computeSize(Planche p,Scenario s,List sizes,Component c)
	{
		if (s==null) s=scenario;
		Dimension ecran=c.getToolkit().getScreenSize();
		int maxX=(ecran.width-ECRAN_DELTA_X-2*GAME_MARGINH+GAME_SPACEINH)/(p.iDos.getWidth(c)+GAME_SPACEINH);
		int maxY=(ecran.height+ECRAN_DELTA_Y-2*GAME_MARGINV+GAME_SPACEINV)/(p.iDos.getHeight(c)+GAME_SPACEINV);
		sizes.removeAll();
		for (int y=2;s!=null && y<=maxY;y++)
			for (int x=y;x<=y+1 && x<=maxX && sizes.getItemCount()<TAILLE_NB_MAX;x++)
				if (x*y%s.group==0 && x*y/s.group<=p.cardsList.size()) sizes.add(x+"x"+y);
		int i=sizes.getItemCount()-1;
		while (i>0 && !sizes.getItem(i).equals(cardsX+"x"+cardsY)) i--;
		if (i<0) cardsX=cardsY=0;
		else
		{
			sizes.select(i);
			taille(sizes.getItem(i));
		}
	}

	void taille(String xy)
	{
		cardsX=Integer.parseInt(xy.substring(0,xy.indexOf('x')));
		cardsY=Integer.parseInt(xy.substring(xy.indexOf('x')+1));
	}
}

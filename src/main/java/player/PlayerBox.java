/*
 * Lets the user set a name and a type for each of the JOUEUR_NB_MAX players, with OK, Cancel and
 * Best scores buttons. The fields start from the PlayerList values. Only an OK that passes valide
 * writes them back and saves them to the preferences. Best scores opens the score table without
 * closing this box.
 */
package player;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;

import mytools.Trad;
import mytools.awt.MyPanel;
import mytools.awt.MySkin;

import outils.BoiteModale;

import zenviTo.Constantes;

/**
 * The players: a name and a type each.
 */
public class PlayerBox extends BoiteModale implements Constantes
{
	PlayerList players;
	MySkin skin;
	String scoreFile;
	TextField[] noms=new TextField[JOUEUR_NB_MAX];
	Choice[] types=new Choice[JOUEUR_NB_MAX];
	Label erreur=new Label("",Label.CENTER);
	Button scores;

	public PlayerBox(PlayerList players,Frame parent,MySkin skin,String scoreFile)
	{
		super(parent,Trad.get("MenuOptionPlayer"),null);
		fond=skin.getBack().getLight(this,BACK_LIGHT);
		this.players=players;
		this.skin=skin;
		this.scoreFile=scoreFile;
		MyPanel p=new MyPanel(new GridLayout(0,2,PLAYER_SETUP_GRIDH,PLAYER_SETUP_GRIDV));
		for (int i=0;i<JOUEUR_NB_MAX;i++)
		{
			p.add(noms[i]=new TextField(players.noms[i],PLAYER_SETUP_LENGTH));
			p.add(types[i]=new Choice());
			for (String type : Trad.get("PlayerTypes").split(";")) types[i].add(type);
			// The position in the PlayerTypes list is the type number stored in PlayerList.
			types[i].select(players.types[i]);
		}
		MyPanel boutons=rangee();
		scores=bouton(boutons,Trad.get("BestScores"));
		add("North",erreur);
		montre(p,boutons,true);
	}

	@Override
	protected boolean valide()
	{
		// present: some player takes part; nom: every player taking part has a name that is not
		// blank.
		boolean present=false,nom=true;
		for (int i=0;i<JOUEUR_NB_MAX;i++)
			if (types[i].getSelectedIndex()!=PLAYER_NO)
			{
				present=true;
				nom&=!noms[i].getText().trim().equals("");
			}
		if (!present || !nom)
		{
			// The message shows in the label above the grid, and the box stays open.
			erreur.setText(Trad.get("PlayerError"));
			return false;
		}
		for (int i=0;i<JOUEUR_NB_MAX;i++)
		{
			players.noms[i]=noms[i].getText().trim();
			players.types[i]=types[i].getSelectedIndex();
		}
		players.save();
		return true;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Checked before super, so this button never closes the box; rank -1 marks no line.
		if (e.getSource()==scores) new PlayerScore((Frame)getParent(),skin,scoreFile,-1);
		else super.actionPerformed(e);
	}
}

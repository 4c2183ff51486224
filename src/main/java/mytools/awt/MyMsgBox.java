/*
 * Modal box that shows an HTML text as plain labels, one per non-blank line, with a single OK
 * button, drawn over the skin's lightened background.
 */
package mytools.awt;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;

import outils.BoiteModale;

import zenviTo.Constantes;

/**
 * Modal message: an HTML text shown as plain lines, and OK.
 */
public class MyMsgBox extends BoiteModale
{
	public MyMsgBox(Frame parent,String title,String html,MySkin skin)
	{
		super(parent,title,null);
		fond=skin.getBack().getLight(this,Constantes.BACK_LIGHT);
		// br, p, /p, li and heading tags become line breaks, any other tag is removed and &nbsp;
		// becomes a space: "Hi<br><b>you</b>" gives the lines "Hi" and "you".
		String text=html.replaceAll("(?i)<(br|p|/p|li|h.)>","\n").replaceAll("<[^>]*>","").replace("&nbsp;"," ");
		MyPanel lignes=new MyPanel(new GridLayout(0,1));
		for (String ligne : text.split("\n"))
			if (!ligne.trim().equals("")) lignes.add(new Label(" "+ligne.trim()+" "));
		montre(lignes,rangee(),false);
	}
}

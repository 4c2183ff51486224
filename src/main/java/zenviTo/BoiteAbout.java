package zenviTo;

import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import mytools.Trad;
import mytools.awt.MyBackground;
import mytools.awt.MySkin;

import outils.BoiteModale;

/**
 * This class implements the dialog box describing the "About" item
 * in the help menu.
 */
public class BoiteAbout extends BoiteModale implements Constantes,Licence,KeyListener
{
	/** Gap for copyright. */
	final static int MARGE_COPYRIGHT=5;
	/** Dialog dimensions. */
    final static int LARGEUR=500;
    /** Background. */
    MyBackground background;

    public BoiteAbout(Frame parent, AppletContext context,MySkin thisSkin)
    {
        super(parent,Trad.get("MenuHelpAbout"),context);
        // The background comes from the skin's light variant with the BACK_LIGHT constant, and is
        // drawn first on every paint.
        background=thisSkin.getBack().getLight(this, BACK_LIGHT);
        setSize(LARGEUR,200);
        // The dialog listens to its own keys so that Escape can close it.
        addKeyListener(this);
        setVisible(true);
    }

    /**
	 * Redraw background when it is loaded.
	 */
	@Override
	public boolean imageUpdate(Image img,int flags,int x,int y,int w,int h)
	{
		// Under the ImageObserver contract, returning false stops further updates: a fully loaded
		// image triggers one repaint, an error or abort ends without one, and any partial state
		// returns true to keep waiting.
		if ((flags & ALLBITS ) !=0)	{	repaint(); return false; }
		else if ((flags & ERROR) !=0) { return false;}
		else if ((flags & ABORT) !=0) {return false;}
		return true;
	}
	/**
	 *	Build the "about" dialog box.
	 */
	@Override
	public void paint(Graphics g)
    {
        background.draw(this,this,g,null);
        // Vertical margins are taken from the window insets on every paint, so the lines start
        // below the title bar.
        setMargesV(getInsets().top,getInsets().bottom);
        g.setFont(new Font("TimesRoman", Font.BOLD,20));	// titre EasyMEMO
        g.setColor(Color.red.darker());
        ligneSuivante(g);
        ecritCentre(g,"Easy MEMO");
        g.setColor(Color.red.darker());
        g.setFont(new Font("TimesRoman", Font.PLAIN,14));	// version
        ecritCentre(g,VERSION);
        g.setColor(Color.blue);
        g.setFont(new Font("TimesRoman", Font.BOLD,14));	
        ligneSuivante(g);
        ecritCentre(g,COPYRIGHT);
        g.setColor(Color.black);
        g.setFont(new Font("Courier", Font.PLAIN,12));	// ligne vide
        ligneSuivante(g);
        ecritCentre(g,"");
        g.setFont(new Font("Courier", Font.PLAIN,12));	// url du site
        ajouteURL(g,TradProtected.get("ZSYS_SiteURL"));
        // The 5-pixel horizontal margins are set after the URL line, so they come before only the
        // rights text.
        setMargesH(MARGE_COPYRIGHT,MARGE_COPYRIGHT);
        g.setColor(Color.black);
        g.setFont(new Font("TimesRoman",Font.PLAIN,10));	// textes droits
        ligneSuivante(g);
        ecritCentre(g,TradProtected.get("ZSYS_CopyrightLine1"));
        ecritCentre(g,TradProtected.get("ZSYS_CopyrightLine2"));
        ecritCentre(g,TradProtected.get("ZSYS_CopyrightLine3"));
        ecritCentre(g,TradProtected.get("ZSYS_CopyrightLine4"));
        ligneSuivante(g);
        // Called once all lines are written, at the end of every paint.
        retaille();
    }
    
    public void keyTyped(KeyEvent event)
   	{
   	}
    public void keyPressed(KeyEvent event)
    {
		// Only Escape acts and disposes the dialog. Every other key is ignored.
		if (event.getKeyCode ()==KeyEvent.VK_ESCAPE) dispose();
	}
    public void keyReleased(KeyEvent event)
   	{
   	}
}

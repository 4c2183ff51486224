/*
 * Base of the modal boxes. A subclass sets fond, builds its content and calls montre, which
 * returns only once the box is disposed; ok then tells whether OK closed it. For painted text, set
 * the margins first, then each ecritCentre writes a line and moves down. ajouteURL also records a
 * zone that opens its link when clicked, and retaille fits the height to the text written.
 */
package outils;

import java.applet.AppletContext;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import mytools.Trad;
import mytools.awt.MyBackground;
import mytools.awt.MyPanel;

import zenviTo.Constantes;

/**
 * Modal dialog box: text painted line by line, or components with OK and Cancel.
 */
public class BoiteModale extends Dialog implements ActionListener
{
	protected AppletContext context;
	/** Background of the box, null: none. */
	protected MyBackground fond;
	/** True when closed by OK. */
	protected boolean ok;
	/**
	 * y is the baseline of the next line; bas, gauche and droite are the bottom, left and right
	 * margins.
	 */
	int y,bas,gauche,droite;
	String url;
	Rectangle zoneURL;

	public BoiteModale(Frame parent,String title,AppletContext context)
	{
		super(parent,title,true);
		this.context=context;
		setLocation(parent.getX()+40,parent.getY()+40);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) { dispose(); }
		});
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e)
			{
				if (zoneURL!=null && zoneURL.contains(e.getPoint()))
					try { BoiteModale.this.context.showDocument(new URL(url),Constantes.AIDE_URL_TARGET); }
					catch (Exception ex) { Msg.erreur("URL "+url,ex); }
			}
		});
	}

	public void setMargesV(int top,int bottom) { y=top; bas=bottom; }

	public void setMargesH(int left,int right) { gauche=left; droite=right; }

	public void ligneSuivante(Graphics g) { y+=g.getFontMetrics().getHeight(); }

	public void ecritCentre(Graphics g,String text)
	{
		// Centred between the margins: width 300, margins 10 and 10, text 80 gives x =
		// 10+(280-80)/2 = 110.
		g.drawString(text,gauche+(getSize().width-gauche-droite-g.getFontMetrics().stringWidth(text))/2,y);
		ligneSuivante(g);
	}

	public void ajouteURL(Graphics g,String url)
	{
		FontMetrics fm=g.getFontMetrics();
		int w=fm.stringWidth(url),x=gauche+(getSize().width-gauche-droite-w)/2;
		this.url=url;
		// The click zone runs from the ascent above the baseline and is one line high.
		zoneURL=new Rectangle(x,y-fm.getAscent(),w,fm.getHeight());
		g.setColor(Color.blue);
		// Underline one pixel below the baseline; the colour stays blue for the text itself.
		g.drawLine(x,y+1,x+w,y+1);
		ecritCentre(g,url);
	}

	public void retaille()
	{
		// The height becomes the last baseline plus the bottom margin.
		if (getSize().height!=y+bas) setSize(getSize().width,y+bas);
	}

	@Override
	public void paint(Graphics g)
	{
		if (fond!=null) fond.draw(this,this,g,null);
		super.paint(g);
	}

	/**
	 * Show the box: centre and the buttons OK (and Cancel), modal.
	 */
	protected void montre(Component centre,Container boutons,boolean annuler)
	{
		bouton(boutons,Trad.get("OK"));
		if (annuler) bouton(boutons,Trad.get("Cancel"));
		add("Center",centre);
		add("South",boutons);
		pack();
		// The box is modal from the constructor, so this call blocks until dispose unless a
		// subclass turned that off.
		setLocationRelativeTo(getParent());
		setVisible(true);
	}

	protected Button bouton(Container c,String label)
	{
		Button b=new Button(label);
		b.addActionListener(this);
		c.add(b);
		return b;
	}

	/** @return false to keep the box open on OK */
	protected boolean valide() { return true; }

	public void actionPerformed(ActionEvent e)
	{
		// OK is recognised by its translated label; Cancel and any other button just close the box
		// with ok left false.
		if (e.getActionCommand().equals(Trad.get("OK")))
		{
			// A subclass whose valide returns false keeps the box open and ok unchanged.
			if (!valide()) return;
			ok=true;
		}
		dispose();
	}

	/** @return a row for buttons */
	protected static MyPanel rangee() { return new MyPanel(new FlowLayout()); }
}

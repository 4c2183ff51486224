import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import mytools.Tools;
import mytools.awt.MyAlert;
import mytools.util.MeterBar;

import outils.Msg;

import zenviTo.Constantes;
import zenviTo.Licence;
import zenviTo.WEasyMemory;

/**
 *  This class implements an applet to play EasyMemo Games.
 */
public final class EasyMemory extends Applet implements Runnable,ActionListener,Constantes,Licence
{
	/** Debug flag.	 */
    static final boolean DEBUG=false;

    /** Button to start the default game.	 */
    Button btnExecute;
    /** Memory class.	 */
    WEasyMemory jeu;
    /** Waiting alert box.	 */
    MyAlert winWait;
    /** Repository base */
    URL baseURL;
    /** Meterbar used during image loading.	 */
    MeterBar meterBar;
   	/**
   	 * Initialize applet
   	 */
    @Override
	public void start()
    {
        String Auto,gt;
        jeu=null;
        Msg.init(VERSION,"");
        Auto= getParameter("Auto");
        if (Auto==null) Auto="";
        if (Auto.equals("True") || Auto.equals("Run"))
        {
            // Auto mode builds no button. With jeu still null, this goes straight to lancement();
            // the null event is never read.
            actionPerformed(null); // auto launch
            return;
        }
        gt= getParameter("gt");	// get optional title
        if (gt==null) gt="Easy MEMO" ;	// force title default
        // An empty title gets the default too.
        if (gt.equals(""))	// vide ? force title default
        	gt="Easy MEMO" ;
        btnExecute=new Button(gt);
        setLayout( new BorderLayout() );
        add( "Center",btnExecute);
        btnExecute.addActionListener( this ) ;
 	}

    /**
     * initialize, load parameters and build repository of game
     */
	private void lancement()
	{
		baseURL=null;
		try 	// path of game
		{
			String path1=getParameter("cBase");
			String path2=getParameter("cBase2");
		    // Keeps the code base path up to and including its last '/', then appends cBase2 and a
		    // '/'. For example "/a/b.html" with "games" gives "/a/games/". If cBase is missing,
		    // the exception is caught, baseURL stays null and loading still starts.
		    baseURL=new URL(path1.substring(0,path1.lastIndexOf("/")+1)+path2+"/");

		}
		catch (Exception e) { Msg.erreur("MURL",e);}
    	this.setCursor(cursorWait);			// curseur wait
    	// A wait box from an earlier launch that has not finished loading is closed before it is
    	// replaced.
    	if (winWait!=null)		// existe si annulation avant la fin
    	{	if (meterBar!=null) meterBar.end();
    		winWait.setVisible(false);
    		winWait.dispose();
    	}
    	winWait=new MyAlert("Please wait...",getParameter("MsgWait"),true);
    	meterBar=new MeterBar(1);
    	meterBar.setSize(winWait.getPreferredSize().width, 30);
    	winWait.add("South",meterBar);
    	winWait.pack();
    	meterBar.setColors(winWait.getBackground(),new Color(0,0,63),Color.white );
    	// Loading runs on its own thread so the caller is not blocked; run() closes the wait box
    	// when it ends.
    	new Thread(this).start();
	}
	/**
	 * base URL for WEasyMemory when online
	 * @return always null
	 */
	private URL getOnlineURL()
	{
		return null;
	}
	/**
	 * loading thread: create the WEasyMemory game window
	 */
    public void run()
    {
       	 try
       	 {
    	Msg.info(this,"baseURL   ="+baseURL,null);
            Tools.startExecuteTime();
    	jeu=new WEasyMemory(baseURL,this,meterBar);
        	Tools.displayExecuteTime(this,"Fin Chargement");
    	return;
        }
        catch (Exception e)
        {
            Msg.erreur("Init-Base0="+getCodeBase(),null);
            Msg.erreur("Init-Base1="+baseURL,null);
            e.printStackTrace();
            new MyAlert("ERROR","  FATAL ERROR: contact author!  ",true);
            return;
        }
	    finally
	    {
	     	// This runs on success and on failure, so the wait box never stays open.
	     	if (winWait!=null) //existe si annulation avant la fin
            {	if (meterBar!=null) meterBar.end();
                winWait.setVisible(false);
		        winWait.dispose();
            }
	    }
   }
	/**
	 * build base URL for WEasyMemory
	 * @param domain host of the website, "*.domain" accepts any subdomain of the code base host
	 * @param suffixPar path prefix replacing the start of the code base path
	 * @param closeDate closing date yyyyMMdd, null if none
	 * @return URL, null on error or after the closing date
	 */
    private URL makeBaseUrl(String domain,String suffixPar, String closeDate)
    {
        URL baseURL=null;
        String today=new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (domain.startsWith("*."))	// is a subdomain?
        {
            String h=getCodeBase().getHost();
            Msg.info(this,"h="+h+"--"+domain,null);
            // "*.ex.org" takes the real host when it ends with ".ex.org" or is exactly "ex.org".
            if (h.endsWith(domain.substring(1)) || h.equals(domain.substring(2))) domain=h; // must retreive host from URL
            Msg.info(this,"subdomain="+domain,null);
        }

        try
        {
            // Replaces the first suffixPar.length() characters of the code base path with
            // suffixPar. A shorter path throws, which is caught and returns null.
            baseURL=new URL("http",domain,suffixPar+getCodeBase().getFile().substring(suffixPar.length()));
        }
        catch (Exception e)
        {
            Msg.erreur("init.url"+domain+"/"+suffixPar,e);
        }

        // yyyyMMdd strings sort in date order, and the closing day itself is still accepted.
        if (closeDate!=null && today.compareTo(closeDate)>0)
        {
            baseURL=null;
            Msg.erreur("website closed on "+closeDate+"("+today+")",null);
        }
        return baseURL;
    }

        /**
         * applet description
         * @return name, version and copyright
         */
    public String getAppletInfo(){	return "Easy MEMO "+VERSION+" - "+COPYRIGHT; }

    /**
     * button listener
     */
    public void actionPerformed(ActionEvent e)
    {
	if (jeu==null)		// first creation
	{
		lancement();
	    return;
	}
	// A click while the game window is open does nothing.
	if (!WEasyMemory.EMOuvert)			// window closed: reopen
		lancement();
	}

   
	public String[][] getParameterInfo()
	{
		String[][] info =
		{
			{"Lang","FR/US","Language used in the game"},
			{"Mode","","Mode : OffLine or domain of online website"},
			{"MsgWait","String","Waiting message for loading"},
			{"Auto","False/True/Run","True: open game window without clicking EasyMemo button, Run: like True and start art a game."},
			{"GameLog","String","Path and page to send game data"},
			{"GameScore","String","Path and page to send game result"},
			{"IniFile","String","Path and file for player preference"},
		};
		return info;
	}}

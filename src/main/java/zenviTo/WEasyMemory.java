/*
 * Runs the main window of a memory card game: the constructor loads properties, the default skin
 * and the first card set, then setLanguage builds the menus, the player list and the top panel and
 * loads a set through changeSet. Menu items and skin buttons report to actionPerformed, which
 * opens setup dialogs, switches sets, or starts and stops play. newGame checks the current set,
 * settles a scenario and grid size, and places a Game in the centre panel. runGame switches menus
 * and buttons between the playing and idle states. At the end, checkHighScore may insert the
 * result into a gzipped score file through ecritScore, and the skin used for dialogs and bars is
 * chosen on each getSkin call from the background mode in the options.
 */
package zenviTo;

import game.Game;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.List;
import java.awt.MediaTracker;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import mytools.Tools;
import mytools.Trad;
import mytools.awt.MyAlert;
import mytools.awt.MyBackground;
import mytools.awt.MyButtonI;
import mytools.awt.MyButtonLoader;
import mytools.awt.MyLabel;
import mytools.awt.MyMsgBox;
import mytools.awt.MyPanel;
import mytools.awt.MySkin;
import mytools.awt.MyToolbar;
import mytools.util.MeterBar;

import outils.FramePlus;
import outils.Msg;

import player.InfoScoreBox;
import player.PlayerBox;
import player.PlayerList;
import player.PlayerScore;

import sets.GamesOption;
import sets.GamesOptionSetup;
import sets.OptionSetup;
import sets.PlancheAbout;
import sets.SetsList;
import sets.SetsListSetup;

@SuppressWarnings("deprecation")
public final class WEasyMemory extends FramePlus
 implements ActionListener, ItemListener, Constantes, Licence, MyButtonLoader {

	final static boolean DEBUG= false;

	/**
	 * Set true by the constructor and false on quit or window closing; windowClosed reads it so
	 * the closing cleanup does not run a second time.
	 */
	public static boolean EMOuvert;

	public Applet applet;
	URL urlApplet;
	public MyPanel myFond;
	public MyPanel myFondCenter;
	MyPanel myFondUp;
	/**
	 * The one component docked on the west side of myFond, or null; kept so setLeftMsg can replace
	 * it and removeLeftMsg can detach it.
	 */
	Component myFondLeft;
	PlayerList players;
	/**
	 * Local file path of the score file, derived from the applet URL in the constructor.
	 */
	String ficScore;
	SetsList setsList;
	ButtonPlay btnPlay;
	/**
	 * The current game; null until the first successful newGame, and replaced by each later one.
	 */
	Game game;
	GamesOption options;
	EMProperties prop;
	/**
	 * Recreated by every deploySkin call; bPlay1 and bPlay2 carry the same action on both sides of
	 * the top bar, and their label also serves as the play/stop state read in actionPerformed.
	 */
	MyButtonI bPlay1,bPlay2,bJoueur,bOption,bOptGame,bSet,bAbout;
	MeterBar meterBar;
	MyPanel pBtnRight;
	MyPanel pBtnLeft;
	MyToolbar pToolbar;

	/**
	 * Default skin loaded in the constructor; getSkin may return a different one depending on the
	 * background mode.
	 */
	MySkin skin;

	Menu mnuOption;
	CheckboxMenuItem mnuOptionVanishMode;
	Menu mnuJeuLang;
	MenuItem mnuJeuStop;
	MenuItem mnuJeuNouveau;
	MenuItem mnuJeuQuitter;

	MenuItem mnuAideAbout;
	MenuItem mnuAideManuel;
	MenuItem mnuAideHisto;
	MenuItem mnuAidePlanche;
	MenuItem mnuAideInfo;

	MenuItem mnuOptionJoueur;
	MenuItem mnuOptionGame;
	MenuItem mnuOptionSet;
	MenuItem mnuOptionOption;
	MenuItem mnuOptionVanishDisplay;
	MenuItem mnuOptionVanishHide;


	//=================================================================
	//
	// Creation de la fenetre d'accueil, et du menu
	//
	//=================================================================
	public WEasyMemory(URL urlApplet,Applet applet,MeterBar meterBar) {
		super("Easy MEMO "+VERSION,DIM_MESSAGE);
		this.meterBar=meterBar;
		this.meterBar.begin(1,8);
		EMOuvert=true;
		this.applet=applet;
		this.urlApplet=urlApplet;

		// The URL's file part keeps %20 for spaces, which would not name the file on disk, so they
		// are turned back into spaces before the path is opened with FileInputStream.
		ficScore=Tools.getURL(urlApplet,FIC_SCORE).getFile();
		ficScore=Tools.strReplace(ficScore,"%20"," ");

		myFond=new MyPanel( new BorderLayout(0,0) );
		myFondUp=new MyPanel( new BorderLayout(0,0) );
		myFondCenter=new MyPanel( new FlowLayout(FlowLayout.CENTER,5,5) );
		myFond.add("North",myFondUp);
		myFond.add("Center",myFondCenter);
		add("Center",myFond);

		// Chargement des proprietes de l'applet :
		Tools.displayExecuteTime(null,"");
		prop=new EMProperties(urlApplet,applet);
		//
		// On regarde si un jeu par défaut a été passé en paramètre de l'applet
		//  On charge que si l'utilisateur a laissé "_ALL_" comme parametre
		if (prop.get("SetName").equals("_ALL_")) {
			// The GameSet applet parameter replaces the stored set only when it is present and
			// non-empty.
			String defaultSet=applet.getParameter("GameSet");
			if (defaultSet!=null && !defaultSet.equals("")) {
				prop.put("SetName",defaultSet);
			}
		}
		Tools.displayExecuteTime(null,"Temps du Load des EMProperties");
		this.meterBar.inc(1);

		// Chargement du fond par defaut
		EnvEM.chargeDefaut(urlApplet,applet,this);
		// The skin starts empty and is filled by the load calls below, which share one
		// MediaTracker that is handed to skin.loading last; this frame is passed in as the
		// MyButtonLoader.
		skin=new MySkin(null);

		MediaTracker mt=new MediaTracker(this);
		skin.loadBackground(EnvEM.getResource(applet,urlApplet,FIC_IMAGE_BACK),mt
					,applet,BACK_LIGHT,Constantes.FIC_IMAGE_BACK_COLOR);
		skin.loadButton(prop.get("Button"),mt,this);
		skin.loadToolbar(prop.get("Toolbar"),mt,this);
		skin.loading(mt);
		Tools.displayExecuteTime(null,"Temps du fond par defaut");
		this.meterBar.inc(1);

		// Chargement de la premiere planche
		setsList=new SetsList(prop,urlApplet,applet.getParameter("GamesPath"));
		setLanguage(applet.getParameter("Lang"));

		setSize(DIM_FENETRE_X,DIM_FENETRE_Y);
		setBackground(Color.lightGray);
		setResizable(true);
		setVisible(true);
		setCursor(Constantes.cursorDefault);

		// Creation du bouton Jouer au centre
		btnPlay= new ButtonPlay(this,Trad.get("GameButton"));
		myFondCenter.add( btnPlay );

		this.meterBar.end();
		pack();

		// Debut du jeu
		if ("Run".equals(applet.getParameter("Auto"))) {
			newGame();
		}

	}

	/**
	 * Changement de langue et reconstruction des menus
	 */
	void setLanguage(String lang) {

		// LANG_AVAILABLE is searched with indexOf, so any substring of it is accepted; null or
		// unmatched codes fall back to LANG_DEFAULT.
		if (lang==null || LANG_AVAILABLE.indexOf(lang)==-1) lang=LANG_DEFAULT;
		Tools.displayExecuteTime(this,"");

		// Chargement des Labels desiré
		Trad.init(lang,applet);
		Tools.displayExecuteTime(this,"Load Labels");
		meterBar.inc(1);

		// Chargement des Labels protected
		TradProtected.init(lang);
		Tools.displayExecuteTime(this,"loaded LabelsProtected");
		meterBar.inc(1);

		// Labels and options depend on the language, so a running game is cleaned up and cached
		// sets are cleared before the menus are rebuilt.
		if (game!=null) game.clean();
		setsList.clearList();
		options=new GamesOption(prop);
		Tools.displayExecuteTime(this,"Chargement des options");


		// Menus are appended to BarreMenu; a language switch first installs a fresh MenuBar (see
		// ActionItem_Language) so the bar holds only one set of menus.
		Menu mnuJeu=new Menu(Trad.get("MenuGame"),true);
		BarreMenu.add(mnuJeu);
		mnuOption=new Menu(Trad.get("MenuOption"));
		BarreMenu.add(mnuOption);
		Menu mnuAide=new Menu(Trad.get("MenuHelp"));
		BarreMenu.add(mnuAide);

		mnuJeuNouveau=new MenuItem(Trad.get("MenuGameNew"),new MenuShortcut(KeyEvent.VK_N));
		mnuJeuStop=new MenuItem(Trad.get("MenuGameStop"));
		mnuJeuStop.setEnabled(false);
		mnuJeuQuitter=new MenuItem(Trad.get("MenuGameQuit"));
		mnuJeuLang=new Menu(Trad.get("MenuGameLanguage"));
		mnuJeu.add(mnuJeuNouveau);
		mnuJeu.add(mnuJeuStop);
		mnuJeu.addSeparator();
		mnuJeu.add(mnuJeuLang);
		mnuJeu.add(mnuJeuQuitter);
		mnuJeuNouveau.addActionListener(this);
		mnuJeuStop.addActionListener(this);
		mnuJeuQuitter.addActionListener(this);

		//Gestion des differentes langues disponibles
		CheckboxMenuItem[] mnuLang=new CheckboxMenuItem[LANGUAGE_MAX+1];
		for (int i=1;i<mnuLang.length;i++) {
			String s=Trad.get("MenuGameLanguage_" + i +"c");
			if (!s.equals("unknown") && !s.equals("")) {
				mnuLang[i]=new CheckboxMenuItem(
		   			Trad.get("MenuGameLanguage_" + i +"l"));
				mnuLang[i].addItemListener(new ActionItem_Language( s ));
				mnuJeuLang.add(mnuLang[i] );
				if (s.equals(lang)) mnuLang[i].setState(true);
			}
		}

		mnuOptionJoueur=new MenuItem(Trad.get("MenuOptionPlayer"));
		Menu mnuOptionVanish=new Menu(Trad.get("MenuOptionVanish"));
		mnuOptionOption=new MenuItem(Trad.get("MenuOptionOption"));
		mnuOptionGame=new MenuItem(Trad.get("MenuOptionGame"),new MenuShortcut(KeyEvent.VK_O));
		mnuOptionSet=new MenuItem(Trad.get("MenuOptionSet"));
		mnuOption.add(mnuOptionJoueur);
		mnuOptionJoueur.addActionListener(this);
		mnuOption.add(mnuOptionOption);
		mnuOptionOption.addActionListener(this);
		mnuOption.add(mnuOptionGame);
		mnuOptionGame.addActionListener(this);
		mnuOption.add(mnuOptionSet);
		mnuOptionSet.addActionListener(this);

		// Each option entry is enabled from a property flag; deploySkin reads the same flags to
		// choose which toolbar icons to show.
		mnuOptionJoueur.setEnabled(prop.getBoolean("MenuPlayer"));
		mnuOptionVanish.setEnabled(prop.getBoolean("MenuVanish"));
		mnuOptionOption.setEnabled(prop.getBoolean("MenuOptionG"));
		mnuOptionGame.setEnabled(prop.getBoolean("MenuGameOptions"));
		mnuOptionSet.setEnabled(prop.getBoolean("MenuGameSet"));

		mnuAideManuel=new MenuItem(Trad.get("MenuHelpManual"));
		mnuAideHisto=new MenuItem(Trad.get("MenuHelpHisto"));
		mnuAideAbout=new MenuItem(Trad.get("MenuHelpAbout"));
		mnuAidePlanche=new MenuItem(Trad.get("MenuHelpSet"));
		mnuAideInfo=new MenuItem(Trad.get("MenuHelpInfo"));
		mnuAide.add(mnuAideManuel);
		mnuAide.add(mnuAideHisto);
		mnuAide.addSeparator();
		mnuAide.add(mnuAideAbout);
		mnuAide.add(mnuAidePlanche);
		mnuAide.addSeparator();
		mnuAide.add(mnuAideInfo);
		mnuAideManuel.addActionListener(this);
		mnuAideHisto.addActionListener(this);
		mnuAideAbout.addActionListener(this);
		mnuAidePlanche.addActionListener(this);
		mnuAideInfo.addActionListener(this);
		Tools.displayExecuteTime(this,"Création menus");


		players=new PlayerList(prop);
		Tools.displayExecuteTime(this,"Création playerList");
		meterBar.inc(1);

        // The top panel is rebuilt on each language change; the play/stop panels are only docked
        // when BoutonPlayStop is set, though deploySkin fills them either way.
        myFondUp.removeAll();
        pBtnLeft=new MyPanel( new FlowLayout(FlowLayout.LEFT,0,5) );
		pBtnRight=new MyPanel( new FlowLayout(FlowLayout.LEFT,0,5) );
		if (prop.getBoolean("BoutonPlayStop")) {
			myFondUp.add("West",pBtnLeft);
			myFondUp.add("East",pBtnRight);
		}
		myFondUp.add("Center",players);
		Tools.displayExecuteTime(this,"Création panel Haut");

		// pBtnLeft, pBtnRight and players must exist before this call, since changeSet runs
		// deploySkin, which fills those panels.
		changeSet();
		Tools.displayExecuteTime(this,"Chargement planche initiale");
		meterBar.inc(1);
		
		if (btnPlay!= null) btnPlay.setLabel(Trad.get("GameButton"));

		// Changing the size before validate and pack makes the frame lay out the rebuilt panels.
		setSize(getSize().width+1,getSize().height);
		validate();
		pack();
		Tools.displayExecuteTime(this,"Fin setLanguage()");

	}

	/**
	 * Appends the scenario title only when a scenario is chosen and its title differs from the set
	 * title, so a set and scenario both called Animals give no suffix.
	 */
	void setTitre() {

		String sSerie="";
		if (options.scenario!=null && !options.scenario.title.equals(setsList.getTitle())) sSerie=" - "+options.scenario.title;
		setTitle("Easy MEMO "+VERSION+"  -  "+setsList.getTitle()+sSerie);
		
	}


	/**
	 * Changement de planche.
	 * Si besoin on stoppe tout, puis on load une nouvelle planche
	 */
	void changeSet() {
		setMsg(Trad.get("_MsgLoad"));
		setCursor(Constantes.cursorWait);
		
		if (game!=null) game.clean();
		// setNext makes the next set current using the applet, meter bar, default skin and
		// coordinate font; the title and skin bars are then refreshed from it.
		setsList.setNext(applet,this,meterBar,skin,prop.get("CoordFont"));
		setTitre();
		deploySkin();
		// The centre panel drops any game and shows the play button again; the one-pixel shrink
		// makes the layout be recomputed.
		myFondCenter.removeAll();
                removeLeftMsg();
		if (btnPlay!=null) {
			myFondCenter.add( btnPlay );   
			setSize(btnPlay.getSize().width+10,getSize().height-1);
		}
		setSize(getSize().width-1,getSize().height-1);
		 
		setMsg("");       
		setCursor(Constantes.cursorDefault);
	}


	/**
	 * Lancement d'une nouvelle partie de jeu
	 */
	public void newGame() { 

		// Arret du jeu precedent si besoin était
		setMsg(Trad.get("_MsgLoad"));
		setCursor(Constantes.cursorWait);

		if (game!=null) game.clean();
		// changeSet runs even for a fresh game, so the set is loaded before it is checked below.
		changeSet();

		// Verifie que le jeu est correctement charge
		if (setsList.getSet().iDos==null || setsList.getSet().iDos.getWidth(this)<=0
			|| setsList.getSet().cardsList==null || setsList.getSet().cardsList.size()==0) {
			// A set counts as loaded only when its back image has a positive width and it has at
			// least one card; otherwise an alert names the set and no game starts.
			new MyAlert("Error",Trad.get("GameLoadError")+setsList.getSet().title,true);
			setMsg("");
			setCursor(Constantes.cursorDefault);
			return;
		}

		// Nombre de tricards par defaut
		int res=options.selectAvailableScenario(setsList.getSet());
		// A result of 1 takes the scenario as is, computes only the grid size and may show its
		// opening message; any other result opens the scenario dialog, and cancelling it or ending
		// with no scenario aborts the start.
		if (res==1) {
			options.computeSize(setsList.getSet(),null,new List(),this);
			if (!options.scenario.htmlBegin.equals("")) {
				new MyMsgBox(this,setsList.getSet().title+" - "+options.scenario.title
						,options.scenario.htmlBegin,getSkin());
			}
		}

		// Options du scenario
		else {
			GamesOptionSetup gs=new GamesOptionSetup(this,options,setsList.getSet(),getSkin());
			options=gs.get();
			if (!gs.isOK()) return;
			if (options.scenario==null) {
				new MyMsgBox(this,"ERROR",Trad.get("ErrorNoGame"),getSkin());
				return;
			}
		}

		// A grid with zero columns or rows leaves nothing to play; cardsX 6 with cardsY 0 gives 0
		// and the start is refused.
		if (options.cardsX * options.cardsY==0) {
			new MyMsgBox(this,"ERROR",Trad.get("ErrorBackCardBig"),getSkin());
			return;
		}

		setTitre();
		myFondCenter.removeAll();
		removeLeftMsg();
		
		// The game replaces the play button in the centre panel; runGame(true) follows so the
		// menus are frozen before game.go starts play.
		game=new Game(setsList.getSet(),options,players,this,applet,null);
		myFondCenter.add( game );

		// Indique que le jeu tourne
		runGame(true);
		recentre();
		
		setMsg("");       
		setCursor(Constantes.cursorDefault);
		
		// Go ... on joue !
		game.go(null,null);
	}


	// Petit centrage de la fenetre
	public void recentre() {
		// Shrinking by a pixel, then validate and pack, fits the window to its content before
		// centring: a 1024x768 screen and an 800x600 window give location (112, 84).
		setSize(getSize().width-1,getSize().height-1);
		validate();
		pack();

		setLocation(
			( getToolkit().getScreenSize().width - getSize().width  )/2,
			( getToolkit().getScreenSize().height - getSize().height)/2);
	}

	/**
	 * At most one west component is kept: the previous one is removed before the new one is docked
	 * and remembered.
	 */
	public void setLeftMsg(Component leftMsg) {
            removeLeftMsg();
            myFond.add("West",leftMsg);
            myFondLeft= leftMsg;
	}
        public void removeLeftMsg() { 
            if (myFondLeft!= null) {
                myFond.remove(myFondLeft);
                myFondLeft= null;
            }
        }

	
	
	/**
	 * appelle de la gestion des score à la fin du jeu
	 */
    public void checkHighScore() {

		applet.getParameter("GameScore");
		InfoScore score=null;
		// Only grids of more than ten cells yield a score, so 3x3 (9) or 2x5 (10) never reach the
		// score file; preview games are excluded too, and both cases show a help message instead.
		if (options.cardsX * options.cardsY>10)
			score=players.getInfoScore();
        if (options.previewMode==0 && score!=null) {
    		ecritScore(score);
		}
        else
			addMsg(Trad.get("GameHelpScore"),
				SEP_MESSAGE);

        // Play is stopped whether or not the score was recorded.
        runGame(false);
    }




	/**
	 * Indique qu'il faut figer les options
	 * en cours de jeu ou les reouvrir si jeu arrete
	 */
	public void runGame(boolean run) {
		// While running, only Stop stays usable: options, language and new game are disabled and
		// the toolbar is hidden, and stopping reverses this.
		mnuJeuStop.setEnabled(run);
		mnuOption.setEnabled(!run);
		mnuJeuLang.setEnabled(!run);
		mnuJeuNouveau.setEnabled(!run);
		pToolbar.setVisible(!run);

		// The two play buttons get the Stop or New label, which actionPerformed compares to decide
		// what a click means.
		bPlay1.setLabel(run?Trad.get("MenuGameStop"):Trad.get("MenuGameNew"));
		bPlay2.setLabel(run?Trad.get("MenuGameStop"):Trad.get("MenuGameNew"));
		bPlay1.repaint();
		bPlay2.repaint();

		// game must be non-null here; the Stop menu item and Stop label are only set by
		// runGame(true), which newGame calls after creating the game.
		if (!run) game.stop();

		recentre();
	}

	/**
	 * Rebuilds the toolbar and both play-button panels from the skin chosen by getSkin, so it runs
	 * again whenever the set or background mode changes; the old toolbar is detached before the
	 * new one is fetched, and buttons are recreated with new listeners each time.
	 */
	private void deploySkin() {
		MySkin skin=getSkin();

		pBtnLeft.removeAll();
		pBtnRight.removeAll();
		if (pToolbar != null) myFondUp.remove(pToolbar );
		pToolbar=skin.getToolbar();
		if (pToolbar.isVisible()) myFondUp.add("North",pToolbar);
		pToolbar.removeAll();

		bPlay1=skin.buttonFactory(Trad.get("MenuGameNew"));
		bPlay2=skin.buttonFactory(Trad.get("MenuGameNew"));
		bJoueur=skin.toolbarFactory(0,Trad.get("MenuOptionPlayer"),this);
		bOption=skin.toolbarFactory(1,Trad.get("MenuOptionOption"),this);
		bOptGame=skin.toolbarFactory(2,Trad.get("MenuOptionGame"),this);
		bSet=skin.toolbarFactory(3,Trad.get("MenuOptionSet"),this);
		bAbout=skin.toolbarFactory(4,"About",this);

		// A positive left margin of the set is mirrored by an empty label of that width at the
		// start of the toolbar and of the left panel.
		if (setsList.getSet().leftMargin > 0) {
			pToolbar.add( new MyLabel("",new Dimension(setsList.getSet().leftMargin,2)));
			pBtnLeft.add( new MyLabel("",new Dimension(setsList.getSet().leftMargin,2)));
		}
		pBtnRight.add( bPlay2);
		pBtnLeft.add( bPlay1);
		// Icons follow the same property flags that enable the matching menu entries; About is
		// always added.
		if (prop.getBoolean("MenuPlayer")) 	skin.addIcon(pToolbar,bJoueur);
		if (prop.getBoolean("MenuOptionG")) skin.addIcon(pToolbar,bOption);
		if (prop.getBoolean("MenuGameOptions")) 	skin.addIcon(pToolbar,bOptGame);
		if (prop.getBoolean("MenuGameSet")) 	skin.addIcon(pToolbar,bSet);
		skin.addIcon(pToolbar,bAbout);

		bPlay1.addActionListener(this);
		bPlay2.addActionListener(this);
		bJoueur.addActionListener(this);
		bOption.addActionListener(this);
		bOptGame.addActionListener(this);
		bSet.addActionListener(this);
		bAbout.addActionListener(this);

		setBackgroundPicture(skin.getBack());
	}

	/**
	 * Chooses the skin on each call: BACK_NONE gives a fresh skin with MyBackground(0), BACK_SET
	 * the current set's skin, and any other mode the default skin loaded at start.
	 */
	public MySkin getSkin() {
		MySkin s=skin;
		switch (options.backgroundMode) {
			case BACK_NONE : // pas de skin : fond vide
				s=new MySkin(null);
				s.setBack(new MyBackground(0));
				break;
			case BACK_SET : // skin de la serie
				s=setsList.getSkin();
				break;
			default : s=skin; break;
		}
		return s;
	}

	


	/**
	 * Re-adds the current game to the centre panel and shows all its series; nothing happens
	 * without a game.
	 */
	public void afficheTout() {
		if (game != null) {
                    myFondCenter.add( game );
                    game.showSeries(true);
		}
	}

	

	/*
	 * Enregistrement du meilleur score en fin de partie
	 */

	public void ecritScore(InfoScore score) {

		int i;
		int n;
		// Holds the lines read from the file, at most SCORE_MAX; i is the rank where the new score
		// goes, -1 meaning it does not qualify.
		String ligne[]=new String[SCORE_MAX];

		i=-1;

		try ( //Lecture du score
			BufferedReader fic = new BufferedReader(
				 new InputStreamReader(
					 new GZIPInputStream(
						 new FileInputStream(ficScore) ) ) ) ) {

			// The field before the first tab is the score; a tab is appended so lines without one
			// still parse, and non-numeric fields count as 0. i takes the first line the new score
			// strictly beats, so equal scores rank after existing ones.
			for (n=0;n<SCORE_MAX && (ligne[n]= fic.readLine()) != null;n++) {
				String s=ligne[n]+"\t";
				long v=0;
				try {
				 v= Long.parseLong(s.substring(0,s.indexOf("\t")));
				} catch(NumberFormatException ex)
                { v=0;  } // ligne non numerique
				if (i==-1 && score.score>v) i=n;
			}
			if (i==-1 && n<SCORE_MAX) i=n;
		} catch (Exception e) {
			Msg.info(this,"ecritScore:",e);
			// A file that cannot be read, such as a missing one, makes the new score the first
			// entry.
			i=0;
		}

		try { // Ecriture du score (si besoin \_o_/)
			if (i!=-1) {
				new InfoScoreBox(this,score,getSkin(),false);

				// The file is rewritten whole: lines before i, then the tab-separated record
				// (score, name, date, difficulty, grid such as 6x4, set title, scenario title,
				// time), then old lines from i while the total stays within SCORE_MAX.
				PrintWriter fic=new PrintWriter(new GZIPOutputStream( new FileOutputStream(ficScore)));
				for(int j=0;j<i;j++) fic.println(ligne[j]);
				fic.print(score.score+"\t");
				fic.print(score.name+"\t");
				fic.print(score.date+"\t");
				fic.print(options.diff+"\t");
				fic.print(options.cardsX+"x"+options.cardsY+"\t");
				fic.print(setsList.getTitle()+"\t");
				fic.print(options.scenario.title+"\t");
				fic.print(score.temps+"\n");
				for(int j=i;j<SCORE_MAX-1 && ligne[j]!=null;j++) fic.println(ligne[j]);
				fic.close();
			}
		} catch (Exception e) {
			Msg.erreur("ecritScore:",e);
		}

		// PlayerScore receives the score file and the rank i of the new entry.
		if (i!=-1) new PlayerScore (this,getSkin(),ficScore,i);
	}


   public void actionPerformed(ActionEvent evt ) {

		// Sources are tested by separate if statements rather than else-if, and the wait cursor
		// covers the whole handling.
		setCursor(Constantes.cursorWait);
		if (evt.getSource()==mnuAideAbout || evt.getSource()==bAbout)
			new BoiteAbout(this,applet.getAppletContext(),skin);

		if (evt.getSource()==mnuAidePlanche)
			new PlancheAbout(this,setsList.getSet(),applet.getAppletContext());

		if (evt.getSource()==mnuAideInfo)
			new BoiteSI(this);

		if (evt.getSource()==mnuOptionVanishDisplay)
			afficheTout();

		if (evt.getSource()==mnuOptionVanishHide && (game!=null))
			game.showSeries(false);

		if (evt.getSource()==mnuJeuStop)     runGame(false);

		if (evt.getSource()==mnuJeuNouveau)  newGame();

		if (evt.getSource() instanceof MyButtonI) {
			// The two play buttons are told apart by the label runGame gave them, so a click means
			// Stop during play and New Game otherwise.
			String label= ((MyButtonI)evt.getSource()).getLabel();
			if (label.equals(Trad.get("MenuGameStop")))    runGame(false);
			else if (label.equals(Trad.get("MenuGameNew")))  newGame();
		}
		// Option --> Planche
		if (evt.getSource()==mnuOptionSet || evt.getSource()==bSet) {
			// The set dialog may change the selection, so the set is reloaded and the window
			// refitted afterwards.
			new SetsListSetup(this,setsList,getSkin(),applet);
			changeSet();
			validate();
			pack();
		}

		// Menu Aide --> Manuel et Histo
		if (evt.getSource()==mnuAideManuel)
			applet.getAppletContext().showDocument(
				Tools.getURL(urlApplet,AIDE_URL_BASE + Trad.get("SYS_FileManual")) ,AIDE_URL_TARGET);

		if (evt.getSource()==mnuAideHisto)
			applet.getAppletContext().showDocument(
				Tools.getURL(urlApplet,AIDE_URL_BASE + Trad.get("SYS_FileHistory")) ,AIDE_URL_TARGET);

		// Menu Option .. Mise à jour de la playerList
		if (evt.getSource()==mnuOptionJoueur ||evt.getSource()==bJoueur) {
			new PlayerBox(players,this,getSkin(),ficScore);
			pack();
		}

		// Menu Option .. Les options du jeu
		if (evt.getSource()==mnuOptionOption || evt.getSource()==bOption) {
			// New options can change the background mode and so the skin; deploySkin rebuilds the
			// bars, and the one-pixel grow and shrink around repaint makes the frame redraw at its
			// size.
			options=new OptionSetup(this,options,getSkin()).get();
			deploySkin();
			validate();
			setSize(getSize().width+1,getSize().height+1);
			repaint();
			setSize(getSize().width-1,getSize().height-1);
		}

		// Menu Option .. Les options du jeu
		if (evt.getSource()==mnuOptionGame || evt.getSource()==bOptGame) {
			// changeSet loads the set before the game option dialog, which is given that set.
			changeSet();
			options=new GamesOptionSetup(this,options,setsList.getSet(),getSkin()).get();
			pack();
		}

		// Quitte le programme
		if (evt.getSource() == mnuJeuQuitter) {
			// Quitting cleans the game, then runs the same closing path as the window's close box.
			if (game!=null) game.clean();
			EMOuvert=false;
			applet.setCursor(Constantes.cursorDefault);
			windowClosing(null);
		}


		setCursor(Constantes.cursorDefault);
	}


	/**
	 * Gere les CheckboxMenuItem Vanish ect...
	 */
	public void itemStateChanged(ItemEvent evt) {
		// Only the vanish checkbox updates a field, but the options are written back to the
		// properties on every item event received.
		if (evt.getSource()==mnuOptionVanishMode) options.vanish=mnuOptionVanishMode.getState();
		options.updateProp();
	}




	// une classe distincte pour les actions sur les options de langue
	class ActionItem_Language implements ItemListener {
		String l;
		ActionItem_Language(String lang) { l=lang; }
		public void itemStateChanged(ItemEvent e) {
			// Each language entry carries its code; selecting it installs a fresh menu bar and set
			// list before setLanguage rebuilds menus, panels and the current set in that language.
			BarreMenu=new MenuBar();
			setMenuBar(BarreMenu);
			setsList= new SetsList(prop,urlApplet,applet.getParameter("GamesPath"));
			setLanguage( l );
			pack();
		}
	}

	 
	public void windowClosing(WindowEvent ev) {
		// Cleans the game and player list and saves properties to the applet URL before the
		// frame's own closing; clearing EMOuvert keeps windowClosed from repeating this.
		if (game!=null) game.clean();
		players.clean();
		prop.saveProp(urlApplet);
		applet.setCursor(Constantes.cursorDefault);
		EMOuvert=false;
		super.windowClosing(ev);
	}

	public void windowClosed(WindowEvent ev) {
		// Runs the cleanup only when the window closed without passing through windowClosing.
		if (EMOuvert) windowClosing(ev);
	}

 
	// Chargement d'une image
	public Image loadImage(String name) {
		// Resolves the name against the applet location through EnvEM and logs the resolved URL
		// before loading.
		URL file=EnvEM.getResource(applet,urlApplet,name);
		Msg.info(this,"loadImage:"+file,null);
		return Tools.getImage(file,applet);
	}

}

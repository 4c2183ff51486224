package zenviTo;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;

/**
 * This class contains the constants needed for proper
 * operation of applet.
 */
public interface Constantes
{
    final static String DEV="";			// version developpement
    final static int  	SCORE_MIN=10;		// score minimum
    final static String VERSION="v7.12";		// version
    final static String COPYRIGHT="(c) Alex Martin";	// copyright
    final static String EMAIL="";

    final static int  	SCORE_MAX=20;		// taille score
    final static double SCORE_REG_TAILLE1 =10;		// coefficients de régression score/taille1
    final static double SCORE_REG_TAILLE2 =0.3;		// coefficients de régression score/taille2
    final static double SCORE_REG_DIFF =5;  	// coefficients de régression score/diff
    final static double SCORE_REG_SPE =2;  	// coefficients de régression score/config spéciale
    final static double SCORE_REG_XY   =-1;  	// coefficients de régression score/puiss y
    final static double SCORE_FAV_DIFF=0.8;		// coefficient score / difficulté
    final static double SCORE_FAV_TAILLE=0.1;	// coefficient score / taille
    final static double SCORE_COEFF=30;			// coefficient score
    final static long 	SCORE_MINUS=200;		// marge score triche
    final static long 	SCORE_MINI=3000+2;		// marge score triche
    final static double LEVEL_DEFAULT=3;		// niveau par defaut
    final static int    DIM_FENETRE_X=300;		// dimensions fenetre du jeu
    final static int    DIM_FENETRE_Y=297;		// dimensions fenetre du jeu
    final static int  	DIM_MESSAGE=100;		// taille des messages
    final static String SEP_MESSAGE = " -- ";	// séparateur dans la console
    final static int 	TAILLE_NB_MAX=10;			// nb max de tailles
    final static int 	JOUEUR_NB_MAX=4;			// nb max de joueurs
    final static int 	DIFFICULTE_MAX=5;			// nb max de niveaux de difficulté
    final static int 	LANGUAGE_MAX=6;				// nb max de langues

    // const de la fenetre score
    final static int PLAYER_SPACE_H	=5;					// écart horizonal entre 2 scores
    final static int PLAYER_SPACE_V	=5;					// écart vertical entre 2 scores
    final static int PLAYER_DIM_Y	=53;				// hauteur de la zone joueur
    final static int PLAYER_NAME_Y	=13;				// position nom
    final static int PLAYER_SCORE_Y	=31;				// position score
    final static int PLAYER_TIME_Y	=46;				// position temps
    final static int PLAYER_MARGIN	=5;				// marge
    final static int PLAYER_LIGHT 	=30;	// luminosité du fond
    final static long PLAYER_REFRESH=300;				// refresh delay
    final static Font PLAYER_FNT 	= new Font( "Dialog",Font.PLAIN,14);
    final static Font PLAYER_FNT1 	= new Font( "Dialog",Font.BOLD,14);	

    final static Dimension DIM_SMALL 	=new Dimension(40,22);
    final static Dimension DIM_MEDIUM 	=new Dimension(100,22);
    final static Dimension DIM_LARGE 	=new Dimension(140,22);
    final static Color COL_SCORE=new Color(0x0,0x0,0x0);	// couleur texte score
    final static Color COL_WIN=new Color(0xC8,0x0,0x0);	// couleur score quand vainqueur

    // const du jeu
    final static int GAME_MARGINH=5;			// marge horizontale
    final static int GAME_MARGINV=5;			// marge verticale
    final static int GAME_SPACEINH=5;			// espace horizontal interne
    final static int GAME_SPACEINV=5;			// espace vertical interne
    final static int ECRAN_DELTA_X=12;
    final static int ECRAN_DELTA_Y=-100;
    final static int[] BLINK_REPEAT={2,3,4};
    final static int[] BLINK_TIME={300,500,700};
    final static int BLINK_HIDE=2;
    final static int[] HIDE_MODE={0,2000,4000};
    final static int BUTTON_MARGIN=20;
    final static int COORD_MARGIN=2;
    final static int PLAYER_SETUP_GRIDH=2;
    final static int PLAYER_SETUP_GRIDV=2;
    final static int PLAYER_SETUP_LENGTH=25;
    final static int PLAYLIST_LINE=20;
    final static int TEXT_WIDTH=200;
    final static int TEXT_HEIGHT=150;

    // const générales des cartes ou images
    final static Color 	FIC_IMAGE_BACK_COLOR=new Color(169,113,62);	// couleur fond
    final static String REP_DEFAULT="Program/Default/";// rep des images par défaut
    final static String REP_DEFAULT_APPLET="Default/";// rep des images par défaut
    final static String REP_DEFAULT_SET="Felins_portraits";// planche par défaut
    final static String FIC_SCORE="data.cst";		// fic. data par défaut
    final static String FIC_IMAGE_DOS	="z_dos.gif"; // fic dos
    final static String FIC_IMAGE_BACK	="z_Background.jpg"; // fic.background
    final static String FIC_INI_ON	="EasyMEMOry.properties";// ini en ligne
    final static String FIC_INI_OFF	="EasyMEMOry.ini";// ini hors ligne
    final static String SON_OK_DEFAUT="OK.au";
    final static String SON_BAD_DEFAUT="Bad.au";
    final static String SON_END_DEFAUT="End.au";
    final static String HTML_VAR_SEP="+"; 			// séparateur de variables
    final static String PLANCHE_BUNDLE="ListePlanches";			 // bundle des listes de planches

    final static String[] FIC_IMAGE_SUFFIXES= {".jpg",".gif"}; // suffixes
    final static String FIC_IMAGE_PREFIXE="z_";		// prefixe
    final static int BACK_LIGHT =30;			// luminosité fond
    final static int MARGE_EXT 	=10;			// marge extérieure
    final static int MARGE_INT 	=5;			// marge intérieure
    final static Color    CLAIR=new Color(220,220,220);

    // les adresses aides en ligne
    final static String AIDE_URL_BASE="Program/Help/";
    final static String AIDE_URL_TARGET="_blank";
    final static String RIGHT="(c) ";// signe pour libellé des droits
    // langues disponibles: séparateur le point
    final static String LANG_AVAILABLE="."+"FR"+"."+"US"+"."+"NL"+"."+"NO"+".";
    final static String LANG_DEFAULT="US";			// langue par défaut
    final static Cursor cursorWait=new Cursor(Cursor.WAIT_CURSOR);
    final static Cursor cursorDefault=new Cursor(Cursor.DEFAULT_CURSOR);
    final static Cursor cursorHand=new Cursor(Cursor.HAND_CURSOR);
    // types de joueurs
    final static int PLAYER_NO			= 0;	// absent
    final static int PLAYER_HUMAN		= 1;	// humain
    final static int PLAYER_EXPERT		= 2;	// SIMULATION expert
    final static int PLAYER_STANDARD	= 3;	// SIMULATION moyen
    final static int PLAYER_BEGINNER	= 4;	// SIMULATION débutant
    final static int PLAYER_RANDOM		= 5;	// SIMULATION random
    final static int PLAYER_TEACHER		= 6;	// SIMULATION teacher

    final static int BACK_NONE=0;			// pas de fond
    final static int BACK_DEFAULT=1;			// fond par défaut
    final static int BACK_SET=2;			// fond de la planche

    // Sons
    final static String SON_OK="OK";
    final static String  SON_BAD="BAD";
    final static String SON_END="END";
    final static int SPEED_FAST=0;			// valeurs listbox vitesse
    final static int SPEED_NORMAL=1;			// valeurs listbox vitesse
    final static int SPEED_SLOW=2;			// valeurs listbox vitesse

    // durées
    final static int LONG=30;
    final static int MEDIUM=15;
    final static int COURT=5;
    final static int MINI=2;

    // alignment en x
    final static int ALIGNX_LEFT	=0;	// gauche
    final static int ALIGNX_CENTER	=1;	// centre
    final static int ALIGNX_RIGHT	=2;	// droite


    // alignment en y
    final static int ALIGNY_TOP		=0;	// haut
    final static int ALIGNY_CENTER	=1;	// milieu
    final static int ALIGNY_BOTTOM	=2;	// bas
}

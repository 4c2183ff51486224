package zenviTo;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Stream;

import game.Game;

import mytools.util.MeterBar;

import sets.GamesOption;
import sets.Planche;

/**
 * The host's part for the tests: parameters and context of the applet, over a copy of site/.
 */
public class Hote implements AppletStub,AppletContext
{
	public Map<String,String> params=new HashMap<String,String>();
	/** Last document the host was asked to show. */
	public URL montre;
	public File dossier;
	public URL url;

	static
	{
		// MouseEvent is loaded before any window: its first load takes the lock that the toolkit holds while it makes one
		MouseEvent.getMouseModifiersText(0);
	}

	public Hote(String auto) throws Exception
	{
		// Each host works on its own copy of site/, so saved preferences and scores never reach
		// site/ or other tests.
		Path site=Paths.get("site").toAbsolutePath(),copie=Files.createTempDirectory("em");
		try (Stream<Path> s=Files.walk(site))
		{
			// The score file is left out so every test starts with no scores.
			for (Path p : (Iterable<Path>)s::iterator) if (!p.equals(site) && !p.endsWith(Constantes.FIC_SCORE)) Files.copy(p,copie.resolve(site.relativize(p)));
		}
		dossier=copie.toFile();
		url=new URL(copie.toUri().toURL(),"");
		// cBase is the parent folder and cBase2 the copy's name; together they point at the copy.
		params.put("cBase",dossier.getParentFile().toURI().toURL().toString());
		params.put("cBase2",dossier.getName());
		params.put("Lang","US");
		params.put("Auto",auto);
		params.put("GamesPath","Games");
		params.put("GameSet","");
	}

	/** @return an applet of this host */
	public Applet applet()
	{
		// Each applet shares this stub, so changes to params reach every one.
		Applet a=new Applet() {};
		a.setStub(this);
		return a;
	}

	/** @return the game window over this host */
	public WEasyMemory fenetre() { return new WEasyMemory(url,applet(),new MeterBar(1)); }

	/** change a preference of the copy before the start */
	public void pref(String key,String value) throws Exception
	{
		// Written to disk so that windows built later read the value.
		EMProperties p=new EMProperties(url,applet());
		p.put(key,value);
		p.saveProp(url);
	}

	public static Planche planche(WEasyMemory w) { return w.setsList.getSet(); }
	public static GamesOption options(WEasyMemory w) { return w.options; }
	public static EMProperties prop(WEasyMemory w) { return w.prop; }
	public static Game game(WEasyMemory w) { return w.game; }
	/**
	 * A game is running exactly while Stop is enabled.
	 */
	public static boolean enJeu(WEasyMemory w) { return w.mnuJeuStop.isEnabled(); }

	/** Last box acted upon by repond. */
	public static Dialog vue;

	/**
	 * in the background: wait for a box, act on it, then press its button label (null: none)
	 */
	public static void repond(String label,Consumer<Window> action)
	{
		// Arm this before the action that opens the box; the box can hold the caller until it is
		// closed.
		new Thread(() -> {
			// Gives up after 300 tries, about 30 s.
			for (int t=0;t<300;t++)
			{
				Window w=trouve();
				if (w!=null)
				{
					// Gives the box time to lay out before it is acted on.
					pause(400);
					action.accept(w);
					for (Button b : tous(w,Button.class))
						if (b.getLabel().equals(label))
							EventQueue.invokeLater(() -> b.dispatchEvent(new ActionEvent(b,ActionEvent.ACTION_PERFORMED,label)));
					return;
				}
				pause(100);
			}
		}).start();
	}

	static synchronized Window trouve()
	{
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && w.isShowing() && w!=vue) return vue=(Dialog)w;
		return null;
	}

	public static void pause(long ms)
	{
		// An interrupt only ends the pause early.
		try { Thread.sleep(ms); } catch (InterruptedException e) {}
	}

	/** @return the components of a type in a container */
	public static <T extends Component> List<T> tous(Container c,Class<T> type)
	{
		List<T> l=new ArrayList<T>();
		for (Component b : c.getComponents())
		{
			if (type.isInstance(b)) l.add(type.cast(b));
			// A container of the type is kept and searched as well, so nested matches are found at
			// any depth.
			if (b instanceof Container) l.addAll(tous((Container)b,type));
		}
		return l;
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return url; }
	public URL getCodeBase() { return url; }
	public String getParameter(String name) { return params.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width,int height) {}
	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	/**
	 * Records the document instead of opening it.
	 */
	public void showDocument(URL url) { montre=url; }
	public void showDocument(URL url,String target) { montre=url; }
	public void showStatus(String status) {}
	public void setStream(String key,InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return null; }
}

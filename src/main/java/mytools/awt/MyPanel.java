package mytools.awt;

import java.awt.Container;
import java.awt.LayoutManager;

/**
 * Lightweight panel: the window's background shows through it.
 */
public class MyPanel extends Container
{
	public MyPanel(LayoutManager layout) { setLayout(layout); }
}

package mytools.awt;

import java.awt.FlowLayout;

/**
 * Icons in a row.
 */
public class MyToolbar extends MyPanel
{
	public MyToolbar() { super(new FlowLayout(FlowLayout.LEFT,2,2)); }
}

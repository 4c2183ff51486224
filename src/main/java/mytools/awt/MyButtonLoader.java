package mytools.awt;

import java.awt.Image;

/**
 * Loads the images of the buttons.
 */
public interface MyButtonLoader
{
	Image loadImage(String name);
}

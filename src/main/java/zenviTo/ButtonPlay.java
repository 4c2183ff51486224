/*
 * A large button, set in 24-point bold, that is its own listener and calls newGame on the game
 * each time it is pressed.
 */
package zenviTo;

import java.awt.Button;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The big Play button in the board's place.
 */
public class ButtonPlay extends Button implements ActionListener,Licence
{
	WEasyMemory jeu;

	public ButtonPlay(WEasyMemory jeu,String label)
	{
		super(label);
		this.jeu=jeu;
		setFont(new Font("Dialog",Font.BOLD,24));
		addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) { jeu.newGame(); }
}

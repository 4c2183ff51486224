package zenviTo;

/**
 * Score of a player at the end of a game.
 */
public class InfoScore
{
	public long score;
	public String name;
	public String date;
	public String temps;
}

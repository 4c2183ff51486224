package sets;

/**
 * A way to play a set: its title, intro text and cards per group.
 */
public class Scenario
{
	public String title;
	public String htmlBegin;
	public int group;

	Scenario(String title,int group,String htmlBegin)
	{
		this.title=title;
		this.group=group;
		this.htmlBegin=htmlBegin;
	}
}

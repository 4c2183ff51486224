package mytools.util;

/**
 * Splits a text on a separator; two separators in a row give an empty token.
 */
public class MyStringTokenizer
{
	String text,separator;
	int pos;

	public MyStringTokenizer(String text,String separator)
	{
		this.text=text;
		this.separator=separator;
	}

	public boolean hasMoreToken() { return pos<text.length(); }

	public String nextToken()
	{
		int fin=text.indexOf(separator,pos);
		if (fin==-1) fin=text.length();
		String token=text.substring(pos,fin);
		pos=fin+separator.length();
		return token;
	}
}

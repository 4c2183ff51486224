package zenviTo;

/**
 * Mark of the classes under the game's licence.
 */
public interface Licence
{
}

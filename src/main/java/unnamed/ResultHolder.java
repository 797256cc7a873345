/*
 * Declares one accessor through which an implementer exposes its Result.
 */
package unnamed;

public interface ResultHolder
{
    public abstract Result getResult();
}

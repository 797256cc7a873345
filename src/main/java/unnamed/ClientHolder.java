/*
 * Declares one accessor that returns the TransportMode held by an implementer.
 */
package unnamed;

public interface ClientHolder
{
    public abstract TransportMode getClient();
}

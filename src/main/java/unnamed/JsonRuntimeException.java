/*
 * Unchecked exception whose three constructors take a message, a message and cause, or a cause
 * alone, and pass them straight to RuntimeException.
 */
package unnamed;

public class JsonRuntimeException extends RuntimeException
{
    static final long serialVersionUID = -4086729973971783390L;
    
    public JsonRuntimeException(final String s) {
        super(s);
    }
    
    public JsonRuntimeException(final String s, final Throwable t) {
        super(s, t);
    }
    
    public JsonRuntimeException(final Throwable t) {
        super(t);
    }
}

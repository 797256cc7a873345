/*
 * Checked exception for a failed validation rule, with an optional cause.
 */
package unnamed;

public final class ValidationException extends Exception
{

    public ValidationException(String s)
    {
        super(s);
    }

    public ValidationException(String s, Throwable throwable)
    {
        super(s, throwable);
    }
}

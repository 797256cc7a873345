/*
 * Anything that reports its result as a single int code through getCode.
 */
package unnamed;

public interface OptionalResult
{
    int getCode();
}

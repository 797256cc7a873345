/*
 * A contract that parses a response from the given dependencies and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public abstract interface ResponseParser2 {
    public abstract Object parseResponse(Dependencies dependencies) throws IOException;
}

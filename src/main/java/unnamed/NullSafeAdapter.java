/*
 * Wraps another TypeAdapter so that a null value is written with writeNull and never reaches the
 * delegate, while any non-null value is passed on unchanged. toString encloses the delegate's own
 * text, giving for example NullSafeTypeAdapter[X] for a delegate that prints X.
 */
package unnamed;

import java.io.IOException;

final class NullSafeAdapter extends TypeAdapter
{
    final TypeAdapter delegate;
    
    public NullSafeAdapter(final TypeAdapter delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void write(final ObjectValue objectValue, final Object o) throws IOException {
        if (o == null) {
            objectValue.writeNull();
            return;
        }
        this.delegate.write(objectValue, o);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("NullSafeTypeAdapter[");
        sb.append(this.delegate.toString());
        sb.append("]");
        return sb.toString();
    }
}

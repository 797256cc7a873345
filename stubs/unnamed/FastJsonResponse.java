// Stand-in for Play services' FastJsonResponse (outside library, not rebuilt here).
package unnamed;

import com.google.android.gms.common.server.response.FastJsonResponse$Field;

import java.util.Map;

/** A response whose fields are described by {@link FastJsonResponse$Field}s and read by output name. */
public abstract class FastJsonResponse {

    /** Field name to field description. */
    public abstract Map<String, FastJsonResponse$Field> getFieldMappings();

    /** The value of the named field, or null. */
    protected abstract Object getValueObject(String outputFieldName);

    /** Whether the named field holds a value. */
    protected abstract boolean isPrimitiveFieldSet(String outputFieldName);

    public boolean isFieldSet(FastJsonResponse$Field field) {
        return isPrimitiveFieldSet(field.outputFieldName);
    }

    public Object getFieldValue(FastJsonResponse$Field field) {
        return getValueObject(field.outputFieldName);
    }

    /** Hook run before the response is filled. */
    public void onPreTransact() {
    }

    /** Hook run after the response is filled. */
    public void onPostTransact() {
    }
}

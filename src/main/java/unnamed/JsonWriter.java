/*
 * Base of the JSON node types. toString writes the node through ApiUtils.writeJson into a
 * StringBuilder-backed writer set to mode 1, and any IOException becomes an AssertionError.
 */
package unnamed;

import java.io.IOException;

public class JsonWriter
{
	@Deprecated
	public JsonWriter(){
	}
	
	@Override
	public final String toString(){
		try {
			StringBuilder builder = new StringBuilder();
			ObjectValue writer = new ObjectValue(new AppendableWriter(builder));
			writer.setMode(1);
			ApiUtils.writeJson(this, writer);
			return builder.toString();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}
}

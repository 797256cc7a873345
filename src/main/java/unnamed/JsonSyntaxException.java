/*
 * Final JsonRuntimeException subtype whose three constructors mirror the parent's and pass their
 * arguments straight through.
 */
package unnamed;

public final class JsonSyntaxException extends JsonRuntimeException
{
	private static final long serialVersionUID = 1;
	
	public JsonSyntaxException(String message){
		super(message);
	}
	
	public JsonSyntaxException(String message, Throwable cause){
		super(message, cause);
	}
	
	public JsonSyntaxException(Throwable cause){
		super(cause);
	}
}

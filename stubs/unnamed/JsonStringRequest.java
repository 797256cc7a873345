// Stand-in for Volley's JsonRequest/JsonObjectRequest (outside library, not rebuilt here).
package unnamed;

import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request with a JSON string body whose response is parsed as a JSONObject. The listener is the
 * program's CallbackWrapper around its ApiCallback, which gets the parsed object; errors go to
 * the error listener.
 */
public abstract class JsonStringRequest extends HttpRequest {
    private final String requestBody;
    private final CallbackWrapper listener;
    private final HttpErrorListener errorListener;

    public JsonStringRequest(int method, String url, String requestBody, CallbackWrapper listener,
            HttpErrorListener errorListener) {
        super(method, url);
        this.requestBody = requestBody;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public byte[] getBody() {
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    Object parseNetworkResponse(NetworkResponse response) throws HttpError {
        try {
            String text = new String(response.data, StandardCharsets.UTF_8);
            // An empty body gives an empty object here, where Volley's JsonObjectRequest reports a
            // ParseError; the charset is always UTF-8 rather than read from the response headers.
            return new JSONObject(text.isEmpty() ? "{}" : text);
        } catch (JSONException e) {
            throw new HttpError(response.statusCode, response.data, e);
        }
    }

    @Override
    void deliverResponse(Object response) {
        ((ApiCallback) listener.delegate).onSuccess((JSONObject) response);
    }

    @Override
    void deliverError(HttpError error) {
        errorListener.onErrorResponse(error);
    }
}

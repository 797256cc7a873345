/*
 * JSON request for Console calls that sends the body as a string and builds its headers from
 * authType. That is either a bearer access token read from the ApiManager each time headers are
 * built, or key, package and certificate headers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** API request that supplies the Console request headers. */
final class ConsoleApiRequest extends JsonStringRequest {

  final ApiManager manager;
  private final int format;

  private final int authType;

  public ConsoleApiRequest(
      ApiManager manager,
      int method,
      String url,
      JSONObject jsonRequest,
      CallbackWrapper listener,
      HttpErrorListener errorListener,
      int authType) {
    // A null JSON body is passed on as a null string, not as the text "null".
    super(
        method,
        url,
        jsonRequest != null ? jsonRequest.toString() : null,
        listener,
        errorListener);
    this.manager = manager;
    // The HTTP method value also serves as the format: a value of 1 appends "+protobuf" to the
    // Content-Type.
    this.format = method;
    this.authType = authType;
  }

  @Override
  public final Map getHeaders() {
    Map headers = new HashMap();

    // authType 1 maps to case 0, the bearer branch that sendRequest uses; every other value,
    // including 0, takes the key branch.
    switch (authType - 1) {
      case 0:
        // The token is read on each call, so a refresh affects later headers; a null token
        // produces "Bearer null".
        headers.put(
            "Authorization", "Bearer " + String.valueOf(manager.accessToken));
        headers.put(
            "Content-Type",
            "application/json"
                + (1 == format ? "+protobuf" : ""));
        break;
      default:
        headers.put(
            "Content-Type",
            "application/json"
                + (1 == format ? "+protobuf" : ""));
        headers.put(
            "X-Goog-Api-Key", "YOUR_API_KEY");
        headers.put(
            "X-Android-Package",
            "YOUR_ANDROID_PACKAGE");
        headers.put(
            "X-Android-Cert",
            "YOUR_CERT_SHA1");
        break;
    }
    return headers;
  }
}

package unnamed;

import org.json.JSONObject;

/** Callback interface for delivering parsed web service responses. */
public interface ApiCallback {

  /** Callback method that an error has occurred with the provided ApiError. */
  public void onApiError(ApiError err);

  /** Callback method that is called when the server has responded successfully. */
  public void onSuccess(JSONObject response);
}

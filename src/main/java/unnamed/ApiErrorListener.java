package unnamed;

/** Callback for reporting an {@link ApiError}. */
public interface ApiErrorListener {

  /**
   * Called with the error that occurred.
   */
  void onError(ApiError error);
}

// Stand-in for androidx ActivityResultCallback (outside library, not rebuilt here).
package unnamed;

/** Receives the parsed result of an activity started for a result. */
public interface ActivityResultCallback {
    void onResult(Object result);
}

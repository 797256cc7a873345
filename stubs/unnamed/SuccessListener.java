// Stand-in for Play services' OnSuccessListener (outside library, not rebuilt here).
package unnamed;

/** Called with the result of a task that succeeded. */
public interface SuccessListener {
    void onSuccess(Object result);
}

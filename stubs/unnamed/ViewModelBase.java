// Stand-in for androidx ViewModel (outside library, not rebuilt here).
package unnamed;

/** Data that lives in a view model store, across its owner's re-creations, until cleared. */
public abstract class ViewModelBase {
    /** Closeables kept with this view model and closed when it is cleared. */
    public final acq h = new acq();

    /** Called when the store drops this view model. */
    protected void onCleared() {
    }

    final void clear() {
        h.clear();
        onCleared();
    }
}

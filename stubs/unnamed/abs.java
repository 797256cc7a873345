// Stand-in for androidx MutableLiveData (outside library, not rebuilt here).
package unnamed;

/** A live value that its holder sets. */
public class abs extends abp {
    public abs() {
    }

    /** The int is the marker of the no-initial-value form. */
    public abs(int unused) {
    }

    /** Sets the value from any thread (applied on the main thread when called elsewhere). */
    public void l(Object newValue) {
        publish(newValue);
    }

    /** Sets the value at once on the main thread, else posts it there. */
    public void publish(Object newValue) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            setValue(newValue);
        } else {
            postValue(newValue);
        }
    }

    /** Sets the value on the main thread. */
    public void i(Object newValue) {
        setValue(newValue);
    }
}

// Stand-in for Play services' TaskCompletionSource (outside library, not rebuilt here).
package unnamed;

/** Producer side of a task: ends {@link #result} with a value or an exception. */
public class Animator2 {
    /** The task this source ends. */
    public final MutableResultTask result = new MutableResultTask();

    public Animator2() {
    }

    public Animator2(byte[] unusedA, short[] unusedB) {
    }

    /** The value this object carries in its holder form (a table row's map, a scan result...). */
    public Object value;

    /** Holder form: carries one value. */
    public Animator2(Object value) {
        this.value = value;
    }

    public ResultTask getTask() {
        return result;
    }

    public void setResult(Object value) {
        result.setResult(value);
    }

    public boolean trySetResult(Object value) {
        return result.trySetResult(value);
    }

    public void setException(Exception e) {
        result.setException(e);
    }

    public boolean trySetException(Exception e) {
        return result.trySetException(e);
    }

    /** Fails the task unless it has already ended. */
    public boolean trySetError(Exception e) {
        return result.trySetException(e);
    }
}

// Stand-in for kotlin.coroutines.CoroutineContext.Element (outside library, not rebuilt here).
package unnamed;

/** One element of a coroutine context (a dispatcher or a job), itself a one-element context. */
public abstract class ProtocolItem extends ffk {
    ProtocolItem() {
        super(null, null);
    }
}

// Stand-in for kotlinx.coroutines.CoroutineScope (outside library, not rebuilt here).
package unnamed;

/** Owner of coroutines (a view model or lifecycle scope): the context they are launched in. */
public interface LaunchScope {
    ffk getCoroutineContext();
}

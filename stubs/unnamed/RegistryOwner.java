// Stand-in for androidx SavedStateRegistryOwner (outside library, not rebuilt here).
package unnamed;

/** An owner with a lifecycle and a saved-state registry controller. */
public interface RegistryOwner extends LifecycleOwner {
    Fragment.SavedStateController getSavedStateController();
}

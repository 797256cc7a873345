// Stand-in for Glide's (v4) module interface (outside library, not rebuilt here).
package unnamed;

/** A Glide module listed in the manifest; register() adds its components. */
public interface RegistrableModule {
    /**
     * No arguments here, unlike Glide's registerComponents(Context, Glide, Registry).
     */
    void register();
}

// Stand-in for androidx ActivityResultLauncher (outside library, not rebuilt here).
package unnamed;

/** Starts its registry key's activity for a result. */
public final class mz {
    public final OAuthController a;
    public final String b;
    public final ResultContract c;

    public mz(OAuthController registry, String key, ResultContract contract) {
        this.a = registry;
        this.b = key;
        this.c = contract;
    }

    /** Starts the activity for the input; its result goes to the key's callback. */
    public void launch(Object input) {
        Integer code = (Integer) a.b.get(b);
        if (code == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + c + " and input " + input);
        }
        a.d.add(b);
        try {
            a.g(code, c, input);
        } catch (RuntimeException e) {
            a.d.remove(b);
            throw e;
        }
    }
}

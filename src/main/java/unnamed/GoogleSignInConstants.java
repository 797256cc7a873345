/*
 * Holds one shared Coordinator, created once at class load and backed by a GoogleSignInBuilder.
 */
package unnamed;

public final class GoogleSignInConstants
{
    private static final ClientFactory clientFactory = new GoogleSignInBuilder();
    public static final Coordinator googleSignInApi;

    /**
     * Field initializers and static blocks run in textual order, so clientFactory is already set
     * when this block uses it.
     */
    static 
    {
        googleSignInApi = new Coordinator("Auth.GOOGLE_SIGN_IN_API", clientFactory);
    }
}

// Stand-in setting for the console's web hosts (the hosts themselves are replaced by ConsoleServer).
package unnamed;

/**
 * Where the console's requests go. With the system property {@code validator.console.url} set
 * (e.g. http://127.0.0.1:8080, a running {@link ConsoleServer}), a request to
 * https://HOST/PATH goes to that URL as /HOST/PATH; without it the URL is left as it is.
 */
public final class ConsoleHosts {
    public static final String URL_PROPERTY = "validator.console.url";

    private ConsoleHosts() {}

    public static String resolve(String url) {
        String base = System.getProperty(URL_PROPERTY);
        if (base == null || base.isEmpty() || !url.startsWith("https://")) {
            return url;
        }
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + "/" + url.substring("https://".length());
    }
}

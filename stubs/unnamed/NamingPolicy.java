// Stand-in for Gson's FieldNamingPolicy (outside library, not rebuilt here).
package unnamed;

/** How Java field names become JSON member names; DEFAULT keeps them as they are. */
public enum NamingPolicy {
    /**
     * Gson's FieldNamingPolicy has several constants, IDENTITY keeping names; this stub has only
     * DEFAULT.
     */
    DEFAULT
}

// Stand-in for the Play services Nearby ConnectionsDevice instance-type naming helper (outside library, not rebuilt here).
package unnamed;

/** Names a ConnectionsDevice instance type for toString. */
public final class InstanceTypes {
    private InstanceTypes() {
    }

    /** 0 is the unset type; any other value is shown by its number. */
    public static String describe(int instanceType) {
        return instanceType == 0 ? "UNKNOWN" : Integer.toString(instanceType);
    }
}

// Stand-in for Gson's ReflectionAccessFilterHelper access check (outside library, not rebuilt here).
package unnamed;

import java.lang.reflect.AccessibleObject;

/** Tells whether reflection may read a member of an object without making it accessible. */
public final class MemberAccessChecker {
    public static final MemberAccessChecker INSTANCE = new MemberAccessChecker();

    private MemberAccessChecker() {}

    public boolean canAccess(AccessibleObject member, Object target) {
        return member.canAccess(target);
    }
}

/*
 * Compares two list rows for the adapter's base class: a checks whether their contents match, and
 * b whether they are the same item. Rows of different kinds never match. A left row that is
 * neither GroupHeader nor TestCaseItem throws NoBranchMatchedException.
 */
package unnamed;

/** Diff callback for the test case list. */
public final class TestItemDiffCallback extends ds {
    @Override
    public boolean a(final Object oldItem, final Object newItem) {
        DeviceTypeValues lhs = (DeviceTypeValues) oldItem;
        DeviceTypeValues rhs = (DeviceTypeValues) newItem;
        if (lhs instanceof GroupHeader) {
            if (rhs instanceof GroupHeader) {
                GroupHeader l = (GroupHeader) lhs;
                GroupHeader r = (GroupHeader) rhs;
                // Headers match on title and expanded flag, so toggling a group makes a return
                // false while b still pairs the two headers.
                return fhk.b(l.title, r.title)
                        && l.expanded == r.expanded;
            } else {
                return false;
            }
        } else if (lhs instanceof TestCaseItem) {
            if (rhs instanceof TestCaseItem) {
                TestCaseItem l = (TestCaseItem) lhs;
                TestCaseItem r = (TestCaseItem) rhs;
                // Test rows match on module id, result and enabled flag; a rerun that changes only
                // the result returns false here but true in b.
                return ((FastPairTest) l.testCaseModel.test).getModuleId()
                        == ((FastPairTest) r.testCaseModel.test).getModuleId() &&
                        l.testCaseModel.getResult() == r.testCaseModel.getResult() &&
                        l.testCaseModel.enabled == r.testCaseModel.enabled;
            } else {
                return false;
            }
        } else {
            throw new NoBranchMatchedException();
        }
    }

    @Override
    public boolean b(final Object oldItem, final Object newItem) {
        DeviceTypeValues lhs = (DeviceTypeValues) oldItem;
        DeviceTypeValues rhs = (DeviceTypeValues) newItem;
        if (lhs instanceof GroupHeader) {
            if (rhs instanceof GroupHeader) {
                GroupHeader l = (GroupHeader) lhs;
                GroupHeader r = (GroupHeader) rhs;
                return fhk.b(l.title, r.title);
            } else {
                return false;
            }
        } else if (lhs instanceof TestCaseItem) {
            if (rhs instanceof TestCaseItem) {
                TestCaseItem l = (TestCaseItem) lhs;
                TestCaseItem r = (TestCaseItem) rhs;
                // The identity of a test row is its module id alone.
                return ((FastPairTest) l.testCaseModel.test).getModuleId()
                        == ((FastPairTest) r.testCaseModel.test).getModuleId();
            } else {
                return false;
            }
        } else {
            throw new NoBranchMatchedException();
        }
    }
}

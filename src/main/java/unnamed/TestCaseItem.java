/*
 * List row that wraps one test result entry; its equality, hash and text form all defer to that
 * entry.
 */
package unnamed;

public final class TestCaseItem extends DeviceTypeValues
{
    public final TestResultEntry testCaseModel;

    @Override
    public final boolean equals(Object obj)
    {
        // The same reference is equal at once; otherwise another TestCaseItem matches when
        // AddressUtils.areEqual accepts both entries.
        if(this != obj)
        {
            if(!(obj instanceof TestCaseItem))
                return false;
            TestCaseItem testcaseitem = (TestCaseItem)obj;
            if(!AddressUtils.areEqual(testCaseModel, testcaseitem.testCaseModel))
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        return testCaseModel.hashCode();
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("TestCase(testCaseModel=")).append(testCaseModel).append(")").toString();
    }

    public TestCaseItem(TestResultEntry testCaseModel)
    {
        super(null);
        this.testCaseModel = testCaseModel;
    }
}

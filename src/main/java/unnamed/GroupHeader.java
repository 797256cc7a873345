/*
 * Immutable value for a group header row that pairs a title with an expanded flag; equality, hash
 * and text form are all built from both fields, so two headers match only when both the title and
 * the expanded state match.
 */
package unnamed;

public final class GroupHeader extends DeviceTypeValues
{
    public final String title;
    public final boolean expanded;

    public GroupHeader(String title, boolean expanded)
    {
        super(null);

        this.title = title;
        this.expanded = expanded;
    }

    @Override
    public final boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(!(o instanceof GroupHeader))
            return false;

        GroupHeader other = (GroupHeader) o;
        if(!AddressUtils.areEqual(title, other.title))
            return false;

        return expanded == other.expanded;
    }

    @Override
    public final int hashCode()
    {
        // Combines the title's hash, multiplied by 31, with the flag's hash.
        return title.hashCode() * 31 + CommonUtils.hashBoolean(expanded);
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("GroupHeader(title=")).append(title).append(", isExpanded=").append(expanded).append(")").toString();
    }
}

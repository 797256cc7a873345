// Stand-in for the aplos chart library's attribute key base class (outside library, not rebuilt here).
package unnamed;

/** A key identified by its name; keys with the same name and class are equal. */
public class NamedKey {
    public final String name;

    public NamedKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && name.equals(((NamedKey) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}

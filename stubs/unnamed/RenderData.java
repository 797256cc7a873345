// Stand-in for the aplos chart library's renderer data base type (outside library, not rebuilt here).
package unnamed;

/** Data a series renderer draws from; remembers the series it was built from. */
public abstract class RenderData {
    protected Object source;

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }
}

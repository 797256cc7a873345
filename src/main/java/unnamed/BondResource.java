/*
 * close is redeclared without a throws clause, so try-with-resources blocks using it need no
 * catch.
 */
package unnamed;

/** A registered receiver or bond session that lives for one try-with-resources block. */
public interface BondResource extends AutoCloseable {
    @Override
    void close();
}

// Stand-in for the aplos chart library's value formatter type (outside library, not rebuilt here).
package unnamed;

/** Turns table and chart values into text; implemented by the tree's column formatters. */
public interface Stringifier {
}

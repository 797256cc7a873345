/*
 * Contract for an item's text description and its count.
 */
package unnamed;

public interface ItemSummary {
    String getDescription();
    int getItemCount();
}

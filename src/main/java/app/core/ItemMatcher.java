/*
 * Compares old and new list items for identity and receives the computed diff result.
 */
package app.core;

public interface ItemMatcher {
    boolean areItemsSame(Object oldItem, Object newItem);

    void dispatchResult(DiffResult result);
}

/*
 * Contract for counting, typing, creating and binding list items by index or slot id.
 */
package app.core;

public interface ListSlots {
    void bindItem(int index, Object slotId, Composer composer, int flags);

    Object createItem(int type);

    int getItemCount();

    int getItemId(Object slotId);

    Object getItemType(int index);
}

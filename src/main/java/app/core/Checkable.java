/*
 * Lets callers read and set the checked flag of a SelectableItem.
 */
package app.core;

public interface Checkable {
    boolean isChecked(SelectableItem item);

    void setChecked(SelectableItem item, boolean checked);
}

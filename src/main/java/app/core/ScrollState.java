/*
 * Plain mutable holder for a RecyclerView's scroll snapshot: first and last visible positions, an
 * offset and a scrolling flag, with no behavior.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState {
    public RecyclerView recyclerView;
    public int firstVisiblePosition;
    public int lastVisiblePosition;
    public boolean isScrolling;
    public int scrollOffset;
}

/*
 * Feeds menu items to a list view, either only the non-action (overflow) items or all visible
 * items. The position of the currently expanded item is kept in expandedIndex. Positions at or
 * past it are shifted up by one, so that item is never shown. expandedIndex is recomputed at
 * construction and on every notifyDataSetChanged. getView draws a group divider where the group id
 * differs from the previous row.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {

    public final MenuBuilder adapterMenu;

    public final LayoutInflater inflater;

    public final boolean overflowOnly;

    public final int itemLayoutRes;

    public int expandedIndex;

    public boolean forceShowIcon;

    public MenuAdapter(MenuBuilder menuBuilder, LayoutInflater layoutInflater, boolean overflowOnly, int itemLayoutRes) {
        this.expandedIndex = -1;
        this.overflowOnly = overflowOnly;
        this.inflater = layoutInflater;
        this.adapterMenu = menuBuilder;
        this.itemLayoutRes = itemLayoutRes;
        findExpandedIndex();
    }

    /**
     * Looks the expanded item up in nonActionItems by identity. The index is -1 when nothing is
     * expanded or the item is not in that list.
     */
    public final void findExpandedIndex() {
        MenuItemImpl expandedItem = this.adapterMenu.expandedItem;
        if (expandedItem != null) {
            this.adapterMenu.flagActionItems();
            ArrayList items = this.adapterMenu.nonActionItems;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (((MenuItemImpl) items.get(i)) == expandedItem) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }
        this.expandedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final MenuItemImpl getItem(int position) {
        ArrayList items;
        if (this.overflowOnly) {
            this.adapterMenu.flagActionItems();
            items = this.adapterMenu.nonActionItems;
        } else {
            items = this.adapterMenu.getVisibleItems();
        }
        int expanded = this.expandedIndex;
        // Skips the expanded row. With expanded at 2, positions 0 and 1 map directly, and position
        // 2 returns item 3.
        if (expanded >= 0 && position >= expanded) {
            position++;
        }
        return (MenuItemImpl) items.get(position);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        ArrayList items;
        if (this.overflowOnly) {
            this.adapterMenu.flagActionItems();
            items = this.adapterMenu.nonActionItems;
        } else {
            items = this.adapterMenu.getVisibleItems();
        }
        // One fewer row whenever an expanded item is hidden.
        return this.expandedIndex < 0 ? items.size() : items.size() - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        boolean dividerEnabled = false;
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        int groupId = getItem(position).groupId;
        int previous = position - 1;
        // The first row compares its group with itself, so it never gets a divider.
        int previousGroupId = previous >= 0 ? getItem(previous).groupId : groupId;
        ListMenuItemView listMenuItemView = (ListMenuItemView) view;
        if (this.adapterMenu.isGroupDividerEnabled() && groupId != previousGroupId) {
            dividerEnabled = true;
        }
        listMenuItemView.setGroupDividerEnabled(dividerEnabled);
        ItemView itemView = (ItemView) view;
        // Only ever sets true. When the flag is false, the view's current setting is left as it
        // is.
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        itemView.initialize(getItem(position));
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // The index is refreshed before super notifies observers, so counts they read already
        // exclude the new expanded item.
        findExpandedIndex();
        super.notifyDataSetChanged();
    }
}

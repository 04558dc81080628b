/*
 * A ViewGroup that starts with one HostView child, recorded in both lists with childCount 1. It
 * turns off child clipping, sets the hide-in-inspector tag, measures to 0 by 0, and ignores layout
 * passes and layout requests.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

import com.selsara.app.R;

import java.util.ArrayList;

public final class StubContainerView extends ViewGroup {
    public final int capacity;
    public final ArrayList children;
    public final ArrayList childRefs;
    public final TaggedHolder viewPool;
    public int childCount;

    public StubContainerView(Context context) {
        super(context);
        this.capacity = 5;
        this.children = new ArrayList<>();
        this.childRefs = new ArrayList<>();
        this.viewPool = new TaggedHolder(20);
        setClipChildren(false);
        HostView holderView = new HostView(context);
        addView(holderView);
        this.children.add(holderView);
        this.childRefs.add(holderView);
        this.childCount = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // onMeasure must report a size, and reporting 0 by 0 means the container takes no space in
        // its parent's layout.
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }
}

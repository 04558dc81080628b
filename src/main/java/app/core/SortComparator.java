/*
 * One Comparator whose int kind selects among many unrelated orderings. These include focus
 * targets by ancestor z-index, rectangles by their edges, layout nodes by depth, strings from a
 * fixed offset, programs by start time, prefetch tasks, sports matches, scored entries, sizes by
 * area, map entries, item groups by table rank, columns and episodes. Every case casts both
 * arguments to the type it expects, so an instance must only sort values of that type; anything
 * else fails with ClassCastException. The kind is fixed at construction, and many cases delegate
 * the final comparison to CinemaUiUtils.compareNullable.
 */
package app.core;

import kotlin.text.StringsKt;
import kotlin.Pair;
import android.graphics.RectF;
import android.util.Size;

import androidx.recyclerview.widget.RecyclerView;

import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.EpisodeItem;
import com.selsara.app.data.model.SeriesEntity;
import com.selsara.app.data.remote.LiveSportMatchItem;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class SortComparator implements Comparator {

    /**
     * Shared instances for kinds 0–4; the remaining kinds come from the public constructor.
     */
    public static final SortComparator FOCUS_ANCESTOR_ORDER = new SortComparator(0);
    public static final SortComparator BOUNDS_ASCENDING = new SortComparator(1);
    public static final SortComparator FOCUS_HASH_ORDER = new SortComparator(2);
    public static final SortComparator BOUNDS_DESCENDING = new SortComparator(3);
    public static final SortComparator ZONE_ORDER = new SortComparator(4);

    /**
     * Switched on in every compare call. Values that no case matches, such as 29 and above or
     * negatives, fall to the episode-number default.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a0, Object a1) {
        switch (this.kind) {
            case 0: {
                FocusTargetCapture a = (FocusTargetCapture) a0;
                FocusTargetCapture b = (FocusTargetCapture) a1;
                // Focus-eligible targets sort before ineligible ones; when neither is eligible the
                // result stays 0.
                boolean aEligible = FocusChecks.isFocusEligible(a);
                int res = 0;
                if (aEligible && FocusChecks.isFocusEligible(b)) {
                    LayoutTreeNode aNode = a.findLayoutNode();
                    LayoutTreeNode bNode = b.findLayoutNode();
                    // Targets on the same layout node compare equal; otherwise their ancestor
                    // chains decide the order.
                    if (!Checks.areEqual(aNode, bNode)) {
                        // Ancestor chain of each node, root first
                        Object[] aPath = new LayoutTreeNode[16];
                        int aSize = 0;
                        for (; aNode != null; aNode = aNode.getParent()) {
                            int needed = aSize + 1;
                            // A full array grows to max(needed, twice the length), so inserting
                            // the 17th entry gives room for 32.
                            if (aPath.length < needed) {
                                int length = aPath.length;
                                Object[] grown = new Object[Math.max(needed, length * 2)];
                                System.arraycopy(aPath, 0, grown, 0, length);
                                aPath = grown;
                            }
                            // Each parent is prepended by shifting the stored entries right by
                            // one. After the loop, index 0 holds the root and the last index holds
                            // the node itself.
                            if (aSize != 0) {
                                System.arraycopy(aPath, 0, aPath, 1, aSize);
                            }
                            aPath[0] = aNode;
                            aSize++;
                        }
                        Object[] bPath = new LayoutTreeNode[16];
                        int bSize = 0;
                        for (; bNode != null; bNode = bNode.getParent()) {
                            int needed = bSize + 1;
                            if (bPath.length < needed) {
                                int length = bPath.length;
                                Object[] grown = new Object[Math.max(needed, length * 2)];
                                System.arraycopy(bPath, 0, grown, 0, length);
                                bPath = grown;
                            }
                            if (bSize != 0) {
                                System.arraycopy(bPath, 0, bPath, 1, bSize);
                            }
                            bPath[0] = bNode;
                            bSize++;
                        }
                        // Walks both paths from the root up to the shorter path's last index. The
                        // first differing index holds either the children of the last shared
                        // ancestor or two different roots, and their z-indexes give the order.
                        int commonSubsetSize = Math.min(aSize - 1, bSize - 1);
                        if (commonSubsetSize >= 0) {
                            int i = 0;
                            while (true) {
                                if (!Checks.areEqual(aPath[i], bPath[i])) {
                                    return Checks.compareInts(((LayoutTreeNode) aPath[i]).getZIndex(), ((LayoutTreeNode) bPath[i]).getZIndex());
                                }
                                if (i == commonSubsetSize) {
                                    break;
                                }
                                i++;
                            }
                        }
                        // Reached when the paths agree over the whole shorter length, as when one
                        // node is an ancestor of the other, or when only one target has a layout
                        // node.
                        throw new IllegalStateException("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else if (FocusChecks.isFocusEligible(a)) {
                    res = -1;
                } else if (FocusChecks.isFocusEligible(b)) {
                    res = 1;
                }
                return res;
            }
            case 1: {
                BoundsCapture a2 = (BoundsCapture) a0;
                BoundsCapture b2 = (BoundsCapture) a1;
                RectF aBounds = a2.getBounds();
                RectF bBounds = b2.getBounds();
                // Ascending by left, then top, right and bottom; each later edge is compared only
                // while the earlier ones tie.
                int compare = Float.compare(aBounds.left, bBounds.left);
                if (compare == 0 && (compare = Float.compare(aBounds.top, bBounds.top)) == 0 && (compare = Float.compare(aBounds.right, bBounds.right)) == 0) {
                    return Float.compare(aBounds.bottom, bBounds.bottom);
                }
                return compare;
            }
            case 2: {
                LayoutTreeNode aNode2 = (LayoutTreeNode) a0;
                LayoutTreeNode bNode2 = (LayoutTreeNode) a1;
                // The depth arguments are swapped, so deeper nodes come first; equal depths fall
                // back to hashCode ascending.
                int res2 = Checks.compareInts(bNode2.depth, aNode2.depth);
                return res2 != 0 ? res2 : Checks.compareInts(aNode2.hashCode(), bNode2.hashCode());
            }
            case 3: {
                BoundsCapture a22 = (BoundsCapture) a0;
                BoundsCapture b22 = (BoundsCapture) a1;
                RectF aBounds2 = a22.getBounds();
                RectF bBounds2 = b22.getBounds();
                // Larger bottom first: bottoms 10 and 20 give compare(20, 10) = 1, so the 20 comes
                // first. Ties then go by top and right ascending, and finally by left descending.
                int compare2 = Float.compare(bBounds2.bottom, aBounds2.bottom);
                if (compare2 == 0 && (compare2 = Float.compare(aBounds2.top, bBounds2.top)) == 0 && (compare2 = Float.compare(aBounds2.right, bBounds2.right)) == 0) {
                    return Float.compare(bBounds2.left, aBounds2.left);
                }
                return compare2;
            }
            case 4: {
                Pair a3 = (Pair) a0;
                Pair b3 = (Pair) a1;
                // Uses only the pair's second element, a RectF: top ascending, then right
                // ascending.
                int compare3 = Float.compare(((RectF) a3.getSecond()).top, ((RectF) b3.getSecond()).top);
                return compare3 == 0 ? Float.compare(((RectF) a3.getSecond()).right, ((RectF) b3.getSecond()).right) : compare3;
            }
            case 5:
                return CinemaUiUtils.compareNullable(((ScoreCapture) a0).score, ((ScoreCapture) a1).score);
            case 6:
                return CinemaUiUtils.compareNullable(((ScoreCapture) a0).score, ((ScoreCapture) a1).score);
            case 7: {
                String a4 = (String) a0;
                String b4 = (String) a1;
                Checks.checkParameterNotNull(a4, "a");
                Checks.checkParameterNotNull(b4, "b");
                int minLen = Math.min(a4.length(), b4.length());
                // Characters before index 4 are never examined. The first later difference
                // decides, clamped to -1 or 1; for example, "abcdX1" against "zzzzX2" differs at
                // index 5, giving -1.
                for (int i2 = 4; i2 < minLen; i2++) {
                    char ca = a4.charAt(i2);
                    char cb = b4.charAt(i2);
                    if (ca != cb) {
                        return Checks.compareInts((int) ca, (int) cb) >= 0 ? 1 : -1;
                    }
                }
                int aLen = a4.length();
                int bLen = b4.length();
                // When no compared character differs, including when both strings are shorter than
                // 5 characters, the longer string sorts after the shorter.
                if (aLen == bLen) {
                    return 0;
                }
                return aLen >= bLen ? 1 : -1;
            }
            case 8:
                return CinemaUiUtils.compareNullable((String) ((Pair) a0).getSecond(), (String) ((Pair) a1).getSecond());
            case 9: {
                LayoutTreeNode aNode3 = (LayoutTreeNode) a0;
                LayoutTreeNode bNode3 = (LayoutTreeNode) a1;
                // Shallower nodes first with hashCode as the tie-break, the reverse depth order of
                // kind 2.
                int res3 = Checks.compareInts(aNode3.depth, bNode3.depth);
                return res3 != 0 ? res3 : Checks.compareInts(aNode3.hashCode(), bNode3.hashCode());
            }
            case 10:
                // Programs ordered by start time in epoch seconds; kinds 15 and 27 repeat this
                // ordering.
                return CinemaUiUtils.compareNullable(((EpgProgramEntity) a0).getStartEpochSec(), ((EpgProgramEntity) a1).getStartEpochSec());
            case 11: {
                PrefetchTaskCapture a5 = (PrefetchTaskCapture) a0;
                PrefetchTaskCapture b5 = (PrefetchTaskCapture) a1;
                RecyclerView aRv = a5.recyclerView;
                RecyclerView bRv = b5.recyclerView;
                int aNull = aRv == null ? 1 : 0;
                int res4 = 0;
                // Tasks that have a RecyclerView sort before tasks without one.
                if (aNull != (bRv == null ? 1 : 0)) {
                    return aRv == null ? 1 : -1;
                }
                boolean aScrolling = a5.isScrolling;
                boolean bScrolling = b5.isScrolling;
                // Among those, scrolling tasks come first.
                if (aScrolling != bScrolling) {
                    return aScrolling ? -1 : 1;
                }
                // Higher firstVisiblePosition first: a at 5 and b at 2 give -3, so a comes first.
                // Ties then put the smaller lastVisiblePosition first, and the raw differences are
                // returned rather than just -1 or 1.
                int distFirst = b5.firstVisiblePosition - a5.firstVisiblePosition;
                if (distFirst != 0) {
                    return distFirst;
                }
                int distLast = a5.lastVisiblePosition - b5.lastVisiblePosition;
                return distLast != 0 ? distLast : res4;
            }
            case 12:
                // Live matches rank 0, upcoming ones 1 and all others 2, so live matches lead.
                return CinemaUiUtils.compareNullable(((LiveSportMatchItem) a0).isLive() ? 0 : ((LiveSportMatchItem) a0).isUpcoming() ? 1 : 2, ((LiveSportMatchItem) a1).isLive() ? 0 : ((LiveSportMatchItem) a1).isUpcoming() ? 1 : 2);
            // Score is 10 for a title, 6 for a subtitle, 3 for a description, plus rating: title and
            // description with rating 4.5 gives 17.5.
            case 13: {
                RankedEntry a6 = (RankedEntry) a0;
                RankedEntry b6 = (RankedEntry) a1;
                // b's score is passed first, so higher scores sort first. The isNullOrEmpty(...) ^
                // true terms are plain negations, the same tests the ternaries on a perform.
                return CinemaUiUtils.compareNullable((TextUtils2.isNullOrEmpty(b6.title) ^ true ? 10.0d : 0.0d) + (TextUtils2.isNullOrEmpty(b6.subtitle) ^ true ? 6.0d : 0.0d) + (TextUtils2.isNullOrEmpty(b6.description) ^ true ? 3.0d : 0.0d) + b6.rating, (TextUtils2.isNullOrEmpty(a6.title) ? 0.0d : 10.0d) + (TextUtils2.isNullOrEmpty(a6.subtitle) ? 0.0d : 6.0d) + (TextUtils2.isNullOrEmpty(a6.description) ? 0.0d : 3.0d) + a6.rating);
            }
            case 14: {
                SeriesSpotlight a7 = (SeriesSpotlight) a0;
                SeriesSpotlight b7 = (SeriesSpotlight) a1;
                // Same weights and descending order as the case above, applied to SeriesSpotlight
                // fields.
                return CinemaUiUtils.compareNullable((TextUtils2.isNullOrEmpty(b7.title) ^ true ? 10.0d : 0.0d) + (TextUtils2.isNullOrEmpty(b7.subtitle) ^ true ? 6.0d : 0.0d) + (TextUtils2.isNullOrEmpty(b7.description) ^ true ? 3.0d : 0.0d) + b7.rating, (TextUtils2.isNullOrEmpty(a7.title) ? 0.0d : 10.0d) + (TextUtils2.isNullOrEmpty(a7.subtitle) ? 0.0d : 6.0d) + (TextUtils2.isNullOrEmpty(a7.description) ? 0.0d : 3.0d) + a7.rating);
            }
            case 15:
                return CinemaUiUtils.compareNullable(((EpgProgramEntity) a0).getStartEpochSec(), ((EpgProgramEntity) a1).getStartEpochSec());
            case 16: {
                Size a8 = (Size) a0;
                Size b8 = (Size) a1;
                // Ascending by area, multiplied as long so that large dimensions cannot overflow
                // int; for example, 1920 × 1080 gives 2073600.
                return CinemaUiUtils.compareNullable(Long.valueOf(((long) a8.getWidth()) * ((long) a8.getHeight())), Long.valueOf(((long) b8.getWidth()) * ((long) b8.getHeight())));
            }
            case 17: {
                FilterHolderAlt a9 = (FilterHolderAlt) a0;
                FilterHolderAlt b9 = (FilterHolderAlt) a1;
                return CinemaUiUtils.compareNullable(2, 2);
            }
            case 18: {
                FilterHolder a10 = (FilterHolder) a0;
                FilterHolder b10 = (FilterHolder) a1;
                return CinemaUiUtils.compareNullable(0, 0);
            }
            case 19:
                // Entries ordered by their Integer key; kind 20 is identical.
                return CinemaUiUtils.compareNullable((Integer) ((Map.Entry) a0).getKey(), (Integer) ((Map.Entry) a1).getKey());
            case 20:
                return CinemaUiUtils.compareNullable((Integer) ((Map.Entry) a0).getKey(), (Integer) ((Map.Entry) a1).getKey());
            case 21: {
                SeriesEntity series = (SeriesEntity) a0;
                SeriesEntity series2 = (SeriesEntity) a1;
                // Year text that does not parse counts as 0. The series are swapped, so newer
                // years come first: "2019" sorts ahead of "n/a".
                Integer num = StringsKt.toIntOrNull(series2.getYear());
                Integer year2 = num == null ? 0 : num;
                Integer num2 = StringsKt.toIntOrNull(series.getYear());
                return CinemaUiUtils.compareNullable(year2, num2 == null ? 0 : num2);
            }
            case 22:
                // a1's rating is passed first, so higher ratings come first.
                return CinemaUiUtils.compareNullable(((SeriesEntity) a1).getRating(), ((SeriesEntity) a0).getRating());
            case 23: {
                ItemGroup a11 = (ItemGroup) a0;
                ItemGroup b11 = (ItemGroup) a1;
                // A group's rank is the highest categoryOrder position among its items, and an
                // empty group throws NoSuchElementException.
                Iterator it = a11.items.iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                Object next = it.next();
                List list = IndexTables.categoryOrder;
                Object category = ((GroupItem) next).category;
                Checks.checkParameterNotNull(list, "<this>");
                // indexOf returns -1 for a category missing from categoryOrder, so such items
                // never lift the rank above a listed one.
                Integer aVal = Integer.valueOf(list.indexOf(category));
                while (it.hasNext()) {
                    Object next2 = it.next();
                    List list2 = IndexTables.categoryOrder;
                    Object category2 = ((GroupItem) next2).category;
                    Checks.checkParameterNotNull(list2, "<this>");
                    Integer indexVal = Integer.valueOf(list2.indexOf(category2));
                    if (aVal.compareTo(indexVal) < 0) {
                        aVal = indexVal;
                    }
                }
                Iterator it2 = b11.items.iterator();
                if (!it2.hasNext()) {
                    throw new NoSuchElementException();
                }
                Object next3 = it2.next();
                List list3 = IndexTables.categoryOrder;
                Object category3 = ((GroupItem) next3).category;
                Checks.checkParameterNotNull(list3, "<this>");
                Integer bVal = Integer.valueOf(list3.indexOf(category3));
                while (it2.hasNext()) {
                    Object next4 = it2.next();
                    List list4 = IndexTables.categoryOrder;
                    Object category4 = ((GroupItem) next4).category;
                    Checks.checkParameterNotNull(list4, "<this>");
                    Integer indexVal2 = Integer.valueOf(list4.indexOf(category4));
                    if (bVal.compareTo(indexVal2) < 0) {
                        bVal = indexVal2;
                    }
                }
                // Ascending by rank: a group whose best category sits at position 5 sorts after
                // one whose best sits at 3.
                return CinemaUiUtils.compareNullable(aVal, bVal);
            }
            case 24: {
                ItemGroup a12 = (ItemGroup) a0;
                ItemGroup b12 = (ItemGroup) a1;
                Iterator it3 = a12.items.iterator();
                if (!it3.hasNext()) {
                    throw new NoSuchElementException();
                }
                Object next5 = it3.next();
                List list5 = IndexTables.indexOrder;
                int i3 = ((GroupItem) next5).index;
                // Same max-rank scheme as kind 23, but each item's index is wrapped in an IndexKey
                // and found in indexOrder. Because indexOf matches with IndexKey's equals, a fresh
                // key finds a listed one only through that method.
                Integer aVal2 = Integer.valueOf(list5.indexOf(new IndexKey(i3)));
                while (it3.hasNext()) {
                    Object next6 = it3.next();
                    List list6 = IndexTables.indexOrder;
                    int i4 = ((GroupItem) next6).index;
                    Integer indexVal3 = Integer.valueOf(list6.indexOf(new IndexKey(i4)));
                    if (aVal2.compareTo(indexVal3) < 0) {
                        aVal2 = indexVal3;
                    }
                }
                Iterator it4 = b12.items.iterator();
                if (!it4.hasNext()) {
                    throw new NoSuchElementException();
                }
                Object next7 = it4.next();
                List list7 = IndexTables.indexOrder;
                int i5 = ((GroupItem) next7).index;
                Integer bVal2 = Integer.valueOf(list7.indexOf(new IndexKey(i5)));
                while (it4.hasNext()) {
                    Object next8 = it4.next();
                    List list8 = IndexTables.indexOrder;
                    int i6 = ((GroupItem) next8).index;
                    Integer indexVal4 = Integer.valueOf(list8.indexOf(new IndexKey(i6)));
                    if (bVal2.compareTo(indexVal4) < 0) {
                        bVal2 = indexVal4;
                    }
                }
                return CinemaUiUtils.compareNullable(aVal2, bVal2);
            }
            case 25:
                // Ascending by column width.
                return CinemaUiUtils.compareNullable(((ColumnInfo) a0).width, ((ColumnInfo) a1).width);
            case 26:
                // Ascending by the index field.
                return CinemaUiUtils.compareNullable(((IndexInfo) a0).index, ((IndexInfo) a1).index);
            case 27:
                return CinemaUiUtils.compareNullable(((EpgProgramEntity) a0).getStartEpochSec(), ((EpgProgramEntity) a1).getStartEpochSec());
            case 28:
                // Ascending by episode number; the default branch applies the same ordering.
                return CinemaUiUtils.compareNullable(((EpisodeItem) a0).getEpisodeNumber(), ((EpisodeItem) a1).getEpisodeNumber());
            default:
                return CinemaUiUtils.compareNullable(((EpisodeItem) a0).getEpisodeNumber(), ((EpisodeItem) a1).getEpisodeNumber());
        }
    }
}

/*
 * A ck2 step that looks up the pk3 from stack.g(0) in the av2 held in frame.i. On a hit, it
 * appends the current frame.e to the list in frame.j and then sets frame.e to the V of the x73
 * that was found. When frame.i is null or the lookup finds nothing, the frame is left unchanged.
 */
package app.core;

import java.util.ArrayList;

import app.core.av2;
import app.core.ck2;
import app.core.cm;
import app.core.f33;
import app.core.in0;
import app.core.kv2;
import app.core.pk3;
import app.core.x73;
import app.core.y74;
import app.core.yb0;

public final class MapLookupCollector extends ck2 {

    public static final MapLookupCollector DEFAULT = new MapLookupCollector(0, 1, 1);

    @Override
    public final void a(yb0 stack, cm node, y74 collector, in0 frame, f33 context) {
        pk3 key = (pk3) stack.g(0);
        av2 first = (av2) frame.i;
        x73 locationOfGroup;
        locationOfGroup = first != null ? (x73) first.g(key) : null;

        if (locationOfGroup != null) {
            ArrayList list = (ArrayList) frame.j;
            // The list is created on the first hit, so frame.j stays null until a lookup succeeds.
            if (list == null) {
                list = new ArrayList();
                frame.j = list;
            }
            // Values are appended in hit order. After two hits, the list holds the original e
            // followed by the group found by the first hit.
            list.add((kv2) frame.e);
            Object group = locationOfGroup.V;
            frame.e = group;
        }
    }

    public MapLookupCollector(int first, int second, int third) {
        super(first, second, third);
    }
}

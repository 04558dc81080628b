/*
 * Produces a value on demand from a(), chosen by the kind fixed at construction. Every branch
 * reads the owner's q40 held in owner.U. Kind 0 builds one y83 for each camera id in the set taken
 * from props.b, each y83 carrying its own q40. Kind 1 delegates to j40.c. Every other kind returns
 * a newly constructed l00.
 */
package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import app.core.a40;
import app.core.j40;
import app.core.k40;
import app.core.k92;
import app.core.l00;
import app.core.l20;
import app.core.n00;
import app.core.q40;
import app.core.w30;
import app.core.x22;
import app.core.y83;
import app.core.yf1;

public final class CameraPropertiesSupplier implements yf1 {

    public final int kind;
    public final a40 owner;

    public CameraPropertiesSupplier(a40 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                q40 props = owner.U;
                Set value = (Set) ((k92) ((n00) props.b).b0).getValue();
                // A LinkedHashSet keeps the results in the order the ids were iterated.
                Collection result = new LinkedHashSet();
                for (w30 id : (Iterable<w30>) value) {
                    String cameraId = id.a;
                    l20 id2 = new l20(cameraId);
                    n00 obj = (n00) props.b;
                    // The id set is fetched again for each id. An id missing from that fetch
                    // throws IllegalStateException, with a message naming the id and the n00.
                    if (!((Set) ((k92) obj.b0).getValue()).contains(new w30(cameraId))) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(w30.b(cameraId));
                        sb.append(" is not a valid physical camera on ");
                        throw new IllegalStateException((sb.append(obj).toString()));
                    }
                    // The k40 for this id comes from obj.W.e and is paired with a new l20 for the
                    // same id in the per-camera q40.
                    k40 b = obj.W.e(cameraId);
                    q40 physicalProps = new q40(id2, b);
                    y83 c = new y83(physicalProps);
                    result.add(c);
                }
                return result;
            }
            case 1:
                return j40.c(owner.U.b);
            default: {
                // Only this branch passes the properties to x22.Z under the name
                // "cameraProperties". The camera id read on the next lines does not feed into the
                // returned l00.
                q40 props = owner.U;
                x22.Z(props, "cameraProperties");
                l00 result = new l00();
                String cameraId = props.a.V;
                return result;
            }
        }
    }
}

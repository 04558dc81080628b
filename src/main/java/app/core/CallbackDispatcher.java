/*
 * Routes callback events to different targets, depending on the kind fixed at construction. The
 * single target field is read as a different type for each kind: a List of y10 callbacks for kind
 * 0, an ro2 for kind 2 and a WeakReference to a q25 for kind 3. Kind 0 handles all five events.
 * Kind 1 handles only e and d. Kinds 2 and 3 handle only b. Any other pairing of event and kind
 * returns without doing anything. The two-argument constructor does not check that kind and target
 * agree, so a mismatch shows up as a ClassCastException at dispatch time.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.core.a20;
import app.core.a80;
import app.core.cx4;
import app.core.e20;
import app.core.f20;
import app.core.q25;
import app.core.ro2;
import app.core.v65;
import app.core.wc;
import app.core.ws0;
import app.core.y10;

// kind 0 fans out to a list of callbacks, 1 posts to an executor, 2 stores results in a cache,
// 3 forwards to the sessions of a weakly held owner.
public final class CallbackDispatcher extends y10 {
    public final int kind;
    /**
     * Kind 1 never reads this field here; its events pass the dispatcher itself to a80.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a new list that leaves out every a20 instance, so later changes to the caller's list
     * are not seen. For example, [x, someA20, y] becomes [x, y].
     */
    public CallbackDispatcher(List list) {
        this.kind = 0;
        ArrayList result = new ArrayList();
        for (Object item : list) {
            if (!(item instanceof a20)) result.add(item);
        }
        this.target = result;
    }

    /**
     * The owner is held weakly, so this dispatcher does not keep it alive. Once it has been
     * collected, b does nothing.
     */
    public CallbackDispatcher(q25 holder) {
        this.kind = 3;
        this.target = new WeakReference(holder);
    }


    @Override
    public void e(int id) {
        switch (this.kind) {
            case 0:
                Iterator iterator = ((List) this.target).iterator();
                while (iterator.hasNext()) {
                    ((y10) iterator.next()).e(id);
                }
                return;
            case 1:
                // The id is not passed on; the posted a80 receives only this dispatcher.
                v65.Z().execute(new a80(this));
                return;
        }
    }

    @Override
    public void a(int id) {
        switch (this.kind) {
            case 0:
                Iterator iterator = ((List) this.target).iterator();
                while (iterator.hasNext()) {
                    ((y10) iterator.next()).a(id);
                }
                return;
        }
    }

    @Override
    public void d(int id, int signal) {
        switch (this.kind) {
            case 0:
                Iterator iterator = ((List) this.target).iterator();
                while (iterator.hasNext()) {
                    ((y10) iterator.next()).d(id, signal);
                }
                return;
            case 1:
                // Only the signal travels with the posted a80; the id is dropped.
                v65.Z().execute(new a80(this, signal));
                return;
        }
    }

    @Override
    public void b(int id, e20 result) {
        switch (this.kind) {
            case 0:
                Iterator iterator = ((List) this.target).iterator();
                while (iterator.hasNext()) {
                    ((y10) iterator.next()).b(id, result);
                }
                return;
            case 2:
                ro2 cache = (ro2) this.target;
                // The check of cache.Y and the put both happen under cache.U. A result that
                // arrives once Y is set is therefore dropped, not stored.
                synchronized (cache.U) {
                    if (cache.Y) return;
                    // Entries are keyed by result.c(), so a later result with the same key
                    // replaces the earlier entry before cache.m() runs.
                    cache.c0.put(result.c(), new f20(result));
                    cache.m();
                }
                return;
            case 3:
                // get() returns null once the owner has been collected; that case falls through to
                // the plain return below.
                q25 holder = (q25) ((WeakReference) this.target).get();
                if (holder != null) {
                    Iterator sessionIterator = ((HashSet) holder.U).iterator();
                    while (sessionIterator.hasNext()) {
                        cx4 session = (cx4) sessionIterator.next();
                        Iterator callbackIterator = ((List) session.o_3.g.d).iterator();
                        while (callbackIterator.hasNext()) {
                            ((y10) callbackIterator.next()).b(id, new ws0(result, session.o_3.g.e, -1L));
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void c(int id, wc failure) {
        switch (this.kind) {
            case 0:
                Iterator iterator = ((List) this.target).iterator();
                while (iterator.hasNext()) {
                    ((y10) iterator.next()).c(id, failure);
                }
                return;
        }
    }
}

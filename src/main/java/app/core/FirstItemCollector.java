/*
 * A ck2 step whose a method passes stack.f(0) to collector.a; the node, frame and context are not
 * used. DEFAULT is a shared instance built with (1, 0, 2).
 */
package app.core;

import app.core.ck2;
import app.core.cm;
import app.core.f33;
import app.core.in0;
import app.core.y74;
import app.core.yb0;

public final class FirstItemCollector extends ck2 {

    public static final FirstItemCollector DEFAULT = new FirstItemCollector(1, 0, 2);

    @Override
    public final void a(yb0 stack, cm node, y74 collector, in0 frame, f33 context) {
        collector.a(stack.f(0));
    }

    public FirstItemCollector(int first, int second, int third) {
        super(first, second, third);
    }
}

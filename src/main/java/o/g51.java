/*
 * Wraps an in4 task in an h51 built with a request time; run delegates to the task, and toString
 * appends the task to the parent's text.
 */
package o;

public final class g51 extends h51 {

    public final in4 W;

    public g51(long requestTime, in4 task) {
        super(requestTime);
        this.W = task;
    }

    @Override
    public final void run() {
        W.run();
    }

    @Override
    public final String toString() {
        return super.toString() + W;
    }
}

/*
 * Declares four ListKind constants, each passing 3 to the PriorityBase constructor while remaining
 * a distinct instance.
 */
package app.core;

public final class ListKind extends PriorityBase {
    public static final ListKind LEVEL_C = new ListKind(3);
    public static final ListKind LEVEL_D = new ListKind(3);
    public static final ListKind LEVEL_E = new ListKind(3);
    public static final ListKind LEVEL_F = new ListKind(3);

    public ListKind(int weight) {
        super(weight);
    }
}

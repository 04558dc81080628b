/*
 * Replays the collected fixup operations into a separate writer, then moves what was written into
 * the change list at an anchor position. It raises an error first if any fixup is still pending.
 */
package app.core;

public final class FixupNodeInsert extends OperatorBase {
    public static final FixupNodeInsert INSTANCE = new FixupNodeInsert(0, 3, 1);

    public FixupNodeInsert(int n, int n2, int n3) {
        super(n, n2, n3);
    }

    @Override
    public final void execute(Clock clock, Applier applier, ChangeList changeList, Scope scope, OperationContext context) {
        Tracker tracker = (Tracker) clock.getArg(1);
        ComposerState state = (ComposerState) clock.getArg(0);
        FixupState fixupState = (FixupState) clock.getArg(2);
        ChangeList writer = tracker.openWriter();
        try {
            ComposeBlock block = context != null ? new ComposeBlock(context, changeList, 16) : null;
            if (!fixupState.pending.isEmpty()) {
                ComposeErrors.raise("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            fixupState.operations.executeAll(applier, writer, scope, block);
        } catch (Throwable throwable) {
            // On failure the writer is closed with false and the error is rethrown. The move below
            // therefore runs only after success.
            writer.close(false);
            throw throwable;
        }
        writer.close(true);
        changeList.beginInsert();
        state.getClass();
        // The target index comes from the tracker's anchor for the composer state.
        changeList.moveFrom(tracker, tracker.anchorIndex(state));
        changeList.endInsert();
    }
}

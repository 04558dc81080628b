/*
 * Operation that rewinds a ParserState to its start, and refuses to do so while an insert is in
 * progress.
 */
package app.core;

public final class ResetOperation extends OperatorBase {
    /**
     * Shared instance with no int or object arguments and id 3.
     */
    public static final ResetOperation DEFAULT = new ResetOperation(0, 0, 3);

    @Override
    public final void reset(Clock clock, NodeApplier applier, ParserState parserState, ItemSettings itemSettings, ChangeListener changeListener) {
        if (parserState.insertDepth != 0) {
            ErrorHandler.fail("Cannot reset when inserting");
        }
        parserState.clearSlots();
        parserState.groupIndex = 0;
        // The slot index is placed at capacity minus slotsEnd; for example, capacity 64 and
        // slotsEnd 10 give 54.
        parserState.slotIndex = parserState.capacity() - parserState.slotsEnd;
        parserState.parentIndex = 0;
        parserState.nodeCount = 0;
        parserState.pendingCount = 0;
    }

    public ResetOperation(int intCount, int objectCount, int id) {
        super(intCount, objectCount, id);
    }
}

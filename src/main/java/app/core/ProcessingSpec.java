/*
 * Singleton operation with three ints and no objects; executing it passes those three ints, in
 * order, to the applier's move.
 */
package app.core;

public final class ProcessingSpec extends OperatorBase {
   public static final ProcessingSpec INSTANCE = new ProcessingSpec(3, 0, 2);

   public final void execute(OperationArgs args, NodeApplier applier, SlotTableWriter writer, RememberTracker tracker, ErrorContext context) {
      applier.move(args.getInt(0), args.getInt(1), args.getInt(2));
   }

   public ProcessingSpec(int intCount, int objectCount, int id) {
      super(intCount, objectCount, id);
   }
}

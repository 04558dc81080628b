package app.core;

import java.util.Set;

/**
 * Operation that registers the manager's observed-value set for a snapshot reader. accumulate
 * wraps the set, stores it in a cache keyed by the reader from operand 0, creating that cache on
 * first use, and appends an ObserverEntry to the manager's sink. It does nothing when the manager
 * has no values.
 */
public final class SetAccumulator extends OperatorBase {
   public static final SetAccumulator DEFAULT;

   static {
      DEFAULT = new SetAccumulator(0, 1, 1);
   }

   public SetAccumulator(int ints, int objects, int extra) {
      super(ints, objects, extra);
   }

   @Override
   public void accumulate(Clock operands, Applier applier, SlotWriter slots, RememberManager manager, Recorder recorder) {
      SnapshotReader reader = (SnapshotReader) operands.get(0);
      Set values = (Set) manager.values;
      if (values == null) {
         // With no value set, nothing is cached or added to the sink.
         return;
      }

      ObservedSet observed = new ObservedSet(values);
      ScopeMap cache = (ScopeMap) manager.cache;
      if (cache == null) {
         long[] emptyGroups = ScatterDefaults.EMPTY;
         cache = new ScopeMap();
         manager.cache = cache;
      }

      // A reader that is already cached has its entry replaced by the new wrapper.
      cache.put(reader, observed);
      ObserverEntry entry = new ObserverEntry(observed, -1);
      ((NodeVector) manager.sink).add(entry);
   }
}

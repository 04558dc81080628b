/*
 * Defines seven distinct shared instances that carry no state of their own. As separate objects
 * they differ only by identity, so they can act as markers compared with ==.
 */
package app.core;

public final class StateSentinels extends FlowCollector2 {
   public static final StateSentinels SENTINEL_Q = new StateSentinels();
   public static final StateSentinels SENTINEL_R = new StateSentinels();
   public static final StateSentinels SENTINEL_S = new StateSentinels();
   public static final StateSentinels SENTINEL_T = new StateSentinels();
   public static final StateSentinels SENTINEL_U = new StateSentinels();
   public static final StateSentinels SENTINEL_V = new StateSentinels();
   public static final StateSentinels SENTINEL_W = new StateSentinels();
}

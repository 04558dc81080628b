/*
 * Holds a list of items, a fixed capacity of five, and start and end times that begin at zero.
 */
package app.core;

import java.util.ArrayList;

public final class ProgressTracker {
  public final ArrayList items;
  public final int capacity;
  public long startTime;
  public long endTime;

  public ProgressTracker() {
    this.items = new ArrayList();
    this.capacity = 5;
    this.startTime = 0L;
    this.endTime = 0L;
  }
}

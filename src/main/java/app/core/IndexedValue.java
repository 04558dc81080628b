/*
 * Pairs a value with an index; the last argument goes to SequencedItem.
 */
package app.core;

public final class IndexedValue extends SequencedItem {
  public final Object value;
  public final int index;

  public IndexedValue(Object obj, int i, int i2) {
    super(i2);
    this.index = i;
    this.value = obj;
  }
}

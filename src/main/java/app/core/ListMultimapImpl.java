/*
 * A list multimap over a backing map sized for twelve keys, where each key's values go into an
 * ArrayList presized for three.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

public final class ListMultimapImpl extends ListMultimapBase {
  public transient final int valuesPerKey;

  public ListMultimapImpl() {
    super(MapFactory.withExpectedSize(12));
    ArgChecks.checkNonNegative(3, "expectedValuesPerKey");
    valuesPerKey = 3;
  }

  @Override
  public final Collection createCollection() {
    int i2 = this.valuesPerKey;
    return new ArrayList(i2);
  }
}

/*
 * Holds the rules for whether a quirk class applies: a global switch for quirks the device
 * reports, plus sets of classes forced on and forced off. Equality, hashing and the string form
 * cover all three fields.
 */
package app.core;

import j$.util.Objects;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class QuirkSettings {
  public final boolean enabledWhenDeviceHasQuirk;
  public final Set forceEnabledQuirks;
  public final Set forceDisabledQuirks;

  public QuirkSettings(boolean z, HashSet set, HashSet set2) {
    this.enabledWhenDeviceHasQuirk = z;
    // A null set becomes an empty set, and a non-null one is copied, so later changes to the
    // caller's set do not reach this object.
    this.forceEnabledQuirks = set == null ? Collections.emptySet() : new HashSet(set);
    this.forceDisabledQuirks = set2 == null ? Collections.emptySet() : new HashSet(set2);
  }

  public final boolean isQuirkEnabled(Class cls, boolean z) {
    // A forced-on class is enabled even if it is also forced off. Otherwise the result is true
    // only when the class is not forced off, the switch is on and z is true. For example, with the
    // switch on but z false, the result is false.
    return this.forceEnabledQuirks.contains(cls)
        || (!this.forceDisabledQuirks.contains(cls) && this.enabledWhenDeviceHasQuirk && z);
  }

  @Override
  public final boolean equals(Object obj) {
    // The instanceof test also rejects null, before the identity shortcut.
    if (!(obj instanceof QuirkSettings)) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    QuirkSettings quirkSettings = (QuirkSettings) obj;
    return this.enabledWhenDeviceHasQuirk == quirkSettings.enabledWhenDeviceHasQuirk
        && Objects.equals(this.forceEnabledQuirks, quirkSettings.forceEnabledQuirks)
        && Objects.equals(this.forceDisabledQuirks, quirkSettings.forceDisabledQuirks);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(Boolean.valueOf(this.enabledWhenDeviceHasQuirk), this.forceEnabledQuirks, this.forceDisabledQuirks);
  }

  @Override
  public final String toString() {
    return "QuirkSettings{enabledWhenDeviceHasQuirk=" + this.enabledWhenDeviceHasQuirk + ", forceEnabledQuirks=" + this.forceEnabledQuirks + ", forceDisabledQuirks=" + this.forceDisabledQuirks + "}";
  }
}

/*
 * Clamps the requested channel list scale and saves it under
 * PreferencesManager.KEY_CHANNEL_LIST_SCALE.
 */
package com.selsara.app.data.local

import app.core.PreferenceEditor
import app.core.put
import app.core.RangeUtil

/**
 * For example, an input of 200 is saved as 150, and 50 is saved as 80.
 */
internal suspend fun updateChannelListScalePercent(preferences: PreferenceEditor, percent: Int) {
  // Stored scale is kept within 80..150 percent.
  preferences.put(PreferencesManager.KEY_CHANNEL_LIST_SCALE, RangeUtil.clamp(percent, 80, 150))
}

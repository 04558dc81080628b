/*
 * Holds one static method that takes a media3 TextOutput and a list.
 */
package app.core;

import androidx.media3.exoplayer.text.TextOutput;

import java.util.List;

public abstract class TextOutputs {
  public static void dispatchCues(TextOutput textOutput, List list) {}
}

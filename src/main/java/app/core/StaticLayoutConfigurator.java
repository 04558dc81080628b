/*
 * Base class for hooks that configure a StaticLayout.Builder from a TextView.
 * isHorizontallyScrolling reads the view's flag reflectively and defaults to false.
 */
package app.core;

import android.text.StaticLayout;
import android.widget.TextView;

public abstract class StaticLayoutConfigurator {
  public abstract void configure(StaticLayout.Builder builder, TextView textView);

  public boolean isHorizontallyScrolling(TextView textView) {
    return (Boolean) ReflectiveCalls.invokeOrDefault(textView, "getHorizontallyScrolling", Boolean.FALSE);
  }
}

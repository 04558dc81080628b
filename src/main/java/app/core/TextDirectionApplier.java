/*
 * Sets a StaticLayout builder's text direction to the TextView's text direction heuristic, read
 * through ResolverKt.invokeWithDefault with FIRSTSTRONG_LTR passed as the default.
 */
package app.core;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionApplier extends StaticLayoutConfigurator {
    @Override
    public void configure(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection((TextDirectionHeuristic) ResolverKt.invokeWithDefault(textView, "getTextDirectionHeuristic",
                TextDirectionHeuristics.FIRSTSTRONG_LTR));
    }
}

package app.core;

import android.content.Context;
import android.view.View;

/**
 * Base View for invalidatable widgets. Its static block runs ViewInitializer once, when the class
 * loads.
 */
public abstract class ThemedView extends View implements Invalidatable {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        // Constructed only for the side effects of its initialisation.
        new ViewInitializer(3);
    }

    public ThemedView(Context context) {
        super(context);
    }
}

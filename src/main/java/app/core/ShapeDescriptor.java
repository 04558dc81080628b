/*
 * Base descriptor holding a nullable label, visibility, two text-style bounds and an item list.
 * toString returns getTitle().
 */
package app.core;

import java.util.ArrayList;

public abstract class ShapeDescriptor extends ScreenStateHolder {
    public String label = null;
    public Boolean isVisible = null;
    public TextStyleConfig leftBound = null;
    public TextStyleConfig rightBound = null;
    public ArrayList items = null;

    @Override
    public final String toString() {
        return getTitle();
    }
}

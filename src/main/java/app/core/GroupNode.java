/*
 * Scene node whose title is "group" and which stores the last Matrix passed to transform.
 */
package app.core;

import android.graphics.Matrix;

public class GroupNode extends SceneNode implements MatrixTarget {
    public Matrix matrix;

    public GroupNode() {
    }

    @Override
    public final void transform(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public String getTitle() {
        return "group";
    }
}

/*
 * Single-method callback that is handed an android.graphics.Matrix to act on.
 */
package app.core;

import android.graphics.Matrix;

public interface MatrixTransformer {
   void transform(Matrix matrix);
}

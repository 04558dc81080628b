/*
 * Declares one method that supplies a Compose ProvidedValue when called.
 */
package app.core;

import androidx.compose.runtime.ProvidedValue;

public interface ValueProvider {

    ProvidedValue provide();
}

/*
 * Abstract base joining DisposableHandle and ValueHolder, declaring no members itself.
 */
package app.core;

import kotlinx.coroutines.DisposableHandle;

public abstract class LegalDocumentBase implements DisposableHandle, ValueHolder {
}

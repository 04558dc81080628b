/*
 * A contract for objects that expose a DisposableHandle through getContent.
 */
package app.core;

import kotlinx.coroutines.DisposableHandle;

public interface ValueHolder {

    DisposableHandle getContent();
}

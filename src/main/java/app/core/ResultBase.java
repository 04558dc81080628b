/*
 * Abstract base that joins DisposableHandle and ValueHolder without adding members.
 */
package app.core;

public abstract class ResultBase implements DisposableHandle, ValueHolder {
}

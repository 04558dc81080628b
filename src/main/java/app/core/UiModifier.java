/*
 * Modifier chain contract: fold over elements with an operation, test whether any element matches,
 * and concatenate with another modifier.
 */
package app.core;

public interface UiModifier {

    Object foldIn(Object initial, ComposeFunction2 operation);

    boolean any(ComposeFunction1 predicate);

    UiModifier then(UiModifier other);
}

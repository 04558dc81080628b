/*
 * Adds nothing to BaseStateBinding; only forwards the owner.
 */
package app.core;

public final class ObservableStateBinding extends BaseStateBinding {
    public ObservableStateBinding(BindingOwner owner) {
        super(owner);
    }
}

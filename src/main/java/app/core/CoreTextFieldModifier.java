/*
 * Carries text-field state (transformed text, value, enabled and password flags, offset mapping,
 * manager, IME options, focus requester) into an `ExportFragment` node. `create` copies every
 * field into a new node and points `manager.onAction` at it through `ActionRunnable(node, 4)`.
 * `update` overwrites the existing node's fields and then calls `SemanticsUpdates.invalidate` when
 * certain values changed. It rebinds `manager.onAction` with `ActionRunnable(node, 0)` only when
 * the manager differs from the one the node held. `equals` and `hashCode` cover all nine fields,
 * so two elements built from equal inputs compare equal.
 */
package app.core;

public final class CoreTextFieldModifier extends UiModifierElement {
    public final VisualText transformedText;
    public final FieldValue value;
    public final FieldState state;
    public final boolean enabled;
    public final boolean isPassword;
    public final OffsetMapper offsetMapping;
    public final ReminderController manager;
    public final InputOptions imeOptions;
    public final Callback focusRequester;

    public CoreTextFieldModifier(VisualText transformedText, FieldValue value, FieldState state, boolean enabled, boolean isPassword, OffsetMapper offsetMapping, ReminderController manager, InputOptions imeOptions, Callback focusRequester) {
        this.transformedText = transformedText;
        this.value = value;
        this.state = state;
        this.enabled = enabled;
        this.isPassword = isPassword;
        this.offsetMapping = offsetMapping;
        this.manager = manager;
        this.imeOptions = imeOptions;
        this.focusRequester = focusRequester;
    }

    @Override
    public final UiModifierNode create() {
        ExportFragment node = new ExportFragment();
        node.transformedText = this.transformedText;
        node.value = this.value;
        node.state = this.state;
        node.enabled = this.enabled;
        node.isPassword = this.isPassword;
        node.offsetMapping = this.offsetMapping;
        ReminderController manager = this.manager;
        node.manager = manager;
        node.imeOptions = this.imeOptions;
        node.focusRequester = this.focusRequester;
        // Registers the fresh node with the manager so the manager's action targets this node from
        // the start.
        manager.onAction = new ActionRunnable(node, 4);
        return node;
    }

    @Override
    public final void update(UiModifierNode modifierNode) {
        ExportFragment node = (ExportFragment) modifierNode;
        // Old enabled, password, IME and manager values are read before any field is overwritten.
        // The checks below need the prior state, and after the assignments only the new values
        // remain.
        boolean oldEnabled = node.enabled;
        boolean oldPassword = node.isPassword;
        InputOptions oldImeOptions = node.imeOptions;
        ReminderController oldManager = node.manager;
        VisualText transformedText = this.transformedText;
        node.transformedText = transformedText;
        FieldValue value = this.value;
        node.value = value;
        node.state = this.state;
        boolean enabled = this.enabled;
        node.enabled = enabled;
        node.isPassword = this.isPassword;
        node.offsetMapping = this.offsetMapping;
        ReminderController manager = this.manager;
        node.manager = manager;
        InputOptions imeOptions = this.imeOptions;
        node.imeOptions = imeOptions;
        node.focusRequester = this.focusRequester;
        // Invalidates when enabled, IME options or the password flag differ from before, or when
        // the selection is not collapsed. For example, a selection spanning offsets 2 to 5
        // triggers invalidation on every update even if nothing else changed; a caret at 3 with
        // identical flags does not.
        if (enabled != oldEnabled || enabled != oldEnabled || !Checks.areEqual(imeOptions, oldImeOptions) || this.isPassword != oldPassword || !TextRanges.isCollapsed(value.selection)) {
            SemanticsUpdates.invalidate(node);
        }
        // When the manager is equal to the previous one, its existing `onAction` is kept. Only a
        // different manager gets a new `ActionRunnable` bound to this node.
        if (manager.equals(oldManager)) {
            return;
        }
        manager.onAction = new ActionRunnable(node, 0);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over transformedText, value, state, a fixed 1237, enabled,
        // isPassword, offsetMapping, manager, imeOptions and then focusRequester. The fixed 1237
        // is `Boolean.hashCode(false)` and lines up with the constant `readOnly=false` in
        // `toString`. The fields this chain calls `hashCode()` on directly throw
        // `NullPointerException` if null.
        int hash = (this.imeOptions.hashCode() + ((this.manager.hashCode() + ((this.offsetMapping.hashCode() + ((((((((this.state.hashCode() + ((this.value.hashCode() + (this.transformedText.hashCode() * 31)) * 31)) * 31) + 1237) * 31) + (this.enabled ? 1231 : 1237)) * 31) + (this.isPassword ? 1231 : 1237)) * 31)) * 31)) * 31)) * 31;
        return hash + this.focusRequester.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoreTextFieldModifier)) {
            return false;
        }
        CoreTextFieldModifier coreTextFieldModifier = (CoreTextFieldModifier) obj;
        // Compares the same fields as `hashCode`, so equal elements hash alike. The three fields
        // not dereferenced here go through `Checks.areEqual` instead of `equals`.
        return this.transformedText.equals(coreTextFieldModifier.transformedText) && this.value.equals(coreTextFieldModifier.value) && this.state.equals(coreTextFieldModifier.state) && this.enabled == coreTextFieldModifier.enabled && this.isPassword == coreTextFieldModifier.isPassword && Checks.areEqual(this.offsetMapping, coreTextFieldModifier.offsetMapping) && this.manager.equals(coreTextFieldModifier.manager) && Checks.areEqual(this.imeOptions, coreTextFieldModifier.imeOptions) && Checks.areEqual(this.focusRequester, coreTextFieldModifier.focusRequester);
    }

    @Override
    public final String toString() {
        // The class label and `readOnly=false` are literal text; no field backs `readOnly`.
        return "CoreTextFieldSemanticsModifier(transformedText=" + this.transformedText + ", value=" + this.value + ", state=" + this.state + ", readOnly=false, enabled=" + this.enabled + ", isPassword=" + this.isPassword + ", offsetMapping=" + this.offsetMapping + ", manager=" + this.manager + ", imeOptions=" + this.imeOptions + ", focusRequester=" + this.focusRequester + ")";
    }
}

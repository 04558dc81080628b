/*
 * Fills a semantics configuration for a text field from its text value, transformed display text,
 * input options and enabled and password flags. It exposes the editable and display text, the
 * selection, the content category, an optional data type and an autofill hint. It also registers
 * requested actions as callbacks that refer back to this node and are told apart by an integer
 * tag. emitResult replaces the field's text, either through an active input session or directly
 * through the value callback.
 */
package app.core;

import java.util.List;

public final class ExportFragment extends BaseNode implements SemanticsSource {

  public TransformedValue transformedText;
  public TextValue textValue;
  public FieldState fieldState;
  public boolean enabled;
  public boolean password;
  public PositionMapping positionMapping;
  public SelectionController selectionController;
  public InputOptions inputOptions;
  public FocusHandle focusHandle;

  @Override
  public final void applySemantics(SemanticsConfig target) {
    // The password flag is read once and used both to mark the field and to withhold copy and cut.
    boolean password = this.password;
    RichText text = textValue.text;
    target.set(Keys.editableText, text);
    RichText displayText = transformedText.text;
    target.set(Keys.displayText, displayText);
    long selection = textValue.selection;
    target.set(Keys.selection, new SelectionRange(selection));
    target.set(Keys.contentCategory, ContentCategories.TEXT_FIELD);
    // A data type is added only when one can be derived from the text; otherwise the key is left
    // unset.
    DataType dataType = TextTypes.dataTypeOf(textValue.text);
    if (dataType != null) {
      target.set(Keys.dataType, dataType);
    }
    // Each action in this method gets its own tag for FieldCallback or ActionRunnable.
    FieldCallback requestTextCallback = new FieldCallback(this, 0);
    target.set(ContentKeys.requestText, new LabeledAction(null, requestTextCallback));
    // The keyboard type selects the autofill hint.
    switch (inputOptions.keyboardType) {
      // Keyboard types other than 4, 6, 7 and 8 leave the autofill hint unset.
      case 6:
        target.set(Keys.autofillHint, AutofillHints.EMAIL);
        break;
      case 7:
      case 8:
        target.set(Keys.autofillHint, AutofillHints.PASSWORD);
        break;
      case 4:
        target.set(Keys.autofillHint, AutofillHints.PHONE);
        break;
    }
    // Disabled and password are marker keys set to UnitValue, so their absence means false.
    if (!enabled) {
      target.set(Keys.disabled, UnitValue.INSTANCE);
    }
    if (password) {
      target.set(Keys.password, UnitValue.INSTANCE);
    }
    // Editability mirrors enabled, and the set-text and insert-text actions are registered only
    // when it is true.
    boolean editable = this.enabled;
    target.set(Keys.editable, Boolean.valueOf(editable));
    SemanticsHelpers.addLayoutGetter(target, new FieldCallback(this, 1));
    if (editable) {
      FieldCallback setTextCallback = new FieldCallback(this, 2);
      target.set(ContentKeys.setText, new LabeledAction(null, setTextCallback));
      // Unlike the other callbacks, the insert callback receives the semantics target itself
      // instead of an integer tag.
      FieldCallback insertTextCallback = new FieldCallback(this, target);
      target.set(ContentKeys.insertText, new LabeledAction(null, insertTextCallback));
    }
    NodeLambda selectionCallback = new NodeLambda(2, this);
    target.set(ContentKeys.setSelection, new LabeledAction(null, selectionCallback));
    int imeAction = inputOptions.imeAction;
    ActionRunnable imeRunnable = new ActionRunnable(this, 6);
    target.set(Keys.imeAction, new ImeAction(imeAction));
    target.set(ContentKeys.performImeAction, new LabeledAction(null, imeRunnable));
    ActionRunnable clickRunnable = new ActionRunnable(this, 7);
    target.set(ContentKeys.click, new LabeledAction(null, clickRunnable));
    ActionRunnable longClickRunnable = new ActionRunnable(this, 1);
    target.set(ContentKeys.longClick, new LabeledAction(null, longClickRunnable));
    // Copy needs a non-collapsed selection and a non-password field, and cut also needs the field
    // enabled. Paste, below, depends only on enabled, so it is offered even when nothing is
    // selected.
    if (!SelectionRange.isCollapsed(textValue.selection) && !password) {
      ActionRunnable copyRunnable = new ActionRunnable(this, 2);
      target.set(ContentKeys.copyText, new LabeledAction(null, copyRunnable));
      if (this.enabled) {
        ActionRunnable cutRunnable = new ActionRunnable(this, 3);
        target.set(ContentKeys.cutText, new LabeledAction(null, cutRunnable));
      }
    }
    if (this.enabled) {
      ActionRunnable pasteRunnable = new ActionRunnable(this, 5);
      target.set(ContentKeys.pasteText, new LabeledAction(null, pasteRunnable));
    }
  }

  @Override
  public final boolean shouldAutoInvalidate() {
    return false;
  }

  @Override
  public final boolean shouldMergeDescendants() {
    return true;
  }

  @Override
  public final boolean shouldClearDescendants() {
    return true;
  }

  /**
   * Does nothing when enabled is false. With a session, the new value comes from the editor and
   * goes to both the session and onValueChange. Without one, onValueChange gets a fresh value
   * whose selection is collapsed at the end, so "abc" packs the range (3, 3).
   */
  public static void emitResult(FieldState state, String text, boolean enabled) {
    if (enabled) {
      InputSession session = state.session;
      ValueCallback onValueChange = state.onValueChange;
      if (session != null) {
        // The clear command comes first, so the committed text replaces the old content instead of
        // being added to it.
        List commands = StdUtils.listOf(new EditCommand[] {new ClearTextCommand(), new CommitTextCommand(text, 1)});
        TextValue newValue = state.editor.apply(commands);
        session.update(null, newValue);
        onValueChange.invoke(newValue);
      }
      else {
        onValueChange.invoke(new TextValue(Ranges.pack(text.length(), text.length()), text, 4));
      }
    }
  }
}

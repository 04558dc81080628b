/*
 * Runs one of two editor actions as a zero-argument ClickHandler, chosen by kind: kind 0 replays
 * the editor's recorder onto its record target, and any other kind invalidates the linked editor
 * when there is one.
 */
package app.core;

import app.core.wv4;
import app.core.x22;

public final class ActionRunner extends AbstractComposeLambda implements ClickHandler {

    public final int kind;

    public final TextEditor editor;

    public ActionRunner(TextEditor textEditor, int i) {
        super(0);
        this.kind = i;
        this.editor = textEditor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TextEditor textEditor = this.editor;
                PathRecorder pathRecorder = textEditor.recorder;
                x22.W(pathRecorder);
                textEditor.replay(pathRecorder, textEditor.recordTarget);
                return wv4.a;
            default:
                TextEditor textEditor2 = this.editor.linkedEditor;
                // With no linked editor the call does nothing.
                if (textEditor2 != null) {
                    textEditor2.invalidate();
                }
                return wv4.a;
        }
    }
}

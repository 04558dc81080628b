/*
 * Holds a shared default style built from two empty lists, and a composable function that emits
 * one layout node with a default measure policy for each annotation range and runs that
 * annotation's content on its slice of the text. The composer work follows a fixed order: open a
 * restart group, decide from change bits whether to run or skip, emit the nodes, then close the
 * group and give its scope a renderer holding the same arguments.
 */
package app.core;

import java.util.List;

public abstract class AnnotatedTextList {
    public static final ColorStop2 defaultStyle;

    static {
        EmptyList emptyList = EmptyList.EMPTY;
        defaultStyle = new ColorStop2(emptyList, emptyList);
    }

    public static final void renderAnnotatedList(final ImageData annotatedText, final List annotations, Composer composer, final int i) {
        int i2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1794596951);
        // When the caller leaves the bits for a parameter unset, the parameter is compared here,
        // recording 4 or 32 for changed and 2 or 16 for unchanged. Example: i = 0 with neither
        // input changed gives 2 | 16 = 18, and since 18 & 19 equals 18 the body may be skipped; a
        // changed text gives 20 and the body runs.
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.changed(annotatedText) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(annotations) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            int size = annotations.size();
            for (int i3 = 0; i3 < size; i3++) {
                ScoredItem scoredItem = (ScoredItem) annotations.get(i3);
                Function3 content = (Function3) scoredItem.item;
                int start = scoredItem.start;
                int end = scoredItem.end;
                // The measure policy is remembered per slot; on first composition the slot holds
                // the empty marker and is filled with the default policy.
                Object remembered = composerImpl.rememberedValue();
                if (remembered == ComposerEmpty.EMPTY) {
                    remembered = MeasurePolicies.DEFAULT;
                    composerImpl.updateRememberedValue(remembered);
                }
                MeasurePolicy measurePolicy = (MeasurePolicy) remembered;
                long keyHash = composerImpl.compoundKeyHash;
                // Folds the 64-bit compound key into 32 bits by xoring its two halves, the int
                // form the key-hash setter takes.
                int i4 = (int) (keyHash ^ (keyHash >>> 32));
                Composition localMap = composerImpl.currentCompositionLocalMap();
                Modifier modifier = ChainableModifier.materialize(composerImpl, ModifierCompanion.INSTANCE);
                AnimationDefaults.companion.getClass();
                ComposeNode composeNode = ComposeNodeFactories.constructorFn;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(composeNode);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(measurePolicy, composerImpl, ComposeNodeFactories.setMeasurePolicy);
                ComposeNodeUpdater.set(localMap, composerImpl, ComposeNodeFactories.setLocalMap);
                ComposeNodeUpdater.setKeyHash(composerImpl, i4, ComposeNodeFactories.setCompositeKeyHash);
                ComposeNodeUpdater.init(composerImpl, ComposeNodeFactories.onInit);
                ComposeNodeUpdater.set(modifier, composerImpl, ComposeNodeFactories.setModifier);
                // Content receives only the text between the annotation's start and end, so each
                // range must lie within the annotated text.
                content.invoke(annotatedText.subSequence(start, end).text, composerImpl, 0);
                composerImpl.endNode(true);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        SnapshotReader scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.scope = new AnnotatedTextRenderer(
                    i, 0, annotatedText, annotations
            );
        }
    }
}

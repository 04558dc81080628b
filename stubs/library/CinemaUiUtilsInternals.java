// Stand-ins for the library internals that CinemaUiUtils' merged library cases reach (R8 merged
// statics of unrelated library classes into it). The real libraries keep these private or internal:
// androidx.compose.ui.text.android's grapheme segment finder (IndexNavigator), kotlinx.coroutines'
// Symbol (NamedSymbol), Compose runtime's StaticValueHolder (StaticValue), OkHttp's WebSocket close
// codes (CodedValue), OkHttp Cookie's date patterns (CookieDates), CameraX's camera state error
// (CameraStateError, CameraErrors), Compose text's AndroidParagraph and its intrinsics (TextParagraph,
// ParagraphSource, ScreenDensity, FontResolver, EmptyItemList), and Compose UI's interop view holder
// (InteropViewHolder, HolderDisposer, InteropLocals, InteropContent). The app never
// runs those cases: the real libraries run their own copies. Called members only.
package app.core;

import android.view.View;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The grapheme segment finder's boundary queries (-1: no boundary). */
interface IndexNavigator {
    int nextChecked(int index);

    int previousChecked(int index);

    int previousIndexOf(int index);

    int nextIndexOf(int index);
}

/** kotlinx.coroutines.internal.Symbol: a named marker. */
final class NamedSymbol {
    final String symbol;

    NamedSymbol(String symbol, int unused) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}

/** Compose runtime's StaticValueHolder: a value that never changes. */
final class StaticValue {
    final Object value;

    StaticValue(Object value) {
        this.value = value;
    }
}

/** A WebSocket close code. */
final class CodedValue {
    final int code;

    CodedValue(int code) {
        this.code = code;
    }
}

/** An entry of a fixed table looked up by id; the table is empty here. */
final class IdentifiedEntry {
    static final List<IdentifiedEntry> ALL = Collections.emptyList();
    int id;
}

/** OkHttp Cookie's date token patterns. */
final class CookieDates {
    static final Pattern YEAR_PATTERN = Pattern.compile("(\\d{2,4})[^\\d]*");
    static final Pattern MONTH_PATTERN = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
    static final Pattern DAY_OF_MONTH_PATTERN = Pattern.compile("(\\d{1,2})[^\\d]*");
    static final Pattern TIME_PATTERN = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");
}

/** CameraX's CameraState.StateError type. */
final class CameraStateError {
    final int type;

    CameraStateError(int type) {
        this.type = type;
    }
}

/** CameraX's camera error names. */
final class CameraErrors {
    static String describe(int error) {
        return String.valueOf(error);
    }
}

/** Compose text's paragraph density and font resolver slots. */
final class ScreenDensity {
}

final class FontResolver {
}

/** An empty span or placeholder list. */
final class EmptyItemList extends java.util.AbstractList {
    static final EmptyItemList INSTANCE = new EmptyItemList();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}

/** AndroidParagraphIntrinsics: the paragraph's text and style. */
final class ParagraphSource {
    final String text;
    final Object style;

    ParagraphSource(String text, Object style, List spanStyles, List placeholders, FontResolver fontResolver,
            ScreenDensity density) {
        this.text = text;
        this.style = style;
    }
}

/** AndroidParagraph: laid-out text. */
final class TextParagraph {
    final ParagraphSource source;
    final int maxLines;
    final long constraints;

    TextParagraph(ParagraphSource source, int maxLines, int overflow, long constraints) {
        this.source = source;
        this.maxLines = maxLines;
        this.constraints = constraints;
    }
}

/** The interop view holder of a hosted view. */
final class InteropViewHolder {
    final View view;
    final Function0 onRelease;

    InteropViewHolder(View view, Object unused, Function0 onRelease) {
        this.view = view;
        this.onRelease = onRelease;
    }
}

/** The disposer of an interop view holder: runs its release callback on dispose. */
final class HolderDisposer implements Function1 {
    final InteropViewHolder holder;

    HolderDisposer(InteropViewHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object scope) {
        return new androidx.compose.runtime.DisposableEffectResult() {
            @Override
            public void dispose() {
                holder.onRelease.invoke();
            }
        };
    }
}

/** The composition local that hands the interop view holder to the hosted content. */
final class InteropLocals {
    static final ProvidableCompositionLocal HOLDER = CompositionLocalKt.staticCompositionLocalOf(() -> null);
}

/** The hosted content of AndroidViewHostContent. */
final class InteropContent implements Function2 {
    InteropContent(Object modifier, Object viewState, Object content, int kind) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}

/** The content slot of the interop host. */
interface ComposableContent {
}

/** CompositionLocalProvider(value, content). */
final class LocalProvider {
    static void provide(androidx.compose.runtime.ProvidedValue value, Function2 content,
            androidx.compose.runtime.Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}

/** Compose UI's interop view factory holder of a layout node; the real one is internal, so none is found here. */
final class InteropHolder {
    static InteropHolder of(androidx.compose.ui.Modifier.Node node) {
        return null;
    }

    View getInteropView() {
        return null;
    }
}

/** AutoCloseable's default for an ExecutorService. */
final class ExecutorUtils {
    static void shutdownQuietly(java.util.concurrent.ExecutorService executor) {
        executor.shutdown();
    }

    /** MultiCaseSuspendLambda kind 1: one focus attempt on the settings row (false when it fails). */
    static boolean run(androidx.compose.ui.focus.FocusRequester requester) {
        return PlaylistSyncSupportKt.requestFocusSafely(requester);
    }
}

/** Compose foundation's LazyLayoutItemProvider: composes the item at index under key. */
interface ItemProvider {
    void Item(int index, Object key, androidx.compose.runtime.Composer composer, int changed);
}

/** Compose foundation's LazyLayoutPinnableItem holder: provides the pinnable scope around content. */
interface PinnableHolder {
    void provide(Object key, Function2 content, androidx.compose.runtime.Composer composer, int changed);
}

/** The content PinnedItem hands to the holder: the provider's item at index under key. */
final class PinnedContent implements Function2 {
    final int index;
    final Object key;
    final ItemProvider provider;

    PinnedContent(int index, Object key, ItemProvider provider) {
        this.index = index;
        this.key = key;
        this.provider = provider;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer ui = (androidx.compose.runtime.Composer) composer;
        if (ui.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            provider.Item(index, key, ui, 0);
        } else {
            ui.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/** PinnedItem's restart block: composes it again with the same arguments. */
final class PinnedRestarter implements Function2 {
    final ItemProvider provider;
    final Object holder;
    final int index;
    final Object key;
    final int changed;

    PinnedRestarter(ItemProvider provider, Object holder, int index, Object key, int changed) {
        this.provider = provider;
        this.holder = holder;
        this.index = index;
        this.key = key;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        CinemaUiUtils.PinnedItem(provider, holder, index, key, (androidx.compose.runtime.Composer) composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

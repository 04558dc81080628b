/*
 * Packs many small two-argument lambdas into one Function2, and the selector picks which body runs
 * on each invoke. The bodies fall into a few groups: string or id keys built from an item (most
 * take an index first and ignore it), composable bodies that pass icons, text or player widgets to
 * the composer, coroutine-context folding and joining steps, and offsets that depend on layout
 * direction. The selector is fixed at construction and is the only state, so one instance always
 * runs the same body.
 */
package app.core;

import com.selsara.app.data.model.AspectRatioMode;
import com.selsara.app.data.model.AudioSoundMode;
import com.selsara.app.data.model.BufferProfile;
import com.selsara.app.data.model.PlayerEngineMode;
import com.selsara.app.data.model.SeriesEntity;
import com.selsara.app.data.model.TrackOption;
import com.selsara.app.data.model.VodMovieEntity;
import com.selsara.app.data.remote.WorldNewsArticleItem;
import com.selsara.app.qr.ComposableSingletons$QrCameraScannerModalKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ClearKt;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.LayoutDirection;
import com.selsara.app.data.model.SearchHit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
    /**
     * Chooses the branch in invoke; values 0 to 28 have case labels and any other value falls to
     * the default.
     */
    public final int selector;

    public DispatchFunction2(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each body casts or unboxes its arguments to the types it expects, so wrong types throw
        // ClassCastException, and a null where a number is unboxed throws NullPointerException.
        switch (this.selector) {
            // Any selector without a case, such as 29 or -1, returns a span of 1; the second
            // argument must still be a Number.
            default: {
                ((Number) object2).intValue();
                return SpanSize.of(1);
            }
            // Track options here and in cases 24 and 20 are keyed by their own id, so the first
            // argument is only checked to be a number.
            case 28: {
                ((Number) object).intValue();
                TrackOption option = (TrackOption) object2;
                ComposeSupport.checkParameterNotNull(option, "audio");
                return option.getId();
            }
            // Enum keys prefix the constant name, so a constant named X becomes "sound_mode_X";
            // cases 26 and 25 do the same with "aspect_" and "buffer_".
            case 27: {
                ((Number) object).intValue();
                AudioSoundMode mode = (AudioSoundMode) object2;
                ComposeSupport.checkParameterNotNull(mode, "mode");
                return "sound_mode_" + mode.name();
            }
            case 26: {
                ((Number) object).intValue();
                AspectRatioMode mode = (AspectRatioMode) object2;
                ComposeSupport.checkParameterNotNull(mode, "ratio");
                return "aspect_" + mode.name();
            }
            case 25: {
                ((Number) object).intValue();
                BufferProfile profile = (BufferProfile) object2;
                ComposeSupport.checkParameterNotNull(profile, "profile");
                return "buffer_" + profile.name();
            }
            case 24: {
                ((Number) object).intValue();
                TrackOption option = (TrackOption) object2;
                ComposeSupport.checkParameterNotNull(option, "track");
                return option.getId();
            }
            // The player widget bodies forward the composer with changed flags derived from 1,
            // while the incoming flags are only unboxed.
            case 23: {
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                PlayerUi.liveDot(composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                PlayerUi.Divider(composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Only the first component of the pair is read, and it must be a PlayerEngineMode,
            // giving "engine_" followed by its name.
            case 21: {
                ((Number) object).intValue();
                ColorStop pair = (ColorStop) object2;
                ComposeSupport.checkParameterNotNull(pair, "<destruct>");
                return "engine_" + ((PlayerEngineMode) pair.first).name();
            }
            case 20: {
                ((Number) object).intValue();
                TrackOption option = (TrackOption) object2;
                ComposeSupport.checkParameterNotNull(option, "sub");
                return option.getId();
            }
            // Series and movie keys carry different prefixes, so a series and a movie with the
            // same uid still yield different keys.
            case 19: {
                ((Number) object).intValue();
                SeriesEntity entity = (SeriesEntity) object2;
                ComposeSupport.checkParameterNotNull(entity, "sr");
                return "imdb_top_sr_" + entity.getUid();
            }
            case 18: {
                ((Number) object).intValue();
                VodMovieEntity entity = (VodMovieEntity) object2;
                ComposeSupport.checkParameterNotNull(entity, "mv");
                return "imdb_top_mv_" + entity.getUid();
            }
            // The index is part of this key, so one channel at two positions gets two keys; index
            // 3 gives "mhit_3_" followed by the channel uid.
            case 17: {
                int n = ((Number) object).intValue();
                SearchHit hit = (SearchHit) object2;
                ComposeSupport.checkParameterNotNull(hit, "hit");
                return "mhit_" + n + "_" + hit.getChannel().getUid();
            }
            // As above, index 0 gives "nw_0_" followed by the article id.
            case 16: {
                int n = ((Number) object).intValue();
                WorldNewsArticleItem item = (WorldNewsArticleItem) object2;
                ComposeSupport.checkParameterNotNull(item, "art");
                return "nw_" + n + "_" + item.getId();
            }
            // The empty block has no break, so selector 15 falls through and runs the same context
            // addition as 14.
            case 15: {
            }
            case 14: {
                return ((CoroutineContext) object).plus((Element) object2);
            }
            // Returns the boxed flag unchanged; the booleanValue call makes a null input throw.
            case 13: {
                Boolean flag = (Boolean) object;
                flag.booleanValue();
                return flag;
            }
            // Folding step for merging contexts: the element's key is removed from the accumulator
            // first, so the element replaces any earlier entry with that key. A
            // ContinuationInterceptor found in the rest is pulled out and added back last, so it
            // stays at the outer end of the chain.
            case 12: {
                CoroutineContext coroutineContext = (CoroutineContext) object;
                Element element = (Element) object2;
                ComposeSupport.checkParameterNotNull(coroutineContext, "acc");
                ComposeSupport.checkParameterNotNull(element, "element");
                CoroutineContext coroutineContext3 = coroutineContext.minusKey(element.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                // If nothing else remains, the element alone is the result.
                if (coroutineContext3 == emptyCoroutineContext) {
                    return element;
                }
                ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                ContinuationInterceptor contextKey2 = coroutineContext3.get(key);
                // Without an interceptor, the element is simply appended after the rest.
                if (contextKey2 == null) {
                    return new CombinedContext(coroutineContext3, element);
                }
                CoroutineContext coroutineContext4 = coroutineContext3.minusKey(key);
                // When the interceptor was the only other entry, the result pairs the element with
                // it.
                if (coroutineContext4 == emptyCoroutineContext) {
                    return new CombinedContext(element, contextKey2);
                }
                return new CombinedContext(new CombinedContext(coroutineContext4, element), contextKey2);
            }
            // Delegates to a singleton body, passing the composer and the boxed flags as they
            // came.
            case 11: {
                return ComposableSingletons$QrCameraScannerModalKt.closeButtonIcon((Composer) object, (Integer) object2);
            }
            // The composable bodies below share one skip check: when the low two bits of the flags
            // equal 2 the composer may skip, and if it does, skipToGroupEnd moves past the group
            // so its earlier output stays.
            case 10: {
                Composer composer = (Composer) object;
                int n = ((Integer) object2).intValue();
                boolean shouldRender = (n & 3) != 2;
                Composer session = (Composer) composer;

                if (session.shouldExecute(shouldRender, n & 1) == false) {
                    session.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The rounded close icon, the label "Dismiss" and the icon tint are passed with
                // fixed trailing integers for this call site.
                uu1.a(CloseKt.getClose(Icons.Rounded.INSTANCE), "Dismiss", null, AppColors.iconTint, session, 3120, 4);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) object;
                int n = ((Integer) object2).intValue();
                boolean shouldRender = (n & 3) != 2;
                Composer session = (Composer) composer;

                if (session.shouldExecute(shouldRender, n & 1) == false) {
                    session.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The text "NOW" is passed white at 10 sp with the emphasis weight and a padding
                // of 7 by 2 on the base modifier.
                int zeroValue = PlayerUi.zeroValue;
                long textColor = Color2.WHITE;
                long textSize = TextUnits.sp(10);
                FontWeight emphasis = ColorPalette.emphasis;
                TextKt.text("NOW", ModifierUtil.padding(ModifierCompanion.base, 7, 2), textColor, textSize, emphasis, 0L, null, 0L, 0, false, 0, 0, null, session, 1597494, 0, 262056);
                return Unit.INSTANCE;
            }
            // Selectors 8, 7 and 6 run the same body with the Clear icon, the label "Clear" and
            // the border colour.
            case 8: {
                Composer composer = (Composer) object;
                int n = ((Integer) object2).intValue();
                boolean shouldRender = (n & 3) != 2;
                Composer session = (Composer) composer;

                if (session.shouldExecute(shouldRender, n & 1) == false) {
                    session.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                uu1.a(ClearKt.getClear(Icons.Rounded.INSTANCE), "Clear", null, ThemePalettes.borderColor, session, 48, 4);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) object;
                int n = ((Integer) object2).intValue();
                boolean shouldRender = (n & 3) != 2;
                Composer session = (Composer) composer;

                if (session.shouldExecute(shouldRender, n & 1) == false) {
                    session.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                uu1.a(ClearKt.getClear(Icons.Rounded.INSTANCE), "Clear", null, ThemePalettes.borderColor, session, 48, 4);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) object;
                int n = ((Integer) object2).intValue();
                boolean shouldRender = (n & 3) != 2;
                Composer session = (Composer) composer;

                if (session.shouldExecute(shouldRender, n & 1) == false) {
                    session.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                uu1.a(ClearKt.getClear(Icons.Rounded.INSTANCE), "Clear", null, ThemePalettes.borderColor, session, 48, 4);
                return Unit.INSTANCE;
            }
            // Joins context elements into a comma list: an empty accumulator takes the first
            // element's text, and later ones append ", " and the element, so "A" then B gives "A,
            // B".
            case 5: {
                String result = (String) object;
                Element element = (Element) object2;
                ComposeSupport.checkParameterNotNull(result, "acc");
                ComposeSupport.checkParameterNotNull(element, "element");
                return result.length() == 0 ? element.toString() : result + ", " + element;
            }
            case 4: {
                // Both direction branches reduce to half the size, rounded, so 9 gives round(4.5)
                // = 5 either way.
                return (LayoutDirection) object2 != LayoutDirection.Ltr ? Math.round((float)(((Number) object).intValue() - 0) / 2.0f * (1.0f + 0.0f * -1)) : Math.round((float)(((Number) object).intValue() - 0) / 2.0f * (1.0f + 0.0f));
            }
            case 3: {
                // The factor is 0 in Ltr and 2 otherwise, so a size of 10 gives 0 in Ltr and 10 in
                // the other direction.
                return (LayoutDirection) object2 != LayoutDirection.Ltr ? Math.round((float)((Number)object).intValue() / 2.0f * (1.0f + -1.0f * -1)) : Math.round((float)((Number)object).intValue() / 2.0f * (1.0f + -1.0f));
            }
            // Cast devices are keyed by their device id field, and the index is ignored.
            case 2: {
                ((Number) object).intValue();
                CastDevice device = (CastDevice) object2;
                ComposeSupport.checkParameterNotNull(device, "d");
                return device.deviceId;
            }
            // Series here and movies in case 0 are keyed by their bare uid, without the prefixes
            // used in cases 19 and 18.
            case 1: {
                ((Number) object).intValue();
                SeriesEntity entity = (SeriesEntity) object2;
                ComposeSupport.checkParameterNotNull(entity, "s");
                return entity.getUid();
            }
            case 0: {
                ((Number) object).intValue();
                VodMovieEntity entity = (VodMovieEntity) object2;
                ComposeSupport.checkParameterNotNull(entity, "m");
                return entity.getUid();
            }
        }
    }

    /**
     * The first argument is not stored; only the selector decides behaviour.
     */
    public DispatchFunction2(int ignored, int selector) {
        this.selector = selector;
    }
}

/*
 * A single Function1 whose behaviour depends on the index fixed at construction. The indexes cover
 * turning off focus, building an animated-content transition, small integer offset sums, CSV
 * conversion of a home section id, detaching a player from its view, character tests, and pulling
 * M3U fields from a string. Each branch casts its argument to the type that branch needs, so
 * passing the wrong type for an index fails with a ClassCastException.
 */
package app.core;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.ui.focus.FocusProperties;
import androidx.media3.ui.PlayerView;

import com.selsara.app.data.model.HomeSectionId;
import com.selsara.app.data.repository.IptvRepositoryM3uFields;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigLambda implements Function1 {
    /**
     * Selects the branch in invoke: cases 0 to 28 are listed explicitly, and any other value falls
     * to the default, which extracts the language.
     */
    public final int index;

    public ConfigLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                FocusProperties focusProperties = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                // Marks the target node as not focusable.
                focusProperties.setCanFocus(false);
                return unit;
            case 1:
                AnimatedContentTransitionScope AnimatedContent = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(AnimatedContent, "$this$AnimatedContent");
                Easing animationSpec = EasingKt.getFastOutSlowInEasing();
                // New content fades in and slides in horizontally over 420 ms with
                // fast-out-slow-in easing. Its starting offset comes from case 3, one fifth of the
                // full width, so a width of 1000 starts 200 px away.
                EnterTransition plus = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(420, 0, animationSpec), 0f).plus(EnterExitTransitionKt.slideInHorizontally(AnimationSpecKt.tween(420, 0, animationSpec), new ConfigLambda(3)));
                // Old content only fades out, and does so faster, in 180 ms, with no slide.
                ExitTransition ExitTransition = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 0f);
                return AnimatedContentKt.togetherWith(plus, ExitTransition);
            case 2:
                // Integer division truncates toward zero, so 100 gives 16.
                return Integer.valueOf(((Integer) obj).intValue() / 6);
            case 3:
                return Integer.valueOf(((Integer) obj).intValue() / 5);
            case 4:
                return HomeSectionId.toCsvEntry((HomeSectionId) obj);
            case 5:
                return Integer.valueOf(((Integer) obj).intValue() / 2);
            case 6:
                return Integer.valueOf(((Integer) obj).intValue() / 2);
            case 7:
                return Integer.valueOf(((Integer) obj).intValue() / 2);
            case 8:
                // Negation comes before division, so 101 gives -101 / 2 = -50, since truncation
                // goes toward zero.
                return Integer.valueOf((-((Integer) obj).intValue()) / 2);
            case 9:
                return Integer.valueOf((-((Integer) obj).intValue()) / 2);
            case 10:
                // For example, 300 gives -300 - 64 = -364.
                return Integer.valueOf((-((Integer) obj).intValue()) - 64);
            case 11:
                PlayerView view = (PlayerView) obj;
                Intrinsics.checkNotNullParameter(view, "view");
                // Clears the view's player so the view no longer holds a reference to it.
                view.setPlayer(null);
                return unit;
            case 12:
                return Integer.valueOf((-((Integer) obj).intValue()) - 64);
            case 13:
                return Integer.valueOf(((Integer) obj).intValue() / 2);
            case 14:
                // No-op that just returns Unit.
                return unit;
            case 15:
                // Cases 15 and 16 test for a hyphen; cases 18 and 19 test for a colon.
                if (((Character) obj).charValue() == '-') {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 16:
                if (((Character) obj).charValue() == '-') {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 17:
                char charValue = ((Character) obj).charValue();
                // Accepts both the upper-case and the lower-case letter T.
                return Boolean.valueOf(charValue == 'T' || charValue == 't');
            case 18:
                if (((Character) obj).charValue() == ':') {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 19:
                if (((Character) obj).charValue() == ':') {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 20:
                char charValue2 = ((Character) obj).charValue();
                // The colon is the character right after '9', so this tests for a decimal digit
                // from '0' to '9'.
                return Boolean.valueOf('0' <= charValue2 && charValue2 < ':');
            case 21:
                return IptvRepositoryM3uFields.extractName((String) obj);
            case 22:
                return IptvRepositoryM3uFields.extractGroup((String) obj);
            case 23:
                return IptvRepositoryM3uFields.extractLogo((String) obj);
            case 24:
                return IptvRepositoryM3uFields.extractTvgId((String) obj);
            case 25:
                return IptvRepositoryM3uFields.extractUrl((String) obj);
            case 26:
                return IptvRepositoryM3uFields.extractTitle((String) obj);
            case 27:
                return IptvRepositoryM3uFields.extractCountry((String) obj);
            case 28:
                return IptvRepositoryM3uFields.extractCategory((String) obj);
            default:
                // Reached by index 29 and by any other value not listed above.
                return IptvRepositoryM3uFields.extractLanguage((String) obj);
        }
    }
}

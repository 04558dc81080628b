package app.core;

import androidx.media3.ui.PlayerView;

import com.selsara.app.data.model.HomeSectionId;
import com.selsara.app.data.repository.IptvRepository;

/**
 * One class stands for many small functions, picked by index. Any index outside 0-27 falls through
 * to language extraction.
 */
public final class ConfigLambda implements ComposeFunction1 {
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
                FocusPropertiesScope focusProperties = (FocusPropertiesScope) obj;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                focusProperties.canFocus(false);
                return unit;
            case 1:
                AnimatedContentScope AnimatedContent = (AnimatedContentScope) obj;
                Intrinsics.checkNotNullParameter(AnimatedContent, "$this$AnimatedContent");
                AnimationSpec animationSpec = AnimationDefaults.DEFAULT;
                // Incoming content fades and slides in over 420 ms. The slide starts one fifth of
                // the size away (case 3). Outgoing content fades out over 180 ms.
                EnterTransition plus = TransitionFactory.fadeIn(ComposeDefaults.tween(420, 2, animationSpec), 2).plus(TransitionFactory.slideIn(ComposeDefaults.tween(420, 2, animationSpec), new ConfigLambda(3)));
                ExitTransition ExitTransition = TransitionFactory.fadeOut(ComposeDefaults.tween(180, 6, null), 2);
                int i = ContentTransformDefaults.DEFAULT;
                return new ContentTransform(plus, ExitTransition);
            case 2:
                // Integer division truncates. For example, 100 gives 16.
                return Integer.valueOf(((Integer) obj).intValue() / 6);
            case 3:
                return Integer.valueOf(((Integer) obj).intValue() / 5);
            case 4:
                return HomeSectionId.nameOf((HomeSectionId) obj);
            case 5:
                return Integer.valueOf(((Integer) obj).intValue() / 2);
            case 6:
                return Integer.valueOf(((Integer) obj).intValue() / 2);
            case 7:
                return Integer.valueOf(((Integer) obj).intValue() / 2);
            case 8:
                // Negates, then halves toward zero. For example, 100 gives -50 and 7 gives -3.
                return Integer.valueOf((-((Integer) obj).intValue()) / 2);
            case 9:
                return Integer.valueOf((-((Integer) obj).intValue()) / 2);
            case 10:
                // Places the content fully past the edge plus 64 more. For example, a size of 100
                // gives -164.
                return Integer.valueOf((-((Integer) obj).intValue()) - 64);
            case 11:
                PlayerView view = (PlayerView) obj;
                Intrinsics.checkNotNullParameter(view, "view");
                // Detaches the player so the view no longer holds it.
                view.setPlayer(null);
                return unit;
            case 12:
                return Integer.valueOf((-((Integer) obj).intValue()) - 64);
            case 13:
                return Integer.valueOf(((Integer) obj).intValue() / 2);
            case 14:
                return unit;
            case 15:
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
                // Accepts the separator in either case.
                char charValue = ((Character) obj).charValue();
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
                // Digit test: ':' comes right after '9', so the range is '0' to '9'.
                return Boolean.valueOf('0' <= charValue2 && charValue2 < ':');
            case 21:
                return IptvRepository.extractName((String) obj);
            case 22:
                return IptvRepository.extractGroup((String) obj);
            case 23:
                return IptvRepository.extractLogo((String) obj);
            case 24:
                return IptvRepository.extractTvgId((String) obj);
            case 25:
                return IptvRepository.extractUrl((String) obj);
            case 26:
                return IptvRepository.extractTitle((String) obj);
            case 27:
                return IptvRepository.extractCountry((String) obj);
            case 28:
                return IptvRepository.extractCategory((String) obj);
            default:
                return IptvRepository.extractLanguage((String) obj);
        }
    }
}

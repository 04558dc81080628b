package app.core;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

/**
 * The text styles of the strings table, as the screens read them from the strings local (LogConfig.CONFIG,
 * which is LocaleProvider.store): AppContext, the strings table, extends it. Each style is one of the
 * Material 3 default typography's, under the name its callers use.
 */
public class AppStrings {
    private static final Typography TYPOGRAPHY = new Typography();

    public final TextStyle headlineStyle = TYPOGRAPHY.getHeadlineSmall();
    public final TextStyle fontFamily = TYPOGRAPHY.getHeadlineSmall();
    public final TextStyle playlistsTitle = TYPOGRAPHY.getTitleLarge();
    public final TextStyle title = TYPOGRAPHY.getTitleMedium();
    public final TextStyle titleStyle = TYPOGRAPHY.getTitleMedium();
    public final TextStyle preparingTitle = TYPOGRAPHY.getTitleMedium();
    public final TextStyle valueStyle = TYPOGRAPHY.getTitleMedium();
    public final TextStyle subtitle = TYPOGRAPHY.getTitleSmall();
    public final TextStyle subtitleStyle = TYPOGRAPHY.getTitleSmall();
    public final TextStyle featureStyle = TYPOGRAPHY.getTitleSmall();
    public final TextStyle bodyStyle = TYPOGRAPHY.getBodyMedium();
    public final TextStyle infoStyle = TYPOGRAPHY.getBodyMedium();
    public final TextStyle smallBodyStyle = TYPOGRAPHY.getBodySmall();
    public final TextStyle detailStyle = TYPOGRAPHY.getBodySmall();
    public final TextStyle detailText = TYPOGRAPHY.getBodySmall();
    public final TextStyle hintStyle = TYPOGRAPHY.getBodySmall();
    public final TextStyle switchHintText = TYPOGRAPHY.getBodySmall();
    public final TextStyle label = TYPOGRAPHY.getLabelLarge();
    public final TextStyle labelStyle = TYPOGRAPHY.getLabelLarge();
    public final TextStyle linkStyle = TYPOGRAPHY.getLabelLarge();
    public final TextStyle sectionStyle = TYPOGRAPHY.getLabelMedium();
    public final TextStyle caption = TYPOGRAPHY.getLabelSmall();
    public final TextStyle captionStyle = TYPOGRAPHY.getLabelSmall();

    public final TextStyle captionStyle() {
        return captionStyle;
    }
}

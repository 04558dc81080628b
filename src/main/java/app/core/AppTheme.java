/*
 * Builds the app's Material 3 theme and wraps a composable content lambda in it. A static
 * initializer creates one Noto Kufi Arabic font family, two fifteen-style type scales (regular and
 * compact) and two static composition locals. AppTheme runs during composition and starts by
 * bringing the shared palette in ThemePalettes in line with the requested accent theme. It then
 * picks a type scale from the screen configuration and remembers a locale context, a layout
 * direction, a color scheme and a spacings object, rebuilding each only when its keying argument
 * changes. Finally it provides spacings, the TV flag, the locale context and the direction through
 * composition locals around AppThemeContent, which receives the scheme, the type scale and the
 * content.
 */
package app.core;

import android.content.res.Configuration;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.LayoutDirection;

import com.selsara.app.R;
import com.selsara.app.data.model.AppAccentTheme;

import kotlin.jvm.functions.Function2;

public abstract class AppTheme {
    public static final Typography typography;
    public static final Typography compactTypography;
    public static final ProvidableCompositionLocal localAppSpacings;
    public static final ProvidableCompositionLocal localFontFamilyBold;

    static {
        // Light and normal both load the regular font file, so these two weights draw with the
        // same outlines.
        Font lightFont = FontFactory.font(R.font.noto_kufi_arabic_regular, FontWeightSpec.LIGHT);
        FontWeight normal = FontWeightSpec.NORMAL;
        Font normalFont = FontFactory.font(R.font.noto_kufi_arabic_regular, normal);
        FontWeight medium = FontWeightSpec.MEDIUM;
        Font mediumFont = FontFactory.font(R.font.noto_kufi_arabic_medium, medium);
        FontWeight semiBold = FontWeightSpec.SEMI_BOLD;
        // Semi-bold reuses the medium file, and bold, extra-bold and black all reuse the bold
        // file, giving seven weight entries over three font resources.
        Font semiBoldFont = FontFactory.font(R.font.noto_kufi_arabic_medium, semiBold);
        FontWeight bold = FontWeightSpec.BOLD;
        Font boldFont = FontFactory.font(R.font.noto_kufi_arabic_bold, bold);
        FontWeight extraBold = FontWeightSpec.EXTRA_BOLD;
        Font extraBoldFont = FontFactory.font(R.font.noto_kufi_arabic_bold, extraBold);
        FontWeight black = FontWeightSpec.BLACK;
        Font[] fonts = {lightFont, normalFont, mediumFont, semiBoldFont, boldFont, extraBoldFont,
                FontFactory.font(R.font.noto_kufi_arabic_bold, black)};
        // Every style in both scales below uses this one family, and a style's weight picks which
        // entry renders it. For example, labelSmall asks for BOLD and gets the bold file, and
        // titleLarge asks for SEMI_BOLD and gets the medium file.
        FontFamily fontFamily = FontFamilyKt.FontFamily(ArrayUtils.asList(fonts));
        // Regular type scale
        long displayLargeSize = TextUnits.sp(44);
        // Throughout this file, whole-number sizes, line heights and spacings go through sp and
        // fractional ones (such as -0.5 or 12.5) go through spDecimal. Each returns the long that
        // TextStyleSpec.create takes in its size, spacing and line-height slots.
        long displayLargeLineHeight = TextUnits.sp(54);
        // Display styles get negative letter spacing that shrinks in size with the style (-0.5,
        // -0.3, -0.15). Headline, titleLarge and body styles pass 0L. The remaining title and
        // label styles get positive spacing that grows as the size drops, up to 0.35 for
        // labelSmall.
        long displayLargeSpacing = TextUnits.spDecimal(-0.5);
        TextStyle displayLarge = TextStyleSpec.create(0L, displayLargeSize, black, fontFamily, displayLargeSpacing, 0,
                displayLargeLineHeight, 16645977);
        long displayMediumSize = TextUnits.sp(36);
        long displayMediumLineHeight = TextUnits.sp(46);
        long displayMediumSpacing = TextUnits.spDecimal(-0.3);
        TextStyle displayMedium = TextStyleSpec.create(0L, displayMediumSize, extraBold, fontFamily,
                displayMediumSpacing, 0, displayMediumLineHeight, 16645977);
        long displaySmallSize = TextUnits.sp(28);
        long displaySmallLineHeight = TextUnits.sp(36);
        long displaySmallSpacing = TextUnits.spDecimal(-0.15);
        TextStyle displaySmall = TextStyleSpec.create(0L, displaySmallSize, bold, fontFamily, displaySmallSpacing, 0,
                displaySmallLineHeight, 16645977);
        long headlineLargeSize = TextUnits.sp(26);
        long headlineLargeLineHeight = TextUnits.sp(34);
        TextStyle headlineLarge = TextStyleSpec.create(0L, headlineLargeSize, extraBold, fontFamily, 0L, 0,
                headlineLargeLineHeight, 16646105);
        long headlineMediumSize = TextUnits.sp(22);
        long headlineMediumLineHeight = TextUnits.sp(30);
        TextStyle headlineMedium = TextStyleSpec.create(0L, headlineMediumSize, bold, fontFamily, 0L, 0,
                headlineMediumLineHeight, 16646105);
        long headlineSmallSize = TextUnits.sp(18);
        long headlineSmallLineHeight = TextUnits.sp(26);
        TextStyle headlineSmall = TextStyleSpec.create(0L, headlineSmallSize, bold, fontFamily, 0L, 0,
                headlineSmallLineHeight, 16646105);
        long titleLargeSize = TextUnits.sp(18);
        long titleLargeLineHeight = TextUnits.sp(26);
        TextStyle titleLarge = TextStyleSpec.create(0L, titleLargeSize, semiBold, fontFamily, 0L, 0,
                titleLargeLineHeight, 16646105);
        long titleMediumSize = TextUnits.sp(15);
        long titleMediumLineHeight = TextUnits.sp(22);
        long titleMediumSpacing = TextUnits.spDecimal(0.05);
        TextStyle titleMedium = TextStyleSpec.create(0L, titleMediumSize, semiBold, fontFamily, titleMediumSpacing, 0,
                titleMediumLineHeight, 16645977);
        long titleSmallSize = TextUnits.sp(13);
        long titleSmallLineHeight = TextUnits.sp(19);
        long titleSmallSpacing = TextUnits.spDecimal(0.1);
        TextStyle titleSmall = TextStyleSpec.create(0L, titleSmallSize, medium, fontFamily, titleSmallSpacing, 0,
                titleSmallLineHeight, 16645977);
        long bodyLargeSize = TextUnits.sp(15);
        long bodyLargeLineHeight = TextUnits.sp(24);
        TextStyle bodyLarge = TextStyleSpec.create(0L, bodyLargeSize, normal, fontFamily, 0L, 0, bodyLargeLineHeight,
                16646105);
        long bodyMediumSize = TextUnits.sp(13);
        long bodyMediumLineHeight = TextUnits.sp(20);
        TextStyle bodyMedium = TextStyleSpec.create(0L, bodyMediumSize, normal, fontFamily, 0L, 0,
                bodyMediumLineHeight, 16646105);
        long bodySmallSize = TextUnits.sp(12);
        long bodySmallLineHeight = TextUnits.sp(18);
        TextStyle bodySmall = TextStyleSpec.create(0L, bodySmallSize, normal, fontFamily, 0L, 0, bodySmallLineHeight,
                16646105);
        long labelLargeSize = TextUnits.sp(13);
        long labelLargeLineHeight = TextUnits.sp(19);
        long labelLargeSpacing = TextUnits.spDecimal(0.2);
        TextStyle labelLarge = TextStyleSpec.create(0L, labelLargeSize, semiBold, fontFamily, labelLargeSpacing, 0,
                labelLargeLineHeight, 16645977);
        long labelMediumSize = TextUnits.sp(11);
        long labelMediumLineHeight = TextUnits.sp(16);
        long labelMediumSpacing = TextUnits.spDecimal(0.25);
        TextStyle labelMedium = TextStyleSpec.create(0L, labelMediumSize, semiBold, fontFamily, labelMediumSpacing, 0,
                labelMediumLineHeight, 16645977);
        long labelSmallSize = TextUnits.sp(10);
        long labelSmallLineHeight = TextUnits.sp(14);
        long labelSmallSpacing = TextUnits.spDecimal(0.35);
        TextStyle labelSmall = TextStyleSpec.create(0L, labelSmallSize, bold, fontFamily, labelSmallSpacing, 0,
                labelSmallLineHeight, 16645977);
        // The fifteen styles must stay in the Material 3 Typography constructor order: display,
        // headline, title, body and label, each large, medium, small. Swapping two arguments
        // silently swaps the roles those styles fill.
        typography = new Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium,
                headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge,
                labelMedium, labelSmall);
        // Compact type scale
        long compactDisplayLargeSize = TextUnits.sp(26);
        // Each compact style keeps the weight of its regular counterpart and shrinks size and line
        // height. Display sizes shrink most (displayLarge 44 to 26 sp with line height 54 to 32),
        // body text less (bodyLarge 15 to 12.5 sp) and labels least (labelSmall 10 to 9 sp).
        long compactDisplayLargeLineHeight = TextUnits.sp(32);
        long compactDisplayLargeSpacing = TextUnits.spDecimal(-0.3);
        TextStyle compactDisplayLarge = TextStyleSpec.create(0L, compactDisplayLargeSize, black, fontFamily,
                compactDisplayLargeSpacing, 0, compactDisplayLargeLineHeight, 16645977);
        long compactDisplayMediumSize = TextUnits.sp(22);
        long compactDisplayMediumLineHeight = TextUnits.sp(28);
        long compactDisplayMediumSpacing = TextUnits.spDecimal(-0.2);
        TextStyle compactDisplayMedium = TextStyleSpec.create(0L, compactDisplayMediumSize, extraBold, fontFamily,
                compactDisplayMediumSpacing, 0, compactDisplayMediumLineHeight, 16645977);
        long compactDisplaySmallSize = TextUnits.sp(19);
        long compactDisplaySmallLineHeight = TextUnits.sp(25);
        long compactDisplaySmallSpacing = TextUnits.spDecimal(-0.1);
        TextStyle compactDisplaySmall = TextStyleSpec.create(0L, compactDisplaySmallSize, bold, fontFamily,
                compactDisplaySmallSpacing, 0, compactDisplaySmallLineHeight, 16645977);
        long compactHeadlineLargeSize = TextUnits.sp(18);
        long compactHeadlineLargeLineHeight = TextUnits.sp(24);
        TextStyle compactHeadlineLarge = TextStyleSpec.create(0L, compactHeadlineLargeSize, extraBold, fontFamily, 0L,
                0, compactHeadlineLargeLineHeight, 16646105);
        long compactHeadlineMediumSize = TextUnits.sp(16);
        long compactHeadlineMediumLineHeight = TextUnits.sp(22);
        TextStyle compactHeadlineMedium = TextStyleSpec.create(0L, compactHeadlineMediumSize, bold, fontFamily, 0L, 0,
                compactHeadlineMediumLineHeight, 16646105);
        long compactHeadlineSmallSize = TextUnits.sp(14);
        long compactHeadlineSmallLineHeight = TextUnits.sp(19);
        TextStyle compactHeadlineSmall = TextStyleSpec.create(0L, compactHeadlineSmallSize, bold, fontFamily, 0L, 0,
                compactHeadlineSmallLineHeight, 16646105);
        long compactTitleLargeSize = TextUnits.sp(14);
        long compactTitleLargeLineHeight = TextUnits.sp(19);
        TextStyle compactTitleLarge = TextStyleSpec.create(0L, compactTitleLargeSize, semiBold, fontFamily, 0L, 0,
                compactTitleLargeLineHeight, 16646105);
        long compactTitleMediumSize = TextUnits.spDecimal(12.5);
        long compactTitleMediumLineHeight = TextUnits.sp(17);
        long compactTitleMediumSpacing = TextUnits.spDecimal(0.05);
        TextStyle compactTitleMedium = TextStyleSpec.create(0L, compactTitleMediumSize, semiBold, fontFamily,
                compactTitleMediumSpacing, 0, compactTitleMediumLineHeight, 16645977);
        long compactTitleSmallSize = TextUnits.spDecimal(11.5);
        long compactTitleSmallLineHeight = TextUnits.spDecimal(15.5);
        long compactTitleSmallSpacing = TextUnits.spDecimal(0.08);
        TextStyle compactTitleSmall = TextStyleSpec.create(0L, compactTitleSmallSize, medium, fontFamily,
                compactTitleSmallSpacing, 0, compactTitleSmallLineHeight, 16645977);
        long compactBodyLargeSize = TextUnits.spDecimal(12.5);
        long compactBodyLargeLineHeight = TextUnits.sp(18);
        TextStyle compactBodyLarge = TextStyleSpec.create(0L, compactBodyLargeSize, normal, fontFamily, 0L, 0,
                compactBodyLargeLineHeight, 16646105);
        long compactBodyMediumSize = TextUnits.spDecimal(11.5);
        long compactBodyMediumLineHeight = TextUnits.sp(16);
        TextStyle compactBodyMedium = TextStyleSpec.create(0L, compactBodyMediumSize, normal, fontFamily, 0L, 0,
                compactBodyMediumLineHeight, 16646105);
        long compactBodySmallSize = TextUnits.spDecimal(10.5);
        long compactBodySmallLineHeight = TextUnits.spDecimal(14.5);
        TextStyle compactBodySmall = TextStyleSpec.create(0L, compactBodySmallSize, normal, fontFamily, 0L, 0,
                compactBodySmallLineHeight, 16646105);
        long compactLabelLargeSize = TextUnits.spDecimal(11.5);
        long compactLabelLargeLineHeight = TextUnits.spDecimal(15.5);
        long compactLabelLargeSpacing = TextUnits.spDecimal(0.15);
        TextStyle compactLabelLarge = TextStyleSpec.create(0L, compactLabelLargeSize, semiBold, fontFamily,
                compactLabelLargeSpacing, 0, compactLabelLargeLineHeight, 16645977);
        long compactLabelMediumSize = TextUnits.sp(10);
        long compactLabelMediumLineHeight = TextUnits.spDecimal(13.5);
        long compactLabelMediumSpacing = TextUnits.spDecimal(0.2);
        TextStyle compactLabelMedium = TextStyleSpec.create(0L, compactLabelMediumSize, semiBold, fontFamily,
                compactLabelMediumSpacing, 0, compactLabelMediumLineHeight, 16645977);
        long compactLabelSmallSize = TextUnits.sp(9);
        long compactLabelSmallLineHeight = TextUnits.sp(12);
        long compactLabelSmallSpacing = TextUnits.spDecimal(0.25);
        TextStyle compactLabelSmall = TextStyleSpec.create(0L, compactLabelSmallSize, bold, fontFamily,
                compactLabelSmallSpacing, 0, compactLabelSmallLineHeight, 16645977);
        // Same constructor order as the regular scale, so each position here replaces the matching
        // role there when the compact scale is chosen.
        compactTypography = new Typography(compactDisplayLarge, compactDisplayMedium, compactDisplaySmall,
                compactHeadlineLarge, compactHeadlineMedium, compactHeadlineSmall, compactTitleLarge,
                compactTitleMedium, compactTitleSmall, compactBodyLarge, compactBodyMedium, compactBodySmall,
                compactLabelLarge, compactLabelMedium, compactLabelSmall);
        // Both locals are static composition locals built from DefaultValueFactory instances. A
        // reader outside any provider gets that factory's default, and a provided value is read
        // through provides calls like the one near the end of AppTheme.
        DefaultValueFactory spacingsFactory = new DefaultValueFactory(25);
        localAppSpacings = CompositionLocalKt.staticCompositionLocalOf(spacingsFactory);
        DefaultValueFactory fontFamilyBoldFactory = new DefaultValueFactory(26);
        localFontFamilyBold = CompositionLocalKt.staticCompositionLocalOf(fontFamilyBoldFactory);
    }

    /**
     * isTv, language and accentTheme are the tracked arguments. composer is the active
     * composition, and changed carries the caller's per-argument change bits, which are merged
     * into dirty below.
     */
    public static final void AppTheme(boolean isTv, String language, AppAccentTheme accentTheme,
            Function2 content, Composer composer, int changed) {
        ComposerImpl host = (ComposerImpl) composer;
        // The restart group opened here is closed by endRestartGroup on both the executing and the
        // skipping branch, so every path must reach the end of the method.
        host.startRestartGroup(-458048075);
        // Each tracked argument sets one of two values: isTv adds 4 if it changed since the last
        // composition or 2 if not, language adds 32 or 16, and accentTheme adds 256 or 128,
        // compared by ordinal with -1 standing for null. Example: if only the language changed,
        // dirty gains 2 | 32 | 128 = 162 on top of the caller's bits.
        int dirty = changed | (host.changed(isTv) ? 4 : 2) | (host.changed(language) ? 32 : 16)
                | (host.changed(accentTheme == null ? -1 : accentTheme.ordinal()) ? 256 : 128);
        // The body is skipped only when dirty & 0x493 equals 1170. That requires 2, 16, 128 and
        // 0x400 all present and 1 absent: all three arguments unchanged, the 0x400 bit supplied by
        // the caller, and the forced bit (the second argument) clear. In the example above, 162 &
        // 0x493 is 130, so the body runs.
        if (host.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The null check comes after the dirty computation, which already maps a null
            // accentTheme to ordinal -1 without dereferencing it.
            Checks.checkNotNullParameter(accentTheme, "theme");
            // ThemePalettes holds one shared palette, and it is rebuilt and written back only when
            // its theme differs from the requested one. Repeated compositions with the same accent
            // theme therefore leave the stored state untouched.
            if (ThemePalettes.getPalette().theme != accentTheme) {
                ThemeItemState palette = ThemePalettes.buildPalette(accentTheme);
                ThemePalettes.palette.setValue(palette);
            }
            Configuration configuration = (Configuration) host
                    .consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            // Smaller type scale on compact, non-TV screens
            Typography typeScale = !isTv
                    && (configuration.smallestScreenWidthDp < 600 || configuration.screenHeightDp < 500)
                            ? AppTheme.compactTypography
                            : AppTheme.typography;
            // 32 in the language slot means language changed; 16 means it did not. This makes
            // languageBits the key for both the context and the direction below.
            int languageBits = dirty & 0x70;
            int languageChanged = languageBits == 32 ? 1 : 0;
            Object rememberedContext = host.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Remembered slots are read by position, so the three rememberedValue calls below must
            // keep this order and run on every pass. The locale context is rebuilt only when
            // language changed or on first composition, when the slot still holds the empty
            // marker.
            if (languageChanged != 0 || rememberedContext == empty) {
                rememberedContext = LocaleProvider.forLanguageCode(language);
                host.updateRememberedValue(rememberedContext);
            }
            AppContext appContext = (AppContext) rememberedContext;
            int directionChanged = languageBits == 32 ? 1 : 0;
            Object rememberedDirection = host.rememberedValue();
            if (directionChanged != 0 || rememberedDirection == empty) {
                ProvidableCompositionLocal appContextLocal = LocaleProvider.store;
                Language.Companion.getClass();
                // The direction comes from the resolved language's rtl flag (Rtl when set,
                // otherwise Ltr) and is cached under the same language key as the context.
                rememberedDirection = LanguageResolver.resolve(language).rtl ? LayoutDirection.Rtl : LayoutDirection.Ltr;
                host.updateRememberedValue(rememberedDirection);
            }
            LayoutDirection direction = (LayoutDirection) rememberedDirection;
            // The scheme is keyed only on the theme bits. It reads ThemePalettes.getPalette(), which
            // was updated above, so the palette update must stay before this block.
            int themeBits = dirty & 0x380;
            // 256 in the theme slot means accentTheme changed; 128 means it did not, so the cached
            // scheme from the previous pass is reused.
            int themeChanged = themeBits == 256 ? 1 : 0;
            Object rememberedScheme = host.rememberedValue();
            if (themeChanged != 0 || rememberedScheme == empty) {
                long primary = ThemePalettes.getPalette().primaryColor;
                long onPrimary = ThemePalettes.getPalette().onPrimaryColor;
                long primaryContainer = ThemePalettes.getPalette().containerColor;
                long onPrimaryContainer = ThemePalettes.getPalette().primaryColor;
                long secondary = ThemePalettes.getPalette().secondaryColor;
                long onSecondary = ThemePalettes.getPalette().onPrimaryColor;
                long secondaryContainer = ThemePalettes.getPalette().errorColor;
                long onAccent = ThemePalettes.mutedTextColor;
                long tertiary = ThemePalettes.getPalette().accentColor;
                long onTertiary = ThemePalettes.getPalette().onPrimaryColor;
                long tertiaryContainer = ThemePalettes.getPalette().containerColor;
                long background = ThemePalettes.getPalette().baseColor;
                long onBackground = ThemePalettes.surfaceColor;
                long surface = ThemePalettes.getPalette().surfaceColor;
                long surfaceVariant = ThemePalettes.getPalette().errorColor;
                long onSurfaceVariant = ThemePalettes.borderColor;
                long surfaceDim = ThemePalettes.getPalette().baseColor;
                long surfaceContainerLowest = ThemePalettes.getPalette().surfaceColor;
                long surfaceContainerHigh = ThemePalettes.getPalette().errorColor;
                long surfaceContainerHighest = ThemePalettes.getPalette().containerColor;
                long surfaceContainerLow = ThemePalettes.getPalette().containerColor;
                long outline = ThemePalettes.getTertiaryColor();
                long outlineVariant = ThemePalettes.translucentWhite;
                long error = ThemePalettes.dangerColor;
                ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
                long inversePrimary = BaseColors.inversePrimary;
                long inverseSurface = BaseColors.inverseSurface;
                long inverseOnSurface = BaseColors.inverseOnSurface;
                long errorContainer = BaseColors.errorContainer;
                long onErrorContainer = BaseColors.onErrorContainer;
                long scrim = BaseColors.scrim;
                long surfaceBright = BaseColors.surfaceBright;
                long surfaceContainer = BaseColors.surfaceContainer;
                long primaryFixed = BaseColors.primaryFixed;
                long primaryFixedDim = BaseColors.primaryFixedDim;
                long onPrimaryFixed = BaseColors.onPrimaryFixed;
                long onPrimaryFixedVariant = BaseColors.onPrimaryFixedVariant;
                long secondaryFixed = BaseColors.secondaryFixed;
                long secondaryFixedDim = BaseColors.secondaryFixedDim;
                long onSecondaryFixed = BaseColors.onSecondaryFixed;
                long onSecondaryFixedVariant = BaseColors.onSecondaryFixedVariant;
                long tertiaryFixed = BaseColors.tertiaryFixed;
                long tertiaryFixedDim = BaseColors.tertiaryFixedDim;
                long onTertiaryFixed = BaseColors.onTertiaryFixed;
                long onTertiaryFixedVariant = BaseColors.onTertiaryFixedVariant;
                // Several values fill more than one slot. onAccent is passed three times,
                // onBackground and primary twice each, onPrimaryColor feeds three locals and
                // containerColor four. Slots with no palette counterpart take BaseColors values,
                // and five locals read ThemePalettes static fields directly rather than through
                // getPalette().
                rememberedScheme = AppColorScheme.create(primary, onPrimary, primaryContainer, onPrimaryContainer,
                        inversePrimary, secondary, onSecondary, secondaryContainer, onAccent, tertiary, onTertiary,
                        tertiaryContainer, onAccent, background, onBackground, surface, onBackground, surfaceVariant,
                        onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onAccent, errorContainer,
                        onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer,
                        surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest,
                        surfaceDim, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant,
                        secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed,
                        tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
                host.updateRememberedValue(rememberedScheme);
            }
            ColorScheme colorScheme = (ColorScheme) rememberedScheme;
            // Spacings use the theme key too, so each accent change creates a fresh AppSpacings
            // instance, while a language or TV change keeps the existing one.
            int spacingsChanged = themeBits == 256 ? 1 : 0;
            Object rememberedSpacings = host.rememberedValue();
            if (spacingsChanged != 0 || rememberedSpacings == empty) {
                rememberedSpacings = new AppSpacings();
                host.updateRememberedValue(rememberedSpacings);
            }
            AppSpacings spacings = (AppSpacings) rememberedSpacings;
            // Four locals are provided around the content: spacings, the isTv flag under
            // localFontFamilyBold, the remembered locale context and the computed layout
            // direction. The content is wrapped through ComposableLambdas.remember, so
            // AppThemeContent, carrying the scheme and type scale, is what runs inside them.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{AppTheme.localAppSpacings.provides(spacings),
                    AppTheme.localFontFamilyBold.provides(isTv), LocaleProvider.store.provides(appContext),
                    CompositionLocalsKt.getLocalLayoutDirection().provides(direction)},
                    ComposableLambdas.remember(1377280245, new AppThemeContent(colorScheme, typeScale, content), host),
                    host, 56);
        } else {
            // Nothing in the body is recomposed here, and the previously remembered context,
            // direction, scheme and spacings stay in their slots for the next pass.
            host.skipToGroupEnd();
        }
        // When the runtime returns a scope, the restart block captures the same four arguments and
        // the original changed value, so an invalidation can re-run just this call.
        ScopeUpdateScope scope = host.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AppThemeRestart(isTv, language, accentTheme, content, changed));
        }
    }

    /** The current accent palette under the name the player's option panel reads it by. */
    public static ThemeItemState colors() {
        return ThemePalettes.getPalette();
    }
}

package app.core;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.selsara.app.R;
import com.selsara.app.data.model.AppAccentTheme;

/**
 * Holds the app's two type scales, the composition locals for spacings and the bold-font flag, and
 * the AppTheme composable that provides them along with the colour scheme, language context and
 * layout direction.
 */
public abstract class AppTheme {
    public static final TypeScale typography;
    public static final TypeScale compactTypography;
    public static final ProvidableLocal localAppSpacings;
    public static final ProvidableLocal localFontFamilyBold;

    static {
        // Seven weights map onto three font files: light and normal share the regular file, medium
        // and semi-bold share the medium file, and bold, extra-bold and black share the bold file.
        ResourceFontSpec lightFont = FontFactory.font(R.font.noto_kufi_arabic_regular, FontWeightSpec.LIGHT);
        FontWeightSpec normal = FontWeightSpec.NORMAL;
        ResourceFontSpec normalFont = FontFactory.font(R.font.noto_kufi_arabic_regular, normal);
        FontWeightSpec medium = FontWeightSpec.MEDIUM;
        ResourceFontSpec mediumFont = FontFactory.font(R.font.noto_kufi_arabic_medium, medium);
        FontWeightSpec semiBold = FontWeightSpec.SEMI_BOLD;
        ResourceFontSpec semiBoldFont = FontFactory.font(R.font.noto_kufi_arabic_medium, semiBold);
        FontWeightSpec bold = FontWeightSpec.BOLD;
        ResourceFontSpec boldFont = FontFactory.font(R.font.noto_kufi_arabic_bold, bold);
        FontWeightSpec extraBold = FontWeightSpec.EXTRA_BOLD;
        ResourceFontSpec extraBoldFont = FontFactory.font(R.font.noto_kufi_arabic_bold, extraBold);
        FontWeightSpec black = FontWeightSpec.BLACK;
        // The array order runs from light to black, and FontList is built from it in that order.
        ResourceFontSpec[] fonts = {lightFont, normalFont, mediumFont, semiBoldFont, boldFont, extraBoldFont,
                FontFactory.font(R.font.noto_kufi_arabic_bold, black)};
        FontList fontFamily = new FontList(ArrayUtils.asList(fonts));
        // Regular type scale
        long displayLargeSize = TextUnits.sp(44);
        long displayLargeLineHeight = TextUnits.sp(54);
        // Fractional sp values go through spDecimal. The display styles use negative letter
        // spacing to tighten large text.
        long displayLargeSpacing = TextUnits.spDecimal(-0.5);
        // Styles that set a letter spacing pass 16645977 as the last argument, and styles that
        // pass 0L spacing use 16646105. Keep that pairing when adding a style.
        TextStyleSpec displayLarge = new TextStyleSpec(0L, displayLargeSize, black, fontFamily, displayLargeSpacing, 0,
                displayLargeLineHeight, 16645977);
        long displayMediumSize = TextUnits.sp(36);
        long displayMediumLineHeight = TextUnits.sp(46);
        long displayMediumSpacing = TextUnits.spDecimal(-0.3);
        TextStyleSpec displayMedium = new TextStyleSpec(0L, displayMediumSize, extraBold, fontFamily,
                displayMediumSpacing, 0, displayMediumLineHeight, 16645977);
        long displaySmallSize = TextUnits.sp(28);
        long displaySmallLineHeight = TextUnits.sp(36);
        long displaySmallSpacing = TextUnits.spDecimal(-0.15);
        TextStyleSpec displaySmall = new TextStyleSpec(0L, displaySmallSize, bold, fontFamily, displaySmallSpacing, 0,
                displaySmallLineHeight, 16645977);
        long headlineLargeSize = TextUnits.sp(26);
        long headlineLargeLineHeight = TextUnits.sp(34);
        TextStyleSpec headlineLarge = new TextStyleSpec(0L, headlineLargeSize, extraBold, fontFamily, 0L, 0,
                headlineLargeLineHeight, 16646105);
        long headlineMediumSize = TextUnits.sp(22);
        long headlineMediumLineHeight = TextUnits.sp(30);
        TextStyleSpec headlineMedium = new TextStyleSpec(0L, headlineMediumSize, bold, fontFamily, 0L, 0,
                headlineMediumLineHeight, 16646105);
        long headlineSmallSize = TextUnits.sp(18);
        long headlineSmallLineHeight = TextUnits.sp(26);
        TextStyleSpec headlineSmall = new TextStyleSpec(0L, headlineSmallSize, bold, fontFamily, 0L, 0,
                headlineSmallLineHeight, 16646105);
        long titleLargeSize = TextUnits.sp(18);
        long titleLargeLineHeight = TextUnits.sp(26);
        TextStyleSpec titleLarge = new TextStyleSpec(0L, titleLargeSize, semiBold, fontFamily, 0L, 0,
                titleLargeLineHeight, 16646105);
        long titleMediumSize = TextUnits.sp(15);
        long titleMediumLineHeight = TextUnits.sp(22);
        long titleMediumSpacing = TextUnits.spDecimal(0.05);
        TextStyleSpec titleMedium = new TextStyleSpec(0L, titleMediumSize, semiBold, fontFamily, titleMediumSpacing, 0,
                titleMediumLineHeight, 16645977);
        long titleSmallSize = TextUnits.sp(13);
        long titleSmallLineHeight = TextUnits.sp(19);
        long titleSmallSpacing = TextUnits.spDecimal(0.1);
        TextStyleSpec titleSmall = new TextStyleSpec(0L, titleSmallSize, medium, fontFamily, titleSmallSpacing, 0,
                titleSmallLineHeight, 16645977);
        long bodyLargeSize = TextUnits.sp(15);
        long bodyLargeLineHeight = TextUnits.sp(24);
        TextStyleSpec bodyLarge = new TextStyleSpec(0L, bodyLargeSize, normal, fontFamily, 0L, 0, bodyLargeLineHeight,
                16646105);
        long bodyMediumSize = TextUnits.sp(13);
        long bodyMediumLineHeight = TextUnits.sp(20);
        TextStyleSpec bodyMedium = new TextStyleSpec(0L, bodyMediumSize, normal, fontFamily, 0L, 0,
                bodyMediumLineHeight, 16646105);
        long bodySmallSize = TextUnits.sp(12);
        long bodySmallLineHeight = TextUnits.sp(18);
        TextStyleSpec bodySmall = new TextStyleSpec(0L, bodySmallSize, normal, fontFamily, 0L, 0, bodySmallLineHeight,
                16646105);
        long labelLargeSize = TextUnits.sp(13);
        long labelLargeLineHeight = TextUnits.sp(19);
        long labelLargeSpacing = TextUnits.spDecimal(0.2);
        TextStyleSpec labelLarge = new TextStyleSpec(0L, labelLargeSize, semiBold, fontFamily, labelLargeSpacing, 0,
                labelLargeLineHeight, 16645977);
        long labelMediumSize = TextUnits.sp(11);
        long labelMediumLineHeight = TextUnits.sp(16);
        long labelMediumSpacing = TextUnits.spDecimal(0.25);
        TextStyleSpec labelMedium = new TextStyleSpec(0L, labelMediumSize, semiBold, fontFamily, labelMediumSpacing, 0,
                labelMediumLineHeight, 16645977);
        long labelSmallSize = TextUnits.sp(10);
        long labelSmallLineHeight = TextUnits.sp(14);
        long labelSmallSpacing = TextUnits.spDecimal(0.35);
        TextStyleSpec labelSmall = new TextStyleSpec(0L, labelSmallSize, bold, fontFamily, labelSmallSpacing, 0,
                labelSmallLineHeight, 16645977);
        // TypeScale takes fifteen positional styles: display, headline, title, body and label,
        // each as large, medium and small. Swapping two arguments silently swaps those roles.
        typography = new TypeScale(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium,
                headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge,
                labelMedium, labelSmall);
        // Compact type scale
        long compactDisplayLargeSize = TextUnits.sp(26);
        // The compact scale keeps the same weights and roles at smaller sizes, for example display
        // large drops from 44 sp to 26 sp and label small from 10 sp to 9 sp.
        long compactDisplayLargeLineHeight = TextUnits.sp(32);
        long compactDisplayLargeSpacing = TextUnits.spDecimal(-0.3);
        TextStyleSpec compactDisplayLarge = new TextStyleSpec(0L, compactDisplayLargeSize, black, fontFamily,
                compactDisplayLargeSpacing, 0, compactDisplayLargeLineHeight, 16645977);
        long compactDisplayMediumSize = TextUnits.sp(22);
        long compactDisplayMediumLineHeight = TextUnits.sp(28);
        long compactDisplayMediumSpacing = TextUnits.spDecimal(-0.2);
        TextStyleSpec compactDisplayMedium = new TextStyleSpec(0L, compactDisplayMediumSize, extraBold, fontFamily,
                compactDisplayMediumSpacing, 0, compactDisplayMediumLineHeight, 16645977);
        long compactDisplaySmallSize = TextUnits.sp(19);
        long compactDisplaySmallLineHeight = TextUnits.sp(25);
        long compactDisplaySmallSpacing = TextUnits.spDecimal(-0.1);
        TextStyleSpec compactDisplaySmall = new TextStyleSpec(0L, compactDisplaySmallSize, bold, fontFamily,
                compactDisplaySmallSpacing, 0, compactDisplaySmallLineHeight, 16645977);
        long compactHeadlineLargeSize = TextUnits.sp(18);
        long compactHeadlineLargeLineHeight = TextUnits.sp(24);
        TextStyleSpec compactHeadlineLarge = new TextStyleSpec(0L, compactHeadlineLargeSize, extraBold, fontFamily, 0L,
                0, compactHeadlineLargeLineHeight, 16646105);
        long compactHeadlineMediumSize = TextUnits.sp(16);
        long compactHeadlineMediumLineHeight = TextUnits.sp(22);
        TextStyleSpec compactHeadlineMedium = new TextStyleSpec(0L, compactHeadlineMediumSize, bold, fontFamily, 0L, 0,
                compactHeadlineMediumLineHeight, 16646105);
        long compactHeadlineSmallSize = TextUnits.sp(14);
        long compactHeadlineSmallLineHeight = TextUnits.sp(19);
        TextStyleSpec compactHeadlineSmall = new TextStyleSpec(0L, compactHeadlineSmallSize, bold, fontFamily, 0L, 0,
                compactHeadlineSmallLineHeight, 16646105);
        long compactTitleLargeSize = TextUnits.sp(14);
        long compactTitleLargeLineHeight = TextUnits.sp(19);
        TextStyleSpec compactTitleLarge = new TextStyleSpec(0L, compactTitleLargeSize, semiBold, fontFamily, 0L, 0,
                compactTitleLargeLineHeight, 16646105);
        // Half-point sizes such as 12.5 sp need spDecimal.
        long compactTitleMediumSize = TextUnits.spDecimal(12.5);
        long compactTitleMediumLineHeight = TextUnits.sp(17);
        long compactTitleMediumSpacing = TextUnits.spDecimal(0.05);
        TextStyleSpec compactTitleMedium = new TextStyleSpec(0L, compactTitleMediumSize, semiBold, fontFamily,
                compactTitleMediumSpacing, 0, compactTitleMediumLineHeight, 16645977);
        long compactTitleSmallSize = TextUnits.spDecimal(11.5);
        long compactTitleSmallLineHeight = TextUnits.spDecimal(15.5);
        long compactTitleSmallSpacing = TextUnits.spDecimal(0.08);
        TextStyleSpec compactTitleSmall = new TextStyleSpec(0L, compactTitleSmallSize, medium, fontFamily,
                compactTitleSmallSpacing, 0, compactTitleSmallLineHeight, 16645977);
        long compactBodyLargeSize = TextUnits.spDecimal(12.5);
        long compactBodyLargeLineHeight = TextUnits.sp(18);
        TextStyleSpec compactBodyLarge = new TextStyleSpec(0L, compactBodyLargeSize, normal, fontFamily, 0L, 0,
                compactBodyLargeLineHeight, 16646105);
        long compactBodyMediumSize = TextUnits.spDecimal(11.5);
        long compactBodyMediumLineHeight = TextUnits.sp(16);
        TextStyleSpec compactBodyMedium = new TextStyleSpec(0L, compactBodyMediumSize, normal, fontFamily, 0L, 0,
                compactBodyMediumLineHeight, 16646105);
        long compactBodySmallSize = TextUnits.spDecimal(10.5);
        long compactBodySmallLineHeight = TextUnits.spDecimal(14.5);
        TextStyleSpec compactBodySmall = new TextStyleSpec(0L, compactBodySmallSize, normal, fontFamily, 0L, 0,
                compactBodySmallLineHeight, 16646105);
        long compactLabelLargeSize = TextUnits.spDecimal(11.5);
        long compactLabelLargeLineHeight = TextUnits.spDecimal(15.5);
        long compactLabelLargeSpacing = TextUnits.spDecimal(0.15);
        TextStyleSpec compactLabelLarge = new TextStyleSpec(0L, compactLabelLargeSize, semiBold, fontFamily,
                compactLabelLargeSpacing, 0, compactLabelLargeLineHeight, 16645977);
        long compactLabelMediumSize = TextUnits.sp(10);
        long compactLabelMediumLineHeight = TextUnits.spDecimal(13.5);
        long compactLabelMediumSpacing = TextUnits.spDecimal(0.2);
        TextStyleSpec compactLabelMedium = new TextStyleSpec(0L, compactLabelMediumSize, semiBold, fontFamily,
                compactLabelMediumSpacing, 0, compactLabelMediumLineHeight, 16645977);
        long compactLabelSmallSize = TextUnits.sp(9);
        long compactLabelSmallLineHeight = TextUnits.sp(12);
        long compactLabelSmallSpacing = TextUnits.spDecimal(0.25);
        TextStyleSpec compactLabelSmall = new TextStyleSpec(0L, compactLabelSmallSize, bold, fontFamily,
                compactLabelSmallSpacing, 0, compactLabelSmallLineHeight, 16645977);
        compactTypography = new TypeScale(compactDisplayLarge, compactDisplayMedium, compactDisplaySmall,
                compactHeadlineLarge, compactHeadlineMedium, compactHeadlineSmall, compactTitleLarge,
                compactTitleMedium, compactTitleSmall, compactBodyLarge, compactBodyMedium, compactBodySmall,
                compactLabelLarge, compactLabelMedium, compactLabelSmall);
        // The locals only hold a factory-made default here. The real spacings and bold flag are
        // supplied inside AppTheme through provides.
        DefaultValueFactory spacingsFactory = new DefaultValueFactory(25);
        localAppSpacings = new ProvidableLocal(spacingsFactory);
        DefaultValueFactory fontFamilyBoldFactory = new DefaultValueFactory(26);
        localFontFamilyBold = new ProvidableLocal(fontFamilyBoldFactory);
    }

    /**
     * Each parameter owns a group of bits in changed and dirty: isTv 0x6, language 0x30,
     * accentTheme 0x380 and content 0x1C00. Bit 0 forces execution.
     */
    public static final void AppTheme(boolean isTv, String language, AppAccentTheme accentTheme,
            ComposeLambdaOwner content, ComposeHost composer, int changed) {
        ComposeHostImpl host = (ComposeHostImpl) composer;
        host.startRestartGroup(-458048075);
        // accentTheme is compared by ordinal, with -1 standing in for null, so this comparison
        // never dereferences it.
        int dirty = changed | (host.changedBoolean(isTv) ? 4 : 2) | (host.changed(language) ? 32 : 16)
                | (host.changedInt(accentTheme == null ? -1 : accentTheme.ordinal()) ? 256 : 128);
        // 1170 is 0x2, 0x10, 0x80 and 0x400 together, which is the "unchanged" bit of every
        // parameter. When all four are unchanged and bit 0 is clear, the body is skipped.
        if (host.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            StateHolder paletteState = AccentColors.paletteState;
            // A null accentTheme throws here, even though the dirty check above tolerates null.
            Checks.checkNotNullParameter(accentTheme, "theme");
            // The palette state is written only when the theme actually differs, so repeated
            // compositions do not write the same state again.
            if (AccentColors.current().theme != accentTheme) {
                AccentPalette palette = AccentColors.paletteFor(accentTheme);
                AccentColors.paletteState.setValue(palette);
            }
            // Reading the local configuration subscribes this composable to configuration changes
            // such as rotation or a resized window.
            Configuration configuration = (Configuration) host
                    .consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            // Smaller type scale on compact, non-TV screens
            TypeScale typeScale = !isTv
                    && (configuration.smallestScreenWidthDp < 600 || configuration.screenHeightDp < 500)
                            ? AppTheme.compactTypography
                            : AppTheme.typography;
            // 32 in the language bits means the language changed since the last composition. 16 or
            // 0 means it did not, or could not be determined.
            int languageBits = dirty & 0x70;
            int languageChanged = languageBits == 32 ? 1 : 0;
            // The four remember blocks each take the next slot in call order, so they must stay in
            // this order and must not be made conditional.
            Object rememberedContext = host.rememberedValue();
            EmptyValue empty = ComposeSentinels.EMPTY;
            // The context is rebuilt on first composition, when the slot still holds EMPTY, and
            // after a language change.
            if (languageChanged != 0 || rememberedContext == empty) {
                rememberedContext = LanguageResources.contextFor(language);
                host.updateRememberedValue(rememberedContext);
            }
            AppContext appContext = (AppContext) rememberedContext;
            // The direction is keyed on the same language bits, so it tracks the remembered
            // context.
            int directionChanged = languageBits == 32 ? 1 : 0;
            Object rememberedDirection = host.rememberedValue();
            if (directionChanged != 0 || rememberedDirection == empty) {
                ProvidableLocal appContextLocal = LanguageResources.localAppContext;
                LanguageInfo.Companion.getClass();
                rememberedDirection = Languages.of(language).rtl ? Direction.Rtl : Direction.Ltr;
                host.updateRememberedValue(rememberedDirection);
            }
            Direction direction = (Direction) rememberedDirection;
            // The scheme is keyed only on the theme bits. It reads AccentColors.current(), which
            // was updated above, so the palette update must stay before this block.
            int themeBits = dirty & 0x380;
            int themeChanged = themeBits == 256 ? 1 : 0;
            Object rememberedScheme = host.rememberedValue();
            if (themeChanged != 0 || rememberedScheme == empty) {
                long primary = AccentColors.current().primary;
                long onPrimary = AccentColors.current().onPrimary;
                long primaryContainer = AccentColors.current().container;
                long onPrimaryContainer = AccentColors.current().primary;
                long secondary = AccentColors.current().secondary;
                long onSecondary = AccentColors.current().onPrimary;
                long secondaryContainer = AccentColors.current().surfaceVariant;
                long onAccent = AccentColors.onAccent;
                long tertiary = AccentColors.current().tertiary;
                long onTertiary = AccentColors.current().onPrimary;
                long tertiaryContainer = AccentColors.current().container;
                long background = AccentColors.current().background;
                long onBackground = AccentColors.onBackground;
                long surface = AccentColors.current().surface;
                long surfaceVariant = AccentColors.current().surfaceVariant;
                long onSurfaceVariant = AccentColors.onSurfaceVariant;
                long surfaceDim = AccentColors.current().background;
                long surfaceContainerLowest = AccentColors.current().surface;
                long surfaceContainerHigh = AccentColors.current().surfaceVariant;
                long surfaceContainerHighest = AccentColors.current().container;
                long surfaceContainerLow = AccentColors.current().container;
                long outline = AccentColors.outline();
                long outlineVariant = AccentColors.outlineVariant;
                long error = AccentColors.error;
                ProvidableLocal colorSchemeLocal = ColorSchemeLocals.localColorScheme;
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
                // The arguments are positional. Several slots reuse one colour (onAccent,
                // onBackground and primary each appear more than once), so match any change
                // against the constructor order.
                rememberedScheme = new AppColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer,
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
            AppColorScheme colorScheme = (AppColorScheme) rememberedScheme;
            // Spacings are also keyed on the theme bits, so a theme change yields a fresh
            // AppSpacings instance.
            int spacingsChanged = themeBits == 256 ? 1 : 0;
            Object rememberedSpacings = host.rememberedValue();
            if (spacingsChanged != 0 || rememberedSpacings == empty) {
                rememberedSpacings = new AppSpacings();
                host.updateRememberedValue(rememberedSpacings);
            }
            AppSpacings spacings = (AppSpacings) rememberedSpacings;
            // localFontFamilyBold receives the isTv flag. The content lambda is remembered under a
            // fixed key with the chosen colour scheme and type scale.
            LocalsProvider.provide(new ProvidedLocalValue[]{AppTheme.localAppSpacings.provides(spacings),
                    AppTheme.localFontFamilyBold.provides(isTv), LanguageResources.localAppContext.provides(appContext),
                    LayoutLocals.localLayoutDirection.provides(direction)},
                    ComposableLambdas.remember(1377280245, new ContentLambda(colorScheme, typeScale, content, 7), host),
                    host, 56);
        } else {
            // When nothing changed and execution was not forced, the previous output is kept as
            // is.
            host.skipToGroupEnd();
        }
        RestartScope scope = host.endRestartGroup();
        if (scope != null) {
            // The restart block recomposes with the same arguments and the caller's original
            // changed bits.
            scope.restartBlock = new AppThemeRestart(isTv, language, accentTheme, content, changed);
        }
    }
}

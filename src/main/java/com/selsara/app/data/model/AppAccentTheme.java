/*
 * Defines the selectable accent colors, each with a display label, a primary and a secondary
 * swatch color stored as long, and a metallic flag. Four constants call the four-argument
 * constructor with an explicit flag. The rest use the six-argument form, which settles the flag
 * through a defaults mask and then delegates.
 */
package com.selsara.app.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import core.EnumEntriesHelper;
import kotlin.enums.EnumEntries;

public enum AppAccentTheme {
    /**
     * Arguments run label, primary swatch, secondary swatch, flag. The long literal keeps the
     * leading 0xFF byte from making the value negative, as it would be in an int.
     */
    BRUSHED_TITANIUM("Brushed Titanium", 0xFFE2E8F0L, 0xFFFFFFFFL, true),
    MINT_GREEN("Mint Green", 0xFF2EE59DL, 0xFF88FFE0L, false, 8, null),
    SHINY_METALLIC_GOLD("Metallic Gold", 0xFFFFD54FL, 0xFFFFF9CEL, true),
    ROSE_GOLD("Rose Gold", 0xFFFDA4AFL, 0xFFFFE4E6L, true),
    COPPER_BRONZE("Brushed Copper", 0xFFFB923CL, 0xFFFFEDD5L, true),
    ROYAL_SAPPHIRE("Royal Sapphire", 0xFF38BDF8L, 0xFFBAE6FDL, false, 8, null),
    COBALT_INDIGO("Electric Cobalt", 0xFF6366F1L, 0xFFC7D2FEL, false, 8, null),
    OCEAN_TURQUOISE("Ocean Turquoise", 0xFF00E5FFL, 0xFF99F6FFL, false, 8, null),
    ARCTIC_ICE("Arctic Ice", 0xFF67E8F9L, 0xFFCFFAFEL, false, 8, null),
    EMERALD_JADE("Emerald Jade", 0xFF10B981L, 0xFFA7F3D0L, false, 8, null),
    NEON_LIME("Neon Lime", 0xFFA3E635L, 0xFFECFCCBL, false, 8, null),
    CYBER_AMETHYST("Cyber Amethyst", 0xFFC084FCL, 0xFFF3E8FFL, false, 8, null),
    ULTRA_VIOLET("Royal Violet", 0xFF8B5CF6L, 0xFFDDD6FEL, false, 8, null),
    HOT_MAGENTA("Neon Magenta", 0xFFEC4899L, 0xFFFBCFE8L, false, 8, null),
    CRIMSON_RUBY("Crimson Ruby", 0xFFFF4D6DL, 0xFFFFB3C1L, false, 8, null),
    SCARLET_RED("Cinema Red", 0xFFEF4444L, 0xFFFECACAL, false, 8, null),
    MOLTEN_SUNSET("Molten Sunset", 0xFFFF8A3DL, 0xFFFFD2ADL, false, 8, null),
    AMBER_HONEY("Solar Amber", 0xFFF59E0BL, 0xFFFDE68AL, false, 8, null);

    private final String label;
    private final long secondarySwatchHex;
    private final long swatchHex;
    private final boolean isMetallic;

    /**
     * Built once from values() when the class loads; getEntries returns this same instance on
     * every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * Parameter order differs from the field declaration order. Swapping the two long arguments
     * would silently exchange primary and secondary colors, since both have the same type.
     */
    AppAccentTheme(String label, long swatchHex, long secondarySwatchHex, boolean isMetallic) {
        this.label = label;
        this.swatchHex = swatchHex;
        this.secondarySwatchHex = secondarySwatchHex;
        this.isMetallic = isMetallic;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getSecondarySwatchHex() {
        return this.secondarySwatchHex;
    }

    public final long getSwatchHex() {
        return this.swatchHex;
    }

    public final boolean isMetallic() {
        return this.isMetallic;
    }

    // Default-argument constructor: bit 8 of the mask selects the default for isMetallic
    AppAccentTheme(String label, long swatchHex, long secondarySwatchHex, boolean isMetallic, int defaultsMask, DefaultConstructorMarker ctorDefaultsMarker) {
        // Example: MINT_GREEN passes false with mask 8. Since 8 & 8 is 8, isMetallic becomes
        // false. A mask without bit 8, such as 0, would keep the flag that was passed in.
        this(label, swatchHex, secondarySwatchHex, (defaultsMask & 8) != 0 ? false : isMetallic);
    }
}

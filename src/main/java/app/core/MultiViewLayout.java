package app.core;

/**
 * The multi-view slot layouts PlayerSettingsContent draws, by ordinal: two slots side by side
 * (stacked when narrow), one large slot with two smaller ones, and a grid of four.
 */
public enum MultiViewLayout {
    TWO_SLOTS,
    MAIN_PLUS_TWO,
    GRID_OF_FOUR
}

// What a vertical drag on the player adjusts (GestureHandler), shown by the player's level overlay.
package app.core

enum class AdjustmentType { VOLUME, BRIGHTNESS }

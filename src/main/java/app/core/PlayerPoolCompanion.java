package app.core;

/** The companion object of MultiViewController (PlayerPool); the code calls no member of it. */
public final class PlayerPoolCompanion {
}

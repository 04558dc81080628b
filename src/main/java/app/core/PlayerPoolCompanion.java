package app.core;

/** The companion object of MultiViewController (the player pool); it holds no members. */
public final class PlayerPoolCompanion {
}

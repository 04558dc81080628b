package app.core;

/** The spacings that AppTheme provides through AppTheme.localAppSpacings; one instance a theme. */
public final class AppSpacings {
}

/*
 * Builds a WindowInsetsState on top of the platform WindowInsets.Builder. Each setter converts
 * InsetValues to platform insets and forwards them to the builder. build() then wraps the platform
 * result and attaches the base class's per-type insets array as overridden insets.
 */
package app.core;

import android.view.WindowInsets;

public class BuilderWindowInsets extends BaseWindowInsetsBuilder {
    public final WindowInsets.Builder builder;

    public BuilderWindowInsets() {
        this.builder = PlatformFactory.createWindowInsetsBuilder();
    }

    /**
     * Seeds the builder from the state's platform insets when it has them. A null from
     * toWindowInsets() falls back to an empty builder.
     */
    public BuilderWindowInsets(WindowInsetsState windowInsetsState) {
        super(windowInsetsState);
        WindowInsets platformInsets = windowInsetsState.toWindowInsets();
        this.builder = platformInsets != null ? PlatformFactory.createWindowInsetsBuilderFrom(platformInsets) : PlatformFactory.createWindowInsetsBuilder();
    }

    @Override
    public WindowInsetsState build() {
        // Runs before the platform builder is built, so whatever it applies is part of the result.
        applyInsetTypes();
        WindowInsetsState result = WindowInsetsState.wrap(null, this.builder.build());
        InsetValues[] insetsArr = this.insetsByType;
        Oklch oklch = result.impl;
        // Overrides are attached after wrapping, on the result's impl, so they travel with the
        // returned state.
        oklch.setOverriddenInsets(insetsArr);
        return result;
    }

    @Override
    public void setMandatorySystemGestureInsets(InsetValues insets) {
        this.builder.setMandatorySystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(InsetValues insets) {
        this.builder.setStableInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(InsetValues insets) {
        this.builder.setSystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(InsetValues insets) {
        this.builder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(InsetValues insets) {
        this.builder.setTappableElementInsets(insets.toPlatformInsets());
    }
}

// Stand-ins for what the library kinds of ProviderFactory read: the CompositionLocal default
// factories of Compose runtime, ui, material3 and lifecycle that R8 merged into it (the locals
// whose class-init they touch and the default values they make), none identified by name yet.
// Nothing in the app creates those kinds; the real libraries run their own defaults. Each
// stand-in has only the members those kinds call.
package app.core;

import java.util.Collections;
import java.util.List;

final class Counter {
    final int value;

    Counter(int value) {
        this.value = value;
    }
}

final class Placeholder {
    static final Placeholder INSTANCE = new Placeholder();
}

final class SharedSettings {
}

final class SettingsHolder {
    static final kotlin.Lazy<SharedSettings> instance = kotlin.LazyKt.lazyOf(new SharedSettings());
}

final class StaticLocal {
}

final class LocalKey {
}

final class FlagLocal {
}

final class ContentLocals {
    static final StaticLocal LOCAL = new StaticLocal();
}

final class OptionalLocals {
    static final StaticLocal LOCAL = new StaticLocal();
}

final class NullableLocals {
    static final LocalKey LOCAL = new LocalKey();
}

final class BehaviorLocals {
    static final LocalKey LOCAL = new LocalKey();
}

final class AlignmentLocals {
    static final LocalKey LOCAL = new LocalKey();
}

final class InspectionLocals {
    static final LocalKey LOCAL = new LocalKey();
}

final class EnabledLocals {
    static final FlagLocal LOCAL = new FlagLocal();
}

final class DefaultContent {
    static final DefaultContent INSTANCE = new DefaultContent();
}

final class Dimension {
    final int value;

    Dimension(int value) {
        this.value = value;
    }
}

final class DefaultStyleProvider {
    static final DefaultStyleProvider INSTANCE = new DefaultStyleProvider();
}

final class DefaultShapeProvider {
    static final DefaultShapeProvider INSTANCE = new DefaultShapeProvider();
}

final class DefaultColorProvider {
    static final DefaultColorProvider INSTANCE = new DefaultColorProvider();
}

final class DefaultTextProvider {
    static final DefaultTextProvider INSTANCE = new DefaultTextProvider();
}

final class DefaultSpacingProvider {
    static final DefaultSpacingProvider INSTANCE = new DefaultSpacingProvider();
}

final class SizeSpec {
    final int width;
    final int height;

    SizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

final class PositionSpec {
    final int x;
    final int y;

    PositionSpec(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

final class RegisteredList {
    static final List ITEMS = Collections.emptyList();
}

final class DefaultBehavior {
    static final DefaultBehavior INSTANCE = new DefaultBehavior();
}

final class FallbackBehavior {
    static final FallbackBehavior INSTANCE = new FallbackBehavior();
}

final class DefaultEffect {
    static final DefaultEffect INSTANCE = new DefaultEffect();
}

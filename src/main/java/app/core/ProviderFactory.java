/*
 * One Function0 type whose kind picks the value that invoke returns, so a single class can serve
 * as many default-value factories. Some kinds build a new object on every call: counters, states,
 * dimensions and size or position specs. Others return shared instances or constants. Two kinds
 * throw a "not present" error instead of returning.
 */
package app.core;

import android.os.Build;

import com.selsara.app.data.model.MediaCategoryEntity;
import com.selsara.app.data.repository.IptvRepository;

import java.util.List;

public final class ProviderFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 28 falls to default and returns null.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 20 both produce a fresh Counter(0).
                return new Counter(0);
            case 1:
                return StateFactory.create(Placeholder.INSTANCE);
            case 2:
                {
                    // Reading a holder's static field before returning a constant makes the JVM
                    // initialize that holder's class, if it has not been already.
                    kotlinx.coroutines.Dispatchers local = kotlinx.coroutines.Dispatchers.INSTANCE;
                    // The main dispatcher's immediate variant, which runs work without a
                    // redispatch when the caller is already on the main thread.
                    return kotlinx.coroutines.Dispatchers.getMain().getImmediate();
                }
            case 3:
                return (SharedSettings) SettingsHolder.instance.getValue();
            case 4:
                {
                    StaticLocal local = ContentLocals.LOCAL;
                    return DefaultContent.INSTANCE;
                }
            case 5:
                {
                    LocalKey local = NullableLocals.LOCAL;
                    return null;
                }
            case 6:
                {
                    FlagLocal local = EnabledLocals.LOCAL;
                    return Boolean.TRUE;
                }
            case 7:
                return new Dimension(48);
            case 8:
                return IptvRepository.getDefault();
            case 9:
                return DefaultStyleProvider.INSTANCE;
            case 10:
                return DefaultShapeProvider.INSTANCE;
            case 11:
                return DefaultColorProvider.INSTANCE;
            case 12:
                return DefaultTextProvider.INSTANCE;
            case 13:
                return DefaultSpacingProvider.INSTANCE;
            case 14:
                // The comparison is exact and case-sensitive, and the result is autoboxed to a
                // Boolean.
                return Build.BRAND.equals("google");
            case 15:
                return new SizeSpec(0, 0);
            case 16:
                return new PositionSpec(0, 0);
            case 17:
                {
                    List entries = RegisteredList.ITEMS;
                    return UnitValue.INSTANCE;
                }
            case 18:
                return StateFactory.create(null);
            case 19:
                return StateFactory.create(Boolean.TRUE);
            case 20:
                return new Counter(0);
            case 21:
                {
                    LocalKey local = BehaviorLocals.LOCAL;
                    return DefaultBehavior.INSTANCE;
                }
            case 22:
                return FallbackBehavior.INSTANCE;
            case 23:
                // Kinds 23 and 25 signal that a required CompositionLocal has no provided value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 24:
                {
                    LocalKey local = AlignmentLocals.LOCAL;
                    return Alignments.defaultAlignment;
                }
            case 25:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 26:
                {
                    LocalKey local = InspectionLocals.LOCAL;
                    return Boolean.FALSE;
                }
            case 27:
                return DefaultEffect.INSTANCE;
            case 28:
                return MediaCategoryEntity.createDefault();
            default:
                {
                    StaticLocal local = OptionalLocals.LOCAL;
                    return null;
                }
        }
    }
}

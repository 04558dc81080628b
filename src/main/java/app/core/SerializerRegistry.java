/*
 * Looks up serializer entries by exact class in a shared module, which must be assigned before the
 * first lookup.
 */
package app.core;

public abstract class SerializerRegistry {
    public static volatile ItemCollection serializersModule;

    static {
        ModuleProvider moduleProvider = ModuleProvider.INSTANCE;
        // Runs once, when the class is first used, and registers with the ModuleProvider builder.
        moduleProvider.builder.register(DispatchUtils.create(), new CallbackAdapter(1, new SchemeRegistrationCallback(4)));
    }

    public static SerializerEntry getSerializer(Class cls) {
        ItemCollection itemCollection = serializersModule;
        if (itemCollection != null) {
            return itemCollection.findByExactClass(cls);
        }
        // An unset module raises a lateinit error instead of returning null.
        Checks.throwLateinitError("all");
        throw null;
    }
}

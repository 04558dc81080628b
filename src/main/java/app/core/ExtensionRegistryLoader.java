/*
 * Looks up the protobuf ExtensionRegistry class by name once at class initialization, leaving
 * extensionRegistryClass null when the class is absent.
 */
package app.core;

public abstract class ExtensionRegistryLoader {
    public static final Class extensionRegistryClass;

    static {
        Class clazz;
        try {
            clazz = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            // If not found, set to null
            clazz = null;
        }
        extensionRegistryClass = clazz;
    }
}

package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** The minified name of kotlin.jvm.JvmClassMappingKt (getKotlinClass); hands on to it. */
public final class ClassReferenceFactory {
    private ClassReferenceFactory() {
    }

    public static <T> KClass<T> classRefOf(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}

/*
 * Creates CloseableViewModel instances from a Class alone, a Class with copied extras, or a KClass
 * reference with extras.
 */
package app.core;

public interface ViewModelFactory {
    CloseableViewModel createForClass(Class modelClass);

    CloseableViewModel createWithExtras(Class modelClass, CopiedExtras copiedExtras);

    CloseableViewModel createForKClass(KClassReference kClassReference, CopiedExtras copiedExtras);
}

/*
 * Contract pairing a support check for a model class with creation of a ViewModelInstance for that
 * class.
 */
package app.core;

public interface ViewModelFactory2 {
    boolean isSupported(Class modelClass);

    ViewModelInstance create(Class modelClass);
}

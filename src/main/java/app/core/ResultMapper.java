/*
 * Single-method interface that turns any object into a MappedValue.
 */
package app.core;

public interface ResultMapper {
    MappedValue apply(Object obj);
}

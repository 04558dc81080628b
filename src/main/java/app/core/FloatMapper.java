/*
 * Declares a float-to-float mapping with map and inverse operations.
 */
package app.core;

public interface FloatMapper {
    float map(float v);

    float inverse(float v);
}

/*
 * Holds one ShaderCache reference, set at construction and final afterwards.
 */
package app.core;

public final class SourceHolder {
    public final ShaderCache source;

    public SourceHolder(ShaderCache shaderCache) {
        this.source = shaderCache;
    }
}

/*
 * Value object describing a font by resource id, weight and loading strategy. equals and hashCode
 * both use all three fields.
 */
package app.core;

public final class ResourceFontSpec {
    public final int resId;
    public final ColorPalette weight;
    public final LoadingStrategy loadingStrategy;

    public ResourceFontSpec(int i, ColorPalette colorPalette, LoadingStrategy loadingStrategy) {
        this.resId = i;
        this.weight = colorPalette;
        this.loadingStrategy = loadingStrategy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceFontSpec)) {
            return false;
        }
        ResourceFontSpec resourceFontSpec = (ResourceFontSpec) obj;
        return this.resId == resourceFontSpec.resId && ComposeSupport.areEqual(this.weight, resourceFontSpec.weight) && this.loadingStrategy.equals(resourceFontSpec.loadingStrategy);
    }

    @Override
    public final int hashCode() {
        // Hash is (resId * 31 + weight.value) * 29791, which is 31 cubed, plus the hash of the
        // loading strategy's key. For example, resId 1 and weight value 400 give 431 * 29791
        // before the key hash is added.
        int i = (this.resId * 31 + this.weight.value) * 29791;
        return this.loadingStrategy.key.hashCode() + i;
    }

    @Override
    public final String toString() {
        // The style and loadingStrategy parts of the text are fixed literals, so the
        // loadingStrategy field's own value is not printed.
        return "ResourceFont(resId=" + this.resId + ", weight=" + this.weight + ", style=Normal, loadingStrategy=Blocking)";
    }
}

/*
 * Gives an equality and hashing strategy for image models. Two ImageModel instances are compared
 * on context, data, extras, size resolver, scale and precision, and anything else falls back to
 * Checks.areEqual or its own hashCode. DEFAULT is the shared instance.
 */
package app.core;

import android.content.Context;

public final class ImageModelEqualityDelegate {
  public static final ImageModelEqualityDelegate DEFAULT = new ImageModelEqualityDelegate();

  public final boolean areEqual(Object obj, Object obj2) {
    if (this != obj2) {
      if (!(obj instanceof ImageModel) || !(obj2 instanceof ImageModel)) {
        return Checks.areEqual(obj, obj2);
      }
      ImageModel model = (ImageModel) obj;
      Context context = model.context;
      ImageModel other = (ImageModel) obj2;
      if (!Checks.areEqual(context, other.context) || !model.data.equals(other.data) || !model.extras.equals(other.extras)
          || !Checks.areEqual(model.sizeResolver, other.sizeResolver)
          || model.scale != other.scale || model.precision != other.precision) {
        return false;
      }
    }
    return true;
  }

  /**
   * A null that is not an ImageModel hashes to 0.
   */
  public final int computeHash(Object obj) {
    if (!(obj instanceof ImageModel)) {
      if (obj != null) {
        return obj.hashCode();
      }
      return 0;
    }
    ImageModel model = (ImageModel) obj;
    // The hash mixes the same six fields that areEqual compares, with 961 being 31 squared, so
    // models that compare equal hash alike.
    int hashCode = model.context.hashCode() * 31;
    int hashCode2 = (model.data.hashCode() + hashCode) * 961;
    int hashCode3 = HashMath.mix(model.extras, hashCode2, 961);
    int hashCode4 = (model.sizeResolver.hashCode() + hashCode3) * 31;
    int hashCode5 = (model.scale.hashCode() + hashCode4) * 31;
    return model.precision.hashCode() + hashCode5;
  }

  @Override
  public final String toString() {
    return "AsyncImageModelEqualityDelegate.Default";
  }
}

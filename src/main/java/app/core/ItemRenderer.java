/*
 * Seven-argument item rendering callback that also receives the composer.
 */
package app.core;

public interface ItemRenderer extends FunctionMarker {
    Object renderItem(Object obj, Boolean bool,
            Object obj2, Object obj3, Object obj4, ComposerImpl composerImpl, Integer num);
}

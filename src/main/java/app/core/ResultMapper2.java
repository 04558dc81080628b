/*
 * Single-method contract that maps ImageData to TransformedText.
 */
package app.core;

public interface ResultMapper2 {
    TransformedText map(ImageData imageData);
}

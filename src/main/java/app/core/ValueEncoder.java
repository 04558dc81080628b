package app.core;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Joins the serialization Encoder with CompositeEncoder into one type; it declares nothing of its
 * own.
 */
public interface ValueEncoder extends Encoder, CompositeEncoder {
}

/*
 * Serializes Boolean values with kotlinx.serialization, reading and writing them as primitives
 * described by one shared descriptor named kotlin.Boolean; INSTANCE is the instance shared by
 * callers.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class BooleanSerializer implements KSerializer {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeBoolean();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    
    @Override
    public final void serialize(Encoder edecoder, Object value) {
        // The value is cast and unboxed, so anything other than a non-null Boolean throws instead
        // of being encoded.
        edecoder.encodeBoolean((Boolean) value);
    }
}

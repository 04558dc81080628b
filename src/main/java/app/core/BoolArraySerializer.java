/*
 * Serializes boolean arrays through a growable BooleanBuffer that the base class drives. toBuilder
 * wraps an existing array, readElement appends one decoded boolean at a time, and serializeContent
 * writes only the first count elements. getSize reports the array length, and empty supplies a
 * zero-length array to start from.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class BoolArraySerializer extends KSerializerBase {
    public static final BoolArraySerializer INSTANCE = new BoolArraySerializer(BoolSerializer.INSTANCE);

    public BoolArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int getSize(Object obj) {
        boolean[] array = (boolean[]) obj;
        Checks.checkParameterNotNull(array, "<this>");
        return array.length;
    }

    @Override
    public final void readElement(StructureDecoder decoder, int index, Object obj) {
        BooleanBuffer booleanBuffer = (BooleanBuffer) obj;
        Checks.checkParameterNotNull(booleanBuffer, "builder");
        boolean value = decoder.decodeBooleanElement(this.descriptor, index);
        // The slot check must come before the write, because size is both the next write index and
        // the element count, and the post-increment moves it past the new value.
        ArrayBuilderSupport.ensureFreeSlot(booleanBuffer);
        booleanBuffer.buffer[booleanBuffer.size++] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        boolean[] array = (boolean[]) obj;
        Checks.checkParameterNotNull(array, "<this>");
        BooleanBuffer booleanBuffer = new BooleanBuffer();
        // The buffer starts from the given array and its full length, so decoded elements are
        // appended after the existing ones rather than overwriting them.
        booleanBuffer.buffer = array;
        booleanBuffer.size = array.length;
        booleanBuffer.ensureCapacity(10);
        return booleanBuffer;
    }

    @Override
    public final Object empty() {
        return new boolean[0];
    }

    @Override
    public final void serializeContent(StructureEncoder encoder, Object obj, int count) {
        boolean[] array = (boolean[]) obj;
        Checks.checkParameterNotNull(encoder, "encoder");
        Checks.checkParameterNotNull(array, "content");
        // Only indices below count are written, so a buffer larger than its content does not leak
        // unused trailing slots.
        for (int index = 0; index < count; index++) {
            encoder.encodeBooleanElement(this.descriptor, index, array[index]);
        }
    }
}

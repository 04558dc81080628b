/*
 * kotlinx.serialization serializer for JsonArray. Decoding runs the element-list serializer with
 * JsonNodeSerializer on each element and wraps the list in a JsonArray. Encoding opens a
 * collection with the array's size, writes each element at its index with the same element
 * serializer, then closes the structure. ListUtils.asJsonEncoder and asJsonDecoder are called on
 * the encoder or decoder before either direction.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;

public final class JsonListSerializer implements KSerializer {
    public static final JsonListSerializer INSTANCE = new JsonListSerializer();
    public static final JsonListDescriptor descriptor = JsonListDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        ListUtils.asJsonDecoder(decoder);
        JsonNodeSerializer elementSerializer = JsonNodeSerializer.INSTANCE;
        // The decoded elements come from ElementListSerializer wrapping the node serializer.
        List list = (List) new ElementListSerializer(elementSerializer).deserialize(decoder);
        return new JsonArray(list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Collection collection = (JsonArray) value;
        Checks.checkParameterNotNull(collection, "value");
        ListUtils.asJsonEncoder(encoder);
        KSerializer elementSerializer = JsonNodeSerializer.INSTANCE;
        SerialDescriptor elementDesc = elementSerializer.getDescriptor();
        Checks.checkParameterNotNull(elementDesc, "elementDesc");
        // A list descriptor built from the element descriptor is shared by beginCollection, each
        // element write and endStructure, so all three describe the same structure.
        DescriptorWrapper listDescriptor = new DescriptorWrapper(elementDesc);
        int size = collection.size();
        CompositeEncoder compositeEncoder = encoder.beginCollection(listDescriptor, size);
        Iterator iterator = collection.iterator();
        int i = 0;
        // The loop counts to the size read before encoding, and the iterator supplies elements in
        // order. For an array of 3, indices 0, 1 and 2 are written.
        while (i < size) {
            compositeEncoder.encodeSerializableElement(listDescriptor, i, elementSerializer, iterator.next());
            i++;
        }
        compositeEncoder.endStructure(listDescriptor);
    }
}

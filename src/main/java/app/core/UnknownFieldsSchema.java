/*
 * Schema for a message type whose extra data lives in unknownFields, pairing an unknown-field
 * handler with an extension handler and a default instance. Merging goes through SchemaHelpers.k,
 * while b and i compare and hash only unknownFields, so messages equal under b get the same hash.
 * g sums a size per unknown entry and caches the total on the unknownFields object, and h makes a
 * new message from the default instance.
 */
package app.core;

public final class UnknownFieldsSchema implements ProtoSchema {
    public final UnknownFieldHandler unknownFieldSchema;
    public final ExtensionHandler extensionSchema;
    public final ProtoMessage defaultInstance;

    public UnknownFieldsSchema(UnknownFieldHandler unknownFieldSchema, ExtensionHandler extensionSchema, ProtoMessage defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        // Calling getClass here makes a null extension schema fail in the constructor with a
        // NullPointerException.
        extensionSchema.getClass();
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void a(Object message, Object other) {
        SchemaHelpers.k(this.unknownFieldSchema, message, other);
    }

    @Override
    public final boolean b(GeneratedProto message, GeneratedProto other) {
        this.unknownFieldSchema.getClass();
        if (message.unknownFields.equals(other.unknownFields)) {
            return true;
        }
        return false;
    }

    @Override
    public final void c(Object message, FieldWriter writer) {
        this.extensionSchema.getClass();
        ExtensionCasts.G(message);
        throw null;
    }

    @Override
    public final void d(Object message) {
        this.unknownFieldSchema.getClass();
        UnknownFieldData unknownFields = ((GeneratedProto) message).unknownFields;
        if (unknownFields.e) {
            unknownFields.e = false;
        }
        this.extensionSchema.getClass();
        ExtensionCasts.G(message);
        throw null;
    }

    @Override
    public final boolean e(Object message) {
        this.extensionSchema.getClass();
        ExtensionCasts.G(message);
        throw null;
    }

    @Override
    public final void f(Object message, FieldReader reader, ExtensionLookup extensionRegistry) {
        this.unknownFieldSchema.getClass();
        UnknownFieldHandler.a(message);
        this.extensionSchema.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final int g(GeneratedProto message) {
        this.unknownFieldSchema.getClass();
        UnknownFieldData unknownFields = message.unknownFields;
        int cachedSize = unknownFields.d;
        // -1 marks a size not yet computed; any other stored value is returned without walking the
        // entries again, even if they have changed since.
        if (cachedSize != -1) {
            return cachedSize;
        }
        int size = 0;
        for (int index = 0; index < unknownFields.a; index++) {
            // Tags pack the field number above a 3-bit wire type, so the shift drops the wire
            // type; a tag of 26 gives field 3.
            int fieldNumber = unknownFields.b[index] >>> 3;
            ByteData bytes = (ByteData) unknownFields.c[index];
            // each entry is framed by two group tags and carries its type id and payload
            int groupTagsSize = CodedOutput.g0(1) * 2;
            int typeIdTagSize = CodedOutput.g0(2);
            int headerSize = CodedOutput.h0(fieldNumber) + typeIdTagSize + groupTagsSize;
            int entrySize = CodedOutput.e0(3, bytes) + headerSize;
            size += entrySize;
        }
        // With no entries the loop is skipped and 0 is cached.
        unknownFields.d = size;
        return size;
    }

    @Override
    public final GeneratedProto h() {
        ProtoMessage message = this.defaultInstance;
        if (message instanceof GeneratedProto) {
            return ((GeneratedProto) message).i();
        }
        return ((ProtoBuilder) ((GeneratedProto) message).c(5)).b();
    }

    @Override
    public final int i(GeneratedProto message) {
        this.unknownFieldSchema.getClass();
        // Hashing the same object that b compares keeps messages that b finds equal at equal hash
        // codes.
        return message.unknownFields.hashCode();
    }
}

/*
 * Serial descriptor for the serial name kotlinx.serialization.json.JsonObject. It builds a
 * map-like descriptor from the string key and JsonElement value descriptors and forwards index and
 * name lookups to it. The remaining overrides return constants: false, 2, the index as text, or
 * empty lists.
 */
package app.core;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonObjectDescriptor implements SerialDescriptor {
    /**
     * A single shared instance, so its map-like delegate is built once.
     */
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String serialName = "kotlinx.serialization.json.JsonObject";
    public final MapLikeDescriptor delegate;

    public JsonObjectDescriptor() {
        // These two locals are never read; only key and value feed the delegate.
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
        KSerializer key = StringValueSerializer.INSTANCE;
        KSerializer value = JsonElementSerializer.INSTANCE;
        this.delegate = new MapLikeDescriptor(key.getDescriptor(), value.getDescriptor());
    }

    @Override
    public final String a() {
        return serialName;
    }

    @Override
    public final SerialDescriptor j(int index) {
        // Forwards to the map-like delegate, so element descriptors come from the string key and
        // JsonElement value descriptors.
        return this.delegate.j(index);
    }

    @Override
    public final List i(int index) {
        // The delegate is called, but its result is dropped, and an empty list is returned
        // instead.
        this.delegate.i(index);
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean c() {
        this.delegate.getClass();
        return false;
    }

    @Override
    public final int d(String name) {
        // The name must be non-null before it is forwarded to the delegate.
        Checks.checkParameterNotNull(name, "name");
        return this.delegate.d(name);
    }

    @Override
    public final DescriptorKind e() {
        this.delegate.getClass();
        return PriorityLevel.LEVEL_E;
    }

    @Override
    public final int f() {
        this.delegate.getClass();
        // Returns 2 regardless of the delegate.
        return 2;
    }

    @Override
    public final String g(int index) {
        this.delegate.getClass();
        // Returns the index itself as text, e.g. 1 gives "1".
        return String.valueOf(index);
    }

    @Override
    public final List getAnnotations() {
        this.delegate.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean h() {
        this.delegate.getClass();
        return false;
    }

    @Override
    public final boolean k(int index) {
        this.delegate.k(index);
        return false;
    }
}

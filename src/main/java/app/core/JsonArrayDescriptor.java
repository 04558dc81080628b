/*
 * Describes the shape of a JSON array to the serialization library as a descriptor with one
 * element, whose element descriptor comes from the JSON element serializer. Most queries return
 * fixed answers and only touch the wrapped descriptor, while element lookups are delegated to it.
 */
package app.core;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonArrayDescriptor implements SerialDescriptor {

    public static final JsonArrayDescriptor INSTANCE;
    public static final String serialName = "kotlinx.serialization.json.JsonArray";

    public final DescriptorWrapper elementDescriptor;

    /**
     * The element descriptor is fetched while the class initialises INSTANCE, so the JSON element
     * serializer must already supply its descriptor by then.
     */
    public JsonArrayDescriptor () {
        super();
        SerialDescriptor descriptor = JsonElementSerializer.INSTANCE.getDescriptor();
        ComposeSupport.checkParameterNotNull(descriptor, "elementDesc");
        this.elementDescriptor = new DescriptorWrapper(descriptor);
    }

    @Override
    public final String getSerialName() {
        return JsonArrayDescriptor.serialName;
    }

    @Override
    public final boolean isNullable() {
        // The getClass calls here and below only dereference the wrapper; the answers themselves
        // are constants.
        this.elementDescriptor.getClass();
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        ComposeSupport.checkParameterNotNull(name, "name");
        int index = this.elementDescriptor.getElementIndex(name);

        return index;
    }

    @Override
    public final ViewTreeViewModelStoreHelper getKind() {
        this.elementDescriptor.getClass();
        return PriorityLevel.LEVEL_D;
    }

    @Override
    public final int getElementsCount() {
        this.elementDescriptor.getClass();
        return 1;
    }

    /**
     * Element names are the decimal index, so index 2 is named "2".
     */
    @Override
    public final String getElementName(int index) {
        this.elementDescriptor.getClass();
        return String.valueOf(index);
    }

    @Override
    public final List getAnnotations() {
        this.elementDescriptor.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isInline() {
        this.elementDescriptor.getClass();
        return false;
    }

    @Override
    public final List getElementAnnotations(int index) {
        // The delegate is still asked, so any exception it throws for the index propagates, but
        // its answer is replaced by an empty list.
        this.elementDescriptor.getElementAnnotations(index);
        return EmptyList.INSTANCE;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return this.elementDescriptor.getElementDescriptor(index);
    }

    @Override
    public final boolean isElementOptional(int index) {
        this.elementDescriptor.isElementOptional(index);
        return false;
    }

    static {
        // Built once during class initialisation and shared through INSTANCE.
        JsonArrayDescriptor jsonArrayDescrWrapper = new JsonArrayDescriptor();
        INSTANCE = jsonArrayDescrWrapper;
    }
}

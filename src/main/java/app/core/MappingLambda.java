/*
 * A single Function1 that performs many unrelated mappings, chosen by the selector fixed at
 * construction. The mappings include parsing and sanitizing strings, building the JSON element
 * serial descriptor, rendering a JSON object entry, rebuilding lazy grid and list states from
 * saved two-number lists, negating ints, deriving keys, configuring Json and focus properties, and
 * detaching a PlayerView. Branches that only consume their argument return Unit. Any selector
 * outside 0 to 28, negative ones included, reaches the default branch, which casts the argument to
 * PlayerView.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.media3.ui.PlayerView;

import com.selsara.app.data.model.CastMember;
import com.selsara.app.data.model.MediaCategoryEntity;
import com.selsara.app.data.remote.LiveSportMatchItem;
import com.selsara.app.data.remote.StoryTranslationItem;
import com.selsara.app.data.repository.IptvRepository;

import java.util.List;
import java.util.Map;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;
import kotlinx.serialization.json.internal.StringOpsKt;

import app.core.h21;
import app.core.m50;
import app.core.wv4;
import app.core.x22;
import app.core.x60;

public final class MappingLambda implements Function1 {

    public final int selector;

    public MappingLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        kotlin.Unit ua = wv4.a;
        switch (i) {
            case 0: {
                return IptvRepository.fromString((String) obj);
            }
            case 1: {
                // Five elements are added in a fixed order, and that order gives their element
                // indices. JsonLiteral is the only one described by a newly built string primitive
                // descriptor instead of a serializer's descriptor.
                ClassSerialDescriptorBuilder buildSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
                x22.Z(buildSerialDescriptor, "$this$buildSerialDescriptor");
                SerialDescriptor primitiveFactory = JsonPrimitiveSerializer.INSTANCE.getDescriptor();
                buildSerialDescriptor.element("JsonPrimitive", primitiveFactory, CollectionsKt.emptyList(), false);
                SerialDescriptor nullFactory = JsonNullSerializer.INSTANCE.getDescriptor();
                buildSerialDescriptor.element("JsonNull", nullFactory, CollectionsKt.emptyList(), false);
                SerialDescriptor literalFactory = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
                buildSerialDescriptor.element("JsonLiteral", literalFactory, CollectionsKt.emptyList(), false);
                SerialDescriptor objectFactory = JsonObjectSerializer.INSTANCE.getDescriptor();
                buildSerialDescriptor.element("JsonObject", objectFactory, CollectionsKt.emptyList(), false);
                SerialDescriptor arrayFactory = JsonArraySerializer.INSTANCE.getDescriptor();
                buildSerialDescriptor.element("JsonArray", arrayFactory, CollectionsKt.emptyList(), false);
                return ua;
            }
            case 2: {
                Map.Entry entry = (Map.Entry) obj;
                x22.Z(entry, "<destruct>");
                String key = (String) entry.getKey();
                JsonElement jsonElement = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // printQuoted escapes and quotes the key, and the value is written with its
                // toString. For example, key a with value 1 gives "a":1.
                StringOpsKt.printQuoted(sb, key);
                return sb.append(':').append(jsonElement).toString();
            }
            case 3: {
                List list = (List) obj;
                // The list must hold at least two Numbers: the first visible item index, then its
                // scroll offset. Fewer elements make get throw.
                return new LazyGridState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 4: {
                ((Integer) obj).getClass();
                Object state = ua;
                return h21.U;
            }
            case 5: {
                ((Integer) obj).getClass();
                Object state = ua;
                // Returns -1 whatever Integer is passed.
                return (Integer) (-1);
            }
            case 6: {
                ((Integer) obj).getClass();
                return null;
            }
            case 7: {
                List list = (List) obj;
                // Same layout as the grid case: index 0 is the first visible item and index 1 is
                // its scroll offset.
                return new LazyListState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 8: {
                // Selectors 8 to 11 ignore their argument and return Unit. Cases 9 and 10 still
                // throw when the cast fails.
                Object savedState = obj;
                return ua;
            }
            case 9: {
                TextFieldValue traceEvent = (TextFieldValue) obj;
                return ua;
            }
            case 10: {
                List list = (List) obj;
                return ua;
            }
            case 11: {
                Object cursorState = obj;
                return ua;
            }
            case 12: {
                String str = (String) obj;
                return LiveSportMatchItem.sanitizeField(str);
            }
            case 13: {
                FocusProperties builder = (FocusProperties) obj;
                x22.Z(builder, "$this$focusProperties");
                // Marks the node as unable to take focus.
                builder.setCanFocus(false);
                return ua;
            }
            case 14: {
                MediaCategoryEntity mediaCategoryEntity = (MediaCategoryEntity) obj;
                x22.Z(mediaCategoryEntity, "it");
                // Selectors 14 and 15 behave identically, both returning the entity's uid.
                return mediaCategoryEntity.getUid();
            }
            case 15: {
                MediaCategoryEntity mediaCategoryEntity = (MediaCategoryEntity) obj;
                x22.Z(mediaCategoryEntity, "it");
                return mediaCategoryEntity.getUid();
            }
            case 16: {
                ((Integer) obj).getClass();
                return ua;
            }
            case 17: {
                ((Long) obj).getClass();
                return ua;
            }
            case 18: {
                // Selectors 18 to 21 all negate the value. For example, 3 gives -3, but
                // Integer.MIN_VALUE overflows and stays Integer.MIN_VALUE.
                return -((Integer) obj).intValue();
            }
            case 19: {
                return -((Integer) obj).intValue();
            }
            case 20: {
                return -((Integer) obj).intValue();
            }
            case 21: {
                return -((Integer) obj).intValue();
            }
            case 22: {
                Integer num = (Integer) obj;
                // Returns the same Integer after unboxing it, so null throws here.
                num.intValue();
                return num;
            }
            case 23: {
                String fileName = (String) obj;
                x22.Z(fileName, "it");
                // "Folder" is the second argument given to sanitizeFileBaseName.
                return OfflineDownloadHelper.sanitizeFileBaseName(fileName, "Folder");
            }
            case 24: {
                StoryTranslationItem item = (StoryTranslationItem) obj;
                x22.Z(item, "it");
                return m50.B("mv_story_lang_", item.getLangCode());
            }
            case 25: {
                CastMember castMember = (CastMember) obj;
                x22.Z(castMember, "it");
                // Joins the name and the character with an underscore. For example, "A" and "B"
                // give "A_B"; a null part is written as "null".
                return castMember.getName() + "_" + castMember.getCharacter();
            }
            case 26: {
                JsonBuilder json = (JsonBuilder) obj;
                x22.Z(json, "$this$Json");
                // Sets ignoreUnknownKeys and isLenient on the Json builder.
                json.setIgnoreUnknownKeys(true);
                json.setLenient(true);
                return ua;
            }
            case 27: {
                ParagraphInfo item = (ParagraphInfo) obj;
                // "[start, end)" of the paragraph.
                return new StringBuilder("[").append(item.getStartIndex()).append(", ").append(item.getEndIndex()).append(')').toString();
            }
            case 28: {
                ChannelState channelState = (ChannelState) obj;
                x22.Z(channelState, "it");
                // Delegates to ChannelStateMapper with selector 28 and returns its result.
                ChannelState copy = new ChannelStateMapper(28).invoke(channelState);
                return copy;
            }
            default: {
                PlayerView view = (PlayerView) obj;
                x22.Z(view, "view");
                // Passing null detaches whatever player the view currently holds.
                view.setPlayer(null);
                return ua;
            }
        }
    }

    public MappingLambda(int selector, Object ignored) {
        // Both arguments are ignored and the selector is always 8, so invoke on this instance only
        // returns Unit.
        this.selector = 8;
    }
}

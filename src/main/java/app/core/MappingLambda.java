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

import app.core.bc2;
import app.core.cx1;
import app.core.d52;
import app.core.de3;
import app.core.fc1;
import app.core.fc2;
import app.core.h21;
import app.core.ja2;
import app.core.la2;
import app.core.m50;
import app.core.m52;
import app.core.mc4;
import app.core.mo1;
import app.core.uk4;
import app.core.va0;
import app.core.wv4;
import app.core.x22;
import app.core.x60;
import app.core.y53;
import app.core.y92;
import app.core.zf1;

public final class MappingLambda implements Function1 {

    /**
     * Selects one branch of invoke. Any selector above 28 falls to the PlayerView branch.
     */
    public final int selector;

    public MappingLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        wv4 ua = wv4.a;
        switch (i) {
            case 0: {
                return IptvRepository.fromString((String) obj);
            }
            case 1: {
                va0 buildSerialDescriptor = (va0) obj;
                x22.Z(buildSerialDescriptor, "$this$buildSerialDescriptor");
                mo1 primitiveFactory = new mo1(9);
                // Adds five elements in a fixed order: JsonPrimitive, JsonNull, JsonLiteral,
                // JsonObject, JsonArray. Each is wrapped in an m52 around its own mo1.
                va0.a(buildSerialDescriptor, "JsonPrimitive", new m52(primitiveFactory));
                mo1 nullFactory = new mo1(10);
                va0.a(buildSerialDescriptor, "JsonNull", new m52(nullFactory));
                mo1 literalFactory = new mo1(11);
                va0.a(buildSerialDescriptor, "JsonLiteral", new m52(literalFactory));
                mo1 objectFactory = new mo1(12);
                va0.a(buildSerialDescriptor, "JsonObject", new m52(objectFactory));
                mo1 arrayFactory = new mo1(13);
                va0.a(buildSerialDescriptor, "JsonArray", new m52(arrayFactory));
                return ua;
            }
            case 2: {
                Map.Entry entry = (Map.Entry) obj;
                x22.Z(entry, "<destruct>");
                String key = (String) entry.getKey();
                kotlinx.serialization.json.b jsonElement = (kotlinx.serialization.json.b) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The key is written through mc4.a, followed by ':' and the element's string form.
                mc4.a(sb, key);
                return sb.append(':').append(jsonElement).toString();
            }
            case 3: {
                List list = (List) obj;
                // Expects at least two Numbers. A shorter list throws IndexOutOfBoundsException,
                // and extra elements are ignored.
                return new ja2(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            // Cases 4 to 6 only check that the argument is a non-null Integer. Their results do
            // not depend on its value.
            case 4: {
                ((Integer) obj).getClass();
                y92 state = la2.a;
                return h21.U;
            }
            case 5: {
                ((Integer) obj).getClass();
                y92 state = la2.a;
                // Always returns -1.
                return (Integer) (-1);
            }
            case 6: {
                ((Integer) obj).getClass();
                return null;
            }
            case 7: {
                List list = (List) obj;
                return new fc2(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            // Cases 8 to 11 ignore their argument and return wv4.a. The cast still throws on a
            // non-null value of another type.
            case 8: {
                de3 savedState = (de3) obj;
                return ua;
            }
            case 9: {
                uk4 traceEvent = (uk4) obj;
                return ua;
            }
            case 10: {
                List list = (List) obj;
                return ua;
            }
            case 11: {
                cx1 cursorState = (cx1) obj;
                return ua;
            }
            case 12: {
                String str = (String) obj;
                return LiveSportMatchItem.sanitizeField(str);
            }
            case 13: {
                fc1 builder = (fc1) obj;
                x22.Z(builder, "$this$focusProperties");
                // Called with false on every call. Nothing is read from the builder.
                builder.f(false);
                return ua;
            }
            case 14: {
                MediaCategoryEntity mediaCategoryEntity = (MediaCategoryEntity) obj;
                x22.Z(mediaCategoryEntity, "it");
                return mediaCategoryEntity.getUid();
            }
            // Same as case 14.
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
            // Cases 18 to 21 negate the value. Integer.MIN_VALUE overflows and stays
            // Integer.MIN_VALUE.
            case 18: {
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
                // Returns the same boxed value. A null argument throws NullPointerException at
                // intValue.
                Integer num = (Integer) obj;
                num.intValue();
                return num;
            }
            case 23: {
                String fileName = (String) obj;
                x22.Z(fileName, "it");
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
                return x60.A(castMember.getName(), "_", castMember.getCharacter());
            }
            case 26: {
                d52 json = (d52) obj;
                x22.Z(json, "$this$Json");
                // Sets both c and d to true on the Json builder.
                json.c = true;
                json.d = true;
                return ua;
            }
            case 27: {
                y53 item = (y53) obj;
                // Starts with "[", item.b and ", ", then m50.n adds item.c and ')'.
                return m50.n(new StringBuilder("[").append(item.b).append(", "), item.c, ')');
            }
            case 28: {
                ChannelState channelState = (ChannelState) obj;
                x22.Z(channelState, "it");
                ChannelState copy = ChannelState.copy$default(channelState, true, false, 0, 0, null, 59);
                return copy;
            }
            default: {
                PlayerView view = (PlayerView) obj;
                x22.Z(view, "view");
                // Detaches the player from the view. The player itself is not released here.
                view.setPlayer(null);
                return ua;
            }
        }
    }

    /**
     * Both arguments are ignored. The selector is always 8, which returns wv4.a whatever the
     * input.
     */
    public MappingLambda(int selector, bc2 ignored) {
        this.selector = 8;
    }
}

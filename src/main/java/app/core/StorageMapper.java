/*
 * One Function1 implementation serving thirty conversions, with the branch chosen by the kind
 * fixed at construction. The branches read integer ids from a SQLite statement, delegate query
 * strings to TurboStorageDbManager, name HomeSectionId values, hex-format a byte, build a fade
 * transition, read a StreamNode label, and convert between vector types and packed long values.
 * Each call casts its argument to the type the selected branch expects, so the caller must pass a
 * matching value.
 */
package app.core;

import com.selsara.app.data.local.TurboStorageDbManager;
import com.selsara.app.data.model.HomeSectionId;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class StorageMapper implements Function1 {
    /**
     * Selects the branch in invoke and stays fixed for the object's lifetime.
     */
    public final int kind;

    public StorageMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 28 each have their own case; any other value, including negatives, runs
        // invoke29 and so needs a FloatVector2.
        switch (this.kind){
            case 0:
                return invoke0((SQLiteStatement)obj);
            case 1:
                return invoke1((String)obj);
            case 2:
                return invoke2((String)obj);
            case 3:
                return invoke3((String)obj);
            case 4:
                return invoke4((String)obj);
            case 5:
                return invoke5((String)obj);
            case 6:
                return invoke6((String)obj);
            case 7:
                return invoke7((String)obj);
            case 8:
                return invoke8((String)obj);
            case 9:
                return invoke9((String)obj);
            case 10:
                return invoke10((String)obj);
            case 11:
                return invoke11((String)obj);
            case 12:
                return invoke12((HomeSectionId)obj);
            case 13:
                return invoke13((HomeSectionId)obj);
            case 14:
                return invoke14((Byte)obj);
            case 15:
                return invoke15((AnimatedContentTransitionScope)obj);
            case 16:
                return invoke16((StreamNode)obj);
            case 17:
                return invoke17((Float)obj);
            case 18:
                return invoke18((Integer)obj);
            case 19:
                return invoke19((FloatVector1)obj);
            case 20:
                return invoke20((ConstraintsUtil)obj);
            case 21:
                return invoke21((FloatVector1)obj);
            case 22:
                return invoke22((PackedFloats)obj);
            case 23:
                return invoke23((FloatVector2)obj);
            case 24:
                return invoke24((SizeUtils)obj);
            case 25:
                return invoke25((FloatVector2)obj);
            case 26:
                return invoke26((PackedPoint)obj);
            case 27:
                return invoke27((FloatVector2)obj);
            case 28:
                return invoke28((PackedOffset)obj);
            default:
                return invoke29((FloatVector2)obj);
        }
    }

    /**
     * Steps through every result row and reads column 0 as a long, then narrows it to int, so
     * values outside the int range wrap. A query with no rows yields an empty list.
     */
    public Object invoke0(final SQLiteStatement statement) {
        Checks.checkParameterNotNull(statement, "statement");
        final ArrayList list = new ArrayList();
        while (statement.step()) {
            list.add((int)statement.getLong(0));
        }
        return CollectionsKt.toList(list);
    }

    /**
     * Kinds 1 to 11 pass the string straight to a TurboStorageDbManager text builder and return
     * its result unchanged.
     */
    public Object invoke1(final String str) {
        return TurboStorageDbManager.movieIdPlaceholder(str);
    }

    public Object invoke2(final String str) {
        return TurboStorageDbManager.seriesIdFilterText(str);
    }

    public Object invoke3(final String str) {
        return TurboStorageDbManager.liveEpgIdFilterText(str);
    }
    public Object invoke4(final String str) {
        return TurboStorageDbManager.movieTitleQueryText(str);
    }

    public Object invoke5(final String str) {
        return TurboStorageDbManager.movieQueryPlaceholder(str);
    }

    public Object invoke6(final String str) {
        return TurboStorageDbManager.liveIdPlaceholder(str);
    }

    public Object invoke7(final String str) {
        return TurboStorageDbManager.seriesGenreQueryText(str);
    }

    public Object invoke8(final String str) {
        return TurboStorageDbManager.liveSearchKeywordText(str);
    }

    public Object invoke9(final String str) {
        return TurboStorageDbManager.liveChannelQueryText(str);
    }

    public Object invoke10(final String str) {
        return TurboStorageDbManager.seriesIdPlaceholder(str);
    }

    public Object invoke11(final String str) {
        return TurboStorageDbManager.seriesQueryPlaceholder(str);
    }

    /**
     * Kinds 12 and 13 behave identically, returning the enum constant's declared name after a null
     * check.
     */
    public Object invoke12(final HomeSectionId homeSectionId) {
        Checks.checkParameterNotNull(homeSectionId, "it");
        return homeSectionId.name();
    }

    public Object invoke13(final HomeSectionId homeSectionId) {
        Checks.checkParameterNotNull(homeSectionId, "it");
        return homeSectionId.name();
    }

    /**
     * Gives two lowercase hex digits with zero padding: byte 10 gives 0a, and a negative byte is
     * formatted as unsigned, so -1 gives ff.
     */
    public Object invoke14(final Byte b) {
        return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
    }

    /**
     * A content transform that fades new content in from alpha 0 with a tween built from 180,
     * while old content fades out to alpha 0 with one built from 140; togetherWith runs both at
     * the same time.
     */
    public Object invoke15(final AnimatedContentTransitionScope animatedContentTransitionScope) {
        Checks.checkParameterNotNull(animatedContentTransitionScope, "$this$AnimatedContent");
        EnterTransition enter = EnterExitTransitionKt.fadeIn(AnimationSpecs.tween(180, 6, null), 0f);
        ExitTransition exit = EnterExitTransitionKt.fadeOut(AnimationSpecs.tween(140, 6, null), 0f);
        return AnimatedContentKt.togetherWith(enter, exit);
    }

    public Object invoke16(final StreamNode functionItemGroup) {
        Checks.checkParameterNotNull(functionItemGroup, "it");
        return functionItemGroup.label;
    }

    public Object invoke17(final Float n) {
        return new FloatVector1(n);
    }

    public Object invoke18(final Integer n) {
        return new FloatVector1((float)n.intValue());
    }

    /**
     * The float-to-int cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
     */
    public Object invoke19(final FloatVector1 vector) {
        return (int)vector.value;
    }

    public Object invoke20(final ConstraintsUtil constraintsUtil) {
        return new FloatVector1(constraintsUtil.value);
    }

    public Object invoke21(final FloatVector1 vector) {
        return new ConstraintsUtil(vector.value);
    }

    /**
     * Unpacks two floats stored as raw bits: the high 32 bits become v1 and the low 32 bits become
     * v2.
     */
    public Object invoke22(final PackedFloats packedFloats) {
        return new FloatVector2(Float.intBitsToFloat((int)(packedFloats.packed >> 32)), Float.intBitsToFloat((int)(packedFloats.packed & 4294967295L)));
    }

    /**
     * Reverse of kind 22. v1's raw bits are shifted into the high half, and v2's are masked to 32
     * bits so that its sign extension cannot overwrite the high half, which lets kinds 22 and 23
     * convert back and forth.
     */
    public Object invoke23(final FloatVector2 vector) {
        return new PackedFloats((long)Float.floatToRawIntBits(vector.v1) << 32 | ((long)Float.floatToRawIntBits(vector.v2) & 4294967295L));
    }

    /**
     * Kinds 24 to 27 repeat the same high/low float packing, this time for SizeUtils and
     * PackedPoint.
     */
    public Object invoke24(final SizeUtils sizeUtils) {
        return new FloatVector2(Float.intBitsToFloat((int)(sizeUtils.packed >> 32)), Float.intBitsToFloat((int)(sizeUtils.packed & 4294967295L)));
    }

    public Object invoke25(final FloatVector2 vector) {
        return new SizeUtils((long)Float.floatToRawIntBits(vector.v1) << 32 | ((long)Float.floatToRawIntBits(vector.v2) & 4294967295L));
    }

    public Object invoke26(final PackedPoint point) {
        return new FloatVector2(Float.intBitsToFloat((int)(point.packed >> 32)), Float.intBitsToFloat((int)(point.packed & 4294967295L)));
    }

    public Object invoke27(final FloatVector2 vector) {
        return new PackedPoint((long)Float.floatToRawIntBits(vector.v1) << 32 | ((long)Float.floatToRawIntBits(vector.v2) & 4294967295L));
    }

    /**
     * Here the halves are integers, not float bits: the high 32 bits become v1 and the low 32 bits
     * become v2, each converted to float.
     */
    public Object invoke28(final PackedOffset packedOffset) {
        return new FloatVector2((int)(packedOffset.packed >> 32), (int)(packedOffset.packed & 4294967295L));
    }

    /**
     * Rounds each component to the nearest integer before packing. For example, v1 1.5 and v2 -2.4
     * put 2 in the high half and -2, masked to 32 bits, in the low half.
     */
    public Object invoke29(final FloatVector2 vector) {
        return new PackedOffset((long)Math.round(vector.v1) << 32 | ((long)Math.round(vector.v2) & 4294967295L));
    }
}

/*
 * Packs the arguments of one composable call into a Function2 so the call can be run later from a
 * Composer and an Integer. Each constructor stores its arguments into the shared slots and fixes
 * caseIndex; invoke reads every slot, casts it back to the type that case stored, and forwards it
 * with the Composer to ys.a, vj4.a or CinemaUiUtils.CatalogHeader, returning wv4.a. The Integer
 * argument is only type-checked and never forwarded; the int handed on comes from sd3.u instead.
 */
package app.core;

import com.selsara.app.data.model.CinemaGenre;

import java.util.ArrayList;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.Function;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.core.sd3;
import app.core.tk4;
import app.core.vj4;
import androidx.compose.ui.text.input.VisualTransformation;
import app.core.wv4;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.TextFieldLabelPosition;
import app.core.ys;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

/**
 * One callable for three targets chosen by caseIndex: 0 calls ys.a, 1 calls vj4.a, 2 calls
 * CinemaUiUtils.CatalogHeader. The fields are untyped slots whose meaning depends on the
 * case, so each constructor's stores must match the casts in invoke.
 */
public final class DetailSectionLambda implements Function2 {
    public final int caseIndex;
    /**
     * Typed as CharSequence because case 1 stores and forwards a CharSequence; cases 0 and 2 store
     * a String and cast it back.
     */
    public final CharSequence text;
    /**
     * Holds a Function1 in cases 0 and 2 and a Function2 in case 1, hence the common Function
     * type.
     */
    public final Function content;
    /**
     * The Object slots from here on carry a different type in each case; for example modifier
     * holds a Modifier in case 0, a Function3 in case 1 and a subtitle String in case 2.
     */
    public final Object onClick;
    public final Object modifier;
    public final Object colors;
    public final Object style;
    public final Object shape;
    public final boolean enabled;
    public final boolean selected;
    public final Object interaction;
    public final Object icon;
    public final Object trailing;
    public final Function label;
    /**
     * Cases 0 and 2 forward flags and extraFlags unchanged as ordinary int arguments; case 1
     * instead runs each through sd3.u, with bit 0 forced on for flags.
     */
    public final int flags;
    public final int extraFlags;

    /**
     * Builds case 1, whose slots keep the types vj4.a expects; invoke's case 1 casts each slot
     * back to exactly these parameter types.
     */
    public DetailSectionLambda(CharSequence text, Function2 content, TextFieldLabelPosition onClick, Function3 modifier, Function2 colors, Function2 style, Function2 shape, boolean enabled, boolean selected, MutableInteractionSource interaction, PaddingValues icon,
            TextFieldColors trailing, ComposableLambda label, int flags, int extraFlags) {
        this.caseIndex = 1;
        tk4[] values = tk4.$VALUES;
        this.text = text;
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.colors = colors;
        this.style = style;
        this.shape = shape;
        this.enabled = enabled;
        this.selected = selected;
        this.interaction = interaction;
        this.icon = icon;
        this.trailing = trailing;
        this.label = label;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.caseIndex;
        CharSequence text = this.text;
        Unit unit = wv4.a;
        Function label = this.label;
        Object trailing = this.trailing;
        Object interaction = this.interaction;
        Object icon = this.icon;
        Object shape = this.shape;
        Object style = this.style;
        Object onClick = this.onClick;
        Object colors = this.colors;
        Function content = this.content;
        Object modifier = this.modifier;
        switch (index) {
            case 0:
                {
                    String value = (String) text;
                    Function1 onValueChange = (Function1) content;
                    Modifier fieldModifier = (Modifier) modifier;
                    // In case 0 colors holds a TextStyle, style the KeyboardOptions, shape the
                    // KeyboardActions, icon the VisualTransformation and onClick the text-layout
                    // callback, matching the third constructor's assignments.
                    TextStyle textStyle = (TextStyle) colors;
                    KeyboardOptions keyboardOptions = (KeyboardOptions) style;
                    KeyboardActions keyboardActions = (KeyboardActions) shape;
                    VisualTransformation transformation = (VisualTransformation) icon;
                    Function1 onTextLayout = (Function1) onClick;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) interaction;
                    SolidColor fieldShape = (SolidColor) trailing;
                    ComposableLambda fieldColors = (ComposableLambda) label;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The Integer passed as obj2 was only type-checked just above; the int handed
                    // to ys.a is sd3.u(1) instead.
                    int updated = sd3.u(1);
                    // enabled and selected land in the 4th and 8th positions and flags and
                    // extraFlags in the 9th and 10th, mirroring the order of the third
                    // constructor's parameters.
                    ys.a(value, onValueChange, fieldModifier, this.enabled, textStyle, keyboardOptions, keyboardActions, this.selected, this.flags, this.extraFlags, transformation, onTextLayout, interactionSource, fieldShape, fieldColors, composer, updated);
                    return unit;
                }
            case 1:
                {
                    tk4[] values = tk4.$VALUES;
                    Function2 contentSlot = (Function2) content;
                    TextFieldLabelPosition onClickValue = (TextFieldLabelPosition) onClick;
                    Function3 decoration = (Function3) modifier;
                    Function2 colorsSlot = (Function2) colors;
                    Function2 styleSlot = (Function2) style;
                    Function2 shapeSlot = (Function2) shape;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) interaction;
                    PaddingValues padding = (PaddingValues) icon;
                    TextFieldColors trailingValue = (TextFieldColors) trailing;
                    ComposableLambda labelValue = (ComposableLambda) label;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Worked example: flags 0 becomes sd3.u(1) and flags 6 becomes sd3.u(7);
                    // extraFlags is passed to sd3.u without change.
                    int updated = sd3.u(this.flags | 1);
                    int updatedExtra = sd3.u(this.extraFlags);
                    vj4.a(this.text, contentSlot, onClickValue, decoration, colorsSlot, styleSlot, shapeSlot, this.enabled, this.selected, interactionSource, padding, trailingValue, labelValue, composer, updated, updatedExtra);
                    return unit;
                }
            default:
                {
                    String title = (String) text;
                    // In this case modifier holds the subtitle String, colors the ArrayList of
                    // items and style the CinemaGenre, as stored by the second constructor.
                    String subtitle = (String) modifier;
                    Function1 onContent = (Function1) content;
                    ArrayList items = (ArrayList) colors;
                    Function1 onClickAction = (Function1) onClick;
                    CinemaGenre genre = (CinemaGenre) style;
                    Function1 onShape = (Function1) shape;
                    Function0 onIcon = (Function0) icon;
                    // interaction and trailing both carry FocusRequesters here, passed as the 13th
                    // and 14th arguments.
                    FocusRequester firstHandle = (FocusRequester) interaction;
                    FocusRequester secondHandle = (FocusRequester) trailing;
                    Function0 onLabel = (Function0) label;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int updated = sd3.u(1);
                    // flags and extraFlags travel as the 2nd and 6th arguments, between the title,
                    // subtitle, callbacks and item list.
                    CinemaUiUtils.CatalogHeader(title, this.flags, subtitle, onContent, items, this.extraFlags, onClickAction, genre, onShape, this.enabled, this.selected, onIcon, firstHandle, secondHandle, onLabel, composer, updated);
                    return unit;
                }
        }
    }

    /**
     * Builds case 2; the slot each argument goes into matches the casts in invoke's default
     * branch, so a new parameter must be added in both places.
     */
    public DetailSectionLambda(String text, int flags, String modifier, Function1 content, ArrayList colors, int extraFlags, Function1 onClick, CinemaGenre style, Function1 shape, boolean enabled,
            boolean selected, Function0 icon, FocusRequester interaction, FocusRequester trailing, Function0 label, int changed) {
        this.caseIndex = 2;
        this.text = text;
        this.flags = flags;
        this.modifier = modifier;
        this.content = content;
        this.colors = colors;
        this.extraFlags = extraFlags;
        this.onClick = onClick;
        this.style = style;
        this.shape = shape;
        this.enabled = enabled;
        this.selected = selected;
        this.icon = icon;
        this.interaction = interaction;
        this.trailing = trailing;
        this.label = label;
    }

    /**
     * Builds case 0; the numeric flags are kept as given and reach ys.a unmodified.
     */
    public DetailSectionLambda(String text, Function1 content, Modifier modifier, boolean enabled, TextStyle colors, KeyboardOptions style, KeyboardActions shape, boolean selected, int flags, int extraFlags, VisualTransformation icon, Function1 onClick,
            MutableInteractionSource interaction, SolidColor trailing, ComposableLambda label, int changed) {
        this.caseIndex = 0;
        this.text = text;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.style = style;
        this.shape = shape;
        this.selected = selected;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.icon = icon;
        this.onClick = onClick;
        this.interaction = interaction;
        this.trailing = trailing;
        this.label = label;
    }
}

package app.core;

import com.selsara.app.data.model.CinemaGenre;

import java.util.ArrayList;

import app.core.eg1;
import app.core.g72;
import app.core.i72;
import app.core.o53;
import app.core.pf0;
import app.core.sd3;
import app.core.tk4;
import app.core.vj4;
import app.core.yj4;
import app.core.ys;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One callable for three targets chosen by caseIndex: 0 calls ys.a, 1 calls vj4.a, 2 calls
 * CinemaBrowserKt.CinemaGenreSection. The fields are untyped slots whose meaning depends on the
 * case, so each constructor's stores must match the casts in invoke.
 */
public final class DetailSectionLambda implements Function2 {
    public final int caseIndex;
    public final CharSequence text;
    public final eg1 content;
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
    public final eg1 label;
    public final int flags;
    public final int extraFlags;

    /**
     * Case 1 stores every argument in the slot of the same name.
     */
    public DetailSectionLambda(CharSequence text, Function2 content, yj4 onClick, Function3 modifier, Function2 colors, Function2 style, Function2 shape, boolean enabled, boolean selected, MutableInteractionSource interaction, o53 icon,
            TextFieldColors trailing, pf0 label, int flags, int extraFlags) {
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
        // The casts below throw ClassCastException if a slot holds a type other than the one its
        // case expects.
        int index = this.caseIndex;
        CharSequence text = this.text;
        Unit unit = Unit.INSTANCE;
        eg1 label = this.label;
        Object trailing = this.trailing;
        Object interaction = this.interaction;
        Object icon = this.icon;
        Object shape = this.shape;
        Object style = this.style;
        Object onClick = this.onClick;
        Object colors = this.colors;
        eg1 content = this.content;
        Object modifier = this.modifier;
        switch (index) {
            case 0:
                {
                    String value = (String) text;
                    Function1 onValueChange = (Function1) content;
                    Modifier fieldModifier = (Modifier) modifier;
                    TextStyle textStyle = (TextStyle) colors;
                    i72 keyboardOptions = (i72) style;
                    g72 keyboardActions = (g72) shape;
                    VisualTransformation transformation = (VisualTransformation) icon;
                    Function1 onTextLayout = (Function1) onClick;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) interaction;
                    SolidColor fieldShape = (SolidColor) trailing;
                    pf0 fieldColors = (pf0) label;
                    // obj2 must be a non-null Integer, because the getClass() call after this line
                    // throws NullPointerException on null. Its value is not otherwise used.
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int updated = sd3.u(1);
                    ys.a(value, onValueChange, fieldModifier, this.enabled, textStyle, keyboardOptions, keyboardActions, this.selected, this.flags, this.extraFlags, transformation, onTextLayout, interactionSource, fieldShape, fieldColors, composer, updated);
                    return unit;
                }
            case 1:
                {
                    tk4[] values = tk4.$VALUES;
                    Function2 contentSlot = (Function2) content;
                    yj4 onClickValue = (yj4) onClick;
                    Function3 decoration = (Function3) modifier;
                    Function2 colorsSlot = (Function2) colors;
                    Function2 styleSlot = (Function2) style;
                    Function2 shapeSlot = (Function2) shape;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) interaction;
                    o53 padding = (o53) icon;
                    TextFieldColors trailingValue = (TextFieldColors) trailing;
                    pf0 labelValue = (pf0) label;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Only case 1 passes flags and extraFlags through sd3.u, with bit 0 forced on
                    // flags. Cases 0 and 2 use sd3.u(1) and pass both as ordinary arguments.
                    int updated = sd3.u(this.flags | 1);
                    int updatedExtra = sd3.u(this.extraFlags);
                    vj4.a(this.text, contentSlot, onClickValue, decoration, colorsSlot, styleSlot, shapeSlot, this.enabled, this.selected, interactionSource, padding, trailingValue, labelValue, composer, updated, updatedExtra);
                    return unit;
                }
            default:
                {
                    String title = (String) text;
                    String subtitle = (String) modifier;
                    Function1 onContent = (Function1) content;
                    ArrayList items = (ArrayList) colors;
                    Function1 onClickAction = (Function1) onClick;
                    CinemaGenre genre = (CinemaGenre) style;
                    Function1 onShape = (Function1) shape;
                    Function0 onIcon = (Function0) icon;
                    FocusRequester firstHandle = (FocusRequester) interaction;
                    FocusRequester secondHandle = (FocusRequester) trailing;
                    Function0 onLabel = (Function0) label;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int updated = sd3.u(1);
                    CinemaBrowserKt.CinemaGenreSection(title, this.flags, subtitle, onContent, items, this.extraFlags, onClickAction, genre, onShape, this.enabled, this.selected, onIcon, firstHandle, secondHandle, onLabel, composer, updated);
                    return unit;
                }
        }
    }

    /**
     * In case 2, modifier holds the subtitle String, colors the ArrayList of items and style the
     * CinemaGenre.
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
     * In case 0, colors holds the text style, style and shape the keyboard options and actions,
     * icon the transformation, onClick the text-layout callback, trailing the field shape and
     * label the field colors.
     */
    public DetailSectionLambda(String text, Function1 content, Modifier modifier, boolean enabled, TextStyle colors, i72 style, g72 shape, boolean selected, int flags, int extraFlags, VisualTransformation icon, Function1 onClick,
            MutableInteractionSource interaction, SolidColor trailing, pf0 label, int changed) {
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

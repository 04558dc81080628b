package app.core;

import com.selsara.app.data.model.CinemaGenre;

import java.util.ArrayList;

import app.core.cg1;
import app.core.e94;
import app.core.eg1;
import app.core.fg1;
import app.core.g72;
import app.core.hu2;
import app.core.i72;
import app.core.jj4;
import app.core.mc1;
import app.core.o53;
import app.core.og0;
import app.core.pf0;
import app.core.sd3;
import app.core.tk4;
import app.core.vj4;
import app.core.w25;
import app.core.wv4;
import app.core.yf1;
import app.core.yj4;
import app.core.ys;
import app.core.zf1;
import app.core.zl4;
import app.core.zp2;

/**
 * One callable for three targets chosen by caseIndex: 0 calls ys.a, 1 calls vj4.a, 2 calls
 * CinemaBrowserKt.CinemaGenreSection. The fields are untyped slots whose meaning depends on the
 * case, so each constructor's stores must match the casts in invoke.
 */
public final class DetailSectionLambda implements cg1 {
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
    public DetailSectionLambda(CharSequence text, cg1 content, yj4 onClick, fg1 modifier, cg1 colors, cg1 style, cg1 shape, boolean enabled, boolean selected, hu2 interaction, o53 icon,
            jj4 trailing, pf0 label, int flags, int extraFlags) {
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
        wv4 unit = wv4.a;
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
                    zf1 onValueChange = (zf1) content;
                    zp2 fieldModifier = (zp2) modifier;
                    zl4 textStyle = (zl4) colors;
                    i72 keyboardOptions = (i72) style;
                    g72 keyboardActions = (g72) shape;
                    w25 transformation = (w25) icon;
                    zf1 onTextLayout = (zf1) onClick;
                    hu2 interactionSource = (hu2) interaction;
                    e94 fieldShape = (e94) trailing;
                    pf0 fieldColors = (pf0) label;
                    // obj2 must be a non-null Integer, because the getClass() call after this line
                    // throws NullPointerException on null. Its value is not otherwise used.
                    og0 composer = (og0) obj;
                    ((Integer) obj2).getClass();
                    int updated = sd3.u(1);
                    ys.a(value, onValueChange, fieldModifier, this.enabled, textStyle, keyboardOptions, keyboardActions, this.selected, this.flags, this.extraFlags, transformation, onTextLayout, interactionSource, fieldShape, fieldColors, composer, updated);
                    return unit;
                }
            case 1:
                {
                    tk4[] values = tk4.$VALUES;
                    cg1 contentSlot = (cg1) content;
                    yj4 onClickValue = (yj4) onClick;
                    fg1 decoration = (fg1) modifier;
                    cg1 colorsSlot = (cg1) colors;
                    cg1 styleSlot = (cg1) style;
                    cg1 shapeSlot = (cg1) shape;
                    hu2 interactionSource = (hu2) interaction;
                    o53 padding = (o53) icon;
                    jj4 trailingValue = (jj4) trailing;
                    pf0 labelValue = (pf0) label;
                    og0 composer = (og0) obj;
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
                    zf1 onContent = (zf1) content;
                    ArrayList items = (ArrayList) colors;
                    zf1 onClickAction = (zf1) onClick;
                    CinemaGenre genre = (CinemaGenre) style;
                    zf1 onShape = (zf1) shape;
                    yf1 onIcon = (yf1) icon;
                    mc1 firstHandle = (mc1) interaction;
                    mc1 secondHandle = (mc1) trailing;
                    yf1 onLabel = (yf1) label;
                    og0 composer = (og0) obj;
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
    public DetailSectionLambda(String text, int flags, String modifier, zf1 content, ArrayList colors, int extraFlags, zf1 onClick, CinemaGenre style, zf1 shape, boolean enabled,
            boolean selected, yf1 icon, mc1 interaction, mc1 trailing, yf1 label, int changed) {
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
    public DetailSectionLambda(String text, zf1 content, zp2 modifier, boolean enabled, zl4 colors, i72 style, g72 shape, boolean selected, int flags, int extraFlags, w25 icon, zf1 onClick,
            hu2 interaction, e94 trailing, pf0 label, int changed) {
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

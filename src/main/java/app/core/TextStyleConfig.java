/*
 * Holds a mutable set of text style values, with a factory that gives every field a default and a
 * clone that copies the object. The clone is shallow except for lineSpacings, whose array is
 * copied. The Dimension elements, the spans list and all other object fields stay shared between
 * the original and the copy.
 */
package app.core;

import java.util.ArrayList;

public final class TextStyleConfig implements Cloneable {
    public int rowHeight;
    public int direction;
    public int lineStyle;
    public int textTransform;
    public int wrapMode;
    public int charSpacing;
    public int scaleMode;
    public PaintValue defaultFont;
    public Float fontSize;
    public PaintValue fillColor;
    public Float fillAlpha;
    public Dimension strokeWidth;
    public Float strokeAlpha;
    public Dimension[] lineSpacings;
    public Dimension margin;
    public Float opacity;
    public ArgbColor textAlign;
    public ArrayList spans;
    public Dimension shadowOffset;
    public Integer weight;
    public Boolean bold;
    public Decoration decoration;
    public String fontName;
    public String language;
    public String mimeType;
    public Boolean italic;
    public Boolean underline;
    public PaintValue highlightColor;
    public Float highlightAlpha;
    public String alignmentName;
    public String rubyText;
    public PaintValue outlineColor;
    public Float outlineAlpha;
    public PaintValue shadowColor;
    public Float shadowAlpha;
    public int cellWidth;
    public int cellHeight;
    public int cellCount;

    /**
     * A plain new instance has 0 here, while createDefaults sets -1.
     */
    public long sequenceId = 0;

    public static TextStyleConfig createDefaults() {
        TextStyleConfig config = new TextStyleConfig();
        config.sequenceId = -1;
        config.defaultFont = ArgbColor.BLACK;
        config.cellWidth = 1;
        // One Float instance is shared by every field set to 1.0; Float is immutable, so sharing
        // cannot carry a change from one field to another.
        Float one = Float.valueOf(1.0f);
        config.fontSize = one;
        config.fillColor = null;
        config.fillAlpha = one;
        config.strokeWidth = new Dimension(1.0f);
        config.cellHeight = 1;
        config.cellCount = 1;
        // strokeAlpha starts at 4.0, unlike the other alpha fields, which start at 1.0.
        config.strokeAlpha = Float.valueOf(4.0f);
        config.lineSpacings = null;
        config.margin = new Dimension(0.0f);
        config.opacity = one;
        config.textAlign = ArgbColor.BLACK;
        config.spans = null;
        config.shadowOffset = new Dimension(12.0f, 7);
        config.weight = 400;
        config.rowHeight = 1;
        config.direction = 1;
        config.lineStyle = 1;
        config.textTransform = 1;
        config.bold = true;
        config.decoration = null;
        config.fontName = null;
        config.language = null;
        config.mimeType = null;
        config.italic = true;
        config.underline = true;
        config.highlightColor = ArgbColor.BLACK;
        config.highlightAlpha = one;
        config.alignmentName = null;
        config.wrapMode = 1;
        config.rubyText = null;
        config.outlineColor = null;
        config.outlineAlpha = one;
        config.shadowColor = null;
        config.shadowAlpha = one;
        config.charSpacing = 1;
        config.scaleMode = 1;
        return config;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone copies every field by value, so object fields point to the same instances
        // as in this config.
        TextStyleConfig config = (TextStyleConfig) super.clone();
        Dimension[] spacings = this.lineSpacings;
        // A null array, as createDefaults leaves it, is carried over as null.
        if (spacings != null) {
            config.lineSpacings = (Dimension[]) spacings.clone();
        }
        return config;
    }
}

/*
 * Holds the fields of a mask element: two CssLength tracks and two nullable flags.
 */
package app.core;

public final class MaskBox extends AbstractEntryHolder implements EmptyMarker {
    public CssLength sourceTrack;
    public Boolean alphaFlag;
    public Boolean invertFlag;
    public CssLength targetTrack;

    @Override
    public final String elementName() {
        return "mask";
    }
}

/*
 * SVG radialGradient element holding centre, focal point and radius lengths as CssLength values.
 */
package app.core;

public final class RadialGradientElement extends SvgElement {
    public CssLength cx;

    public CssLength cy;

    public CssLength fx;

    public CssLength fy;

    public CssLength r;

    @Override
    public final String getTagName() {
        return "radialGradient";
    }
}

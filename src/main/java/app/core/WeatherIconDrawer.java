/*
 * Draws weather glyphs and their backdrop on a canvas, or writes labelled entries for a weather
 * animation, depending on the kind fixed at construction. invoke switches on kind: 0 passes its
 * argument, an ny0, to drawWeatherIcon; 1 reads an animated value from a ta4 and makes x60 calls
 * for a glow (only above 0.01) and a top rectangle; any other kind writes entries into a j04 from
 * WeatherAnimation.Props. drawWeatherIcon reads the canvas size once and builds two gradients with
 * wc.u. In dark mode it also lays a halo. It then draws one of 23 glyphs chosen by the ordinal of
 * a GlyphType. Positions and sizes are written as fractions of width and height.
 */
package app.core;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.Iterator;
import java.util.List;

import app.core.aj1;
import app.core.b3;
import app.core.e6;
import app.core.f04;
import app.core.h04;
import app.core.i04;
import app.core.id;
import app.core.j03;
import app.core.j04;
import app.core.kr3;
import app.core.ld;
import app.core.le2;
import app.core.nc0;
import app.core.ny0;
import app.core.o64;
import app.core.s62;
import app.core.ta4;
import app.core.ue0;
import app.core.uz3;
import app.core.vl2;
import app.core.wc;
import app.core.wv4;
import app.core.x22;
import app.core.x60;
import app.core.x63;
import app.core.xc4;
import app.core.zf1;

// Offsets and sizes are packed into one long: the x (or width) float bits high, the y (or height) float bits low.
public final class WeatherIconDrawer implements zf1 {
    /**
     * Selects the branch in invoke: 0 draws a glyph, 1 draws the backdrop, and any other value
     * takes the entry-writing branch.
     */
    public final int kind;
    /**
     * Picks dark-mode colours and the halo in drawWeatherIcon, the stronger shade in kind 1, and
     * in the last branch suppresses the f04.i entry when true.
     */
    public final boolean dark;
    /**
     * Its type depends on kind: a GlyphType for 0, a ta4 for 1, WeatherAnimation.Props otherwise;
     * the casts in invoke and drawWeatherIcon throw ClassCastException when kind and state do not
     * match.
     */
    public final Object state;

    /**
     * Parameter order is kind, state, dark, unlike the field order; nothing is checked here, so a
     * mismatched state only fails once invoke runs.
     */
    public WeatherIconDrawer(int kind, Object state, boolean dark) {
        this.kind = kind;
        this.dark = dark;
        this.state = state;
    }

    /**
     * Reached only for kind 0. Builds the values shared by all glyph cases before the switch, so
     * each case only adds its own shapes; it returns wv4.a or throws.
     */
    private final Object drawWeatherIcon(Object obj) {
        GlyphType glyphType = (GlyphType) this.state;
        ny0 scope = (ny0) obj;
        x22.Z(scope, "$this$Canvas");
        // Width is the high 32 bits of scope.f() and height the low 32, the same packing every
        // offset below uses.
        float width = Float.intBitsToFloat((int) (scope.f() >> 32));
        float height = Float.intBitsToFloat((int) (scope.f() & 0xffffffffL));
        boolean dark = this.dark;
        // Each of the three stops comes from the palette in dark mode and from fixed GlyphIconsKt
        // colours otherwise; the palette is looked up afresh for each stop.
        long startColor = dark ? ThemePalettes.getPalette().borderColor : GlyphIconsKt.colorWarmGlow;
        long middleColor = dark ? ThemePalettes.getPalette().mutedTextColor : GlyphIconsKt.colorCoolGlow;
        long endColor = dark ? ThemePalettes.getPalette().surfaceColor : GlyphIconsKt.colorMint;
        List listOf = vl2.E(new nc0[]{new nc0(startColor), new nc0(middleColor), new nc0(endColor)});
        // gradientLeft, gradientTop and gradientBottom are reused by cases 10, 14, 16 and 21, so
        // changing these factors moves those glyphs too, not only this gradient.
        float gradientLeft = width * 0.15F;
        float gradientTop = height * 0.1F;
        long gradientStart = (long) Float.floatToRawIntBits(gradientLeft) << 32
                | Float.floatToRawIntBits(gradientTop) & 0xffffffffL;
        float gradientBottom = height * 0.9F;
        // Runs diagonally from (0.15w, 0.1h) to (0.85w, 0.9h); on a 100 by 100 canvas that is (15,
        // 10) to (85, 90). Most cases pass it for their main shapes.
        le2 brushLinearGradient = wc.u(listOf, gradientStart,
                (long) Float.floatToRawIntBits(width * 0.85F) << 32
                | Float.floatToRawIntBits(gradientBottom) & 0xffffffffL,
                8);
        // The second argument to nc0.c is larger in dark mode (0.95 and 0.75) than in light mode
        // (0.78 and 0.55).
        long accentStart = nc0.c(GlyphIconsKt.colorWarmGlow, dark ? 0.95F : 0.78F);
        nc0 accentStartColor = new nc0(accentStart);
        long accentEnd = nc0.c(GlyphIconsKt.colorCoolGlow, dark ? 0.75F : 0.55F);
        // Spans the whole canvas from (0, 0) to (width, height), so unlike the first gradient its
        // ends follow the full size.
        le2 brushLinearGradient2 = wc.u(vl2.E(new nc0[]{accentStartColor, new nc0(accentEnd)}),
                (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                (long) Float.floatToRawIntBits(width) << 32
                | Float.floatToRawIntBits(height) & 0xffffffffL, 8);
        // Drawn before the switch, so every glyph lies on top of it.
        if (dark) {
            // Soft halo behind the glyph in dark mode
            int ordinal = glyphType.ordinal();
            long haloColor;
            // Ordinals 14 and 15 get the sky and violet colours that also appear in their own
            // fills below; every other glyph uses the muted palette colour at 0.2.
            if (ordinal != 14) {
                if (ordinal != 15) {
                    haloColor = nc0.c(ThemePalettes.getPalette().mutedTextColor, 0.2F);
                } else {
                    haloColor = nc0.c(GlyphIconsKt.colorViolet, 0.24F);
                }
            } else {
                haloColor = nc0.c(GlyphIconsKt.colorSky, 0.24F);
            }
            nc0 haloStart = new nc0(haloColor);
            long transparent = nc0.f;
            // The gradient from the chosen colour to nc0.f is centred at (0.5w, 0.54h) with radius
            // 0.52w, so on a square canvas it reaches past the left, right and bottom edges.
            x60.l(scope,
                    wc.w(vl2.E(new nc0[]{haloStart, new nc0(transparent)}),
                    (long) Float.floatToRawIntBits(width * 0.5F) << 32
                    | Float.floatToRawIntBits(height * 0.54F) & 0xffffffffL, width * 0.52F, 8), 0.0F,
                    0L, null, 126);
        }
        // Dispatches on the enum ordinal, so reordering GlyphType constants changes which drawing
        // each one gets; the halo check above also relies on 14 and 15.
        switch (glyphType.ordinal()) {
            // Ordinals 0 to 8 go to GlyphIconsKt helpers that take the same size and both
            // gradients.
            case 0:
                GlyphIconsKt.drawFrameOutline(scope, width, height, brushLinearGradient, brushLinearGradient2);
                break;
            case 1:
                GlyphIconsKt.drawEnvelope(scope, width, height, brushLinearGradient, brushLinearGradient2);
                break;
            case 2:
                GlyphIconsKt.drawSparkleBurst(scope, width, height, brushLinearGradient, brushLinearGradient2);
                break;
            case 3:
                GlyphIconsKt.drawDotPattern(scope, width, height, brushLinearGradient, brushLinearGradient2);
                break;
            case 4:
                GlyphIconsKt.drawBoltShape(scope, width, height, brushLinearGradient, brushLinearGradient2);
                break;
            case 5:
                GlyphIconsKt.drawArrowRows(scope, width, height, brushLinearGradient, brushLinearGradient2);
                break;
            case 6:
                GlyphIconsKt.drawWaveBand(scope, width, height, brushLinearGradient, brushLinearGradient2);
                break;
            case 7:
                GlyphIconsKt.drawDotRow(scope, width, height, brushLinearGradient, brushLinearGradient2);
                break;
            case 8:
                GlyphIconsKt.drawTrailingStripe(scope, width, height, brushLinearGradient, brushLinearGradient2);
                break;
            case 9:
                {
                    // The brackets share x values 0.14w, 0.32w, 0.68w, 0.86w and y values 0.14h,
                    // 0.32h, 0.68h, 0.86h, so the layout is symmetric about the centre;
                    // strokeWidth is the first xc4 argument for all four.
                    float strokeWidth = width * 0.075F;
                    float leftX = width * 0.14F;
                    float upperY = height * 0.32F;
                    float topY = height * 0.14F;
                    float innerLeftX = width * 0.32F;
                    float innerRightX = width * 0.68F;
                    float rightX = width * 0.86F;
                    float lowerY = height * 0.68F;
                    float bottomY = height * 0.86F;
                    // Corner brackets: each list holds the three points of one bracket
                    List topLeftCorner = vl2.E(new j03[]{
                            new j03((long) Float.floatToRawIntBits(leftX) << 32 | Float.floatToRawIntBits(upperY) & 0xffffffffL),
                            new j03((long) Float.floatToRawIntBits(leftX) << 32 | Float.floatToRawIntBits(topY) & 0xffffffffL),
                            new j03((long) Float.floatToRawIntBits(innerLeftX) << 32 | Float.floatToRawIntBits(topY) & 0xffffffffL)});
                    List topRightCorner = vl2.E(new j03[]{
                            new j03((long) Float.floatToRawIntBits(innerRightX) << 32 | Float.floatToRawIntBits(topY) & 0xffffffffL),
                            new j03((long) Float.floatToRawIntBits(rightX) << 32 | Float.floatToRawIntBits(topY) & 0xffffffffL),
                            new j03((long) Float.floatToRawIntBits(rightX) << 32 | Float.floatToRawIntBits(upperY) & 0xffffffffL)});
                    List bottomLeftCorner = vl2.E(new j03[]{
                            new j03((long) Float.floatToRawIntBits(leftX) << 32 | Float.floatToRawIntBits(lowerY) & 0xffffffffL),
                            new j03((long) Float.floatToRawIntBits(leftX) << 32 | Float.floatToRawIntBits(bottomY) & 0xffffffffL),
                            new j03((long) Float.floatToRawIntBits(innerLeftX) << 32 | Float.floatToRawIntBits(bottomY) & 0xffffffffL)});
                    List bottomRightCorner = vl2.E(new j03[]{
                            new j03((long) Float.floatToRawIntBits(innerRightX) << 32 | Float.floatToRawIntBits(bottomY) & 0xffffffffL),
                            new j03((long) Float.floatToRawIntBits(rightX) << 32 | Float.floatToRawIntBits(bottomY) & 0xffffffffL),
                            new j03((long) Float.floatToRawIntBits(rightX) << 32 | Float.floatToRawIntBits(lowerY) & 0xffffffffL)});
                    // Each corner gets its own path: its first point goes to e and the next two to
                    // d, with the corner point in the middle; no a call follows, unlike the shapes
                    // in cases 10, 14, 15 and 21.
                    for (List corner : (List<List>) vl2.E(new List[]{topLeftCorner, topRightCorner, bottomLeftCorner,
                            bottomRightCorner})) {
                        id cornerPath = ld.a();
                        cornerPath.e(Float.intBitsToFloat((int) (((j03) corner.get(0)).a >> 32)),
                                Float.intBitsToFloat((int) (((j03) corner.get(0)).a & 0xffffffffL)));
                        cornerPath.d(Float.intBitsToFloat((int) (((j03) corner.get(1)).a >> 32)),
                                Float.intBitsToFloat((int) (((j03) corner.get(1)).a & 0xffffffffL)));
                        cornerPath.d(Float.intBitsToFloat((int) (((j03) corner.get(2)).a >> 32)),
                                Float.intBitsToFloat((int) (((j03) corner.get(2)).a & 0xffffffffL)));
                        x60.q(scope, cornerPath, brushLinearGradient2, 0.0F, new xc4(strokeWidth, 0.0F, 1, 1, null, 18), 52);
                    }
                    // Tile size reuses leftX and topY, giving 0.14w by 0.14h; on a 100 by 100
                    // canvas the tiles span 30 to 44 and 56 to 70 on each axis, leaving a 12-unit
                    // gap.
                    long tileSize = (long) Float.floatToRawIntBits(leftX) << 32 | Float.floatToRawIntBits(topY) & 0xffffffffL;
                    float tileLeft = width * 0.3F;
                    float tileTop = height * 0.3F;
                    long firstTile = (long) Float.floatToRawIntBits(tileLeft) << 32
                            | Float.floatToRawIntBits(tileTop) & 0xffffffffL;
                    float cornerRadius = width * 0.03F;
                    // The two tiles on the main diagonal use brushLinearGradient with 0.0F and
                    // 240, the other two brushLinearGradient2 with 0.75F and 224, alternating like
                    // a checkerboard.
                    x60.u(scope, brushLinearGradient, firstTile, tileSize,
                            (long) Float.floatToRawIntBits(cornerRadius) << 32
                            | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL, 0.0F, null, 240);
                    float tileRight = width * 0.56F;
                    x60.u(scope, brushLinearGradient2,
                            (long) Float.floatToRawIntBits(tileRight) << 32 | Float.floatToRawIntBits(tileTop) & 0xffffffffL,
                            tileSize,
                            (long) Float.floatToRawIntBits(cornerRadius) << 32
                            | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL,
                            0.75F, null, 224);
                    float tileBottom = height * 0.56F;
                    x60.u(scope, brushLinearGradient2,
                            (long) Float.floatToRawIntBits(tileLeft) << 32 | Float.floatToRawIntBits(tileBottom) & 0xffffffffL,
                            tileSize,
                            (long) Float.floatToRawIntBits(cornerRadius) << 32
                            | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL,
                            0.75F, null, 224);
                    x60.u(scope, brushLinearGradient,
                            (long) Float.floatToRawIntBits(tileRight) << 32 | Float.floatToRawIntBits(tileBottom) & 0xffffffffL,
                            tileSize,
                            (long) Float.floatToRawIntBits(cornerRadius) << 32
                            | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL,
                            0.0F, null, 240);
                    // The line is drawn after the tiles; its colours go from nc0.f through two
                    // border stops back to nc0.f.
                    long transparent = nc0.f;
                    nc0 sweepStart = new nc0(transparent);
                    long border = ThemePalettes.getPalette().borderColor;
                    nc0 sweepMiddle = new nc0(border);
                    long border2 = ThemePalettes.getPalette().borderColor;
                    le2 brushSweepGradient = wc.q(vl2.E(new nc0[]{sweepStart, sweepMiddle, new nc0(border2),
                            new nc0(transparent)}));
                    float lineY = height * 0.5F;
                    long lineStart = (long) Float.floatToRawIntBits(width * 0.1F) << 32
                            | Float.floatToRawIntBits(lineY) & 0xffffffffL;
                    long lineEnd = (long) Float.floatToRawIntBits(width * 0.9F) << 32
                            | Float.floatToRawIntBits(lineY) & 0xffffffffL;
                    // Runs from 0.1w to 0.9w at y = 0.5h with width 0.07w; on a 100 by 100 canvas
                    // that band, 46.5 to 53.5, stays inside the 44 to 56 gap between the tile
                    // rows.
                    x60.o(scope, brushSweepGradient, lineStart, lineEnd, width * 0.07F, 0.0F, 480);
                    break;
                }
            case 10:
                {
                    id path = ld.a();
                    // Six vertices: top (0.56w, 0.09h), ledge at 0.54h, bottom (0.42w, 0.91h),
                    // ledge at 0.44h; a is called after the last one.
                    path.e(width * 0.56F, height * 0.09F);
                    float upperY = height * 0.54F;
                    path.d(width * 0.22F, upperY);
                    path.d(width * 0.48F, upperY);
                    path.d(width * 0.42F, height * 0.91F);
                    float lowerY = height * 0.44F;
                    path.d(width * 0.78F, lowerY);
                    path.d(width * 0.52F, lowerY);
                    path.a();
                    // The first stop is a fixed colour from e6.c; the other three come from the
                    // palette, so only the first does not follow the current palette.
                    long highlight = e6.c(4293328885L);
                    nc0 firstColor = new nc0(highlight);
                    long border = ThemePalettes.getPalette().borderColor;
                    nc0 secondColor = new nc0(border);
                    long muted = ThemePalettes.getPalette().mutedTextColor;
                    nc0 thirdColor = new nc0(muted);
                    long surface = ThemePalettes.getPalette().surfaceColor;
                    List colors = vl2.E(new nc0[]{firstColor, secondColor, thirdColor, new nc0(surface)});
                    // The fill runs from (0.25w, gradientTop) to (0.75w, gradientBottom), reusing
                    // the shared 0.1h and 0.9h heights.
                    long fillStart = (long) Float.floatToRawIntBits(width * 0.25F) << 32
                            | Float.floatToRawIntBits(gradientTop) & 0xffffffffL;
                    long fillEnd = (long) Float.floatToRawIntBits(width * 0.75F) << 32
                            | Float.floatToRawIntBits(gradientBottom) & 0xffffffffL;
                    x60.q(scope, path, new le2(colors, null, fillStart, fillEnd), 0.0F, null, 60);
                    // A second pass on the same path with nc0.c at 0.45 and an xc4 of 0.03w, drawn
                    // after the fill so it sits on top.
                    x60.r(scope, path, nc0.c(nc0.c, 0.45F), new xc4(width * 0.03F, 0.0F, 0, 1, null, 22), 52);
                    break;
                }
            case 11:
                {
                    // One xc4 is shared by both rectangles, so both get the same 0.095w first
                    // argument.
                    xc4 stroke = new xc4(width * 0.095F, 0.0F, 1, 0, null, 26);
                    float top = height * 0.3F;
                    long firstTopLeft = (long) Float.floatToRawIntBits(width * 0.12F) << 32
                            | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float rectWidth = width * 0.46F;
                    float rectHeight = height * 0.4F;
                    long rectSize = (long) Float.floatToRawIntBits(rectWidth) << 32
                            | Float.floatToRawIntBits(rectHeight) & 0xffffffffL;
                    float cornerRadius = width * 0.2F;
                    // The two 0.46w-wide rectangles start at 0.12w and 0.42w, so they overlap from
                    // 0.42w to 0.58w, where the second one, drawn later with brushLinearGradient,
                    // lies on top. Radius 0.2w equals half the 0.4h height on a square canvas.
                    x60.u(scope, brushLinearGradient2, firstTopLeft, rectSize,
                            (long) Float.floatToRawIntBits(cornerRadius) << 32
                            | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL, 0.0F,
                            stroke, 208);
                    x60.u(scope, brushLinearGradient,
                            (long) Float.floatToRawIntBits(width * 0.42F) << 32
                            | Float.floatToRawIntBits(top) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(rectWidth) << 32
                            | Float.floatToRawIntBits(rectHeight) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(cornerRadius) << 32
                            | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL, 0.0F,
                            stroke, 208);
                    break;
                }
            case 12:
                {
                    // scope.T gets a gradient, two angles (115 and 150 here), a packed top-left
                    // and a packed size; this box spans (0.14w, 0.24h) to (0.7w, 0.8h).
                    long arcTopLeft = (long) Float.floatToRawIntBits(width * 0.14F) << 32
                            | Float.floatToRawIntBits(height * 0.24F) & 0xffffffffL;
                    scope.T(brushLinearGradient2, 115.0F, 150.0F, arcTopLeft,
                            (long) Float.floatToRawIntBits(width * 0.56F) << 32
                            | Float.floatToRawIntBits(height * 0.56F) & 0xffffffffL,
                            new xc4(width * 0.09F, 0.0F, 1, 0, null, 26));
                    // handleX is reused as the left edge of the last arc's box, and dotRadius and
                    // dotX are reused by the arcs below, so editing one of them changes two parts
                    // of the glyph.
                    float handleX = width * 0.32F;
                    x60.o(scope, brushLinearGradient2,
                            (long) Float.floatToRawIntBits(handleX) << 32
                            | Float.floatToRawIntBits(height * 0.74F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(width * 0.2F) << 32
                            | Float.floatToRawIntBits(height * 0.88F) & 0xffffffffL, width * 0.08F,
                            0.0F, 480);
                    // The dot at (0.54w, 0.44h) takes a palette colour directly instead of a
                    // gradient.
                    long border = ThemePalettes.getPalette().borderColor;
                    float dotRadius = width * 0.065F;
                    float dotX = width * 0.54F;
                    x60.m(scope, border, dotRadius,
                            (long) Float.floatToRawIntBits(dotX) << 32
                            | Float.floatToRawIntBits(height * 0.44F) & 0xffffffffL, 120);
                    // Both remaining calls use angles -65 and 80 with brushLinearGradient; their
                    // boxes, sized 0.36 and 0.54, are centred at (0.58w, 0.4h) and (0.59w, 0.39h),
                    // so they are nearly concentric.
                    scope.T(brushLinearGradient, -65.0F, 80.0F,
                            (long) Float.floatToRawIntBits(width * 0.4F) << 32
                            | Float.floatToRawIntBits(height * 0.22F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(width * 0.36F) << 32
                            | Float.floatToRawIntBits(height * 0.36F) & 0xffffffffL,
                            new xc4(dotRadius, 0.0F, 1, 0, null, 26));
                    long outerArcTopLeft = (long) Float.floatToRawIntBits(handleX) << 32
                            | Float.floatToRawIntBits(height * 0.12F) & 0xffffffffL;
                    scope.T(brushLinearGradient, -65.0F, 80.0F, outerArcTopLeft,
                            (long) Float.floatToRawIntBits(dotX) << 32
                            | Float.floatToRawIntBits(height * 0.54F) & 0xffffffffL,
                            new xc4(width * 0.06F, 0.0F, 1, 0, null, 26));
                    break;
                }
            case 13:
                {
                    id path = ld.a();
                    float radius = width * 0.18F;
                    long packedRadius = (long) Float.floatToRawIntBits(radius) << 32
                            | Float.floatToRawIntBits(radius) & 0xffffffffL;
                    // Packing and unpacking the same radius leaves radiusX and radiusY both at
                    // 0.18w; the kr3 then receives that one packed value for all four corners.
                    float radiusX = Float.intBitsToFloat((int) (packedRadius >> 32));
                    float radiusY = Float.intBitsToFloat((int) (packedRadius & 0xffffffffL));
                    long cornerRadius = (long) Float.floatToRawIntBits(radiusX) << 32
                            | Float.floatToRawIntBits(radiusY) & 0xffffffffL;
                    // The rounded rectangle from (0.14w, 0.44h) to (0.86w, 0.78h) goes into the
                    // path before the ovals.
                    aj1.p(path,
                            new kr3(width * 0.14F, height * 0.44F, width * 0.86F,
                            height * 0.78F, cornerRadius, cornerRadius, cornerRadius, cornerRadius));
                    float firstLeft = width * 0.24F;
                    float firstTop = height * 0.24F;
                    float firstRight = width * 0.58F;
                    float firstBottom = 0.58F * height;
                    x63 direction = x63.CounterClockwise;
                    // The ovals are added straight to the android Path in path.a, using the RectF
                    // in path.b, which is created only while it is still null and then reused.
                    Path androidPath = path.a;
                    if (path.b == null) {
                        path.b = new RectF();
                    }
                    RectF ovalBounds = path.b;
                    x22.W(ovalBounds);
                    // Path.addOval reads the rectangle's bounds when called, so overwriting the
                    // same RectF for the second oval leaves the first one unchanged.
                    ovalBounds.set(firstLeft, firstTop, firstRight, firstBottom);
                    RectF ovalRect = path.b;
                    x22.W(ovalRect);
                    androidPath.addOval(ovalRect, ld.b(direction));
                    // The second oval, 0.46w to 0.76w across, overlaps the first (0.24w to 0.58w)
                    // and reaches down to 0.6h, past the rectangle's top at 0.44h.
                    float secondLeft = width * 0.46F;
                    float secondTop = height * 0.3F;
                    float secondRight = 0.76F * width;
                    float secondBottom = height * 0.6F;
                    if (path.b == null) {
                        path.b = new RectF();
                    }
                    RectF ovalBounds2 = path.b;
                    x22.W(ovalBounds2);
                    ovalBounds2.set(secondLeft, secondTop, secondRight, secondBottom);
                    RectF ovalRect2 = path.b;
                    x22.W(ovalRect2);
                    androidPath.addOval(ovalRect2, ld.b(direction));
                    // The same path is passed twice: first with brushLinearGradient2 and 0.28F,
                    // then with brushLinearGradient and an xc4 of 0.065w, so the second lies on
                    // top.
                    x60.q(scope, path, brushLinearGradient2, 0.28F, null, 56);
                    x60.q(scope, path, brushLinearGradient, 0.0F, new xc4(width * 0.065F, 0.0F, 0, 1, null, 22), 52);
                    long border = ThemePalettes.getPalette().borderColor;
                    float centerX = width * 0.5F;
                    // A vertical segment at x = 0.5w from 0.68h up to 0.43h, width 0.075w, in the
                    // palette border colour, drawn last.
                    x60.p(scope, border,
                            (long) Float.floatToRawIntBits(centerX) << 32
                            | Float.floatToRawIntBits(height * 0.68F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(centerX) << 32
                            | Float.floatToRawIntBits(height * 0.43F) & 0xffffffffL, width * 0.075F,
                            480);
                    break;
                }
            case 14:
                {
                    // Both radii scale with width only while centerY scales with height, so the
                    // star keeps its proportions on a non-square canvas and only shifts
                    // vertically.
                    float centerX = width * 0.5F;
                    float outerRadius = 0.43F * width;
                    float innerRadius = 0.19F * width;
                    float centerY = height * 0.52F;
                    id path = ld.a();
                    // Five-pointed star: alternate outer and inner points every 36 degrees, starting at the top
                    for (int point = 0; point < 10; point++) {
                        float pointRadius = point % 2 == 0 ? outerRadius : innerRadius;
                        // Degrees start at -90 and are multiplied by pi/180; with y growing
                        // downward, -90 puts point 0 straight above the centre. On a 100 by 100
                        // canvas point 0 is (50, 9) and point 1, at -54 degrees on the 19 inner
                        // radius, is about (61.2, 36.6).
                        double angle = (point * 36.0 + -90.0) * 0.017453292519943295;
                        double distance = pointRadius;
                        float x = centerX + (float) (Math.cos(angle) * distance);
                        float y = (float) (Math.sin(angle) * distance) + centerY;
                        if (point == 0) {
                            path.e(x, y);
                        } else {
                            path.d(x, y);
                        }
                    }
                    path.a();
                    long rose = GlyphIconsKt.colorRose;
                    nc0 firstColor = new nc0(rose);
                    long sky = GlyphIconsKt.colorSky;
                    nc0 secondColor = new nc0(sky);
                    long lime = GlyphIconsKt.colorLime;
                    List colors = vl2.E(new nc0[]{firstColor, secondColor, new nc0(lime)});
                    // The fill runs from (0.2w, 0.1h) to (0.8w, 0.9h) through rose, sky and lime.
                    long fillStart = (long) Float.floatToRawIntBits(width * 0.2F) << 32
                            | Float.floatToRawIntBits(gradientTop) & 0xffffffffL;
                    long fillEnd = (long) Float.floatToRawIntBits(width * 0.8F) << 32
                            | Float.floatToRawIntBits(gradientBottom) & 0xffffffffL;
                    x60.q(scope, path, new le2(colors, null, fillStart, fillEnd), 0.0F, null, 60);
                    // Same second pass as case 10: nc0.c at 0.45 with an xc4 of 0.03w, over the
                    // fill.
                    x60.r(scope, path, nc0.c(nc0.c, 0.45F), new xc4(width * 0.03F, 0.0F, 0, 1, null, 22), 52);
                    break;
                }
            case 15:
                {
                    id path = ld.a();
                    float centerX = width * 0.5F;
                    float tipY = height * 0.86F;
                    // Starts at the tip (0.5w, 0.86h); each b call passes three x,y pairs, and
                    // their last pairs are in turn the left lobe top (0.3w, 0.18h), the notch
                    // (0.5w, 0.31h), the right lobe top (0.7w, 0.18h) and the tip again.
                    path.e(centerX, tipY);
                    float lobeTopY = height * 0.18F;
                    float sideY = height * 0.26F;
                    float lowerSideY = height * 0.62F;
                    // The right half mirrors the left about x = 0.5w: 0.12, 0.08 and 0.3 match
                    // 0.88, 0.92 and 0.7, and 0.42 matches 0.58, so a change on one side needs 1 -
                    // x on the other.
                    path.b(width * 0.12F, lowerSideY, width * 0.08F, sideY, width * 0.3F, lobeTopY);
                    float notchControlY = height * 0.25F;
                    float lobeControlY = height * 0.14F;
                    path.b(width * 0.42F, lobeControlY, centerX, notchControlY, centerX, height * 0.31F);
                    path.b(centerX, notchControlY, width * 0.58F, lobeControlY, width * 0.7F, lobeTopY);
                    path.b(width * 0.92F, sideY, width * 0.88F, lowerSideY, centerX, tipY);
                    path.a();
                    long peach = GlyphIconsKt.colorPeach;
                    nc0 firstColor = new nc0(peach);
                    long violet = GlyphIconsKt.colorViolet;
                    nc0 secondColor = new nc0(violet);
                    long ivory = GlyphIconsKt.colorIvory;
                    List colors = vl2.E(new nc0[]{firstColor, secondColor, new nc0(ivory)});
                    long fillStart = (long) Float.floatToRawIntBits(width * 0.25F) << 32
                            | Float.floatToRawIntBits(height * 0.15F) & 0xffffffffL;
                    long fillEnd = (long) Float.floatToRawIntBits(width * 0.75F) << 32
                            | Float.floatToRawIntBits(height * 0.85F) & 0xffffffffL;
                    x60.q(scope, path, new le2(colors, null, fillStart, fillEnd), 0.0F, null, 60);
                    // A dot of radius 0.055w at (0.31w, 0.3h), just below the left lobe top, drawn
                    // after the fill with nc0.c at 0.52.
                    x60.m(scope, nc0.c(nc0.c, 0.52F), width * 0.055F,
                            (long) Float.floatToRawIntBits(width * 0.31F) << 32
                            | Float.floatToRawIntBits(height * 0.3F) & 0xffffffffL, 120);
                    break;
                }
            case 16:
                {
                    // The arc box reuses gradientLeft (0.15w) for x with 0.15h for y and a 0.7
                    // size, so it spans 0.15 to 0.85 on both axes around the centre where the two
                    // segments below start.
                    long arcTopLeft = (long) Float.floatToRawIntBits(gradientLeft) << 32
                            | Float.floatToRawIntBits(height * 0.15F) & 0xffffffffL;
                    scope.T(brushLinearGradient, -45.0F, 285.0F, arcTopLeft,
                            (long) Float.floatToRawIntBits(width * 0.7F) << 32
                            | Float.floatToRawIntBits(height * 0.7F) & 0xffffffffL,
                            new xc4(width * 0.085F, 0.0F, 1, 0, null, 26));
                    // Three points, from (0.14w, 0.2h) down to (0.14w, 0.44h) and across to
                    // (0.38w, 0.44h), passed with an xc4 of 0.08w and no a call.
                    id path = ld.a();
                    float arrowX = width * 0.14F;
                    path.e(arrowX, height * 0.2F);
                    float arrowY = height * 0.44F;
                    path.d(arrowX, arrowY);
                    path.d(width * 0.38F, arrowY);
                    x60.q(scope, path, brushLinearGradient, 0.0F, new xc4(width * 0.08F, 0.0F, 1, 1, null, 18), 52);
                    float centerX = width * 0.5F;
                    float centerY = height * 0.5F;
                    long center = (long) Float.floatToRawIntBits(centerX) << 32
                            | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                    // Both segments start at (0.5w, 0.5h) with width 0.07w: one goes up to 0.31h
                    // with brushLinearGradient2, the other to (0.65w, 0.57h) with
                    // brushLinearGradient; the second call repacks the centre rather than reusing
                    // center, to the same value.
                    long hourHandEnd = (long) Float.floatToRawIntBits(centerX) << 32
                            | Float.floatToRawIntBits(height * 0.31F) & 0xffffffffL;
                    float handWidth = width * 0.07F;
                    x60.o(scope, brushLinearGradient2, center, hourHandEnd, handWidth, 0.0F, 480);
                    x60.o(scope, brushLinearGradient,
                            (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(width * 0.65F) << 32
                            | Float.floatToRawIntBits(height * 0.57F) & 0xffffffffL, handWidth, 0.0F, 480);
                    break;
                }
            case 17:
                {
                    float centerX = width * 0.5F;
                    long center = (long) Float.floatToRawIntBits(centerX) << 32
                            | Float.floatToRawIntBits(height * 0.5F) & 0xffffffffL;
                    float radius = width * 0.36F;
                    // Both x60.l calls share radius 0.36w and the centre: first with null and 112,
                    // then with an xc4 of 0.075w and 104.
                    x60.l(scope, brushLinearGradient2, radius, center, null, 112);
                    float strokeWidth = width * 0.075F;
                    x60.l(scope, brushLinearGradient2, radius, center,
                            new xc4(strokeWidth, 0.0F, 0, 0, null, 30), 104);
                    // Two segments from the centre, to (0.5w, 0.28h) and (0.67w, 0.56h), then a
                    // border-coloured dot of radius 0.045w at the centre, drawn last so it covers
                    // where they meet.
                    x60.o(scope, brushLinearGradient, center,
                            (long) Float.floatToRawIntBits(centerX) << 32
                            | Float.floatToRawIntBits(height * 0.28F) & 0xffffffffL, strokeWidth, 0.0F, 480);
                    x60.o(scope, brushLinearGradient, center,
                            (long) Float.floatToRawIntBits(width * 0.67F) << 32
                            | Float.floatToRawIntBits(height * 0.56F) & 0xffffffffL, strokeWidth, 0.0F, 480);
                    x60.m(scope, ThemePalettes.getPalette().borderColor, width * 0.045F, center, 120);
                    break;
                }
            case 18:
                {
                    long center = (long) Float.floatToRawIntBits(width * 0.5F) << 32
                            | Float.floatToRawIntBits(height * 0.5F) & 0xffffffffL;
                    // Four calls stacked from the largest radius down: 0.39w with an xc4, 0.29w
                    // with the radial colours, 0.16w with an xc4, then a 0.045w dot; each later
                    // call lies over the earlier ones.
                    x60.l(scope, brushLinearGradient2, width * 0.39F, center,
                            new xc4(width * 0.075F, 0.0F, 0, 0, null, 30), 104);
                    // The radial gradient is centred at (0.42w, 0.4h), up and left of the circle
                    // centre, with radius 0.32w, a little wider than the 0.29w circle; its stops
                    // are the border colour at 0.55, the surface colour at 0.35 and a fixed e6.c
                    // colour.
                    long glowColor = nc0.c(ThemePalettes.getPalette().borderColor, 0.55F);
                    nc0 firstColor = new nc0(glowColor);
                    long surfaceColor = nc0.c(ThemePalettes.getPalette().surfaceColor, 0.35F);
                    nc0 secondColor = new nc0(surfaceColor);
                    long darkColor = e6.c(4278654224L);
                    x60.l(scope,
                            wc.w(vl2.E(new nc0[]{firstColor, secondColor, new nc0(darkColor)}),
                            (long) Float.floatToRawIntBits(width * 0.42F) << 32
                            | Float.floatToRawIntBits(height * 0.4F) & 0xffffffffL, width * 0.32F, 8),
                            0.29F * width, center, null, 120);
                    x60.l(scope, brushLinearGradient, width * 0.16F, center,
                            new xc4(width * 0.055F, 0.0F, 0, 0, null, 30), 104);
                    x60.m(scope, nc0.c(nc0.c, 0.8F), width * 0.045F,
                            (long) Float.floatToRawIntBits(width * 0.4F) << 32
                            | Float.floatToRawIntBits(height * 0.38F) & 0xffffffffL, 120);
                    break;
                }
            case 19:
                {
                    // Vertical bars centred on the middle line, one per relative height
                    Iterator iterator = vl2.E(new Float[]{0.36F, 0.72F, 0.9F, 0.6F, 0.34F}).iterator();
                    // index picks the x position of each value in turn; a sixth value would land
                    // at 0.98w, at the right edge.
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            vl2.S();
                            throw null;
                        }
                        float fraction = ((Number) next).floatValue();
                        // Bars sit at 0.18w, 0.34w, 0.5w, 0.66w and 0.82w; each runs from (height
                        // - barHeight) / 2 to (height + barHeight) / 2, so fraction 0.9 on a
                        // height of 100 spans 5 to 95.
                        float barX = (index * 0.16F + 0.18F) * width;
                        float barHeight = fraction * height;
                        long barStart = (long) Float.floatToRawIntBits(barX) << 32
                                | Float.floatToRawIntBits((height - barHeight) / 2.0F) & 0xffffffffL;
                        long barEnd = (long) Float.floatToRawIntBits(barX) << 32
                                | Float.floatToRawIntBits((barHeight + height) / 2.0F) & 0xffffffffL;
                        x60.o(scope, brushLinearGradient, barStart, barEnd, width * 0.09F, 0.0F, 480);
                        index = nextIndex;
                    }
                    break;
                }
            case 20:
                {
                    // createCrossPath gets an x, a y and a size: (0.44w, 0.48h) with 0.36w here
                    // and (0.77w, 0.24h) with 0.16w for the smaller one.
                    id largePath = GlyphIconsKt.createCrossPath(width * 0.44F, height * 0.48F, width * 0.36F);
                    long black = nc0.c;
                    nc0 firstColor = new nc0(black);
                    long border = ThemePalettes.getPalette().borderColor;
                    nc0 secondColor = new nc0(border);
                    long muted = ThemePalettes.getPalette().mutedTextColor;
                    // These wc.u calls pass 0L, 0L and 14 instead of explicit end points and 8,
                    // unlike the gradients at the top; the colour lists are nc0.c, border and
                    // muted, then rose and border.
                    x60.q(scope, largePath, wc.u(vl2.E(new nc0[]{firstColor, secondColor, new nc0(muted)}), 0L, 0L, 14),
                            0.0F, null, 60);
                    id smallPath = GlyphIconsKt.createCrossPath(width * 0.77F, height * 0.24F, width * 0.16F);
                    long rose = GlyphIconsKt.colorRose;
                    nc0 roseColor = new nc0(rose);
                    long border2 = ThemePalettes.getPalette().borderColor;
                    x60.q(scope, smallPath, wc.u(vl2.E(new nc0[]{roseColor, new nc0(border2)}), 0L, 0L, 14), 0.0F,
                            null, 60);
                    break;
                }
            case 21:
                {
                    id path = ld.a();
                    float centerX = width * 0.5F;
                    // Apex (0.5w, 0.12h), edges down the right to 0.52h, two g calls whose last
                    // pairs are (0.5w, gradientBottom) and (0.18w, 0.52h), then up to (0.18w,
                    // 0.24h); the bottom point moves if gradientBottom changes.
                    path.e(centerX, height * 0.12F);
                    float rightX = 0.82F * width;
                    float shoulderY = height * 0.24F;
                    path.d(rightX, shoulderY);
                    float sideY = height * 0.52F;
                    path.d(rightX, sideY);
                    float curveY = height * 0.78F;
                    path.g(rightX, curveY, centerX, gradientBottom);
                    float leftX = width * 0.18F;
                    path.g(leftX, curveY, leftX, sideY);
                    path.d(leftX, shoulderY);
                    path.a();
                    // Passed twice as in case 13, first with brushLinearGradient at 0.26F, then
                    // with brushLinearGradient2 and an xc4 of 0.07w; the same strokeWidth sets the
                    // segment width below.
                    x60.q(scope, path, brushLinearGradient, 0.26F, null, 56);
                    float strokeWidth = width * 0.07F;
                    x60.q(scope, path, brushLinearGradient2, 0.0F, new xc4(strokeWidth, 0.0F, 0, 1, null, 22), 52);
                    // A 0.08w circle at (0.5w, 0.48h) and a segment on the same x from 0.52h down
                    // to 0.66h, both with brushLinearGradient, sit inside the outline.
                    x60.l(scope, brushLinearGradient, width * 0.08F,
                            (long) Float.floatToRawIntBits(centerX) << 32
                            | Float.floatToRawIntBits(height * 0.48F) & 0xffffffffL, null, 120);
                    x60.o(scope, brushLinearGradient,
                            (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(sideY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(centerX) << 32
                            | Float.floatToRawIntBits(height * 0.66F) & 0xffffffffL, strokeWidth, 0.0F, 480);
                    break;
                }
            case 22:
                {
                    // A 0.4w circle at the centre, then an open three-point line with its low
                    // point at (0.45w, 0.65h) in the palette divider colour, drawn on top with an
                    // xc4 of 0.095w.
                    x60.l(scope, brushLinearGradient, width * 0.4F,
                            (long) Float.floatToRawIntBits(width * 0.5F) << 32
                            | Float.floatToRawIntBits(height * 0.5F) & 0xffffffffL, null, 120);
                    id path = ld.a();
                    path.e(width * 0.32F, height * 0.52F);
                    path.d(width * 0.45F, height * 0.65F);
                    path.d(width * 0.7F, height * 0.38F);
                    x60.r(scope, path, ThemePalettes.getPalette().dividerColor,
                            new xc4(width * 0.095F, 0.0F, 1, 1, null, 18), 52);
                    break;
                }
            default:
                // Ordinals with no case, which means any above 22, end here with ue0.
                throw new ue0(0);
        }
        // Returned for every glyph, so invoke hands it back as its own result.
        return wv4.a;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object state = this.state;
        boolean dark = this.dark;
        wv4 unit = wv4.a;
        switch (kind) {
            case 0:
                return drawWeatherIcon(obj);
            case 1:
                {
                    // state must hold a ta4; its getValue is cast to Number and read afresh at
                    // each use below.
                    ta4 progress = (ta4) state;
                    ny0 scope = (ny0) obj;
                    x22.Z(scope, "$this$Canvas");
                    // The glow is skipped at 0.01 or less. Its stops scale with the value: at 0.5
                    // the border colour gets 0.22 and the muted colour 0.1 as nc0.c's second
                    // argument.
                    if (((Number) progress.getValue()).floatValue() > 0.01F) {
                        long glowColor = nc0.c(ThemePalettes.getPalette().borderColor,
                                ((Number) progress.getValue()).floatValue() * 0.44F);
                        nc0 firstColor = new nc0(glowColor);
                        long mutedColor = nc0.c(ThemePalettes.getPalette().mutedTextColor,
                                ((Number) progress.getValue()).floatValue() * 0.2F);
                        nc0 secondColor = new nc0(mutedColor);
                        long transparent = nc0.f;
                        List listOf = vl2.E(new nc0[]{firstColor, secondColor, new nc0(transparent)});
                        // The glow is centred at (0.5w, 0.52h) with radius o64.c of the size times
                        // 0.68.
                        float centerX = Float.intBitsToFloat((int) (scope.f() >> 32)) * 0.5F;
                        float centerY = Float.intBitsToFloat((int) (scope.f() & 0xffffffffL)) * 0.52F;
                        x60.l(scope,
                                wc.w(listOf,
                                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                                o64.c(scope.f()) * 0.68F, 8), 0.0F, 0L, null, 126);
                    }
                    // The shade is drawn whether or not the glow is, with 0.24 in dark mode and
                    // 0.08 in light mode; wc.x receives 0.48h.
                    long shadeColor = nc0.c(nc0.c, dark ? 0.24F : 0.08F);
                    nc0 shadeStart = new nc0(shadeColor);
                    long transparent = nc0.f;
                    le2 brushGradient = wc.x(vl2.E(new nc0[]{shadeStart, new nc0(transparent)}),
                            Float.intBitsToFloat((int) (scope.f() & 0xffffffffL)) * 0.48F, 8);
                    // The rectangle spans x 0.08w to 0.92w and y 0.05h to 0.47h, on a 100 by 100
                    // canvas 8 to 92 by 5 to 47, with corner radius o64.c of the size times 0.26.
                    float left = Float.intBitsToFloat((int) (scope.f() >> 32)) * 0.08F;
                    float top = Float.intBitsToFloat((int) (scope.f() & 0xffffffffL)) * 0.05F;
                    long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float rectWidth = Float.intBitsToFloat((int) (scope.f() >> 32)) * 0.84F;
                    float rectHeight = Float.intBitsToFloat((int) (scope.f() & 0xffffffffL)) * 0.42F;
                    long rectSize = (long) Float.floatToRawIntBits(rectWidth) << 32
                            | Float.floatToRawIntBits(rectHeight) & 0xffffffffL;
                    float cornerRadius = o64.c(scope.f()) * 0.26F;
                    x60.u(scope, brushGradient, topLeft, rectSize,
                            (long) Float.floatToRawIntBits(cornerRadius) << 32
                            | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL, 0.0F,
                            null, 240);
                    return unit;
                }
            default:
                {
                    // Any kind other than 0 and 1 lands here, so state must be
                    // WeatherAnimation.Props and the argument a j04.
                    WeatherAnimation.Props props = (WeatherAnimation.Props) state;
                    j04 receiver = (j04) obj;
                    // The f04.i entry, with wv4.a as value, is written only in light mode; the two
                    // later entries are written in both modes.
                    if (!dark) {
                        s62[] properties = h04.a;
                        receiver.a(f04.i, unit);
                    }
                    // Value rounded to two decimals
                    String strValueOf = String.valueOf(vl2.O(props.details.getTemperature() * 100) / 100.0F);
                    s62[] properties = h04.a;
                    i04 key = f04.b;
                    s62 property = h04.a[0];
                    receiver.a(key, strValueOf);
                    // The ForecastLabel gets the same props and 1, and goes under uz3.i wrapped in
                    // a b3 whose first argument is null.
                    ForecastLabel forecastLabel = new ForecastLabel(props, 1);
                    receiver.a(uz3.i, new b3(null, forecastLabel));
                    return unit;
                }
        }
    }
}

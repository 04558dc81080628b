package app.core;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** graphicsLayer block of a chip: scales it by the animated scale. kind is the compiler's lambda number. */
public final class ScaleLayer implements Function1 {
    public final State scale;
    public final int kind;

    public ScaleLayer(State scale, int kind) {
        this.scale = scale;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        GraphicsLayerScope layer = (GraphicsLayerScope) scope;
        float value = ((Number) this.scale.getValue()).floatValue();
        layer.setScaleX(value);
        layer.setScaleY(value);
        return Unit.INSTANCE;
    }
}

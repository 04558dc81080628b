package app.core;

import com.selsara.app.data.model.AspectRatioMode;

import android.graphics.Typeface;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The multi-view slot content the router hands to the multi-view screen (kind 3, the only kind
 * it creates): invoked with a slot index, it shows that slot's player from the view model's
 * multi-view controller, fitted to the slot on a texture view; an empty slot draws nothing.
 */
public final class SlotLambda implements Function3 {
    public final int kind;
    public final MainViewModel viewModel;

    public SlotLambda(int kind, MainViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object slotArg, Object composerArg, Object changedArg) {
        int slot = ((Number) slotArg).intValue();
        Composer composer = (Composer) composerArg;
        List players = (List) SnapshotStateKt.collectAsState(this.viewModel.playerController.playersFlowWrapper, null, composer, 0, 1).getValue();
        Object player = CollectionHelpers.getOrNull(slot, players);
        Object holderValue = composer.rememberedValue();
        if (holderValue == Composer.Companion.getEmpty()) {
            holderValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(holderValue);
        }
        MutableState holder = (MutableState) holderValue;
        holder.setValue(player);
        if (player != null) {
            composer.startReplaceGroup(1460313027);
            AspectRatioLayout layout = new AspectRatioLayout(AspectRatioMode.FIT, true, holder, false, Typeface.DEFAULT, 16.0F);
            BoxWithConstraintsKt.BoxWithConstraints(ModifierUtils.fillMaxSize, null, false, ComposeLambdas.create(-1994409316, layout, composer), composer, 3078, 6);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1460589144);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Provides two composable lambdas selected by mode. Mode 0 is a modifier factory: it remembers one
 * MutableInteractions and hands it to both the indication and the clickable element, so presses
 * drive the visual feedback. Mode 1 draws a series poster card from a SeriesEntity. It passes four
 * actions, each a SeriesActionTask over the MainViewModel and the entity. Each task is remembered
 * in the composition and rebuilt only when either of those changes. The fields hold different
 * types per mode, and the constructors fix which.
 */
package app.core;

import androidx.compose.foundation.Indication;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import com.selsara.app.data.model.SeriesEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SeriesCardContent implements Function3 {
    /**
     * 1 for the poster-card constructor and 0 for the clickable-modifier constructor; only those
     * constructors set it.
     */
    public final /* synthetic */ int mode;
    public final Object entity;
    public final Object onClick;
    public final boolean favoriteEnabled;
    public final Object title;

    /**
     * Poster-card constructor; provider is stored in onClick and favoriteEnabled is forwarded
     * unchanged to PosterCard.
     */
    public SeriesCardContent(SeriesEntity seriesEntity, String title, MainViewModel provider, boolean favoriteEnabled) {
        this.mode = 1;
        this.entity = seriesEntity;
        this.title = title;
        this.onClick = provider;
        this.favoriteEnabled = favoriteEnabled;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch(this.mode) {
            case 0: {
                Modifier modifier = (Modifier)first;
                ((Number)third).intValue();
                ComposerImpl composerImpl = (ComposerImpl)((Composer)second);
                // The replace group wraps the remembered value so its slot stays stable each time
                // this factory runs.
                composerImpl.startReplaceGroup(-1525724089);
                Object remembered = composerImpl.rememberedValue();
                // Created on first composition and reused afterwards. The same instance must reach
                // both indication and clickable, or presses would not show.
                if(remembered == ComposerEmpty.EMPTY) {
                    remembered = new MutableInteractions();
                    composerImpl.updateRememberedValue(remembered);
                }
                MutableInteractions interactions = (MutableInteractions)remembered;
                Indication indication = (Indication)this.entity;
                Modifier indicated = IndicationModifiers.indication(ModifierCompanion.INSTANCE, interactions, indication);
                Role role = (Role)this.title;
                Function0 clickHandler = (Function0)this.onClick;
                boolean enabled = this.favoriteEnabled;
                // Returns the modifier chain itself: the indication first, then the clickable
                // element with the given role, enabled flag and handler.
                Modifier result = indicated.then(ClickableModifiers.clickableElement(interactions, enabled, role, clickHandler));
                composerImpl.endReplaceGroup();
                return result;
            }
            default: {
                Modifier cardModifier = (Modifier)first;
                Composer composer = (Composer)second;
                int flags = ((Number)third).intValue();
                MainViewModel provider = (MainViewModel)this.onClick;
                SeriesEntity seriesEntity = (SeriesEntity)this.entity;
                ComposeSupport.checkParameterNotNull(cardModifier, "cardModifier");
                // Only when the caller left the modifier's bits at 0 does the composer compare it,
                // e.g. 0 becomes 4 if changed or 2 if not.
                if((flags & 6) == 0) {
                    flags |= ((ComposerImpl)composer).changed(cardModifier) ? 4 : 2;
                }
                boolean shouldRun = (flags & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if(composerImpl.shouldExecute(shouldRun, flags & 1)) {
                    String posterUrl = seriesEntity.getPosterUrl();
                    String clearLogoUrl = seriesEntity.getClearLogoUrl();
                    String year = seriesEntity.getYear();
                    double rating = seriesEntity.getRating();
                    boolean favorite = seriesEntity.isFavorite();
                    String cardTitle = (String)this.title;
                    // Each of the four remember blocks takes the next slot in order, so their
                    // order must stay fixed. The non-short-circuit | makes both changed calls run,
                    // so the composer records both values every time.
                    boolean primaryChanged = composerImpl.changedInstance(provider) | composerImpl.changed(seriesEntity);
                    Object primaryTask = composerImpl.rememberedValue();
                    if(primaryChanged || primaryTask == ComposerEmpty.EMPTY) {
                        // The four tasks differ only in the int passed to SeriesActionTask, 9 to
                        // 12.
                        primaryTask = new SeriesActionTask(provider, seriesEntity, 9);
                        composerImpl.updateRememberedValue(primaryTask);
                    }
                    Function0 primaryAction = (Function0)primaryTask;
                    boolean secondaryChanged = composerImpl.changedInstance(provider) | composerImpl.changed(seriesEntity);
                    Object secondaryTask = composerImpl.rememberedValue();
                    if(secondaryChanged || secondaryTask == ComposerEmpty.EMPTY) {
                        secondaryTask = new SeriesActionTask(provider, seriesEntity, 10);
                        composerImpl.updateRememberedValue(secondaryTask);
                    }
                    Function0 secondaryAction = (Function0)secondaryTask;
                    boolean tertiaryChanged = composerImpl.changedInstance(provider) | composerImpl.changed(seriesEntity);
                    Object tertiaryTask = composerImpl.rememberedValue();
                    if(tertiaryChanged || tertiaryTask == ComposerEmpty.EMPTY) {
                        tertiaryTask = new SeriesActionTask(provider, seriesEntity, 11);
                        composerImpl.updateRememberedValue(tertiaryTask);
                    }
                    Function0 tertiaryAction = (Function0)tertiaryTask;
                    boolean quaternaryChanged = composerImpl.changedInstance(provider) | composerImpl.changed(seriesEntity);
                    Object quaternaryTask = composerImpl.rememberedValue();
                    if(quaternaryChanged || quaternaryTask == ComposerEmpty.EMPTY) {
                        quaternaryTask = new SeriesActionTask(provider, seriesEntity, 12);
                        composerImpl.updateRememberedValue(quaternaryTask);
                    }
                    Function0 quaternaryAction = (Function0)quaternaryTask;
                    // flags << 9 & 0x1C00 moves the modifier's three change bits from bits 1–3 to
                    // bits 10–12, the slot of PosterCard's fourth parameter, where cardModifier
                    // sits. For example, 4 becomes 0x800.
                    ButtonDefaults.PosterCard(cardTitle, posterUrl, primaryAction, cardModifier, clearLogoUrl, year, rating, favorite, false, this.favoriteEnabled, 0.0f, secondaryAction, tertiaryAction, quaternaryAction, composerImpl, flags << 9 & 0x1C00 | 0x30000000, 2176);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Modifier-factory constructor: indication goes to entity, role to title and the handler to
     * onClick.
     */
    public SeriesCardContent(Indication indication, boolean enabled, Role role, Function0 onClick) {
        this.mode = 0;
        this.entity = indication;
        this.favoriteEnabled = enabled;
        this.title = role;
        this.onClick = onClick;
    }
}

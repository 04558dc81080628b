/*
 * Supplier that returns an object built from the stored renderers factory, with kind choosing
 * which of five static builder calls is used.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

public final class PlayerFactorySupplier implements ValueSupplier {
    /**
     * Kinds 1, 2 and 3 have their own builder calls and kind 0 uses the preload manager builder.
     * Every other value takes the default branch.
     */
    public final int kind;
    public final RenderersFactory renderersFactory;

    public PlayerFactorySupplier(RenderersFactory renderersFactory, int n) {
        this.kind = n;
        this.renderersFactory = renderersFactory;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                return ExoPlayer.Builder.n(this.renderersFactory);
            }
            case 1: {
                return ExoPlayer.Builder.a(this.renderersFactory);
            }
            case 2: {
                return ExoPlayer.Builder.f(this.renderersFactory);
            }
            case 3: {
                return ExoPlayer.Builder.q(this.renderersFactory);
            }
            case 0: 
        }
        return DefaultPreloadManager.Builder.e(this.renderersFactory);
    }
}

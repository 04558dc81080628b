/*
 * Runs once a surface result arrives and tears down one rendering surface: it detaches the
 * output's listener under its lock, releases the SurfaceTexture and its Surface, and decrements
 * the owner's active surface count before asking the owner to release itself if idle.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceTextureReleaser implements EventConsumer {
    public final SurfaceRendererNode owner;
    public final SurfaceOutput holder;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceTextureReleaser(SurfaceRendererNode owner, SurfaceOutput holder, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = owner;
        this.holder = holder;
        this.texture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceRendererNode node = this.owner;
        SurfaceOutput output = this.holder;
        SurfaceTexture surfaceTexture = this.texture;
        Surface surface = this.surface;
        SurfaceResult result = (SurfaceResult) obj;
        // The listener and its executor are cleared together under the output's lock, so no caller
        // holding the same lock sees one without the other.
        synchronized (output.lock) {
            output.listener = null;
            output.listenerExecutor = null;
        }
        // The frame listener is removed before release so no frame callback arrives for a texture
        // that has been freed.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // The count must drop before releaseIfIdle, or the owner would still see this surface as
        // active.
        node.activeSurfaces--;
        node.releaseIfIdle();
    }
}

/*
 * Implements oz.m by storing the passed nz into one of two fields of the held zs0 while holding
 * the monitor of its a field, then returning a label string that embeds the surface. Case 0 writes
 * field d and yields a termination label; every other caseIndex writes field f and yields a close
 * label.
 */
package app.core;

import app.core.nz;
import app.core.oz;
import app.core.zs0;

public final class DeferrableSurfaceTerminator implements oz {
    public final int caseIndex;
    public final zs0 deferrableSurface;

    public DeferrableSurfaceTerminator(zs0 deferrableSurface, int caseIndex) {
        this.caseIndex = caseIndex;
        this.deferrableSurface = deferrableSurface;
    }

    private final Object attachTerminationCompleter(nz completer) {
        zs0 surface = this.deferrableSurface;
        synchronized (surface.a) {
            surface.d = completer;
        }
        return "DeferrableSurface-termination(" + surface + ")";
    }

    @Override
    public final Object m(nz completer) {
        zs0 deferrableSurface;
        switch (this.caseIndex) {
            case 0:
                return attachTerminationCompleter(completer);
            default:
                synchronized (this.deferrableSurface.a) {
                    this.deferrableSurface.f = completer;
                    deferrableSurface = this.deferrableSurface;
                }
                return "DeferrableSurface-close(" + deferrableSurface + ")";
        }
    }
}

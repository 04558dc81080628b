/*
 * Defers one media3 call until get is invoked. Kind 0 calls DashDownloader.b with the downloader,
 * data source, index and representation, and kind 1 calls SimpleBasePlayer.I with the player,
 * state, list and index. The constructor used decides the kind, and get relies on target, source
 * and extra holding the types that kind casts them to.
 */
package app.core;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.dash.offline.DashDownloader;

import java.util.List;

public final class DeferredSupplier implements ValueProvider {
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object extra;
    public final int index;

    /**
     * Sets kind 0; get then casts extra back to Representation.
     */
    public DeferredSupplier(DashDownloader dashDownloader, DataSource dataSource, int i, Representation representation) {
        this.kind = 0;
        this.target = dashDownloader;
        this.source = dataSource;
        this.index = i;
        this.extra = representation;
    }

    /**
     * Sets kind 1; get then casts source back to SimpleBasePlayer.State and extra back to List.
     */
    public DeferredSupplier(SimpleBasePlayer simpleBasePlayer, SimpleBasePlayer.State state, List list, int i) {
        this.kind = 1;
        this.target = simpleBasePlayer;
        this.source = state;
        this.extra = list;
        this.index = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DashDownloader.b((DashDownloader) this.target, (DataSource) this.source, this.index, (Representation) this.extra);
            default:
                return SimpleBasePlayer.I((SimpleBasePlayer) this.target, (SimpleBasePlayer.State) this.source, (List) this.extra, this.index);
        }
    }
}

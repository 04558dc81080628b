/*
 * Defers one of three repository queries until invoked, passing the stored playlist id, category
 * id, query and offset unchanged.
 */
package app.core;

import com.selsara.app.data.repository.IptvRepository;
import kotlin.jvm.functions.Function0;

/**
 * Each call to invoke runs the query again; results are not stored here.
 */
public final class RepositoryFetchAction implements Function0 {
    public final int mode;
    public final IptvRepository repository;
    public final long playlistId;
    public final String categoryId;
    public final String query;
    public final int offset;

    public RepositoryFetchAction(IptvRepository repository, long playlistId, String categoryId, String query, int offset, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.playlistId = playlistId;
        this.categoryId = categoryId;
        this.query = query;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        // Mode 0 fetches channels and mode 1 fetches EPG data; any other mode falls through to
        // fetchCategories. The same four arguments go to each.
        switch (mode) {
            case 0:
                return IptvRepository.fetchChannels(repository, playlistId, categoryId, query, offset);
            case 1:
                return IptvRepository.fetchEpg(repository, playlistId, categoryId, query, offset);
            default:
                return IptvRepository.fetchCategories(repository, playlistId, categoryId, query, offset);
        }
    }
}

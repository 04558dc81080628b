/*
 * Zero-argument function that returns a paging source from the IPTV repository. It picks the live,
 * movie or series source by a kind code fixed at construction. Each invocation calls the
 * repository again with the stored channel id and page.
 */
package app.core;

import com.selsara.app.data.repository.IptvRepository;
import kotlin.jvm.functions.Function0;

public final class RepositoryLoader implements Function0 {
    public final int $kind;
    public final long $channelId;
    public final int $page;
    public final IptvRepository $repository;

    /**
     * The parameter order differs from the field order: repository, channel id, page, then kind.
     */
    public RepositoryLoader(final IptvRepository $repository, final long $channelId, final int $page, final int $kind) {
        this.$kind = $kind;
        this.$repository = $repository;
        this.$channelId = $channelId;
        this.$page = $page;
    }

    @Override
    public final Object invoke() {
        Object n = null;
        switch (this.$kind) {
            case 0: {
                n = IptvRepository.livePagingSource(this.$repository, this.$channelId, this.$page);
                break;
            }
            case 1: {
                n = IptvRepository.moviePagingSource(this.$repository, this.$channelId, this.$page);
                break;
            }
            // Every kind other than 0 and 1, including negative values, falls through to the
            // series source.
            default: {
                n = IptvRepository.seriesPagingSource(this.$repository, this.$channelId, this.$page);
                break;
            }
        }
        return n;
    }
}

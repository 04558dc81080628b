/*
 * Zero-argument factory that calls one of eight IptvRepository paging-source methods, chosen by
 * kind. It passes the stored repository, playlistId, categoryId and page. Nothing is cached, so
 * every invoke calls the chosen method again with the same four values.
 */
package app.core;

import com.selsara.app.data.repository.IptvRepository;
import kotlin.jvm.functions.Function0;

public final class RepositoryFetch implements Function0 {
    /**
     * Taken from the last constructor argument. Values 0 to 6 select the live, movie, series, live
     * search, movie search, series search and episode sources; any other value selects the
     * favorite source.
     */
    public final int kind;

    public final IptvRepository repository;
    public final long playlistId;
    public final String categoryId;
    public final int page;

    public RepositoryFetch(IptvRepository iptvRepositoryVar, long j, String str, int i, int i2) {
        this.kind = i2;
        this.repository = iptvRepositoryVar;
        this.playlistId = j;
        this.categoryId = str;
        this.page = i;
    }

    /**
     * Differs from the other constructor only in taking the string first. Both store the same
     * fields and take kind last, so kind does not depend on which constructor is used.
     */
    public RepositoryFetch(String str, IptvRepository iptvRepositoryVar, long j, int i, int i2) {
        this.kind = i2;
        this.categoryId = str;
        this.repository = iptvRepositoryVar;
        this.playlistId = j;
        this.page = i;
    }

    @Override
    public final Object invoke() {
        int $switch = this.kind;
        switch ($switch) {
            case 0:
                // Every branch passes its arguments to the repository in the same order:
                // repository, playlistId, categoryId, page. Only the order in which the locals are
                // read varies.
                String str = this.categoryId;
                int i = this.page;
                IptvRepository iptvRepositoryVar = this.repository;
                long j = this.playlistId;
                Object result = IptvRepository.livePagingSource(iptvRepositoryVar, j, str, i);
                return result;
            case 1:
                long j2 = this.playlistId;
                int i2 = this.page;
                IptvRepository iptvRepositoryVar2 = this.repository;
                String str2 = this.categoryId;
                Object result2 = IptvRepository.moviePagingSource(iptvRepositoryVar2, j2, str2, i2);
                return result2;
            case 2:
                String str3 = this.categoryId;
                int i3 = this.page;
                IptvRepository iptvRepositoryVar3 = this.repository;
                long j3 = this.playlistId;
                Object result3 = IptvRepository.seriesPagingSource(iptvRepositoryVar3, j3, str3, i3);
                return result3;
            case 3:
                String str4 = this.categoryId;
                int i4 = this.page;
                IptvRepository iptvRepositoryVar4 = this.repository;
                long j4 = this.playlistId;
                // Search kinds 3 to 5 pass categoryId in the same position as the category kinds,
                // so the stored string is handed over as is.
                Object result4 = IptvRepository.liveSearchPagingSource(iptvRepositoryVar4, j4, str4, i4);
                return result4;
            case 4:
                String str5 = this.categoryId;
                int i5 = this.page;
                IptvRepository iptvRepositoryVar5 = this.repository;
                long j5 = this.playlistId;
                Object result5 = IptvRepository.movieSearchPagingSource(iptvRepositoryVar5, j5, str5, i5);
                return result5;
            case 5:
                String str6 = this.categoryId;
                int i6 = this.page;
                IptvRepository iptvRepositoryVar6 = this.repository;
                long j6 = this.playlistId;
                Object result6 = IptvRepository.seriesSearchPagingSource(iptvRepositoryVar6, j6, str6, i6);
                return result6;
            case 6:
                long j7 = this.playlistId;
                int i7 = this.page;
                IptvRepository iptvRepositoryVar7 = this.repository;
                String str7 = this.categoryId;
                Object result7 = IptvRepository.episodePagingSource(iptvRepositoryVar7, j7, str7, i7);
                return result7;
            // Default also covers negative or out-of-range kinds; for example, kind 7 and kind 42
            // both give favoritePagingSource.
            default:
                String str8 = this.categoryId;
                int i8 = this.page;
                IptvRepository iptvRepositoryVar8 = this.repository;
                long j8 = this.playlistId;
                Object result8 = IptvRepository.favoritePagingSource(iptvRepositoryVar8, j8, str8, i8);
                return result8;
        }
    }
}

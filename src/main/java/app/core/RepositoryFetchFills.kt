package app.core

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * A paging source over a DAO list query that takes a row limit (the DAO has no offset queries):
 * the key is the row offset, and each page is the next [pageSize] rows from it.
 */
class DaoPagingSource<T : Any>(private val pageSize: Int, private val query: suspend (limit: Int) -> List<T>) : PagingSource<Int, T>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val offset = params.key ?: 0
        val rows = query(offset + pageSize).drop(offset).take(pageSize)
        return LoadResult.Page(rows, if (offset == 0) null else maxOf(0, offset - pageSize), if (rows.size < pageSize) null else offset + pageSize)
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
}

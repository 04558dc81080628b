/*
 * Wraps one of two deferred calls in a single Function1, and the constructor used sets which one.
 * With the view-model constructor, kind is 0 and invoke treats its argument as a query string: it
 * filters by the stored row id and the state's selected live category. With the DAO constructor,
 * kind is 1 and invoke passes its argument as a SQLiteConnection to observeCategories2, along with
 * the row id and media kind.
 */
package app.core;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

import com.selsara.app.data.local.SelsaRaDao_Impl;
import com.selsara.app.data.model.MediaKind;

public final class MediaQueryFunction implements Function1 {
    public final Object dao;
    public final Object payload;
    public final long rowId;
    /**
     * Set only by the constructors: 0 means view-model filtering and 1 means the DAO query. It
     * fixes how the untyped dao and payload fields are cast.
     */
    public final int kind;

    public MediaQueryFunction(long rowId, SelsaRaDao_Impl dao, MediaKind mediaKind) {
        kind = 1;
        this.rowId = rowId;
        this.dao = dao;
        payload = mediaKind;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0: {
                MainViewModel viewModel = (MainViewModel) dao;
                SelsaRaUiState bookmark = (SelsaRaUiState) payload;
                String query = (String) param;
                String pairing = bookmark.selectedLiveCategoryId;
                ((MainViewModel) viewModel).filterCategory(rowId, pairing, query);
                return UnitValue.INSTANCE;
            }
            // Any kind other than 0 takes this branch. The casts hold only for instances built by
            // the DAO constructor.
            default: {
                SelsaRaDao_Impl daoImpl = (SelsaRaDao_Impl) this.dao;
                MediaKind mediaKind = (MediaKind) payload;
                return SelsaRaDao_Impl.observeCategories2(this.rowId, daoImpl, mediaKind, (SQLiteConnection) param);
            }
        }
    }

    public MediaQueryFunction(long entityId, MainViewModel viewModel, SelsaRaUiState bookmark) {
        kind = 0;
        dao = viewModel;
        rowId = entityId;
        payload = bookmark;
    }
}

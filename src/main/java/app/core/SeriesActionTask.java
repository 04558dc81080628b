/*
 * Binds a series and a view model into a no-argument callback whose caseId picks which view model
 * action runs on that series. Every case returns Unit. Many caseIds lead to the same action, so an
 * id matters only through which of five actions it maps to.
 */
package app.core;

import com.selsara.app.data.model.SeriesEntity;

import kotlin.jvm.functions.Function0;

public final class SeriesActionTask implements Function0<Object> {
    public final int caseId;
    public final MainViewModel owner;
    public final SeriesEntity series;

    /**
     * caseId is kept as given; values above 18 or below 0 reach the default branch, which requests
     * series details.
     */
    public SeriesActionTask(MainViewModel coroutineScopeProvider, SeriesEntity seriesEntity, int i) {
        this.caseId = i;
        this.owner = coroutineScopeProvider;
        this.series = seriesEntity;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            // Case 0 is the only one that calls loadSeriesDetail.
            case 0:
                ((MainViewModel) this.owner).loadSeriesDetail(this.series);
                return UnitValue.INSTANCE;
            // Cases 1, 5, 9 and 13 all toggle the favorite state.
            case 1:
                ((MainViewModel) this.owner).toggleSeriesFavorite(this.series);
                return UnitValue.INSTANCE;
            // Cases 2, 6, 10, 14 and 17 all open the series.
            case 2:
                ((MainViewModel) this.owner).openSeries(this.series);
                return UnitValue.INSTANCE;
            // Cases 3, 7, 11, 15 and 18 all update the series state.
            case 3:
                ((MainViewModel) this.owner).updateSeriesState(this.series);
                return UnitValue.INSTANCE;
            // Cases 4, 8, 12, 16 and the default all request details.
            case 4:
                ((MainViewModel) this.owner).requestSeriesDetails(this.series);
                return UnitValue.INSTANCE;
            case 5:
                ((MainViewModel) this.owner).toggleSeriesFavorite(this.series);
                return UnitValue.INSTANCE;
            case 6:
                ((MainViewModel) this.owner).openSeries(this.series);
                return UnitValue.INSTANCE;
            case 7:
                ((MainViewModel) this.owner).updateSeriesState(this.series);
                return UnitValue.INSTANCE;
            case 8:
                ((MainViewModel) this.owner).requestSeriesDetails(this.series);
                return UnitValue.INSTANCE;
            case 9:
                ((MainViewModel) this.owner).toggleSeriesFavorite(this.series);
                return UnitValue.INSTANCE;
            case 10:
                ((MainViewModel) this.owner).openSeries(this.series);
                return UnitValue.INSTANCE;
            case 11:
                ((MainViewModel) this.owner).updateSeriesState(this.series);
                return UnitValue.INSTANCE;
            case 12:
                ((MainViewModel) this.owner).requestSeriesDetails(this.series);
                return UnitValue.INSTANCE;
            case 13:
                ((MainViewModel) this.owner).toggleSeriesFavorite(this.series);
                return UnitValue.INSTANCE;
            case 14:
                ((MainViewModel) this.owner).openSeries(this.series);
                return UnitValue.INSTANCE;
            case 15:
                ((MainViewModel) this.owner).updateSeriesState(this.series);
                return UnitValue.INSTANCE;
            case 16:
                ((MainViewModel) this.owner).requestSeriesDetails(this.series);
                return UnitValue.INSTANCE;
            // From 17 on the four-case cycle breaks: 17 opens instead of toggling the favorite,
            // and 18 updates.
            case 17:
                ((MainViewModel) this.owner).openSeries(this.series);
                return UnitValue.INSTANCE;
            case 18:
                ((MainViewModel) this.owner).updateSeriesState(this.series);
                return UnitValue.INSTANCE;
            default:
                ((MainViewModel) this.owner).requestSeriesDetails(this.series);
                return UnitValue.INSTANCE;
        }
    }
}

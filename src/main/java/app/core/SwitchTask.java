/*
 * A single Function0 whose invoke picks one of nine small actions by kind, using a target and an
 * argument. It can pass a value to a callback, store a news item or a tab name in a Compose state,
 * route a user media-control entity, change language or season through MainViewModel, or run an
 * HTTP/2 frame-reading loop. Each branch casts target and argument to the types its kind implies,
 * so the pair given to the constructor must match the kind.
 */
package app.core;

import okhttp3.internal.Util;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.MutableState;
import com.selsara.app.data.model.AdultContentDetector;
import com.selsara.app.data.model.MediaControlTargetType;
import com.selsara.app.data.model.PlaylistEntity;
import com.selsara.app.data.model.SeasonInfo;
import com.selsara.app.data.model.SeriesDetailData;
import com.selsara.app.data.model.UserMediaControlEntity;
import com.selsara.app.data.remote.WorldNewsArticleItem;

import java.io.IOException;

public final class SwitchTask implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Kinds outside 0 to 7 reach the default branch, which expects a SettingsTab target and a
     * MutableState argument.
     */
    public SwitchTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Runs the HTTP/2 reader loop for the given connection
    public SwitchTask(Http2Session connection, Http2FrameReader reader) {
        // Kind 3 stores the connection in argument and the reader in target, the reverse of the
        // parameter order.
        this.kind     = 3;
        this.argument = connection;
        this.target   = reader;
    }


    @Override
    public Object invoke() {

        switch (this.kind) {

            case 0: {
                ((Function1) this.target).invoke((String) this.argument);
                return UnitValue.INSTANCE;
            }

            case 1: {
                MutableState holder = (MutableState) this.argument;
                WorldNewsArticleItem item = (WorldNewsArticleItem) this.target;
                holder.setValue(item);
                return UnitValue.INSTANCE;
            }

            case 2: {
                MainViewModel viewModel = (MainViewModel) ((MainViewModel) this.target);
                UserMediaControlEntity entity = (UserMediaControlEntity) this.argument;
                // The active playlist's id comes first. The entity's own playlist id is used only
                // when no playlist is active.
                PlaylistEntity playlist = ((SelsaRaUiState) viewModel.uiState.getValue()).activePlaylist;
                long playlistId = playlist != null ? playlist.getId() : entity.getPlaylistId();
                MediaControlTargetType targetType = entity.getTargetType();
                // The switch map turns the target type's ordinal into cases 1 to 6. Any other
                // value reaches default and throws.
                switch (MediaKindSwitchMaps.$SwitchMap$app$core$AccessAction[targetType.ordinal()]) {
                    case 1:
                    case 2:
                    case 3:
                        // The first three mapped types go through runProtected, which is flagged
                        // when the entity is locked or its title is detected as adult text.
                        viewModel.runProtected(entity.isLocked() || AdultContentDetector.INSTANCE.isAdultText(entity.getTitle()),
                                entity.getTitle(), new TaskLambda(entity, viewModel, 18));
                        break;
                    case 4:
                        // Cases 4 to 6 launch the same MediaControlJob in the view model's scope.
                        // They differ only in its last constructor argument: 0, 1 or 2.
                        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(viewModel), null, null,
                                new MediaControlJob(viewModel, playlistId, entity, null, 0), 3);
                        break;
                    case 5:
                        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(viewModel), null, null,
                                new MediaControlJob(viewModel, playlistId, entity, null, 1), 3);
                        break;
                    case 6:
                        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(viewModel), null, null,
                                new MediaControlJob(viewModel, playlistId, entity, null, 2), 3);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            }

            case 3: {
                Http2Session connection = (Http2Session) this.argument;
                Http2FrameReader reader = (Http2FrameReader) this.target;
                try {
                    // The first frame must be the SETTINGS preface. If it is missing, the
                    // IOException thrown here goes down the I/O failure path below.
                    if (!reader.nextFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Frames are read until nextFrame returns false, which counts as a normal end.
                    do {
                    } while (reader.nextFrame(false, this));
                } catch (IOException e) {
                    // An I/O failure closes the connection with the exception and returns
                    // normally. Any other throwable closes it with other codes and no exception,
                    // and is rethrown once the reader is closed.
                    connection.close(2, 2, e);
                    Util.closeQuietly(reader);
                    return UnitValue.INSTANCE;
                } catch (Throwable th) {
                    connection.close(3, 3, null);
                    Util.closeQuietly(reader);
                    throw th;
                }
                // A normal end closes the connection with no exception. On all three exits the
                // reader is then closed quietly.
                connection.close(1, 9, null);
                Util.closeQuietly(reader);
                return UnitValue.INSTANCE;
            }

            case 4: {
                ((Function1) this.target).invoke(this.argument);
                return UnitValue.INSTANCE;
            }

            case 5: {
                ((Function1) this.target).invoke((PlaylistEntity) this.argument);
                return UnitValue.INSTANCE;
            }

            case 6: {
                MainViewModel viewModel = (MainViewModel) ((MainViewModel) this.target);
                // Kind 6 expects a Language argument, and its code must be non-null before the
                // LanguageJob launches.
                String langCode = ((Language) this.argument).code;
                Checks.checkParameterNotNull(langCode, "langCode");
                CoroutineLauncher.launch(CoroutineLauncher.scopeOf(viewModel), null, null,
                        new LanguageJob(viewModel, langCode, null, 3), 3);
                return UnitValue.INSTANCE;
            }

            case 7: {
                int seasonNumber = ((SeasonInfo) this.argument).getSeasonNumber();
                MainViewModel viewModel = (MainViewModel) ((MainViewModel) this.target);
                MutableStateFlow uiState = viewModel.uiState;
                SeriesDetailData seriesDetail = ((SelsaRaUiState) uiState.getValue()).activeSeriesDetail;
                // Without an open series detail, the season choice is ignored and nothing is
                // launched.
                if (seriesDetail != null) {
                    Object current;
                    SelsaRaUiState updated;
                    // Select the season and retry until the state update is applied atomically
                    do {
                        current = uiState.getValue();
                        // The season number and the true flag after it are the values set here.
                        // Argument positions must stay in step with SelsaRaUiState.copy's
                        // parameters.
                        updated = SelsaRaUiState.copy((SelsaRaUiState) current, false, null, null, null, false, null, null, null, null, 0, null,
                                null, null, null, null, null, null, false, null, null, null, null, null, null, 0,
                                null, null, null, null, null, null, null, null, null, null, null, null, false, null,
                                null, 0, null, null, null, null, null, null, null, null, null, null, null, null,
                                seasonNumber, true, null, false, null, null, 0, 0L, null, null, null, null, false,
                                null, null, null, null, null, false, null, null, null, null, false, null, null,
                                null, null, null, false, null, false, null, 0, 0, false, false, false, null, false,
                                0, null, null, 0, null, false, null, null, null, null, -1, -12582913, -1, 2047);
                    } while (!uiState.compareAndSet(current, updated));
                    // The season load starts only after the compare-and-set succeeds. It uses the
                    // series detail read before the update.
                    CoroutineLauncher.launch(CoroutineLauncher.scopeOf(viewModel), null, null,
                            new SeasonLoadJob(viewModel, seriesDetail, seasonNumber, null), 3);
                }
                return UnitValue.INSTANCE;
            }

            default: {
                MutableState holder = (MutableState) this.argument;
                // The enum constant's name is what gets stored in the state.
                String tabName = ((SettingsTab) this.target).name();
                holder.setValue(tabName);
                return UnitValue.INSTANCE;
            }
        }

    }
}

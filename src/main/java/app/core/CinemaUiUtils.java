/*
 * Holds static helpers and Compose screens that other parts of the app call directly, plus an
 * abstract index navigator that subclasses complete. One group scans a BitMatrix for a bar
 * pattern: findFinderPatterns steps through rows calling findGuardPattern, which scores each
 * window with computeModuleError, and one counters array is shared by every call in a search.
 * Other helpers parse cookie expiry dates (parseExpires splits tokens with indexOfBoundary), walk
 * Room migration maps, check Kotlin casts and function arities, and wrap platform calls that
 * differ by API level. The logging helpers all go through logTag and isLoggable, which read the
 * shared static logLevel. The capitalized composables each open a restart group, skip their body
 * when every tracked input reads unchanged, and register a restarter that calls them again with
 * the same arguments.
 */
package app.core;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.media3.exoplayer.ExoPlayer;

import com.selsara.app.data.model.CinemaGenre;
import com.selsara.app.data.model.MediaCategoryEntity;
import com.selsara.app.data.model.MediaControlTargetType;
import com.selsara.app.data.model.PlaylistEntity;
import com.selsara.app.data.model.SeriesEntity;
import com.selsara.app.data.model.VodMovieEntity;

import java.lang.reflect.InvocationTargetException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.enums.EnumEntries;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

public abstract class CinemaUiUtils implements IndexNavigator {
    public static ImageVector iconCache;
    public static ImageVector altIconCache;
    /**
     * Set by getKeyIcon on its first call. Later calls return this instance instead of rebuilding
     * the path.
     */
    public static ImageVector keyIconCache;
    /**
     * isLoggable passes any level at or above this value without asking the platform. With the
     * DEBUG default, the debug, info, warn and error checks therefore all succeed. Raising it
     * hands the lower levels over to Log.isLoggable.
     */
    public static int logLevel = Log.DEBUG;
    public static final NamedSymbol RESUME_TOKEN = new NamedSymbol("RESUME_TOKEN", 3);
    public static final int[] MIRROR_0 = {0, 4, 1, 5};
    public static final int[] MIRROR_1 = {6, 2, 7, 3};
    public static final int[] MODULE_0 = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] MODULE_1 = {7, 1, 1, 3, 1, 1, 1, 2, 1};
    public static final int[] CORNERS_0 = {0, 180, 270, 90};
    public static final StaticValue TRUE = new StaticValue(Boolean.TRUE);
    public static final CodedValue CODE_1000 = new CodedValue(1000);
    public static final CodedValue CODE_1008;
    public static final CodedValue CODE_1002;

    static {
        new CodedValue(1007);
        CODE_1008 = new CodedValue(1008);
        CODE_1002 = new CodedValue(1002);
    }

    /**
     * The tag is shortened by logTag before both the check and the Log call, so both see the same
     * tag. Level 6 is Log.ERROR.
     */
    public static void logError(String tag, String message, Throwable error) {
        String logTag = logTag(tag);
        if (isLoggable(6, logTag)) {
            Log.e(logTag, message, error);
        }
    }

    /**
     * Null-tolerant equality. Identical references, including two nulls, are equal. A null first
     * argument with a non-null second gives false, and otherwise the first argument's equals
     * decides.
     */
    public static boolean equalsNullable(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    // Scans a row for the given bar/space pattern and returns its start and end column, or null.
    public static int[] findGuardPattern(BitMatrix matrix, int column, int row, int width, int[] pattern, int[] counters) {
        // The caller reuses one counters array across rows, so it is cleared here first; stale run
        // lengths would otherwise leak into the first window.
        Arrays.fill(counters, 0, counters.length, 0);
        int drift = 0;
        // Backs up at most three columns while the start pixel is set, so a pattern whose first
        // bar begins slightly left of column is measured from its real edge. It also stops at
        // column 0.
        while (matrix.get(column, row) && column > 0) {
            int nextDrift = drift + 1;
            if (drift >= 3) {
                break;
            }
            column--;
            drift = nextDrift;
        }
        int patternLength = pattern.length;
        int patternStart = column;
        int counterPosition = 0;
        // Runs alternate, starting with set pixels. A pixel joins the current run while matrix.get
        // differs from isWhite, so with isWhite false the first counter measures a run of set
        // pixels.
        boolean isWhite = false;
        for (; column < width; column++) {
            if (matrix.get(column, row) != isWhite) {
                counters[counterPosition]++;
            } else {
                // A run has just ended. If it filled the last counter, the whole window of
                // pattern.length runs is scored; otherwise counting moves on to the next counter.
                if (counterPosition == patternLength - 1) {
                    // A window is accepted when its per-pixel error is below 0.42. The pair
                    // returned is the window's first column and the column where the next run
                    // starts.
                    if (computeModuleError(counters, pattern) < 0.42F) {
                        return new int[]{patternStart, column};
                    }
                    // Slides the window by one set/unset pair, which keeps the first counter on a
                    // set-pixel run. Example with a four-run pattern and counters {3,1,2,5}:
                    // patternStart grows by 4, the counters become {2,5,0,0}, the position drops
                    // to 2, and the new run below makes them {2,5,1,0}.
                    patternStart += counters[0] + counters[1];
                    int lastKept = counterPosition - 1;
                    System.arraycopy(counters, 2, counters, 0, lastKept);
                    counters[lastKept] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                // The pixel that ended the previous run is the first pixel of the new one, which
                // is why the count starts at 1 and not 0. The colour being counted then flips.
                counters[counterPosition] = 1;
                isWhite ^= true;
            }
        }
        // The row can end inside the final run. That last window is scored as it stands, with
        // column - 1 as its last column.
        if (counterPosition == patternLength - 1 && computeModuleError(counters, pattern) < 0.42F) {
            return new int[]{patternStart, column - 1};
        }
        return null;
    }

    // Walks the registered migrations from start towards end, always taking the largest step available.
    public static final List findMigrationPath(androidx.room.RoomDatabase.MigrationContainer registry, int start, int end) {
        Checks.requireParam(registry, "<this>");
        // Each start version maps to a TreeMap from target version to migration. The sorted keys
        // are what let the loop below try the farthest target first.
        Map migrations = registry.getMigrations();
        // Equal versions need no steps and give an empty list. null is kept for the case where no
        // path exists.
        if (start == end) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        int upgrade;
        // The direction decides both the loop condition and the order in which target versions are
        // tried.
        if (end > start) {
            upgrade = 1;
        } else {
            upgrade = 0;
        }
        ArrayList list = new ArrayList<>();
        // Example: migrations 1→2, 1→3 and 3→4 with start 1 and end 4. The first pass takes 1→3,
        // the second takes 3→4, and the loop stops with a two-element list.
        while (upgrade != 0 ? start < end : start > end) {
            Pair candidates;
            if (upgrade != 0) {
                TreeMap targets = (TreeMap) migrations.get(start);
                if (targets != null) {
                    // Upgrades try targets from highest to lowest, so the first acceptable key is
                    // the biggest jump that does not pass end. Example: from 1 with targets
                    // {2,3,5} and end 4, 5 is skipped and 3 is taken.
                    NavigableSet keys = targets.descendingKeySet();
                    candidates = new Pair(targets, keys);
                } else {
                    candidates = null;
                }
            } else {
                TreeMap targets = (TreeMap) migrations.get(start);
                if (targets != null) {
                    // Downgrades try targets in ascending order, so the first key in [end, start)
                    // is the lowest one, again the biggest step. Example: from 5 with targets
                    // {1,3,4} and end 2, 1 is skipped and 3 is taken.
                    Set keys = targets.keySet();
                    candidates = new Pair(targets, keys);
                } else {
                    candidates = null;
                }
            }
            // No migrations are registered from the current version. The whole search returns null
            // and discards the steps already collected.
            if (candidates == null) {
                return null;
            }
            Map targetMap = (Map) candidates.getFirst();
            Iterator iterator = ((Iterable) candidates.getSecond()).iterator();
            int found;
            while (true) {
                if (!iterator.hasNext()) {
                    found = 0;
                    break;
                }
                int version = ((Number) iterator.next()).intValue();
                // Upgrades keep versions with start < version <= end, and downgrades keep end <=
                // version < start. Every other key is skipped.
                if (upgrade != 0 ? start + 1 > version || version > end : end > version || version >= start) {
                    continue;
                }
                Object migration = targetMap.get(version);
                Checks.requireNotNull(migration);
                list.add(migration);
                found = 1;
                // The chosen target becomes the new start, so the outer loop continues from there
                // until start reaches end.
                start = version;
                break;
            }
            // Every target from this version would overshoot or go the wrong way, so there is no
            // path and null is returned.
            if (found == 0) {
                return null;
            }
        }
        return list;
    }

    /**
     * Finds a vertical band of rows that all hold the pattern at nearly the same columns, and
     * returns its corners. [0] and [1] are the pattern's start and end on the top row, and [2] and
     * [3] are the same on the bottom row. All four are null when no row matches, or when the top
     * and bottom rows are fewer than minHeight apart. startColumn only seeds the search; each
     * later row starts from the previous row's left edge.
     */
    public static ResultPoint[] findFinderPatterns(BitMatrix matrix, int height, int width, int startRow, int startColumn,
            int minHeight, int[] pattern) {
        ResultPoint[] result = new ResultPoint[4];
        // One counters array, sized to the pattern, is shared by every findGuardPattern call
        // below. Each call clears it before counting.
        int[] counters = new int[pattern.length];
        int foundRow;
        int found;
        while (true) {
            // The search ran past the bottom without a hit. found stays 0 and foundRow is at least
            // height, so the corner points are never set.
            if (startRow >= height) {
                foundRow = startRow;
                found = 0;
                break;
            }
            int[] location = findGuardPattern(matrix, startColumn, startRow, width, pattern, counters);
            if (location != null) {
                // Walks up one row at a time while the pattern is still found, keeping the latest
                // location. foundRow ends on the topmost matching row, and the top corners come
                // from that row. Example: a hit on row 10 with matches on rows 9 and 8 but not 7
                // gives foundRow 8.
                while (true) {
                    foundRow = startRow;
                    if (foundRow <= 0) {
                        break;
                    }
                    startRow = foundRow - 1;
                    int[] previousLocation = findGuardPattern(matrix, startColumn, startRow, width, pattern, counters);
                    if (previousLocation == null) {
                        break;
                    }
                    location = previousLocation;
                }
                float rowY = foundRow;
                result[0] = new ResultPoint(location[0], rowY);
                result[1] = new ResultPoint(location[1], rowY);
                found = 1;
                break;
            }
            // While searching, rows are probed five apart. The upward walk above then recovers the
            // exact top row that a coarse step may have passed.
            startRow += 5;
        }
        int stopRow = foundRow + 1;
        if (found != 0) {
            // The bottom search starts from the top row's edges. Each accepted row replaces them,
            // so the band may drift gradually from row to row.
            int[] previousRowLocation = {(int) result[0].getX(), (int) result[1].getX()};
            int skippedRowCount = 0;
            for (; stopRow < height; stopRow++) {
                int[] location = findGuardPattern(matrix, previousRowLocation[0], stopRow, width, pattern, counters);
                // A row counts only if both edges moved fewer than 5 columns from the last
                // accepted row. A pattern found elsewhere on the row is treated as a miss.
                if (location != null && Math.abs(previousRowLocation[0] - location[0]) < 5
                        && Math.abs(previousRowLocation[1] - location[1]) < 5) {
                    previousRowLocation = location;
                    skippedRowCount = 0;
                } else {
                    // Up to 26 misses in a row are tolerated to bridge damaged rows, and the 27th
                    // ends the scan. An accepted row resets the count to 0.
                    if (skippedRowCount > 25) {
                        break;
                    }
                    skippedRowCount++;
                }
            }
            // Steps back over the trailing misses and the row that ended the loop, landing on the
            // last accepted row. Example: last hit on row 40, misses on rows 41 to 66, break on 67
            // with skippedRowCount 26, giving 67 - 27 = 40. When the loop instead stops at height,
            // the same arithmetic also gives the last hit.
            stopRow -= skippedRowCount + 1;
            float rowY = stopRow;
            result[2] = new ResultPoint(previousRowLocation[0], rowY);
            result[3] = new ResultPoint(previousRowLocation[1], rowY);
        }
        // A band that is too short is rejected by clearing all four points. The result is still a
        // four-slot array, just filled with null.
        if (stopRow - foundRow < minHeight) {
            Arrays.fill(result, null);
        }
        return result;
    }

    /**
     * Linear scan of IdentifiedEntry.ALL that returns the first entry whose id matches, or null
     * when none does. Later entries with the same id are never reached.
     */
    public static IdentifiedEntry findById(int id) {
        Iterator iterator = IdentifiedEntry.ALL.iterator();
        while (true) {
            Object candidate;
            if (iterator.hasNext()) {
                candidate = iterator.next();
                if (((IdentifiedEntry) candidate).id != id) {
                    continue;
                }
            } else {
                candidate = null;
            }
            return (IdentifiedEntry) candidate;
        }
    }

    /**
     * EdgeEffect.getDistance exists only from API 31; older platforms get 0 from this helper.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.getDistance();
        }
        return 0.0F;
    }

    public static final ImageVector getKeyIcon() {
        ImageVector cached = CinemaUiUtils.keyIconCache;
        if (cached != null) {
            return cached;
        }
        // Both the default size and the viewport are 24 units, so the path coordinates below lie
        // in a 24-unit box.
        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Key", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = VectorDefaults.defaultFillType;
        androidx.compose.ui.graphics.SolidColor fill = Color2.solidColor(Color2.BLACK);
        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
        path.moveTo(20.59F, 10.0F);
        path.horizontalLineToRelative(-7.94F);
        path.curveTo(11.7F, 7.31F, 8.89F, 5.5F, 5.77F, 6.12F);
        path.curveToRelative(-2.29F, 0.46F, -4.15F, 2.3F, -4.63F, 4.58F);
        path.curveTo(0.32F, 14.58F, 3.26F, 18.0F, 7.0F, 18.0F);
        path.curveToRelative(2.61F, 0.0F, 4.83F, -1.67F, 5.65F, -4.0F);
        path.horizontalLineTo(13.0F);
        path.lineToRelative(1.29F, 1.29F);
        path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
        path.lineTo(17.0F, 14.0F);
        path.lineToRelative(1.29F, 1.29F);
        path.curveToRelative(0.39F, 0.39F, 1.03F, 0.39F, 1.42F, 0.0F);
        path.lineToRelative(2.59F, -2.61F);
        path.curveToRelative(0.39F, -0.39F, 0.39F, -1.03F, -0.01F, -1.42F);
        path.lineToRelative(-0.99F, -0.97F);
        path.curveTo(21.1F, 10.1F, 20.85F, 10.0F, 20.59F, 10.0F);
        path.close();
        path.moveTo(7.0F, 15.0F);
        path.curveToRelative(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
        path.curveToRelative(0.0F, -1.65F, 1.35F, -3.0F, 3.0F, -3.0F);
        path.reflectiveCurveToRelative(3.0F, 1.35F, 3.0F, 3.0F);
        path.curveTo(10.0F, 13.65F, 8.65F, 15.0F, 7.0F, 15.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.getNodes(), 0, fill);
        // Stores the built vector in the cache and returns that same object, so the first caller
        // and every later caller share one ImageVector.
        return CinemaUiUtils.keyIconCache = builder.build();
    }

    public static Object getParcelableCompat(Bundle bundle, String key) {
        // The typed getParcelable overload exists from API 34. Older releases use the untyped call
        // and filter the result with isInstance, which also turns a missing key (null) into null.
        if (Build.VERSION.SDK_INT >= 34) {
            return bundle.getParcelable(key, Parcelable.class);
        }
        Class<Parcelable> type = Parcelable.class;
        Parcelable parcelable = bundle.getParcelable(key);
        if (type.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    public static int getIconResId(Object icon) {
        // From API 28 the platform Icon exposes getResId, and icon must be an Icon because it is
        // cast directly. Older releases look the same method up by reflection, and a reflective
        // failure is logged and reported as 0.
        if (Build.VERSION.SDK_INT >= 28) {
            return ((android.graphics.drawable.Icon) icon).getResId();
        }
        try {
            // Only the three reflective exceptions are caught. Unboxing a null or non-Integer
            // result still throws out of this method.
            return (Integer) icon.getClass().getMethod("getResId", null).invoke(icon, null);
        } catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon resource", e);
            return 0;
        } catch (InvocationTargetException e) {
            Log.e("IconCompat", "Unable to get icon resource", e);
            return 0;
        } catch (NoSuchMethodException e) {
            Log.e("IconCompat", "Unable to get icon resource", e);
            return 0;
        }
    }

    public static String getIconResPackage(Object icon) {
        // Same API split as getIconResId. On older releases a reflective failure gives null
        // instead of a package name.
        if (Build.VERSION.SDK_INT >= 28) {
            return ((android.graphics.drawable.Icon) icon).getResPackage();
        }
        try {
            return (String) icon.getClass().getMethod("getResPackage", null).invoke(icon, null);
        } catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon package", e);
            return null;
        } catch (InvocationTargetException e) {
            Log.e("IconCompat", "Unable to get icon package", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.e("IconCompat", "Unable to get icon package", e);
            return null;
        }
    }

    public static int getIconType(Object icon) {
        // Same API split again. Here a reflective failure is reported as -1, and the log message
        // includes the icon's string form.
        if (Build.VERSION.SDK_INT >= 28) {
            return ((android.graphics.drawable.Icon) icon).getType();
        }
        try {
            return (Integer) icon.getClass().getMethod("getType", null).invoke(icon, null);
        } catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon type " + icon, e);
            return -1;
        } catch (InvocationTargetException e) {
            Log.e("IconCompat", "Unable to get icon type " + icon, e);
            return -1;
        } catch (NoSuchMethodException e) {
            Log.e("IconCompat", "Unable to get icon type " + icon, e);
            return -1;
        }
    }

    public static Uri getIconUri(Object icon) {
        // Same pattern for the icon's Uri, with null as the failure value.
        if (Build.VERSION.SDK_INT >= 28) {
            return ((android.graphics.drawable.Icon) icon).getUri();
        }
        try {
            return (Uri) icon.getClass().getMethod("getUri", null).invoke(icon, null);
        } catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon uri", e);
            return null;
        } catch (InvocationTargetException e) {
            Log.e("IconCompat", "Unable to get icon uri", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.e("IconCompat", "Unable to get icon uri", e);
            return null;
        }
    }

    /**
     * Level 3 is Log.DEBUG. logTag shortens the tag first so that the platform check accepts it on
     * older releases.
     */
    public static boolean isDebugLoggable(String tag) {
        return isLoggable(3, logTag(tag));
    }

    /**
     * Level 6 is Log.ERROR. isInfoLoggable and isWarnLoggable below use levels 4 and 5 with the
     * same fixed tag.
     */
    public static boolean isErrorLoggable() {
        return isLoggable(6, logTag("CXCP"));
    }

    /**
     * Reports whether obj is a Kotlin function whose arity equals arity. Objects that are not
     * kotlin.Function always give false.
     */
    public static boolean isFunctionArity(int arity, Object obj) {
        if (obj instanceof kotlin.Function) {
            int actualArity;
            // FunctionBase carries its own declared arity, so it is checked before the fixed
            // FunctionN interfaces.
            if (obj instanceof kotlin.jvm.internal.FunctionBase) {
                actualArity = ((kotlin.jvm.internal.FunctionBase) obj).getArity();
            } else if (obj instanceof Function0) {
                actualArity = 0;
            } else if (obj instanceof Function1) {
                actualArity = 1;
            } else if (obj instanceof kotlin.jvm.functions.Function2) {
                actualArity = 2;
            } else if (obj instanceof kotlin.jvm.functions.Function3) {
                actualArity = 3;
            } else if (obj instanceof kotlin.jvm.functions.Function4) {
                actualArity = 4;
            } else if (obj instanceof kotlin.jvm.functions.Function5) {
                actualArity = 5;
            } else {
                boolean multiArg = obj instanceof kotlin.jvm.functions.Function6;
                actualArity = multiArg ? 6
                        : multiArg ? 7
                        : obj instanceof kotlin.jvm.functions.Function8 ? 8
                        : multiArg ? 9
                        : multiArg ? 10
                        : multiArg ? 11 : multiArg ? 13 : multiArg ? 14 : multiArg ? 15 : multiArg ? 16
                        : multiArg ? 17 : multiArg ? 18 : multiArg ? 19 : multiArg ? 20 : multiArg ? 21 : -1;
            }
            if (actualArity == arity) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInfoLoggable() {
        return isLoggable(4, logTag("CXCP"));
    }

    /**
     * Either the static logLevel threshold or the platform's per-tag setting can enable a level.
     * Example: with logLevel 3 and level 2 (VERBOSE), the first test fails and Log.isLoggable(tag,
     * 2) decides.
     */
    public static boolean isLoggable(int level, String tag) {
        return logLevel <= level || Log.isLoggable(tag, level);
    }

    /**
     * Accepts exactly the four values 1, 2, 4 and 6. Every other int, including 3 and 5, is
     * rejected.
     */
    public static boolean isSupportedLevel(int level) {
        return level == 6 || level == 1 || level == 2 || level == 4;
    }

    public static boolean isWarnLoggable() {
        return isLoggable(5, logTag("CXCP"));
    }

    /**
     * Maps a genre to display text. ALL always uses strings.allGenres, the Arabic language uses
     * the fixed labels below, and every other language falls back to the genre's own default
     * label.
     */
    public static final String genreLabel(CinemaGenre genre, AppContext strings) {
        Checks.requireParam(genre, "genre");
        Checks.requireParam(strings, "strings");
        String allLabel = strings.allGenres;
        if (genre == CinemaGenre.ALL) {
            return allLabel;
        }
        if (strings.language == Language.AR) {
            // The switch looks up GenreSwitchMap by ordinal, so the case numbers come from that
            // table and not from the ordinals themselves. A genre that the table maps to no listed
            // case throws NoWhenBranchMatchedException.
            switch (GenreSwitchMap.$SwitchMap$com$selsara$app$data$model$CinemaGenre[genre.ordinal()]) {
                case 1:
                    return allLabel;
                case 2:
                    return "\u0623\u0643\u0634\u0646";
                case 3:
                    return "\u0643\u0648\u0645\u064a\u062f\u064a";
                case 4:
                    return "\u062f\u0631\u0627\u0645\u0627";
                case 5:
                    return "\u0625\u062b\u0627\u0631\u0629 \u0648\u062a\u0634\u0648\u064a\u0642";
                case 6:
                    return "\u0631\u0639\u0628";
                case 7:
                    return "\u062e\u064a\u0627\u0644 \u0639\u0644\u0645\u064a";
                case 8:
                    return "\u062c\u0631\u064a\u0645\u0629";
                case 9:
                    return "\u0631\u0648\u0645\u0627\u0646\u0633\u064a";
                case 10:
                    return "\u0645\u063a\u0627\u0645\u0631\u0629";
                case 11:
                    return "\u0623\u0646\u0645\u064a \u0648\u0643\u0631\u062a\u0648\u0646";
                case 12:
                    return "\u0639\u0627\u0626\u0644\u064a \u0648\u0623\u0637\u0641\u0627\u0644";
                case 13:
                    return "\u0641\u0627\u0646\u062a\u0627\u0632\u064a\u0627";
                case 14:
                    return "\u063a\u0645\u0648\u0636";
                case 15:
                    return "\u0648\u062b\u0627\u0626\u0642\u064a";
                case 16:
                    return "\u062a\u0627\u0631\u064a\u062e\u064a \u0648\u062d\u0631\u0628";
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return genre.getDefaultLabel();
    }

    /**
     * Returns the least of the three values. first and second are reduced to their minimum, which
     * is then compared with value; value wins ties. Example: value 5, first 3, second 7 gives 3,
     * while value 3 with the same pair returns value itself.
     */
    public static Comparable smallestOf(Comparable value, Comparable first, Comparable second) {
        if (first.compareTo(second) > 0) {
            first = second;
        }
        if (value.compareTo(first) <= 0) {
            return value;
        }
        return first;
    }

    /**
     * From API 31 the platform reports how much of the pull it consumed. Older versions only have
     * onPull, so the whole delta is reported as consumed.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        }
        edgeEffect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    // Parses a cookie expiry date from the first limit characters of input.
    public static long parseExpires(int limit, String input) {
        // Starts at the first token character, which skips any leading delimiters.
        int pos = indexOfBoundary(0, limit, input, false);
        // One Matcher serves every token and every pattern. region confines it to the current
        // token and usePattern swaps the regex, so matches() has to span the whole token.
        Matcher matcher = CookieDates.TIME_PATTERN.matcher(input);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        int end;
        // Each pass handles one token. end is the next delimiter after pos, and the next pos is
        // the first token character at or after end.
        for (; pos < limit; pos = indexOfBoundary(end, limit, input, false)) {
            end = indexOfBoundary(pos + 1, limit, input, true);
            matcher.region(pos, end);
            parsed: {
                // Fields are tried in a fixed order: time, day of month, month, then year. Each
                // field is filled by the first token that matches it, and later matches for a
                // filled field are ignored. A token that matches both the day and year patterns
                // therefore becomes the day while the day is still unset.
                if (hour == -1 && matcher.usePattern(CookieDates.TIME_PATTERN).matches()) {
                    String hourText = matcher.group(1);
                    Checks.requireValue(hourText, "matcher.group(1)");
                    hour = Integer.parseInt(hourText);
                    String minuteText = matcher.group(2);
                    Checks.requireValue(minuteText, "matcher.group(2)");
                    minute = Integer.parseInt(minuteText);
                    String secondText = matcher.group(3);
                    Checks.requireValue(secondText, "matcher.group(3)");
                    second = Integer.parseInt(secondText);
                } else if (dayOfMonth == -1 && matcher.usePattern(CookieDates.DAY_OF_MONTH_PATTERN).matches()) {
                    String dayText = matcher.group(1);
                    Checks.requireValue(dayText, "matcher.group(1)");
                    dayOfMonth = Integer.parseInt(dayText);
                } else {
                    if (month == -1) {
                        Pattern monthPattern = CookieDates.MONTH_PATTERN;
                        if (matcher.usePattern(monthPattern).matches()) {
                            String monthText = matcher.group(1);
                            Checks.requireValue(monthText, "matcher.group(1)");
                            Locale locale = Locale.US;
                            String monthLower = CompatHelpers.toLowerCase(locale, "US", monthText, locale,
                                    "this as java.lang.String).toLowerCase(locale)");
                            String patternText = monthPattern.pattern();
                            Checks.requireValue(patternText, "MONTH_PATTERN.pattern()");
                            // The month number is the lowercased name's position, found by
                            // TextFunctions.indexOf in MONTH_PATTERN's source text, divided by 4.
                            // It therefore depends on how the names are laid out in that pattern,
                            // and month - 1 below treats it as 1-based.
                            month = TextFunctions.indexOf(patternText, monthLower, 0, false, 6) / 4;
                            // Leaving the labelled block means a token taken as the month is never
                            // also tried as a year.
                            break parsed;
                        }
                    }
                    if (year == -1 && matcher.usePattern(CookieDates.YEAR_PATTERN).matches()) {
                        String yearText = matcher.group(1);
                        Checks.requireValue(yearText, "matcher.group(1)");
                        year = Integer.parseInt(yearText);
                    }
                }
            }
            // Steps past the delimiter at end before searching for the next token start.
            end++;
        }
        // Two-digit years are widened: 70 to 99 become 1970 to 1999, and 0 to 69 become 2000 to
        // 2069. Example: 94 becomes 1994 and 5 becomes 2005. A year that was never found stays -1
        // and fails the next check.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // Every field must have been found and be in range; otherwise IllegalArgumentException is
        // thrown. Callers must be ready to catch it.
        if (year < 1601) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The day is only checked against 1 to 31 here. A day too large for its month, such as 31
        // in April, is caught later by the non-lenient calendar.
        if (1 > dayOfMonth || dayOfMonth >= 32) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (hour < 0 || hour >= 24) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (minute < 0 || minute >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (second < 0 || second >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Builds the instant in UTC with leniency off, so impossible combinations throw instead of
        // rolling into the next month. The numeric field ids are Calendar's YEAR, MONTH,
        // DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
        Calendar calendar = new GregorianCalendar(okhttp3.internal.Util.UTC);
        calendar.setLenient(false);
        calendar.set(1, year);
        // Calendar months are 0-based, so the 1-based month is reduced by one.
        calendar.set(2, month - 1);
        calendar.set(5, dayOfMonth);
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, second);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Scores how well run lengths fit a module pattern. Expected widths are scaled to the observed
     * total, and the absolute differences are summed and divided by the total pixel count.
     * Example: observed {2,2,4} against {1,1,2} gives scale 2 and error 0, while observed {3,1,4}
     * gives (1+1+0)/8 = 0.25.
     */
    public static float computeModuleError(int[] observed, int[] expected) {
        int length = observed.length;
        int i = 0;
        int observedSum = 0;
        int expectedSum = 0;
        // observed.length bounds both arrays, so expected must be at least as long as observed.
        for (int k = 0; k < length; k++) {
            observedSum += observed[k];
            expectedSum += expected[k];
        }
        // With fewer pixels than modules, not every module can get a pixel, so the window is
        // rejected with infinity.
        if (observedSum >= expectedSum) {
            float total = observedSum;
            float scale = total / expectedSum;
            // Any single run that is off by more than 0.8 of a module width rejects the window at
            // once, however well the other runs fit.
            float maxDeviation = 0.8F * scale;
            float totalError = 0.0F;
            for (; i < length; i++) {
                int observedValue = observed[i];
                float expectedScaled = expected[i] * scale;
                float observedFloat = observedValue;
                float delta;
                if (observedFloat > expectedScaled) {
                    delta = observedFloat - expectedScaled;
                } else {
                    delta = expectedScaled - observedFloat;
                }
                if (delta > maxDeviation) {
                    return Float.POSITIVE_INFINITY;
                }
                totalError += delta;
            }
            return totalError / total;
        }
        return Float.POSITIVE_INFINITY;
    }

    /**
     * Keeps one InteropViewHolder per host View. The holder is rebuilt when LocalView changes, and
     * a disposer over it is registered through a disposable effect keyed on that holder.
     */
    public static final InteropViewHolder rememberInteropHolder(Function0 onRelease, Composer composer, int changed) {
        CompositionLocal viewKey = AndroidCompositionLocals_androidKt.getLocalView();
        Composer ui = (Composer) composer;
        View view = (View) ui.consume(viewKey);
        boolean viewChanged = ui.changed(view);
        // The remembered values come back in the order they were stored within this group, so
        // these two remember blocks must keep their order.
        Object remembered = ui.rememberedValue();
        Object empty = ComposerEmpty.EMPTY;
        if (viewChanged || remembered == empty) {
            remembered = new InteropViewHolder(view, null, onRelease);
            ui.updateRememberedValue(remembered);
        }
        InteropViewHolder holder = (InteropViewHolder) remembered;
        boolean holderChanged = ui.changedInstance(holder);
        Object disposer = ui.rememberedValue();
        if (holderChanged || disposer == empty) {
            // The disposer wraps the current holder. A new holder instance gets a new disposer, so
            // the disposer always refers to the holder used as the effect key.
            disposer = new HolderDisposer(holder, 3);
            ui.updateRememberedValue(disposer);
        }
        EffectsApi.disposableEffect(holder, (Function1) disposer, ui);
        return holder;
    }

    /**
     * Both longs pack two 32-bit halves, high then low: offset holds float x and y, delta holds
     * int x and y. Each delta int is added to its float and the sums are packed again. Example:
     * offset (1.5, 2.0) with delta (3, 4) gives (4.5, 6.0).
     */
    public static final long addOffsets(long offset, long delta) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) + (int) (delta >> 32);
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL)) + (int) (delta & 0xffffffffL);
        // The low half is masked to 32 bits so that a negative y, when sign-extended, cannot
        // overwrite the x bits in the high half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final View getInteropViewOf(androidx.compose.ui.node.DelegatableNode node) {
        // The attach check comes first, so a detached node fails with this message before
        // requireView is reached.
        if (!node.getNode().isAttached()) {
            throw new IllegalStateException("Cannot get View because the Modifier node is not currently attached.");
        }
        return androidx.compose.ui.node.DelegatableNode_androidKt.requireView(node);
    }

    /**
     * Header above a catalog grid, with two layouts chosen by wideLayout. Wide: one row holds a
     * weighted group (optional back pill, title, count badge) and a sort group (sort pills and a
     * genre toggle); below it come the animated genre menu and a full-width search bar. Compact:
     * the search bar comes first, its hint built from title and count, followed by a flow row of
     * filter pills and the same animated menu. Whether the genre menu is open is kept in state
     * owned by this header.
     */
    public static final void CatalogHeader(String title, int count, String query, Function1 onQueryChange,
            ArrayList sortOptions, int selectedSort, Function1 onSelectSort, CinemaGenre genre, Function1 onSelectGenre,
            boolean wideLayout, boolean showBack, Function0 onBack, FocusRequester backFocus, FocusRequester searchFocus,
            Function0 onSearchAction, Composer composer, int changed) {
        Alignment.Horizontal startAlign = Alignments.START;
        Checks.requireParam(title, "title");
        Checks.requireParam(onQueryChange, "onQueryChange");
        Checks.requireParam(onSelectSort, "onSelectSort");
        Composer ui = (Composer) composer;
        // The restart group opened here is closed by endRestartGroup at the end, on both the run
        // and the skip path.
        ui.startRestartGroup(-1909982486);
        // Builds the change mask. Each parameter owns a 3-bit slot and contributes its lower flag
        // (2, 16, 128 and so on) when unchanged, or the next bit up when changed. Bits the caller
        // already set in changed are kept.
        int dirty = changed | (ui.changed(title) ? 4 : 2) | (ui.changed(count) ? 32 : 16)
                | (ui.changed(query) ? 256 : 128) | (ui.changedInstance(onQueryChange) ? 2048 : 1024)
                | (ui.changedInstance(sortOptions) ? 16384 : 8192) | (ui.changed(selectedSort) ? 131072 : 65536)
                | (ui.changedInstance(onSelectSort) ? 1048576 : 524288)
                | (ui.changed(genre == null ? -1 : genre.ordinal()) ? 8388608 : 4194304)
                | (ui.changedInstance(onSelectGenre) ? 67108864 : 33554432)
                | (ui.changed(wideLayout) ? 536870912 : 268435456);
        // Second mask for the remaining parameters. The fixed 0xd80 fills the slots of backFocus
        // and searchFocus with values the skip test reads as unchanged, so those two never force a
        // recomposition on their own.
        int dirty1 = 0xd80 | (ui.changed(showBack) ? 4 : 2) | (ui.changedInstance(onBack) ? 32 : 16)
                | (ui.changedInstance(onSearchAction) ? 16384 : 8192);
        // The body is skipped only when every tracked slot holds its unchanged flag. Bit 0 of
        // dirty is passed along as well.
        if (ui.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362, dirty & 1)) {
            AppContext strings = (AppContext) ui.consume(StringsLocals.STRINGS);
            Object rememberedSortFocus = ui.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // Focus requester for the first sort pill, reused across recompositions. It is also
            // handed to GenreFocusRouting below.
            FocusRequester firstSortFocus = (FocusRequester) (rememberedSortFocus == empty
                    ? CompatHelpers.rememberFocusTarget(ui) : rememberedSortFocus);
            Object rememberedMenuFocus = ui.rememberedValue();
            FocusRequester genreMenuFocus = (FocusRequester) (rememberedMenuFocus == empty
                    ? CompatHelpers.rememberFocusTarget(ui) : rememberedMenuFocus);
            Object[] saveKeys = new Object[0];
            Object initialState = ui.rememberedValue();
            if (initialState == empty) {
                initialState = new DefaultStateProvider(13);
                ui.updateRememberedValue(initialState);
            }
            // Whether the genre menu is open, obtained through SaveableState.rememberSaved with no
            // keys and seeded by the remembered DefaultStateProvider.
            MutableState genreMenuOpen = (MutableState) SaveableState.rememberSaved(saveKeys, (Function0) initialState, ui, 48);
            CinemaGenre allGenres = CinemaGenre.ALL;
            String genreText;
            // With ALL selected, the button shows the plain genre word instead of the all-genres
            // label that genreLabel would return.
            if (genre == allGenres) {
                genreText = strings.genre;
            } else {
                genreText = genreLabel(genre, strings);
            }
            // The button label gets a fixed suffix character. The compact layout also uses this
            // label as one of its row-invalidation inputs.
            String genreButtonLabel = StringBuilders.concat(genreText, " \u25be");
            Modifier root = EmptyModifier.INSTANCE;
            if (wideLayout) {
                ui.startReplaceGroup(-560310601);
                Modifier columnModifier = SizeModifiers.fillMaxWidth(root, 1.0F);
                // Each layout node below repeats one sequence: measure policy, composite key hash
                // folded to an int, current locals, materialized modifier, then create or reuse
                // the node and set those values. Each node is closed later by endNode, innermost
                // first.
                MeasurePolicy columnPolicy = ColumnLayout.policy(Arrangements.spacedBy(8), startAlign, ui, 6);
                long columnKey = ui.getCompositeKeyHashCode();
                // Folds the 64-bit composite key into an int by XORing its two halves.
                int columnHash = (int) (columnKey ^ columnKey >>> 32);
                CompositionLocalMap columnLocals = ui.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ComposedKt.materialize(ui, columnModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                Function0 nodeConstructor = ComposeNodeFactories.CONSTRUCTOR;
                ui.startReusableNode();
                // getInserting is true on first composition, when the node has to be created.
                // Later passes reuse the existing node.
                if (ui.getInserting()) {
                    ui.createNode(nodeConstructor);
                } else {
                    ui.useNode();
                }
                Function2 setPolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
                ComposeNodeUpdater.set(columnPolicy, ui, setPolicy);
                Function2 setLocals = ComposeNodeFactories.SET_LOCALS;
                ComposeNodeUpdater.set(columnLocals, ui, setLocals);
                Integer columnHashBoxed = columnHash;
                Function2 setHash = ComposeNodeFactories.SET_COMPOSITE_HASH;
                ComposeNodeUpdater.setCompositeHash(ui, columnHashBoxed, setHash);
                Function1 setInit = ComposeNodeFactories.SET_INIT;
                ComposeNodeUpdater.init(ui, setInit);
                Function2 setModifier = ComposeNodeFactories.SET_MODIFIER;
                ComposeNodeUpdater.set(columnMaterialized, ui, setModifier);
                Modifier titleRowModifier = SizeModifiers.fillMaxWidth(root, 1.0F);
                Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
                MeasurePolicy titleRowPolicy = RowLayout.policy(Arrangements.spacedBy(12), centerVertically, ui, 54);
                long titleRowKey = ui.getCompositeKeyHashCode();
                int titleRowHash = (int) (titleRowKey ^ titleRowKey >>> 32);
                CompositionLocalMap titleRowLocals = ui.getCurrentCompositionLocalMap();
                Modifier titleRowMaterialized = ComposedKt.materialize(ui, titleRowModifier);
                ui.startReusableNode();
                if (ui.getInserting()) {
                    ui.createNode(nodeConstructor);
                } else {
                    ui.useNode();
                }
                ComposeNodeUpdater.set(titleRowPolicy, ui, setPolicy);
                ComposeNodeUpdater.set(titleRowLocals, ui, setLocals);
                CompatHelpers.applyCompositeHash(titleRowHash, ui, setHash, ui, setInit);
                ComposeNodeUpdater.set(titleRowMaterialized, ui, setModifier);
                // The leading group takes weight 1 in the title row, which leaves the sort group
                // its own width at the end of the row.
                Modifier leadingModifier = SharedHelpers.weight(1.0F);
                // The same value of 10 is reused below as the badge's padding.
                float spacing = 10;
                MeasurePolicy leadingPolicy = RowLayout.policy(Arrangements.spacedBy(spacing), centerVertically, ui, 54);
                long leadingKey = ui.getCompositeKeyHashCode();
                int leadingHash = (int) (leadingKey ^ leadingKey >>> 32);
                CompositionLocalMap leadingLocals = ui.getCurrentCompositionLocalMap();
                Modifier leadingMaterialized = ComposedKt.materialize(ui, leadingModifier);
                ui.startReusableNode();
                if (ui.getInserting()) {
                    ui.createNode(nodeConstructor);
                } else {
                    ui.useNode();
                }
                ComposeNodeUpdater.set(leadingPolicy, ui, setPolicy);
                ComposeNodeUpdater.set(leadingLocals, ui, setLocals);
                CompatHelpers.applyCompositeHash(leadingHash, ui, setHash, ui, setInit);
                ComposeNodeUpdater.set(leadingMaterialized, ui, setModifier);
                // The back pill appears only when it is requested and a handler exists, and it
                // targets backFocus when one is given. The empty replace group in the else branch
                // keeps the group structure the same either way.
                if (showBack && onBack != null) {
                    ui.startReplaceGroup(1038211290);
                    String backLabel = strings.back;
                    ImageVector backIcon = DecorHelpers.backIcon();
                    // dirty1 << 3 moves onBack's change bits from slot 1 into slot 2, the position
                    // of the onClick argument in Pill's own mask.
                    ButtonDefaults.Pill(backLabel, false, onBack,
                            backFocus != null ? CommonExtensions.focusTarget(root, backFocus) : root, null, backIcon, null,
                            false, false, null, 0.0F, ui, dirty1 << 3 & 0x380 | 0x30, 0, 2000);
                } else {
                    ui.startReplaceGroup(989634321);
                }
                ui.endReplaceGroup();
                // The title style is titleLarge copied with the selected text colour and bold
                // weight.
                CompositionLocal typography = TypographyLocals.TYPOGRAPHY;
                TextStyle titleStyle = TextStyleHolder.copy(((Typography) ui.consume(typography)).getTitleLarge(),
                        AppColors.textSelected, 0L, FontWeights.BOLD, null, null, 0L, null, 0L, null, 16777210);
                if (!(1.0F > 0.0)) {
                    ArgumentErrors.fail("invalid weight; must be greater than zero");
                }
                // The title gets a weight of 1 with fill off, so it shares the leading group's
                // width with the back pill and badge.
                TextViews.text(title, new androidx.compose.foundation.layout.LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false), 0L,
                        0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, ui, dirty & 0xe, 24960, 110588);
                // Badge: accent background at 16% alpha and an accent border at 45% alpha on the
                // same created shape, padded by the 10 used for spacing and 3, with the count
                // centered inside.
                Modifier badgeModifier = ModifierHelpers.padding(DecorHelpers.border(
                        ColorUtils.background(root, Color2.withAlpha(AppColors.palette().accent, 0.16F), Shapes.createShape()), 1,
                        Color2.withAlpha(AppColors.palette().accent, 0.45F), Shapes.createShape()), spacing, 3);
                MeasurePolicy badgePolicy = BoxAlignment.measurePolicy(Alignments.BOX_CENTER, false);
                long badgeKey = ui.getCompositeKeyHashCode();
                int badgeHash = (int) (badgeKey ^ badgeKey >>> 32);
                CompositionLocalMap badgeLocals = ui.getCurrentCompositionLocalMap();
                Modifier badgeMaterialized = ComposedKt.materialize(ui, badgeModifier);
                ui.startReusableNode();
                if (ui.getInserting()) {
                    ui.createNode(nodeConstructor);
                } else {
                    ui.useNode();
                }
                ComposeNodeUpdater.set(badgePolicy, ui, setPolicy);
                ComposeNodeUpdater.set(badgeLocals, ui, setLocals);
                CompatHelpers.applyCompositeHash(badgeHash, ui, setHash, ui, setInit);
                ComposeNodeUpdater.set(badgeMaterialized, ui, setModifier);
                TextViews.text(String.valueOf(count), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                        TextStyleHolder.copy(((Typography) ui.consume(typography)).getLabelMedium(),
                                AppColors.palette().accent, 0L, FontWeights.SEMI_BOLD, null, null, 0L, null, 0L, null,
                                16777210),
                        ui, 0, 24576, 114686);
                // Closes the badge box and then the leading group. The title row is still open, so
                // the sort group that follows sits in the same row.
                ui.endNode();
                ui.endNode();
                MeasurePolicy sortRowPolicy = RowLayout.policy(Arrangements.spacedBy(6), Alignments.TOP, ui, 6);
                long sortRowKey = ui.getCompositeKeyHashCode();
                int sortRowHash = (int) (sortRowKey ^ sortRowKey >>> 32);
                CompositionLocalMap sortRowLocals = ui.getCurrentCompositionLocalMap();
                Modifier sortRowMaterialized = ComposedKt.materialize(ui, root);
                ui.startReusableNode();
                if (ui.getInserting()) {
                    ui.createNode(nodeConstructor);
                } else {
                    ui.useNode();
                }
                ComposeNodeUpdater.set(sortRowPolicy, ui, setPolicy);
                ComposeNodeUpdater.set(sortRowLocals, ui, setLocals);
                CompatHelpers.applyCompositeHash(sortRowHash, ui, setHash, ui, setInit);
                ComposeNodeUpdater.set(sortRowMaterialized, ui, setModifier);
                ui.startReplaceGroup(-567862577);
                int size = sortOptions.size();
                int position = 0;
                int index = 0;
                while (position < size) {
                    Object option = sortOptions.get(position);
                    position++;
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CommonExtensions.throwIndexOverflow();
                        throw null;
                    }
                    String optionLabel = (String) option;
                    // Only the exact label "Top Rated" gets the gold star glyph; every other label
                    // gets none.
                    GlyphType glyph = Checks.areEqual(optionLabel, "Top Rated") ? GlyphType.STAR_GOLD : null;
                    boolean isSelected = index == selectedSort;
                    // Only the first pill receives firstSortFocus, which gives focus routing a
                    // fixed target in the sort group.
                    Modifier optionModifier = index == 0 ? CommonExtensions.focusTarget(root, firstSortFocus) : root;
                    // The select callback is rebuilt when onSelectSort reads changed (1048576 is
                    // its changed bit) or when this position's index differs. Otherwise the
                    // remembered IndexCallback is reused.
                    boolean selectInvalid = (dirty & 0x380000) == 1048576 | ui.changed(index);
                    Object selectAction = ui.rememberedValue();
                    if (selectInvalid || selectAction == empty) {
                        selectAction = new IndexCallback(index, 4, onSelectSort);
                        ui.updateRememberedValue(selectAction);
                    }
                    ButtonDefaults.Pill(optionLabel, isSelected, (Function0) selectAction, optionModifier, null,
                            null, glyph, false, false, null, 0.0F, ui, 0, 0, 1968);
                    index = nextIndex;
                }
                ui.endReplaceGroup();
                ImageVector filterIcon = Checks.filterIcon();
                CinemaGenre allGenresAgain = CinemaGenre.ALL;
                // The genre toggle is drawn as active while a genre other than ALL is applied or
                // while the menu is open.
                boolean genreActive = genre != allGenresAgain || isTrueValue(genreMenuOpen);
                boolean menuChanged = ui.changed(genreMenuOpen);
                Object toggleMenu = ui.rememberedValue();
                if (menuChanged || toggleMenu == empty) {
                    // The click handler wraps genreMenuOpen and is recreated only when that state
                    // object itself changes.
                    toggleMenu = new StateToggle(genreMenuOpen, 20);
                    ui.updateRememberedValue(toggleMenu);
                }
                ButtonDefaults.Pill(genreButtonLabel, genreActive, (Function0) toggleMenu, null, null, filterIcon,
                        null, false, false, null, 0.0F, ui, 0, 0, 2008);
                ui.endNode();
                ui.endNode();
                FocusRequester menuFocus;
                // The menu stays visible while a genre other than ALL is selected, even after it
                // is closed, so the active filter remains on screen. It fades and expands in, and
                // fades and shrinks out.
                ModifierHelpers.animatedVisibility(isTrueValue(genreMenuOpen) || genre != allGenresAgain, null,
                        Transitions.fadeIn(ComposeHelpers.tween(170, 6, null), 2)
                                .plus(Transitions.expandIn(ComposeHelpers.tween(190, 6, null), 14)),
                        Transitions.fadeOut(ComposeHelpers.tween(140, 6, null), 2)
                                .plus(Transitions.shrinkOut(ComposeHelpers.tween(160, 6, null), 14)),
                        null, ComposeHelpers.composableLambda(-1532675999,
                                new GenreMenuContent(genre, strings, onSelectGenre, genreMenuOpen,
                                        menuFocus = genreMenuFocus), ui),
                        ui, 1600518, 18);
                String searchHint = strings.searchHint;
                ImageVector searchIcon = UiHelpers.searchIcon();
                Modifier searchModifier = SizeModifiers.fillMaxWidth(root, 1.0F);
                // The search bar's key routing is rebuilt when the menu state, the genre slot
                // (8388608 is its changed bit) or showBack (slot 0 of dirty1) reads changed.
                boolean routingInvalid = ui.changed(genreMenuOpen) | (dirty & 0x1c00000) == 8388608
                        | (dirty1 & 0xe) == 4;
                Object rememberedRouting = ui.rememberedValue();
                if (routingInvalid || rememberedRouting == empty) {
                    GenreFocusRouting routing = new GenreFocusRouting(genre, menuFocus, showBack, backFocus,
                            firstSortFocus, genreMenuOpen);
                    ui.updateRememberedValue(routing);
                    rememberedRouting = routing;
                }
                Function0 onSearchKey = (Function0) rememberedRouting;
                // dirty >> 6 moves query's slot to slot 0 and onQueryChange's to slot 1, matching
                // searchBar's first two parameters. Their change state is passed on instead of
                // being compared again.
                int shifted = dirty >> 6;
                CatalogWidgets.searchBar(query, onQueryChange, searchHint, searchModifier, null, searchIcon, false, 0, 0,
                        searchFocus, onSearchKey, onSearchAction, false, ui,
                        shifted & 0x70 | (shifted & 0xe | 0xc00) | 0x30000000, dirty1 >> 9 & 0x70, 12752);
                ui.endNode();
                ui.endReplaceGroup();
            } else {
                // Compact layout. No back pill is placed in this column directly; showBack and
                // onBack go to CompactFilterRow instead.
                ui.startReplaceGroup(-554521320);
                MeasurePolicy columnPolicy = ColumnLayout.policy(Arrangements.spacedBy(10), startAlign, ui, 6);
                long columnKey = ui.getCompositeKeyHashCode();
                int columnHash = (int) (columnKey ^ columnKey >>> 32);
                CompositionLocalMap columnLocals = ui.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ComposedKt.materialize(ui, root);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                Function0 nodeConstructor = ComposeNodeFactories.CONSTRUCTOR;
                ui.startReusableNode();
                if (ui.getInserting()) {
                    ui.createNode(nodeConstructor);
                } else {
                    ui.useNode();
                }
                ComposeNodeUpdater.set(columnPolicy, ui, ComposeNodeFactories.SET_MEASURE_POLICY);
                ComposeNodeUpdater.set(columnLocals, ui, ComposeNodeFactories.SET_LOCALS);
                ComposeNodeUpdater.setCompositeHash(ui, columnHash, ComposeNodeFactories.SET_COMPOSITE_HASH);
                ComposeNodeUpdater.init(ui, ComposeNodeFactories.SET_INIT);
                ComposeNodeUpdater.set(columnMaterialized, ui, ComposeNodeFactories.SET_MODIFIER);
                // Example: title "Movies" with count 120 gives "Movies (120" followed by the
                // closing parenthesis and a fixed trailing character.
                String searchHint = StringBuilders.appendAndBuild(new StringBuilder().append(title).append(" ("), count,
                        ")\u2026");
                ImageVector searchIcon = UiHelpers.searchIcon();
                Modifier searchModifier = SizeModifiers.fillMaxWidth(root, 1.0F);
                int shifted = dirty >> 6;
                // Unlike the wide layout, no key-routing callback is passed to the search bar
                // here.
                CatalogWidgets.searchBar(query, onQueryChange, searchHint, searchModifier, null, searchIcon, false, 0, 0,
                        searchFocus, null, onSearchAction, false, ui,
                        shifted & 0x70 | (shifted & 0xe | 0xc00) | 0x30000000, dirty1 >> 9 & 0x70, 13776);
                Arrangement.HorizontalOrVertical rowSpacing = Arrangements.spacedBy(8);
                // The row content is rebuilt when any captured input reads changed: the onBack and
                // showBack slots of dirty1, strings, sortOptions, selectedSort (131072),
                // onSelectSort (1048576), genre (8388608), the menu state or the button label.
                boolean rowInvalid = (dirty1 & 0x70) == 32 | (dirty1 & 0xe) == 4 | ui.changed(strings)
                        | ui.changedInstance(sortOptions) | (dirty & 0x70000) == 131072 | (dirty & 0x380000) == 1048576
                        | (dirty & 0x1c00000) == 8388608 | ui.changed(genreMenuOpen) | ui.changed(genreButtonLabel);
                Object rememberedRow = ui.rememberedValue();
                Object rowContent;
                if (!rowInvalid && rememberedRow != empty) {
                    rowContent = rememberedRow;
                } else {
                    MutableState menuOpenCopy;
                    AppContext stringsCopy;
                    rowContent = new CompactFilterRow(showBack, onBack, sortOptions, stringsCopy = strings, selectedSort,
                            onSelectSort, genre, genreButtonLabel, menuOpenCopy = genreMenuOpen);
                    strings = stringsCopy;
                    genreMenuOpen = menuOpenCopy;
                    ui.updateRememberedValue(rowContent);
                }
                DecorHelpers.flowRow(null, null, null, rowSpacing, null, null, false, null, (Function1) rowContent, ui,
                        24576, 495);
                // Same visibility rule as in the wide layout, with slightly shorter enter timings
                // (160 and 180 instead of 170 and 190).
                ModifierHelpers.animatedVisibility(isTrueValue(genreMenuOpen) || genre != allGenres, null,
                        Transitions.fadeIn(ComposeHelpers.tween(160, 6, null), 2)
                                .plus(Transitions.expandIn(ComposeHelpers.tween(180, 6, null), 14)),
                        Transitions.fadeOut(ComposeHelpers.tween(140, 6, null), 2)
                                .plus(Transitions.shrinkOut(ComposeHelpers.tween(160, 6, null), 14)),
                        null, ComposeHelpers.composableLambda(-1008178632,
                                new GenreMenuBlock(genre, strings, onSelectGenre, genreMenuOpen, 13), ui),
                        ui, 1600518, 18);
                ui.endNode();
                ui.endReplaceGroup();
            }
        } else {
            // Nothing tracked changed, so the whole group, including its remembered values and
            // nodes, is skipped as a unit.
            ui.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to restart. Otherwise the lambda
        // registered here calls CatalogHeader again with the same arguments and the caller's
        // changed flags.
        ScopeUpdateScope scope = ui.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailSectionLambda(title, count, query, onQueryChange, sortOptions, selectedSort, onSelectSort,
                    genre, onSelectGenre, wideLayout, showBack, onBack, backFocus, searchFocus, onSearchAction, changed));
        }
    }

    /**
     * Rounds both packed float halves to the nearest int and packs them again as ints, with width
     * in the high half. Example: 10.4 by 20.6 becomes 10 by 21. The low half is masked so that a
     * negative height cannot spill into the width bits.
     */
    public static final long roundSize(long size) {
        int roundedWidth = Math.round(Float.intBitsToFloat((int) (size >> 32)));
        return Math.round(Float.intBitsToFloat((int) (size & 0xffffffffL))) & 0xffffffffL | (long) roundedWidth << 32;
    }

    /**
     * The state must hold a non-null Boolean; any other value makes the cast or the unboxing
     * throw.
     */
    public static final boolean isTrueValue(MutableState stateHolder) {
        return (Boolean) stateHolder.getValue();
    }

    /**
     * Always throws. The message reads "X cannot be cast to T", with "null" standing in for a null
     * object's class, and the exception goes through Checks.sanitizeStackTrace with this class's
     * name before it is thrown.
     */
    public static void throwClassCast(Object obj, String typeName) {
        String message = CompatHelpers.concat(obj == null ? "null" : obj.getClass().getName(), " cannot be cast to ",
                typeName);
        ClassCastException classCastException = new ClassCastException(message);
        Checks.sanitizeStackTrace(classCastException, CinemaUiUtils.class.getName());
        throw classCastException;
    }

    /**
     * Shows the player at position index of the manager's player list inside a black, centered
     * box, with a buffering spinner on top. A missing player leaves the box empty, and a missing
     * channel state shows no spinner.
     */
    public static final void MediaPlayerView(MultiViewController manager, int index, Modifier modifier, Composer composer,
            int changed) {
        Checks.requireParam(manager, "manager");
        Composer ui = (Composer) composer;
        ui.startRestartGroup(-1904996348);
        int dirty;
        // When (changed & 6) is zero, the caller passed no change information for manager, so it
        // is compared here. Otherwise the caller's bits are used as given.
        if ((changed & 6) == 0) {
            dirty = (ui.changedInstance(manager) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ui.changed(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ui.changed(modifier) ? 256 : 128;
        }
        // 0x93 selects the flag bits of the three slots plus bit 0, and 146 is the all-unchanged
        // pattern. The body runs unless manager, index and modifier all read unchanged.
        if (ui.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            State playersState = YieldHelper.collectAsState(manager.playersFlowWrapper, ui);
            State channelStatesState = YieldHelper.collectAsState(manager.statesFlowWrapper, ui);
            // getOrNull gives null for an index beyond the end of either list, so the two lists
            // may differ in length.
            ExoPlayer player = (ExoPlayer) CollectionUtils.getOrNull(index, (List) playersState.getValue());
            ChannelState channelState = (ChannelState) CollectionUtils.getOrNull(index, (List) channelStatesState.getValue());
            Modifier boxModifier = ColorUtils.background(modifier, Color2.BLACK, EffectsApi.RECTANGLE);
            MeasurePolicy boxPolicy = BoxAlignment.measurePolicy(Alignments.CENTER, false);
            long boxKey = ui.getCompositeKeyHashCode();
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            CompositionLocalMap boxLocals = ui.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedKt.materialize(ui, boxModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeNodeFactories.CONSTRUCTOR;
            ui.startReusableNode();
            if (ui.getInserting()) {
                ui.createNode(nodeConstructor);
            } else {
                ui.useNode();
            }
            ComposeNodeUpdater.set(boxPolicy, ui, ComposeNodeFactories.SET_MEASURE_POLICY);
            ComposeNodeUpdater.set(boxLocals, ui, ComposeNodeFactories.SET_LOCALS);
            ComposeNodeUpdater.setCompositeHash(ui, boxHash, ComposeNodeFactories.SET_COMPOSITE_HASH);
            ComposeNodeUpdater.init(ui, ComposeNodeFactories.SET_INIT);
            ComposeNodeUpdater.set(boxMaterialized, ui, ComposeNodeFactories.SET_MODIFIER);
            if (player != null) {
                ui.startReplaceGroup(-2096946585);
                Modifier fillSize = SizeModifiers.FILL_MAX_SIZE;
                // The view factory and the update lambda are both rebuilt whenever a different
                // ExoPlayer instance sits at this index. The release callback is a no-op
                // remembered once.
                boolean playerChanged = ui.changedInstance(player);
                Object rememberedFactory = ui.rememberedValue();
                Object empty = ComposerEmpty.EMPTY;
                if (playerChanged || rememberedFactory == empty) {
                    rememberedFactory = new MultiViewPlayerView(player, 0);
                    ui.updateRememberedValue(rememberedFactory);
                }
                Function1 factory = (Function1) rememberedFactory;
                Object rememberedRelease = ui.rememberedValue();
                if (rememberedRelease == empty) {
                    rememberedRelease = androidx.compose.ui.viewinterop.AndroidView_androidKt.getNoOpUpdate();
                    ui.updateRememberedValue(rememberedRelease);
                }
                Function1 onRelease = (Function1) rememberedRelease;
                boolean playerChangedAgain = ui.changedInstance(player);
                Object rememberedUpdate = ui.rememberedValue();
                if (playerChangedAgain || rememberedUpdate == empty) {
                    rememberedUpdate = new MultiViewPlayerView(player, 1);
                    ui.updateRememberedValue(rememberedUpdate);
                }
                androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, fillSize, null, onRelease, (Function1) rememberedUpdate, ui, 0, 4);
            } else {
                ui.startReplaceGroup(-2117469608);
            }
            ui.endReplaceGroup();
            // The spinner is shown only while the channel is buffering without an error. A channel
            // with an error shows no spinner, even if it is still marked as buffering.
            if (channelState != null && channelState.buffering && channelState.error == null) {
                ui.startReplaceGroup(-2095871505);
                long indicatorColor = ColorUtils.colorOf(4281263517L);
                TextDefaultsHolder.progressIndicator(SizeModifiers.size(EmptyModifier.INSTANCE, 26), indicatorColor,
                        (float) 2.5, 0L, 0, 0.0F, ui, 438, 56);
            } else {
                ui.startReplaceGroup(-2117469608);
            }
            ui.endReplaceGroup();
            // Closes the box node opened above; both conditional blocks sit inside it.
            ui.endNode();
        } else {
            ui.skipToGroupEnd();
        }
        ScopeUpdateScope scope = ui.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlayerViewRestarter(manager, index, modifier, changed));
        }
    }

    /**
     * Maps an integer camera error to a CameraStateError type through nested checks. Traced
     * through the branches: 0→6, 1→2, 2→1, 3→5, 4→3, 5→6, 6→2, 7 and 8→6, 9→4, 10→7, 11 to 13→6.
     * Any other value throws IllegalArgumentException, with the error described by
     * CameraErrors.describe.
     */
    public static CameraStateError toCameraErrorType(int error) {
        int type = 6;
        if (error != 0) {
            // code holds the type for the branches that assign type = code. It becomes 5 and then
            // 7 as the checks go deeper.
            int code = 1;
            if (error != 1) {
                if (error != 2) {
                    code = 5;
                    if (error != 3) {
                        if (error == 4) {
                            type = 3;
                        } else if (error != 5) {
                            if (error == 6) {
                                type = 2;
                            } else {
                                code = 7;
                                if (error != 7 && error != 8) {
                                    if (error == 9) {
                                        type = 4;
                                    } else if (error != 10) {
                                        if (error != 11 && error != 12 && error != 13) {
                                            throw new IllegalArgumentException(
                                                    "Unexpected CameraError: " + CameraErrors.describe(error));
                                        }
                                    } else {
                                        type = code;
                                    }
                                }
                            }
                        }
                    } else {
                        type = code;
                    }
                } else {
                    type = code;
                }
            } else {
                type = 2;
            }
        }
        return new CameraStateError(type);
    }

    /**
     * Builds a ParagraphSource from the text, style, font resolver and density, with EmptyItemList
     * in both list slots, and wraps it in a TextParagraph with maxLines and the constraints.
     */
    public static TextParagraph createContainer(String text, TextStyleSpec style, long constraints, ScreenDensity density,
            FontResolver fontResolver, int maxLines, int flags) {
        EmptyItemList empty;
        return new TextParagraph(new ParagraphSource(text, style, empty = EmptyItemList.INSTANCE, empty, fontResolver,
                density), maxLines, 1, constraints);
    }

    /**
     * On API 25 and below, tags longer than 23 characters are cut to their first 23, the length
     * limit Log.isLoggable enforces on those releases. Newer releases keep the full tag.
     */
    public static String logTag(String tag) {
        return Build.VERSION.SDK_INT <= 25 && 23 < tag.length() ? tag.substring(0, 23) : tag;
    }

    /**
     * Thin wrapper that records change bits for modifier and content and passes them on to
     * AndroidViewHostContent.
     */
    public static final void AndroidViewHost(Modifier modifier, ComposableContent content, Composer composer,
            int changed) {
        Composer ui = (Composer) composer;
        ui.startRestartGroup(2064964257);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (ui.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ui.changedInstance(content) ? 32 : 16;
        }
        if (ui.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Remaps the flags for the callee's three slots. modifier stays in slot 0, slot 1 (the
            // null parameter there) is marked static with 0x30, and content's bits move from slot
            // 1 to slot 2 by a left shift of 3.
            AndroidViewHostContent(modifier, content, ui, dirty << 3 & 0x380 | (dirty & 0xe | 0x30));
        } else {
            ui.skipToGroupEnd();
        }
        ScopeUpdateScope scope = ui.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new InteropRestarter(modifier, content, changed, 0));
        }
    }

    public static void logWarning(String tag, String message) {
        String logTag = logTag(tag);
        if (isLoggable(5, logTag)) {
            Log.w(logTag, message);
        }
    }

    /**
     * Hosts an Android View. It remembers a nullable MutableState for the view, a release callback
     * over that state and an InteropViewHolder, then provides the holder through
     * InteropLocals.HOLDER to the composed content.
     */
    public static final void AndroidViewHostContent(Modifier modifier, ComposableContent content, Composer composer,
            int changed) {
        Composer ui = (Composer) composer;
        ui.startRestartGroup(771959668);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (ui.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Slot 1 is always compared against null, so after the first pass it never reads
            // changed.
            dirty |= ui.changedInstance(null) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ui.changedInstance(content) ? 256 : 128;
        }
        if (ui.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object rememberedState = ui.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (rememberedState == empty) {
                // With structuralEqualityPolicy, writing a value equal to the current one does not
                // invalidate readers.
                androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
                MutableState state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
                ui.updateRememberedValue(state);
                rememberedState = state;
            }
            MutableState viewState = (MutableState) rememberedState;
            Object rememberedRelease = ui.rememberedValue();
            if (rememberedRelease == empty) {
                // Remembered once with no key, because it only needs the view state object, which
                // is itself remembered once.
                rememberedRelease = new StateToggle(viewState, 0);
                ui.updateRememberedValue(rememberedRelease);
            }
            // rememberInteropHolder uses the composer's next remembered slots, so it must run
            // after the two remember blocks above.
            InteropViewHolder holder = rememberInteropHolder((Function0) rememberedRelease, ui, 0);
            LocalProvider.provide(InteropLocals.HOLDER.provides(holder),
                    ComposeHelpers.composableLambda(-291176396, new InteropContent(modifier, viewState, content, 1), ui),
                    ui, 56);
        } else {
            ui.skipToGroupEnd();
        }
        ScopeUpdateScope scope = ui.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new InteropRestarter(modifier, content, changed, 1));
        }
    }

    public static void logWarning(String tag, String message, Throwable error) {
        String logTag = logTag(tag);
        if (isLoggable(5, logTag)) {
            Log.w(logTag, message, error);
        }
    }

    /**
     * Series catalog screen. It derives the visible categories, the series for the selected
     * category and genre, the query-filtered and sorted list, the title and the count, keeping
     * each step in a remembered value. Each step is recomputed only when one of its own inputs
     * reads changed, and everything is then handed, with screen-local state, to
     * CatalogGridContent.
     */
    public static final void SeriesGrid(SelsaRaUiState state, MainViewModel actions, Modifier modifier,
            Composer composer, int changed) {
        Checks.requireParam(state, "state");
        List genreResults = state.genreFilteredSeries;
        boolean parentalLock = state.isParentalSessionUnlocked;
        Map hiddenItems = state.userMediaControls;
        Iterable categories = state.seriesCategories;
        List favorites = state.favoriteSeries;
        List allSeries = state.seriesList;
        CinemaGenre genre = state.selectedSeriesGenre;
        // genre and category must not be null: genre.ordinal() and category.equals are called on
        // them without checks below.
        String category = state.selectedSeriesCategoryId;
        Checks.requireParam(actions, "actions");
        Composer ui = (Composer) composer;
        ui.startRestartGroup(-2063681480);
        int dirty = changed | (ui.changedInstance(state) ? 4 : 2) | (ui.changed(actions) ? 32 : 16);
        if (ui.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            AppContext strings = (AppContext) ui.consume(StringsLocals.STRINGS);
            String query = state.seriesFilterQuery;
            Object[] sortKeys = new Object[0];
            Object sortInitial = ui.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (sortInitial == empty) {
                sortInitial = new SeriesStateProvider(4);
                ui.updateRememberedValue(sortInitial);
            }
            MutableIntState sortState = (MutableIntState) SaveableState.rememberSaved(sortKeys, (Function0) sortInitial, ui, 48);
            EnumEntries sortEntries = SeriesSortOrder.ENTRIES;
            // The saved sort index is clamped into the enum's range before the lookup. Example:
            // with three entries, a saved 5 selects index 2.
            SeriesSortOrder sortOrder = (SeriesSortOrder) sortEntries.get(
                    UiHelpers.coerceIn(sortState.getIntValue(), 0, CommonExtensions.lastIndex(sortEntries)));
            // The search focus, column count, back action, menu state and focus manager come from
            // composition locals, so the enclosing screen supplies them.
            FocusRequester searchFocus = (FocusRequester) ui.consume(CatalogWidgets.LOCAL_SEARCH_FOCUS);
            int columnCount = ((Number) ui.consume(CatalogWidgets.LOCAL_COLUMN_COUNT)).intValue();
            Function0 onBack = (Function0) ui.consume(CatalogWidgets.LOCAL_ON_BACK);
            MutableState menuState = (MutableState) ui.consume(CatalogWidgets.LOCAL_MENU_STATE);
            FocusManager focusController = (FocusManager) ui.consume(PlatformLocals.FOCUS_MANAGER);
            Object rememberedScope = ui.rememberedValue();
            if (rememberedScope == empty) {
                // The coroutine scope is remembered once per composition and passed to the grid
                // content.
                rememberedScope = EffectsApi.createTaskScope(ui);
                ui.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            Object rememberedHeader = ui.rememberedValue();
            // Five focus requesters are each remembered once and passed to CatalogGridContent.
            FocusRequester headerFocus = (FocusRequester) (rememberedHeader == empty
                    ? CompatHelpers.rememberFocusTarget(ui) : rememberedHeader);
            Object rememberedGrid = ui.rememberedValue();
            FocusRequester gridFocus = (FocusRequester) (rememberedGrid == empty
                    ? CompatHelpers.rememberFocusTarget(ui) : rememberedGrid);
            Object rememberedCategory = ui.rememberedValue();
            FocusRequester categoryFocus = (FocusRequester) (rememberedCategory == empty
                    ? CompatHelpers.rememberFocusTarget(ui) : rememberedCategory);
            Object rememberedSort = ui.rememberedValue();
            FocusRequester sortFocus = (FocusRequester) (rememberedSort == empty
                    ? CompatHelpers.rememberFocusTarget(ui) : rememberedSort);
            Object rememberedSearchBox = ui.rememberedValue();
            FocusRequester searchBoxFocus = (FocusRequester) (rememberedSearchBox == empty
                    ? CompatHelpers.rememberFocusTarget(ui) : rememberedSearchBox);
            Object[] selectedKeys = new Object[0];
            Object selectedInitial = ui.rememberedValue();
            if (selectedInitial == empty) {
                selectedInitial = new SeriesStateProvider(5);
                ui.updateRememberedValue(selectedInitial);
            }
            MutableState selectedIndexState = (MutableState) SaveableState.rememberSaved(selectedKeys,
                    (Function0) selectedInitial, ui, 48);
            Object[] queryKeys = new Object[0];
            boolean stateChanged = ui.changedInstance(state);
            Object queryInitial = ui.rememberedValue();
            if (stateChanged || queryInitial == empty) {
                // The query seed depends on state, so it is rebuilt whenever a different state
                // instance arrives.
                queryInitial = new QueryStateProvider(state, 0);
                ui.updateRememberedValue(queryInitial);
            }
            MutableState queryState = (MutableState) SaveableState.rememberSaved(queryKeys, (Function0) queryInitial, ui, 0);
            Object rememberedDialog = ui.rememberedValue();
            if (rememberedDialog == empty) {
                // Dialog visibility is plain remembered state, not passed through rememberSaved
                // like the index, query and scroll state.
                rememberedDialog = YieldHelper.mutableStateOf(Boolean.FALSE);
                ui.updateRememberedValue(rememberedDialog);
            }
            MutableState dialogVisible = (MutableState) rememberedDialog;
            Object[] scrollKeys = new Object[0];
            Object scrollInitial = ui.rememberedValue();
            if (scrollInitial == empty) {
                scrollInitial = new SeriesStateProvider(6);
                ui.updateRememberedValue(scrollInitial);
            }
            MutableState scrollState = (MutableState) SaveableState.rememberSaved(scrollKeys, (Function0) scrollInitial, ui, 48);
            // Category visibility depends only on the category list, the per-user media controls
            // and the parental unlock flag.
            boolean categoriesInvalid = ui.changed(categories) | ui.changed(hiddenItems) | ui.changed(parentalLock);
            Object rememberedCategories = ui.rememberedValue();
            if (categoriesInvalid || rememberedCategories == empty) {
                ArrayList shownCategories = new ArrayList<>();
                rememberedCategories = shownCategories;
                for (Object item : categories) {
                    MediaCategoryEntity entity = (MediaCategoryEntity) item;
                    // A category is dropped when it is hidden as a series category or is
                    // restricted. The remaining categories keep their order.
                    if (!state.isTargetHidden(MediaControlTargetType.SERIES_CATEGORY, entity.getCategoryId())
                            && !state.isCategoryRestricted(entity)) {
                        shownCategories.add(item);
                    }
                }
                ui.updateRememberedValue(rememberedCategories);
            }
            List visibleCategories = (List) rememberedCategories;
            // The series selection is recomputed when the category, the genre, any source list,
            // the media controls or the parental unlock flag reads changed.
            boolean seriesInvalid = ui.changed(category) | ui.changed(genre.ordinal()) | ui.changed(genreResults) | ui.changed(allSeries)
                    | ui.changed(favorites) | ui.changed(hiddenItems) | ui.changed(parentalLock);
            Object rememberedSeries = ui.rememberedValue();
            if (seriesInvalid || rememberedSeries == empty) {
                ArrayList matching;
                // There are three sources. A genre filter outside Favorites uses
                // genreFilteredSeries when it is non-empty; otherwise it scans the full list with
                // genre.matchesText over genres, category name and plot. Favorites filters the
                // favorites list the same way whatever the genre, and every other view takes the
                // full series list as is.
                if (genre != CinemaGenre.ALL && !category.equals("FAVORITES")) {
                    if (genreResults == null || genreResults.isEmpty()) {
                        matching = new ArrayList<>();
                        genreResults = matching;
                        Iterator iterator = allSeries.iterator();
                        while (iterator.hasNext()) {
                            String[] texts = new String[3];
                            Object item = iterator.next();
                            SeriesEntity entity = (SeriesEntity) item;
                            texts[0] = entity.getGenres();
                            texts[1] = entity.getCategoryName();
                            texts[2] = entity.getPlot();
                            if (genre.matchesText(texts)) {
                                matching.add(item);
                            }
                        }
                    }
                } else if (category.equals("FAVORITES")) {
                    matching = new ArrayList<>();
                    genreResults = matching;
                    Iterator iterator = favorites.iterator();
                    while (iterator.hasNext()) {
                        String[] texts = new String[3];
                        Object item = iterator.next();
                        SeriesEntity entity = (SeriesEntity) item;
                        texts[0] = entity.getGenres();
                        texts[1] = entity.getCategoryName();
                        texts[2] = entity.getPlot();
                        if (genre.matchesText(texts)) {
                            matching.add(item);
                        }
                    }
                } else {
                    genreResults = allSeries;
                }
                // Hidden and restricted series are removed after the source is chosen, so every
                // path goes through this filter.
                ArrayList shownSeries = new ArrayList<>();
                rememberedSeries = shownSeries;
                Iterator iterator = genreResults.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    SeriesEntity entity = (SeriesEntity) item;
                    if (!state.isTargetHidden(MediaControlTargetType.SERIES, entity.getSeriesId())
                            && !state.isSeriesRestricted(entity)) {
                        shownSeries.add(item);
                    }
                }
                ui.updateRememberedValue(rememberedSeries);
            }
            Iterable filteredSeries = (List) rememberedSeries;
            // The sorted list depends on the filtered list, the query, the sort order, the genre
            // and the category.
            boolean sortedInvalid = ui.changed(filteredSeries) | ui.changed(query) | ui.changed(sortOrder.ordinal())
                    | ui.changed(genre.ordinal()) | ui.changed(category);
            Object rememberedSorted = ui.rememberedValue();
            if (sortedInvalid || rememberedSorted == empty) {
                // The text query is applied at this step only for Favorites or a genre filter.
                // Other views pass to sorting without query filtering here.
                if (!TextFunctions.isBlank(query) && (category.equals("FAVORITES") || genre != CinemaGenre.ALL)) {
                    // The needle is trimmed and lowercased with Locale.ROOT so that matching does
                    // not depend on the device locale. Example: " Drama " becomes "drama".
                    String needle = TextFunctions.trim(query).toString().toLowerCase(Locale.ROOT);
                    Checks.requireValue(needle, "toLowerCase(...)");
                    ArrayList searched = new ArrayList<>();
                    for (Object item : filteredSeries) {
                        SeriesEntity entity = (SeriesEntity) item;
                        String name = entity.getName();
                        Locale locale = Locale.ROOT;
                        String nameLower = name.toLowerCase(locale);
                        Checks.requireValue(nameLower, "toLowerCase(...)");
                        // A series matches when the needle occurs in its lowercased name, clean
                        // title or genres, or in its year as stored. The year is not lowercased
                        // before the comparison.
                        if (!TextFunctions.contains(nameLower, needle, false)) {
                            String titleLower = entity.getCleanTitle().toLowerCase(locale);
                            Checks.requireValue(titleLower, "toLowerCase(...)");
                            if (!TextFunctions.contains(titleLower, needle, false)) {
                                String genresLower = entity.getGenres().toLowerCase(locale);
                                Checks.requireValue(genresLower, "toLowerCase(...)");
                                if (!TextFunctions.contains(genresLower, needle, false)
                                        && !TextFunctions.contains(entity.getYear(), needle, false)) {
                                    continue;
                                }
                            }
                        }
                        searched.add(item);
                    }
                    filteredSeries = searched;
                }
                // Ordinal 0 keeps the filtered order, 1 sorts with SeriesComparator(22), and 2
                // sorts with SeriesComparator(21) inside a ComparatorWrapper. sortedWith returns a
                // new list, and any other ordinal throws.
                int ordinal = sortOrder.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        SeriesComparator comparator = new SeriesComparator(21);
                        rememberedSorted = kotlin.collections.CollectionsKt.sortedWith(filteredSeries, new ComparatorWrapper(4, comparator));
                    } else {
                        rememberedSorted = kotlin.collections.CollectionsKt.sortedWith(filteredSeries, new SeriesComparator(22));
                    }
                } else {
                    rememberedSorted = filteredSeries;
                }
                ui.updateRememberedValue(rememberedSorted);
            }
            List sortedSeries = (List) rememberedSorted;
            // The title depends only on the category id, the visible categories and the strings.
            boolean titleInvalid = ui.changed(category) | ui.changed(visibleCategories) | ui.changed(strings);
            Object rememberedTitle = ui.rememberedValue();
            Long noPlaylistId = null;
            if (titleInvalid || rememberedTitle == empty) {
                String categoryTitle;
                // The fixed ids use their own strings. Any other id is looked up among the visible
                // categories, falling back to the generic series label when the category is not
                // visible or has no name.
                switch (category) {
                    case "FAVORITES":
                        categoryTitle = strings.favorites;
                        break;
                    case "ALL":
                        categoryTitle = strings.allSeries;
                        break;
                    case "RECENTLY_ADDED":
                        categoryTitle = strings.recentlyAdded;
                        break;
                    default:
                        {
                            Iterator iterator = visibleCategories.iterator();
                            Object candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                            } while (!Checks.areEqual(((MediaCategoryEntity) candidate).getCategoryId(), category));
                            MediaCategoryEntity entity = (MediaCategoryEntity) candidate;
                            if (entity == null || (categoryTitle = entity.getName()) == null) {
                                categoryTitle = strings.series;
                            }
                            break;
                        }
                }
                rememberedTitle = categoryTitle;
                ui.updateRememberedValue(rememberedTitle);
            }
            String categoryTitle = (String) rememberedTitle;
            int totalCount;
            // The stored counts are used only for an unfiltered view, meaning a blank query and
            // genre ALL. Once a query or genre is active, the count is the size of the shown list.
            if (TextFunctions.isBlank(query) && genre == CinemaGenre.ALL) {
                if (category.equals("ALL")) {
                    int total = state.totalSeriesCount;
                    Integer knownTotal = total;
                    // A total of 0 or less counts as unknown. Example: totalSeriesCount 0 with 40
                    // loaded series shows 40, while a total of 1200 shows 1200 even if fewer
                    // series are loaded.
                    if (total <= 0) {
                        knownTotal = null;
                    }
                    totalCount = knownTotal != null ? knownTotal.intValue() : sortedSeries.size();
                } else if (category.equals("RECENTLY_ADDED")) {
                    totalCount = sortedSeries.size();
                } else if (category.equals("FAVORITES")) {
                    // The Favorites count uses the size of the raw favorites list, before hidden
                    // and restricted items are removed.
                    totalCount = favorites.size();
                } else {
                    // Other categories use the per-category count map and fall back to the shown
                    // list size when the id has no entry.
                    Integer categoryCount = (Integer) state.seriesCategoryCounts.get(category);
                    totalCount = categoryCount != null ? categoryCount.intValue() : sortedSeries.size();
                }
            } else {
                totalCount = sortedSeries.size();
            }
            PlaylistEntity playlist = state.activePlaylist;
            // The content is keyed on the active playlist id (null without a playlist), and
            // !isSyncing is passed as its second argument.
            CatalogWidgets.keyedContent(new Object[]{playlist != null ? Long.valueOf(playlist.getId()) : noPlaylistId},
                    !state.isSyncing,
                    ColorUtils.background(modifier.then(SizeModifiers.FILL_MAX_SIZE), AppColors.palette().background,
                            EffectsApi.RECTANGLE),
                    ComposeHelpers.composableLambda(-1022926258,
                            new CatalogGridContent(state, actions, scrollState, scope, visibleCategories, columnCount,
                                    selectedIndexState, queryState, onBack, focusController, gridFocus, categoryFocus,
                                    sortFocus, headerFocus, searchBoxFocus, dialogVisible, menuState, strings,
                                    searchFocus, categoryTitle, totalCount, query, sortState, genre, sortedSeries),
                            ui),
                    ui, 3072);
        } else {
            ui.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = ui.endRestartGroup();
        if (restartScope != null) {
            // Registers a restarter carrying the same state, actions, modifier and changed flags.
            restartScope.updateScope(new CatalogRestarter(state, actions, modifier, changed, 9));
        }
    }

    /**
     * Same unboxing as isTrueValue, under another name.
     */
    public static final boolean getBooleanValue(MutableState stateHolder) {
        return (Boolean) stateHolder.getValue();
    }

    /**
     * Focusable row chip for a category list: an optional selection marker, glyph, pin and lock
     * icons, a weighted label and a count. Bits 0x10, 0x20, 0x40, 0x80 and 0x100 of defaults mark
     * count, glyph, pinned, locked and onMenu as omitted; they then take null, null, false, false
     * and null.
     */
    public static final void CategoryChip(String label, boolean selected, Function0 onClick, boolean dense,
            Integer count, GlyphType glyph, boolean pinned, boolean locked, Function0 onMenu, Modifier modifier,
            Function0 onNavigateStart, Function0 onNavigateEnd, Composer composer, int changed, int defaults) {
        Checks.requireParam(label, "label");
        Checks.requireParam(onClick, "onClick");
        Composer ui = (Composer) composer;
        ui.startRestartGroup(-71452198);
        int dirtyBase = changed | (ui.changed(label) ? 4 : 2) | (ui.changed(selected) ? 32 : 16)
                | (ui.changedInstance(onClick) ? 256 : 128);
        int countDefault = defaults & 0x10;
        int dirtyCount;
        Integer shownCount;
        if (countDefault != 0) {
            // An omitted parameter's slot gets both flag bits (0x6000 for count), which the skip
            // test reads as unchanged.
            dirtyCount = dirtyBase | 0x6000;
            shownCount = count;
        } else {
            shownCount = count;
            dirtyCount = dirtyBase | (ui.changed(count) ? 16384 : 8192);
        }
        int glyphDefault = defaults & 0x20;
        int glyphBits = 196608;
        if (glyphDefault == 0) {
            // For glyph, the caller's own bits are used when present. The ordinal is compared only
            // when (changed & 0x30000) is zero.
            if ((changed & 0x30000) == 0) {
                // Enums are compared by ordinal, with -1 standing for null.
                glyphBits = ui.changed(glyph == null ? -1 : glyph.ordinal()) ? 131072 : 65536;
                dirtyCount |= glyphBits;
            }
        } else {
            dirtyCount |= glyphBits;
        }
        int pinnedDefault = defaults & 0x40;
        int dirtyPinned;
        if (pinnedDefault != 0) {
            dirtyPinned = dirtyCount | 0x180000;
        } else {
            dirtyPinned = dirtyCount | (ui.changed(pinned) ? 1048576 : 524288);
        }
        int lockedDefault = defaults & 0x80;
        int dirtyLocked;
        if (lockedDefault != 0) {
            dirtyLocked = dirtyPinned | 0xc00000;
        } else {
            dirtyLocked = dirtyPinned | (ui.changed(locked) ? 8388608 : 4194304);
        }
        int menuDefault = defaults & 0x100;
        int dirtyMenu;
        Function0 menuAction;
        if (menuDefault != 0) {
            dirtyMenu = dirtyLocked | 0x6000000;
            menuAction = onMenu;
        } else {
            menuAction = onMenu;
            dirtyMenu = dirtyLocked | (ui.changedInstance(onMenu) ? 67108864 : 33554432);
        }
        int dirty = dirtyMenu | (ui.changed(modifier) ? 536870912 : 268435456);
        // The two navigation callbacks live in a second mask, and both are always compared by
        // instance.
        int dirty1 = (ui.changedInstance(onNavigateStart) ? 4 : 2) | (ui.changedInstance(onNavigateEnd) ? 32 : 16);
        GlyphType shownGlyph;
        if (ui.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            // Omitted parameters are replaced by their defaults only inside the body.
            if (countDefault != 0) {
                shownCount = null;
            }
            if (glyphDefault != 0) {
                shownGlyph = null;
            } else {
                shownGlyph = glyph;
            }
            if (pinnedDefault != 0) {
                pinned = false;
            }
            if (lockedDefault != 0) {
                locked = false;
            }
            if (menuDefault != 0) {
                menuAction = null;
            }
            RoundedCornerShape shape = Shapes.rounded(12);
            boolean rtl;
            // Right-to-left is detected from the layout-direction local and is passed to
            // KeyNavigation together with the navigation callbacks.
            if (ui.consume(PlatformLocals.LAYOUT_DIRECTION) == LayoutDir.Rtl) {
                rtl = true;
            } else {
                rtl = false;
            }
            Object rememberedFocus = ui.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (rememberedFocus == empty) {
                // The chip's own focus flag. The FocusTracker below is built over it and attached
                // through onFocusChanged, and colour, weight, shadow and the marker all read it.
                rememberedFocus = YieldHelper.mutableStateOf(Boolean.FALSE);
                ui.updateRememberedValue(rememberedFocus);
            }
            MutableState focused = (MutableState) rememberedFocus;
            boolean highlighted = selected || (Boolean) focused.getValue();
            // The text colour animates over 160 ms: accent when focused, the selected colour when
            // selected, the default colour otherwise. Focus takes precedence over selection.
            State textColor = ColorAnimations.animateColor(((Boolean) focused.getValue()).booleanValue()
                    ? AppColors.palette().accent : selected ? AppColors.textSelected : AppColors.textDefault,
                    ComposeHelpers.tween(160, 6, null), "sideCatText", ui, 432, 8);
            // A selected, non-dense chip grows to 1.02 while unfocused and returns to 1.0 when
            // focused. The focused scale is set separately through tvClickable below.
            State scale = FloatAnimations.animateFloat(
                    !dense && selected && !((Boolean) focused.getValue()).booleanValue() ? 1.02F : 1.0F,
                    ComposeHelpers.spring(1.0F, 400.0F, null, 4), "sideCatScale", ui, 3120);
            Modifier widthModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            boolean scaleChanged = ui.changed(scale);
            Object rememberedLayer = ui.rememberedValue();
            // The graphics-layer block is keyed on the animated State object itself, not on its
            // current value.
            if (scaleChanged || rememberedLayer == empty) {
                rememberedLayer = new ScaleLayer(scale, 12);
                ui.updateRememberedValue(rememberedLayer);
            }
            Modifier scaledModifier = ColorUtils.graphicsLayer(widthModifier, (Function1) rememberedLayer);
            // Key handling is rebuilt when the direction, either navigation callback or the menu
            // action (67108864 is its changed bit) reads changed.
            boolean keysInvalid = ui.changed(rtl) | (dirty1 & 0xe) == 4 | (dirty1 & 0x70) == 32
                    | (dirty & 0xe000000) == 67108864;
            Object rememberedKeys = ui.rememberedValue();
            if (keysInvalid || rememberedKeys == empty) {
                rememberedKeys = new KeyNavigation(rtl, onNavigateStart, onNavigateEnd, menuAction, 2);
                ui.updateRememberedValue(rememberedKeys);
            }
            Modifier keyModifier = KeyHandlers.onPreviewKey(scaledModifier, (Function1) rememberedKeys);
            Object rememberedTracker = ui.rememberedValue();
            if (rememberedTracker == empty) {
                rememberedTracker = new FocusTracker(focused, 1);
                ui.updateRememberedValue(rememberedTracker);
            }
            Modifier focusModifier = ModifierHelpers.onFocusChanged(keyModifier, (Function1) rememberedTracker);
            // Focus grows a dense chip to 1.02 and a regular one to 1.045.
            float focusScale = dense ? 1.02F : 1.045F;
            ListMode kind = ListMode.CATEGORY;
            State focusedState = focused;
            Modifier chipModifier = ModifierHelpers.padding(
                    FocusableClick.tvClickable(focusModifier, onClick, focusScale, shape, kind, null, menuAction, 32), 10, 9);
            MeasurePolicy rowPolicy = RowLayout.policy(Arrangements.START, Alignments.CENTER_VERTICALLY, ui, 54);
            long rowKey = ui.getCompositeKeyHashCode();
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            CompositionLocalMap rowLocals = ui.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedKt.materialize(ui, chipModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeNodeFactories.CONSTRUCTOR;
            ui.startReusableNode();
            if (ui.getInserting()) {
                ui.createNode(nodeConstructor);
            } else {
                ui.useNode();
            }
            ComposeNodeUpdater.set(rowPolicy, ui, ComposeNodeFactories.SET_MEASURE_POLICY);
            ComposeNodeUpdater.set(rowLocals, ui, ComposeNodeFactories.SET_LOCALS);
            ComposeNodeUpdater.setCompositeHash(ui, rowHash, ComposeNodeFactories.SET_COMPOSITE_HASH);
            ComposeNodeUpdater.init(ui, ComposeNodeFactories.SET_INIT);
            ComposeNodeUpdater.set(rowMaterialized, ui, ComposeNodeFactories.SET_MODIFIER);
            Modifier root = EmptyModifier.INSTANCE;
            // The 5-unit accent marker and its spacer appear for a selected chip only while it is
            // unfocused. Each optional piece opens a replace group even when empty, so the slot
            // layout stays stable.
            if (selected && !(Boolean) focusedState.getValue()) {
                ui.startReplaceGroup(1517335559);
                BoxAlignment.box(ColorUtils.background(SizeModifiers.size(root, 5), AppColors.palette().accent,
                        Shapes.defaultShape), ui, 0);
                Spacers.spacer(ui, SizeModifiers.width(root, 8));
            } else {
                ui.startReplaceGroup(1472498244);
            }
            ui.endReplaceGroup();
            if (shownGlyph != null) {
                ui.startReplaceGroup(1517589015);
                GlyphViews.glyph(shownGlyph, null, 15, highlighted, ui, dirty >> 15 & 0xe | 0x180, 2);
                Spacers.spacer(ui, SizeModifiers.width(root, 8));
            } else {
                ui.startReplaceGroup(1472498244);
            }
            ui.endReplaceGroup();
            if (pinned) {
                ui.startReplaceGroup(1517817237);
                ImageVector pinIcon = ExtraIcons.pinIcon();
                long tint = AppColors.iconTint;
                IconViews.icon(pinIcon, null, SizeModifiers.size(root, 14), tint, ui, 432, 0);
                Spacers.spacer(ui, SizeModifiers.width(root, 5));
            } else {
                ui.startReplaceGroup(1472498244);
            }
            ui.endReplaceGroup();
            if (locked) {
                ui.startReplaceGroup(1518109040);
                ImageVector lockIcon = YieldHelper.lockIcon();
                long tint = AppColors.palette().accent;
                IconViews.icon(lockIcon, null, SizeModifiers.size(root, 13), tint, ui, 432, 0);
                Spacers.spacer(ui, SizeModifiers.width(root, 5));
            } else {
                ui.startReplaceGroup(1472498244);
            }
            ui.endReplaceGroup();
            CompositionLocal typography = TypographyLocals.TYPOGRAPHY;
            // Label style: extra bold with an extra 0.25em text unit and the glow shadow when
            // focused, semi-bold when selected, and normal otherwise.
            TextStyle labelStyle = TextStyleHolder.copy(((Typography) ui.consume(typography)).getBodyMedium(),
                    ColorValue.unbox(textColor.getValue()), 0L,
                    ((Boolean) focusedState.getValue()).booleanValue() ? FontWeights.EXTRA_BOLD
                            : selected ? FontWeights.SEMI_BOLD : FontWeights.NORMAL,
                    null, null,
                    ((Boolean) focusedState.getValue()).booleanValue() ? TextUnits.em(0.25) : TextUnits.sp(0),
                    ButtonDefaults.INSTANCE.glowShadow((Boolean) focusedState.getValue()), 0L, null, 16768890);
            if (!(1.0F > 0.0)) {
                ArgumentErrors.fail("invalid weight; must be greater than zero");
            }
            // The label takes the remaining width with fill on, which pushes the count to the end
            // of the row.
            TextViews.text(label, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, ui,
                    dirty & 0xe, 24960, 110588);
            // The count is shown only when present and positive, so 0 and negative counts are
            // hidden.
            if (shownCount != null && shownCount.intValue() > 0) {
                ui.startReplaceGroup(1518942444);
                Spacers.spacer(ui, SizeModifiers.width(root, 6));
                TextViews.text(String.valueOf(shownCount.intValue()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleHolder.copy(((Typography) ui.consume(typography)).getLabelMedium(),
                                ((Boolean) focusedState.getValue()).booleanValue() ? AppColors.palette().accent
                                        : selected ? AppColors.textSelected : AppColors.textMuted,
                                0L, ((Boolean) focusedState.getValue()).booleanValue() ? FontWeights.EXTRA_BOLD
                                        : FontWeights.MEDIUM,
                                null, null, 0L, null, 0L, null, 16777210),
                        ui, 0, 0, 131070);
            } else {
                ui.startReplaceGroup(1472498244);
            }
            ui.endReplaceGroup();
            ui.endNode();
        } else {
            ui.skipToGroupEnd();
            shownGlyph = glyph;
        }
        ScopeUpdateScope scope = ui.endRestartGroup();
        if (scope != null) {
            // The restarter gets the values after defaults were applied plus the unchanged
            // defaults mask, so a restart applies the same defaults again.
            scope.updateScope(new ChipRestarter(label, selected, onClick, dense, shownCount, shownGlyph, pinned, locked,
                    menuAction, modifier, onNavigateStart, onNavigateEnd, changed, defaults));
        }
    }

    /**
     * Composes one list item inside the holder's pinnable scope, keyed by key. holder must be a
     * PinnableHolder, or the cast throws.
     */
    public static final void PinnedItem(ItemProvider provider, Object holder, int index, Object key, Composer composer,
            int changed) {
        Composer ui = (Composer) composer;
        ui.startRestartGroup(1439843069);
        int dirty = (ui.changed(provider) ? 4 : 2) | changed | (ui.changed(holder) ? 32 : 16)
                | (ui.changed(index) ? 256 : 128) | (ui.changed(key) ? 2048 : 1024);
        // 0x493 selects the flag bits of four slots plus bit 0, and 1170 is their all-unchanged
        // pattern.
        if (ui.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            ((PinnableHolder) holder).provide(key,
                    ComposeHelpers.composableLambda(980966366, new PinnedContent(index, key, provider), ui), ui, 48);
        } else {
            ui.skipToGroupEnd();
        }
        ScopeUpdateScope scope = ui.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PinnedRestarter(provider, holder, index, key, changed));
        }
    }

    /**
     * Bordered, rounded panel that lists a series' episodes: an uppercase heading with the episode
     * count, above a lazy list whose item lambda is rebuilt when its inputs change. listState also
     * drives a scroll handler that receives onScrollTop.
     */
    public static final void EpisodesSection(SelsaRaUiState state, List episodes, androidx.compose.foundation.lazy.LazyListState listState,
            kotlin.jvm.functions.Function3 itemContent, Function0 onLoadMore, Function1 onFocusEpisode, Function0 onScrollTop,
            FocusRequester firstFocus, FocusRequester headerFocus, Function0 onBack, Modifier modifier, Composer composer,
            int changed) {
        Composer ui = (Composer) composer;
        ui.startRestartGroup(-1266395681);
        int dirty = changed | (ui.changedInstance(state) ? 4 : 2) | (ui.changedInstance(episodes) ? 32 : 16)
                | (ui.changed(listState) ? 256 : 128) | (ui.changedInstance(itemContent) ? 2048 : 1024)
                | (ui.changedInstance(onLoadMore) ? 16384 : 8192) | (ui.changedInstance(onFocusEpisode) ? 131072 : 65536)
                | (ui.changedInstance(onScrollTop) ? 1048576 : 524288) | (ui.changed(headerFocus) ? 67108864 : 33554432)
                | (ui.changedInstance(onBack) ? 536870912 : 268435456);
        int dirty1 = ui.changed(modifier) ? 4 : 2;
        boolean loadMoreUnchanged = false;
        if (ui.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            AppContext strings = (AppContext) ui.consume(StringsLocals.STRINGS);
            boolean rtl = ui.consume(PlatformLocals.LAYOUT_DIRECTION) == LayoutDir.Rtl;
            RoundedCornerShape shape = Shapes.rounded(20);
            // Moves listState's slot to slot 0, matching the first parameter of scrollHandler and
            // lazyList. dirty >> 15 moves onScrollTop's bits from slot 6 to slot 1.
            int listStateBits = dirty >> 6 & 0xe;
            CatalogWidgets.scrollHandler(listState, onScrollTop, null, null, ui, listStateBits | dirty >> 15 & 0x70, 12);
            // The modifiers apply in order: clip to the rounded shape, focus group, then
            // background and border on the same shape.
            Modifier panelModifier = DecorHelpers.border(ColorUtils.background(
                    ComposeHelpers.focusGroup(ComposeHelpers.clip(modifier, shape)), AppColors.surface(), shape), 1,
                    AppColors.border, shape);
            float padding = 4;
            Modifier paddedModifier = ModifierHelpers.padding(panelModifier, padding, 12);
            MeasurePolicy columnPolicy = ColumnLayout.policy(Arrangements.spacedBy(6), Alignments.START, ui, 6);
            long columnKey = ui.getCompositeKeyHashCode();
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            CompositionLocalMap columnLocals = ui.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedKt.materialize(ui, paddedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeNodeFactories.CONSTRUCTOR;
            ui.startReusableNode();
            if (ui.getInserting()) {
                ui.createNode(nodeConstructor);
            } else {
                ui.useNode();
            }
            ComposeNodeUpdater.set(columnPolicy, ui, ComposeNodeFactories.SET_MEASURE_POLICY);
            ComposeNodeUpdater.set(columnLocals, ui, ComposeNodeFactories.SET_LOCALS);
            ComposeNodeUpdater.setCompositeHash(ui, columnHash, ComposeNodeFactories.SET_COMPOSITE_HASH);
            ComposeNodeUpdater.init(ui, ComposeNodeFactories.SET_INIT);
            ComposeNodeUpdater.set(columnMaterialized, ui, ComposeNodeFactories.SET_MODIFIER);
            // Uppercased with Locale.ROOT so the heading does not change with the device locale.
            String upperLabel = strings.episodesLabel.toUpperCase(Locale.ROOT);
            Checks.requireValue(upperLabel, "toUpperCase(...)");
            // Example: the label "Episodes" with 12 items gives "EPISODES (12)".
            String heading = upperLabel + " (" + episodes.size() + ")";
            TextStyle headingStyle = TextStyleHolder.copy(
                    ((Typography) ui.consume(TypographyLocals.TYPOGRAPHY)).getTitleMedium(), AppColors.palette().accent, 0L,
                    FontWeights.BOLD, null, null, 0L, null, 0L, null, 16777210);
            TextViews.text(heading, ModifierHelpers.padding(EmptyModifier.INSTANCE, 14, padding), 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, headingStyle, ui, 48, 0, 131068);
            boolean episodesLoading = state.isSeriesDetailLoading;
            Modifier fillSize = SizeModifiers.FILL_MAX_SIZE;
            // The list lambda is rebuilt when listState, state, strings, layout direction,
            // headerFocus, itemContent, onBack, episodes, onFocusEpisode or onLoadMore reads
            // changed.
            boolean contentInvalid = (dirty & 0x380) == 256 | (ui.changedInstance(state) | ui.changed(strings))
                    | ui.changed(rtl) | (0xe000000 & dirty) == 67108864 | (dirty & 0x1c00) == 2048
                    | (0x70000000 & dirty) == 536870912 | ui.changedInstance(episodes) | (0x70000 & dirty) == 131072
                    | ((dirty & 0xe000) == 16384 ? true : loadMoreUnchanged);
            Object rememberedContent = ui.rememberedValue();
            if (contentInvalid || rememberedContent == ComposerEmpty.EMPTY) {
                EpisodeListContent listContent = new EpisodeListContent(state, episodes, strings, listState, rtl,
                        firstFocus, headerFocus, itemContent, onBack, onFocusEpisode, onLoadMore);
                ui.updateRememberedValue(listContent);
                rememberedContent = listContent;
            }
            // state.isSeriesDetailLoading is passed as the list's second argument, next to the
            // remembered item lambda.
            CatalogWidgets.lazyList(listState, episodesLoading, fillSize, 0.0F, null, (Function1) rememberedContent, ui,
                    listStateBits | 0x180, 24);
            ui.endNode();
        } else {
            ui.skipToGroupEnd();
        }
        ScopeUpdateScope scope = ui.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentLambda(state, episodes, listState, itemContent, onLoadMore, onFocusEpisode,
                    onScrollTop, firstFocus, headerFocus, onBack, modifier, changed));
        }
    }

    /**
     * Movie catalog screen built the same way as SeriesGrid, with one more source. The CONTINUE
     * category filters the continue-watching list by genre, as Favorites does, and is counted by
     * that list's size.
     */
    public static final void VodGrid(SelsaRaUiState state, MainViewModel actions, Modifier modifier,
            Composer composer, int changed) {
        Checks.requireParam(state, "state");
        List genreResults = state.genreFilteredMovies;
        boolean parentalLock = state.isParentalSessionUnlocked;
        Map hiddenItems = state.userMediaControls;
        Iterable categories = state.vodCategories;
        List continueWatching = state.continueWatchingMovies;
        List favorites = state.favoriteMovies;
        List allMovies = state.movies;
        CinemaGenre genre = state.selectedVodGenre;
        String category = state.selectedVodCategoryId;
        Checks.requireParam(actions, "actions");
        Composer ui = (Composer) composer;
        ui.startRestartGroup(875143326);
        int dirty = changed | (ui.changedInstance(state) ? 4 : 2) | (ui.changed(actions) ? 32 : 16);
        if (ui.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            AppContext strings = (AppContext) ui.consume(StringsLocals.STRINGS);
            String query = state.vodFilterQuery;
            Object[] sortKeys = new Object[0];
            Object sortInitial = ui.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (sortInitial == empty) {
                sortInitial = new DefaultStateProvider(10);
                ui.updateRememberedValue(sortInitial);
            }
            MutableIntState sortState = (MutableIntState) SaveableState.rememberSaved(sortKeys, (Function0) sortInitial, ui, 48);
            EnumEntries sortEntries = MovieSortOrder.ENTRIES;
            // As in SeriesGrid, a saved sort index outside the enum's range is clamped before the
            // lookup.
            MovieSortOrder sortOrder = (MovieSortOrder) sortEntries.get(
                    UiHelpers.coerceIn(sortState.getIntValue(), 0, CommonExtensions.lastIndex(sortEntries)));
            FocusRequester searchFocus = (FocusRequester) ui.consume(CatalogWidgets.LOCAL_SEARCH_FOCUS);
            int columnCount = ((Number) ui.consume(CatalogWidgets.LOCAL_COLUMN_COUNT)).intValue();
            Function0 onBack = (Function0) ui.consume(CatalogWidgets.LOCAL_ON_BACK);
            MutableState menuState = (MutableState) ui.consume(CatalogWidgets.LOCAL_MENU_STATE);
            FocusManager focusController = (FocusManager) ui.consume(PlatformLocals.FOCUS_MANAGER);
            Object rememberedScope = ui.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = EffectsApi.createTaskScope(ui);
                ui.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            Object rememberedHeader = ui.rememberedValue();
            FocusRequester headerFocus = (FocusRequester) (rememberedHeader == empty
                    ? CompatHelpers.rememberFocusTarget(ui) : rememberedHeader);
            Object rememberedGrid = ui.rememberedValue();
            FocusRequester gridFocus = (FocusRequester) (rememberedGrid == empty
                    ? CompatHelpers.rememberFocusTarget(ui) : rememberedGrid);
            Object rememberedCategory = ui.rememberedValue();
            FocusRequester categoryFocus = (FocusRequester) (rememberedCategory == empty
                    ? CompatHelpers.rememberFocusTarget(ui) : rememberedCategory);
            Object rememberedSort = ui.rememberedValue();
            FocusRequester sortFocus = (FocusRequester) (rememberedSort == empty
                    ? CompatHelpers.rememberFocusTarget(ui) : rememberedSort);
            Object rememberedSearchBox = ui.rememberedValue();
            FocusRequester searchBoxFocus = (FocusRequester) (rememberedSearchBox == empty
                    ? CompatHelpers.rememberFocusTarget(ui) : rememberedSearchBox);
            Object[] selectedKeys = new Object[0];
            Object selectedInitial = ui.rememberedValue();
            if (selectedInitial == empty) {
                selectedInitial = new DefaultStateProvider(11);
                ui.updateRememberedValue(selectedInitial);
            }
            MutableState selectedIndexState = (MutableState) SaveableState.rememberSaved(selectedKeys,
                    (Function0) selectedInitial, ui, 48);
            Object[] queryKeys = new Object[0];
            boolean stateChanged = ui.changedInstance(state);
            Object queryInitial = ui.rememberedValue();
            if (stateChanged || queryInitial == empty) {
                queryInitial = new QueryStateProvider(state, 2);
                ui.updateRememberedValue(queryInitial);
            }
            MutableState queryState = (MutableState) SaveableState.rememberSaved(queryKeys, (Function0) queryInitial, ui, 0);
            Object rememberedDialog = ui.rememberedValue();
            if (rememberedDialog == empty) {
                rememberedDialog = YieldHelper.mutableStateOf(Boolean.FALSE);
                ui.updateRememberedValue(rememberedDialog);
            }
            MutableState dialogVisible = (MutableState) rememberedDialog;
            Object[] scrollKeys = new Object[0];
            Object scrollInitial = ui.rememberedValue();
            if (scrollInitial == empty) {
                scrollInitial = new DefaultStateProvider(12);
                ui.updateRememberedValue(scrollInitial);
            }
            MutableState scrollState = (MutableState) SaveableState.rememberSaved(scrollKeys, (Function0) scrollInitial, ui, 48);
            // Category visibility uses VOD_CATEGORY for the hidden check and the same restriction
            // test as series categories.
            boolean categoriesInvalid = ui.changed(categories) | ui.changed(hiddenItems) | ui.changed(parentalLock);
            Object rememberedCategories = ui.rememberedValue();
            if (categoriesInvalid || rememberedCategories == empty) {
                ArrayList shownCategories = new ArrayList<>();
                rememberedCategories = shownCategories;
                for (Object item : categories) {
                    MediaCategoryEntity entity = (MediaCategoryEntity) item;
                    if (!state.isTargetHidden(MediaControlTargetType.VOD_CATEGORY, entity.getCategoryId())
                            && !state.isCategoryRestricted(entity)) {
                        shownCategories.add(item);
                    }
                }
                ui.updateRememberedValue(rememberedCategories);
            }
            List visibleCategories = (List) rememberedCategories;
            // The movie selection depends on the category, the genre, the four source lists, the
            // media controls and the parental unlock flag. The three booleans only split that one
            // check.
            boolean sourcesChanged = ui.changed(category) | ui.changed(genre.ordinal()) | ui.changed(genreResults)
                    | ui.changed(allMovies) | ui.changed(favorites) | ui.changed(continueWatching);
            boolean hiddenChanged = ui.changed(hiddenItems) | sourcesChanged;
            boolean moviesInvalid = ui.changed(parentalLock) | hiddenChanged;
            Object rememberedMovies = ui.rememberedValue();
            if (moviesInvalid || rememberedMovies == empty) {
                ArrayList matching;
                // The genre-matching path is used only outside Favorites and Continue. Those two
                // views always filter their own lists by genre instead.
                if (genre != CinemaGenre.ALL && !category.equals("FAVORITES") && !category.equals("CONTINUE")) {
                    if (genreResults == null || genreResults.isEmpty()) {
                        matching = new ArrayList<>();
                        genreResults = matching;
                        Iterator iterator = allMovies.iterator();
                        while (iterator.hasNext()) {
                            String[] texts = new String[3];
                            Object item = iterator.next();
                            VodMovieEntity entity = (VodMovieEntity) item;
                            texts[0] = entity.getGenres();
                            texts[1] = entity.getCategoryName();
                            texts[2] = entity.getPlot();
                            if (genre.matchesText(texts)) {
                                matching.add(item);
                            }
                        }
                    }
                } else if (category.equals("FAVORITES")) {
                    matching = new ArrayList<>();
                    genreResults = matching;
                    Iterator iterator = favorites.iterator();
                    while (iterator.hasNext()) {
                        String[] texts = new String[3];
                        Object item = iterator.next();
                        VodMovieEntity entity = (VodMovieEntity) item;
                        texts[0] = entity.getGenres();
                        texts[1] = entity.getCategoryName();
                        texts[2] = entity.getPlot();
                        if (genre.matchesText(texts)) {
                            matching.add(item);
                        }
                    }
                } else if (category.equals("CONTINUE")) {
                    matching = new ArrayList<>();
                    genreResults = matching;
                    Iterator iterator = continueWatching.iterator();
                    while (iterator.hasNext()) {
                        String[] texts = new String[3];
                        Object item = iterator.next();
                        VodMovieEntity entity = (VodMovieEntity) item;
                        texts[0] = entity.getGenres();
                        texts[1] = entity.getCategoryName();
                        texts[2] = entity.getPlot();
                        if (genre.matchesText(texts)) {
                            matching.add(item);
                        }
                    }
                } else {
                    genreResults = allMovies;
                }
                // Movies are dropped when hidden by stream id or restricted, whichever source was
                // chosen.
                ArrayList shownMovies = new ArrayList<>();
                rememberedMovies = shownMovies;
                Iterator iterator = genreResults.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    VodMovieEntity entity = (VodMovieEntity) item;
                    if (!state.isTargetHidden(MediaControlTargetType.MOVIE, entity.getStreamId())
                            && !state.isMovieRestricted(entity)) {
                        shownMovies.add(item);
                    }
                }
                ui.updateRememberedValue(rememberedMovies);
            }
            Iterable filteredMovies = (List) rememberedMovies;
            boolean sortedInvalid = ui.changed(filteredMovies) | ui.changed(query) | ui.changed(sortOrder.ordinal())
                    | ui.changed(genre.ordinal()) | ui.changed(category);
            Object rememberedSorted = ui.rememberedValue();
            if (sortedInvalid || rememberedSorted == empty) {
                // As for series, the query is applied here only in Favorites, Continue or a genre
                // view.
                if (!TextFunctions.isBlank(query)
                        && (category.equals("FAVORITES") || category.equals("CONTINUE") || genre != CinemaGenre.ALL)) {
                    String needle = TextFunctions.trim(query).toString().toLowerCase(Locale.ROOT);
                    Checks.requireValue(needle, "toLowerCase(...)");
                    ArrayList searched = new ArrayList<>();
                    for (Object item : filteredMovies) {
                        VodMovieEntity entity = (VodMovieEntity) item;
                        String name = entity.getName();
                        Locale locale = Locale.ROOT;
                        String nameLower = name.toLowerCase(locale);
                        Checks.requireValue(nameLower, "toLowerCase(...)");
                        if (!TextFunctions.contains(nameLower, needle, false)) {
                            String titleLower = entity.getCleanTitle().toLowerCase(locale);
                            Checks.requireValue(titleLower, "toLowerCase(...)");
                            if (!TextFunctions.contains(titleLower, needle, false)) {
                                String genresLower = entity.getGenres().toLowerCase(locale);
                                Checks.requireValue(genresLower, "toLowerCase(...)");
                                if (!TextFunctions.contains(genresLower, needle, false)
                                        && !TextFunctions.contains(entity.getYear(), needle, false)) {
                                    continue;
                                }
                            }
                        }
                        searched.add(item);
                    }
                    filteredMovies = searched;
                }
                // Ordinal 1 uses MovieComparator(3), and 2 uses MovieComparator(2) wrapped in a
                // ComparatorWrapper. 0 keeps the order, and any other ordinal throws.
                int ordinal = sortOrder.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        MovieComparator comparator = new MovieComparator(2);
                        rememberedSorted = kotlin.collections.CollectionsKt.sortedWith(filteredMovies, new ComparatorWrapper(6, comparator));
                    } else {
                        rememberedSorted = kotlin.collections.CollectionsKt.sortedWith(filteredMovies, new MovieComparator(3));
                    }
                } else {
                    rememberedSorted = filteredMovies;
                }
                ui.updateRememberedValue(rememberedSorted);
            }
            List sortedMovies = (List) rememberedSorted;
            boolean titleInvalid = ui.changed(category) | ui.changed(visibleCategories) | ui.changed(strings);
            Object rememberedTitle = ui.rememberedValue();
            Long noPlaylistId = null;
            if (titleInvalid || rememberedTitle == empty) {
                String categoryTitle;
                // Continue gets its own title string. An unknown or hidden category falls back to
                // the generic movies label.
                switch (category) {
                    case "RECENTLY_ADDED":
                        categoryTitle = strings.recentlyAdded;
                        break;
                    case "ALL":
                        categoryTitle = strings.allMovies;
                        break;
                    case "CONTINUE":
                        categoryTitle = strings.continueWatching;
                        break;
                    case "FAVORITES":
                        categoryTitle = strings.favorites;
                        break;
                    default:
                        {
                            Iterator iterator = visibleCategories.iterator();
                            Object candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                            } while (!Checks.areEqual(((MediaCategoryEntity) candidate).getCategoryId(), category));
                            MediaCategoryEntity entity = (MediaCategoryEntity) candidate;
                            if (entity == null || (categoryTitle = entity.getName()) == null) {
                                categoryTitle = strings.movies;
                            }
                            break;
                        }
                }
                rememberedTitle = categoryTitle;
                ui.updateRememberedValue(rememberedTitle);
            }
            String categoryTitle = (String) rememberedTitle;
            int totalCount;
            if (TextFunctions.isBlank(query) && genre == CinemaGenre.ALL) {
                if (category.equals("ALL")) {
                    int total = state.totalVodCount;
                    Integer knownTotal = total;
                    if (total <= 0) {
                        knownTotal = null;
                    }
                    totalCount = knownTotal != null ? knownTotal.intValue() : sortedMovies.size();
                } else if (category.equals("RECENTLY_ADDED")) {
                    totalCount = sortedMovies.size();
                } else if (category.equals("FAVORITES")) {
                    totalCount = favorites.size();
                } else if (category.equals("CONTINUE")) {
                    // Continue counts the raw continue-watching list, before hidden or restricted
                    // movies are removed.
                    totalCount = continueWatching.size();
                } else {
                    Integer categoryCount = (Integer) state.vodCategoryCounts.get(category);
                    totalCount = categoryCount != null ? categoryCount.intValue() : sortedMovies.size();
                }
            } else {
                totalCount = sortedMovies.size();
            }
            PlaylistEntity playlist = state.activePlaylist;
            // Same key and enabled flag as in SeriesGrid: the active playlist id and !isSyncing.
            CatalogWidgets.keyedContent(new Object[]{playlist != null ? Long.valueOf(playlist.getId()) : noPlaylistId},
                    !state.isSyncing,
                    ColorUtils.background(modifier.then(SizeModifiers.FILL_MAX_SIZE), AppColors.palette().background,
                            EffectsApi.RECTANGLE),
                    ComposeHelpers.composableLambda(995353140,
                            new CatalogGridContent(state, actions, scrollState, scope, visibleCategories, columnCount,
                                    selectedIndexState, queryState, gridFocus, categoryFocus, sortFocus, headerFocus,
                                    searchBoxFocus, dialogVisible, menuState, focusController, onBack, searchFocus,
                                    categoryTitle, totalCount, query, sortState, genre, sortedMovies, strings),
                            ui),
                    ui, 3072);
        } else {
            ui.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = ui.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new CatalogRestarter(state, actions, modifier, changed, 11));
        }
    }

    /**
     * Resolves the View behind a modifier node through InteropHolder.of. A missing holder, or a
     * holder without a view, throws IllegalStateException.
     */
    public static final View getInteropView(Modifier.Node modifierNode) {
        InteropHolder holder = InteropHolder.of(modifierNode);
        View interopView;
        if (holder != null) {
            interopView = holder.getInteropView();
        } else {
            interopView = null;
        }
        if (interopView == null) {
            throw new IllegalStateException("Could not fetch interop view");
        }
        return interopView;
    }

    /**
     * Kotlin read-only collections carry KMappedMarker without KMutableCollection, and those are
     * rejected with a ClassCastException. Any other collection is returned as it is.
     */
    public static Collection collectionAsMutableCollection(AbstractCollection collection) {
        if (collection instanceof kotlin.jvm.internal.markers.KMappedMarker && !(collection instanceof kotlin.jvm.internal.markers.KMutableCollection)) {
            throwClassCast(collection, "kotlin.collections.MutableCollection");
            // Never reached, because throwClassCast always throws; it only ends the branch.
            throw null;
        }
        return collection;
    }

    /**
     * Same read-only check for maps. A non-Map object fails the cast below, and that
     * ClassCastException goes through sanitizeStackTrace with this class's name before it is
     * rethrown.
     */
    public static Map mapAsMutableMap(Object obj) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableMap)) {
            throwClassCast(obj, "kotlin.collections.MutableMap");
            throw null;
        }
        try {
            return (Map) obj;
        } catch (ClassCastException e) {
            Checks.sanitizeStackTrace(e, CinemaUiUtils.class.getName());
            throw e;
        }
    }

    /**
     * null passes. A non-null object must be a Kotlin function with exactly this arity.
     */
    public static void checkFunctionArity(int arity, Object obj) {
        if (obj != null && !isFunctionArity(arity, obj)) {
            throwClassCast(obj, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }

    /**
     * Throws when a provider method returned null; a non-null value passes silently.
     */
    public static void requireNonNullProvide(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Closes closeable at the end of a block. With no pending cause it is closed directly;
     * otherwise closeFinally runs and any failure is attached to cause as suppressed, so cause
     * stays the reported exception. A null closeable does nothing.
     */
    public static final void close(AutoCloseable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    if (closeable instanceof AutoCloseable) {
                        closeable.close();
                        return;
                    }
                    if (closeable instanceof ExecutorService) {
                        ExecutorUtils.shutdownQuietly((ExecutorService) closeable);
                        return;
                    }
                    if (closeable instanceof TypedArray) {
                        ((TypedArray) closeable).recycle();
                        return;
                    }
                    if (closeable instanceof MediaMetadataRetriever) {
                        ((MediaMetadataRetriever) closeable).release();
                        return;
                    }
                    if (closeable instanceof MediaDrm) {
                        ((MediaDrm) closeable).release();
                        return;
                    }
                    if (closeable instanceof DrmManagerClient) {
                        ((DrmManagerClient) closeable).release();
                        return;
                    }
                    if (!(closeable instanceof ContentProviderClient)) {
                        throw new IllegalArgumentException();
                    }
                    ((ContentProviderClient) closeable).release();
                    return;
                }
                try {
                    SharedHelpers.closeFinally(closeable);
                    return;
                } catch (Throwable suppressed) {
                    // A second failure must not replace the first, so it is recorded on cause and
                    // not thrown.
                    CommonExtensions.addSuppressed(cause, suppressed);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable escaping the close, checked or not, is rethrown through rethrow
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Null-aware comparison that orders null first. The same reference, including two nulls, gives
     * 0; a null left side gives -1; a null right side gives 1; otherwise compareTo decides.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    public static void logDebug(String tag) {
        isLoggable(3, logTag(tag));
    }

    // Returns the first index in [pos, limit) whose character is (or, when invert is set, is not) a date delimiter.
    public static int indexOfBoundary(int pos, int limit, String input, boolean invert) {
        // With invert false, this returns the first character that is a digit, an ASCII letter, a
        // colon, a control character other than tab, or at or above 0x7F. With invert true, it
        // returns the first character outside that set, such as a space, comma, hyphen or tab.
        // Example: in "Wed, 09" from 0 with invert true, the result is 3, the comma. limit is
        // returned when no character qualifies.
        for (; pos < limit; pos++) {
            char c = input.charAt(pos);
            // The set test is computed once per character and compared with !invert, so one loop
            // serves both searches.
            if ((c < ' ' && c != '\t' || c >= '\u007f' || '0' <= c && c < ':'
                    || 'a' <= c && c < '{' || 'A' <= c && c < '[' || c == ':') == !invert) {
                return pos;
            }
        }
        return limit;
    }

    public static void logError(String tag, String message) {
        String logTag = logTag(tag);
        if (isLoggable(6, logTag)) {
            Log.e(logTag, message);
        }
    }

    /**
     * Returns the next index only when that index has a next index of its own. If either step
     * gives -1, the result is -1. Example: with 3→4 and no next after 4, nextChecked(3) is -1.
     */
    @Override
    public int nextChecked(int index) {
        int next = getNextIndex(index);
        if (next == -1) {
            return -1;
        }
        if (getNextIndex(next) == -1) {
            return -1;
        }
        return next;
    }

    /**
     * Mirror of nextChecked using getPreviousIndex: the previous index must itself have a previous
     * one.
     */
    @Override
    public int previousChecked(int index) {
        int previous = getPreviousIndex(index);
        if (previous == -1) {
            return -1;
        }
        if (getPreviousIndex(previous) == -1) {
            return -1;
        }
        return previous;
    }

    /**
     * Plain delegate with no second step, unlike previousChecked.
     */
    @Override
    public int previousIndexOf(int index) {
        return getPreviousIndex(index);
    }

    @Override
    public int nextIndexOf(int index) {
        return getNextIndex(index);
    }

    /**
     * Supplied by subclasses, with -1 meaning there is no next index; the checked variants above
     * rely on that value.
     */
    public abstract int getNextIndex(int index);

    public abstract int getPreviousIndex(int index);

    /**
     * The cast to T is unchecked and erased, so any Throwable leaves without being declared or
     * wrapped. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** minOf(a, b, c) (ComparisonsKt), under the name the renewal card uses for its QR size. */
    public static Comparable clampValue(Comparable a, Comparable b, Comparable c) {
        return kotlin.comparisons.ComparisonsKt.minOf(a, b, c);
    }
}

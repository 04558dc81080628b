/*
 * Queues HTTP or HTTPS downloads with the system DownloadManager, placing each file in a sanitized
 * folder and file name below a fixed top folder in the public Downloads directory. If that enqueue
 * throws or returns an id of zero or less, it retries in the app's own external Downloads folder.
 * Folder segments and names pass through sanitizeFileBaseName, and each has its own fallback when
 * the result is blank. resolveExtension picks a known video extension from a hint or from the URL
 * path, and defaults to mp4.
 */
package app.core;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class OfflineDownloadHelper {
    // Characters that may not appear in a file name
    public static final kotlin.text.Regex fileNamePattern = new kotlin.text.Regex("[\\\\/:*?\"<>|\\p{Cntrl}]+");

    /**
     * Returns false without enqueuing when the trimmed URL lacks an http or https prefix, or when
     * no download service is available.
     */
    public static final boolean enqueueDownload(Context context, String url, String title, String folder, String fileName) {
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(title, "displayTitle");
        Checks.checkParameterNotNull(folder, "subFolder");
        Checks.checkParameterNotNull(fileName, "fileNameWithExt");
        String cleanUrl = StringUtils.trim(url).toString();
        if (!StringMatchUtils.startsWith(cleanUrl, "http://", true) && !StringMatchUtils.startsWith(cleanUrl, "https://", true)) {
            return false;
        }
        Object systemService = context.getSystemService("download");
        // A missing service, or one of another type, becomes null, and the method returns false.
        DownloadManager downloadManager = systemService instanceof DownloadManager ? (DownloadManager) systemService : null;
        if (downloadManager == null) {
            return false;
        }
        // Blank segments are dropped, so a folder of "a//b/ " keeps only a and b.
        Iterable segments = StringUtils.split(folder, new char[]{'/'});
        ArrayList nonBlankSegments = new ArrayList<>();
        for (Object segment : segments) {
            if (!StringUtils.isBlank((String) segment)) {
                nonBlankSegments.add(segment);
            }
        }
        // Each segment is sanitized on its own, with Folder as its fallback, before the segments
        // are joined again with slashes.
        String joinedFolder = CollectionUtils.joinToString(nonBlankSegments, "/", null, null, segment -> sanitizeFileBaseName((String) segment, "Folder"), 30);
        // The text before the last dot becomes the base name. For example, "My:Show.mkv" gives "My
        // Show", and with the extension below the target becomes "My Show.mkv".
        String fileBaseName = sanitizeFileBaseName(StringUtils.substringBeforeLast(fileName, '.'), "Video");
        // The extension is sanitized with mp4 as its fallback and then lowercased, so "EP1.MKV"
        // ends with "mkv".
        String extension = sanitizeFileBaseName(StringUtils.substringAfterLast('.', fileName, "mp4"), "mp4").toLowerCase(Locale.ROOT);
        Checks.checkNotNullExpressionValue(extension, "toLowerCase(...)");
        String targetName = fileBaseName + "." + extension;
        // With no folder segments, the file goes directly under the fixed top folder.
        String relativePath = joinedFolder.length() > 0 ? "TiviMates/" + joinedFolder + "/" + targetName : StringConcat.concat("TiviMates/", targetName);
        Object publicResult;
        // An exception from enqueue is turned into a failure result and counted as false, and so
        // is an id of zero or less.
        try {
            publicResult = downloadManager.enqueue(buildDownloadRequest(cleanUrl, title, targetName).setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, relativePath)) > 0L;
        } catch (Throwable e) {
            publicResult = Results.createFailure(e);
        }
        // Only a positive id from the public-directory enqueue returns true here. Any other
        // outcome tries the app-specific directory with a freshly built request.
        if ((Boolean) (publicResult instanceof kotlin.Result.Failure ? Boolean.FALSE : publicResult)) {
            return true;
        }
        // Fall back to the app's own external downloads folder
        Object privateResult;
        try {
            privateResult = downloadManager.enqueue(buildDownloadRequest(cleanUrl, title, targetName).setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, relativePath)) > 0L;
        } catch (Throwable e) {
            privateResult = Results.createFailure(e);
        }
        return (Boolean) (privateResult instanceof kotlin.Result.Failure ? Boolean.FALSE : privateResult);
    }

    /**
     * Uses the file name as the title when the display title is blank, sets a fixed description
     * and User-Agent header, and allows metered and roaming networks. Notification visibility 1 is
     * DownloadManager.Request's VISIBILITY_VISIBLE_NOTIFY_COMPLETED.
     */
    public static final DownloadManager.Request buildDownloadRequest(String streamUrl, String displayTitle, String fileName) {
        DownloadManager.Request requestSetNotificationVisibility = new DownloadManager.Request(Uri.parse(streamUrl)).setTitle(StringUtils.isBlank(displayTitle) ? fileName : displayTitle).setDescription("TiviMates Offline Download").addRequestHeader("User-Agent", "TiviMates")
                .setAllowedOverMetered(true).setAllowedOverRoaming(true).setNotificationVisibility(1);
        Checks.checkNotNullExpressionValue(requestSetNotificationVisibility, "setNotificationVisibility(...)");
        return requestSetNotificationVisibility;
    }

    public static final String resolveExtension(String streamUrl, String fallbackExt) {
        Checks.checkParameterNotNull(streamUrl, "streamUrl");
        Checks.checkParameterNotNull(fallbackExt, "fallbackExt");
        // The hint is trimmed, stripped of dots at its ends and lowercased, so " .MKV " returns
        // "mkv".
        String trimmed = StringUtils.trimChar(StringUtils.trim(fallbackExt).toString(), '.');
        Locale locale = Locale.ROOT;
        String extension = trimmed.toLowerCase(locale);
        Checks.checkNotNullExpressionValue(extension, "toLowerCase(...)");
        if (ArrayUtils.toList(new String[]{"mp4", "mkv", "avi", "mov", "webm", "ts", "m4v", "mpg", "mpeg"}).contains(extension)) {
            return extension;
        }
        Object lastPathSegment;
        // The URL's last path segment supplies the extension when the hint is not a known one. For
        // example, ".../show.MP4" gives "mp4".
        try {
            lastPathSegment = Uri.parse(streamUrl).getLastPathSegment();
            if (lastPathSegment == null) {
                lastPathSegment = "";
            }
        } catch (Throwable e) {
            // A parse error is treated like a missing segment, so no extension is found and the
            // result falls back to mp4.
            lastPathSegment = Results.createFailure(e);
        }
        String urlExtension = StringUtils.substringAfterLast('.', (String) (lastPathSegment instanceof kotlin.Result.Failure ? "" : lastPathSegment), "").toLowerCase(locale);
        Checks.checkNotNullExpressionValue(urlExtension, "toLowerCase(...)");
        return !ArrayUtils.toList(new String[]{"mp4", "mkv", "avi", "mov", "webm", "ts", "m4v", "mpg", "mpeg"}).contains(urlExtension) ? "mp4" : urlExtension;
    }

    /**
     * Replaces each run of forbidden characters with a space and collapses runs of whitespace. It
     * then trims the text, cuts it at its first dot and passes it to truncate with 96. A blank
     * result returns fallback. For example, "a/b..c" becomes "a b".
     */
    public static final String sanitizeFileBaseName(String raw, String fallback) {
        Checks.checkParameterNotNull(raw, "raw");
        String strReplace = fileNamePattern.replace(raw, " ");
        Pattern patternCompile = Pattern.compile("\\s+");
        Checks.checkNotNullExpressionValue(patternCompile, "compile(...)");
        String strReplaceAll = patternCompile.matcher(strReplace).replaceAll(" ");
        Checks.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
        String strTruncate = StringUtils.truncate(96, StringUtils.substringBefore(StringUtils.trim(strReplaceAll).toString(), '.'));
        return StringUtils.isBlank(strTruncate) ? fallback : strTruncate;
    }
}

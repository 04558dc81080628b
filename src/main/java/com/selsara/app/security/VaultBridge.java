/*
 * Wraps the methods of a native library that supplies request signatures, fallback host names,
 * TMDB credentials and DNS-based lookup values. Every wrapper catches any Throwable from its
 * native call, including the link error raised when the library failed to load, and returns an
 * empty string or list in its place, so callers must treat an empty result as unavailable.
 * ensureInitialized runs the native setup once per process; each host getter re-reads and splits
 * the native host list, and bootstrapPtrDomain turns the native bootstrap address into a
 * reverse-DNS name.
 */
package com.selsara.app.security;

import android.content.Context;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.Checks;
import app.core.StringExtensions;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

/**
 * Bridge to the native vault library. Every native call falls back to an
 * empty value when it fails.
 */
public final class VaultBridge {

    public static final VaultBridge INSTANCE = new VaultBridge();
    public static final int $stable = 8;

    /**
     * Shared generator for the random nonce bytes of each request.
     */
    private static final SecureRandom rng;
    private static volatile boolean initialized;

    static {
        rng = new SecureRandom();
        try {
            // A load failure is caught and dropped, so class setup still completes; each later
            // native call then throws, and its wrapper returns the empty fallback.
            System.loadLibrary("tivimates_vault");
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }
    }

    private VaultBridge() {
    }

    // ---- Native methods ----
    private static native boolean nativeInit(Context context);
    private static native String nativeSignRequest(String timestamp, String nonce, String method, String path);
    private static native String nativeFallbackHostsCsv();
    private static native String nativeTmdbApiKey();
    private static native String nativeTmdbReadToken();
    private static native String nativeBootstrapIp();
    private static native String nativeDefaultPtrZone();
    private static native String nativeDeriveDnsSlotFqdn(String ptrZone, String slotKey);
    private static native String nativeDecryptCnameTarget(String cnameValue, String slotKey);

    // ---- Public API ----

    public static synchronized boolean ensureInitialized(Context context) {
        Checks.checkParameterNotNull(context, "context");
        // The method is synchronized, so concurrent first calls run nativeInit only once;
        // initialized is set after the first attempt, so later calls return true without calling
        // nativeInit again.
        if (initialized) return true;
        Object result;
        try {
            // The application context is passed to native code rather than the caller's context.
            Context appContext = context.getApplicationContext();
            Checks.checkNotNullNamed(appContext, "getApplicationContext(...)");
            result = nativeInit(appContext);
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        // A thrown error yields false; otherwise the native boolean is returned as is.
        boolean ok = result instanceof Result.Failure ? false
                : (Boolean) result;
        initialized = true;
        return ok;
    }

    public static List<String> fallbackHosts() {
        Object result;
        try {
            // Calls native code on every invocation; an error anywhere, in the native call, the
            // split or the trimming loop, yields an empty list rather than a partial one.
            String csv = nativeFallbackHostsCsv();
            List<String> rawHosts = StringExtensions.split(csv, new char[]{});
            // Trim each host
            List<String> dest = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawHosts, 10));
            result = dest;
            for (String host : rawHosts) {
                // Each host is trimmed, entries keep their order, and empty entries are kept as
                // well.
                String trimmed = StringExtensions.trim(host).toString();
                dest.add(trimmed);
            }
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        if (result instanceof Result.Failure) {
            return CollectionsKt.emptyList();
        }
        return (List) result;
    }

    public static String apiFallbackHost() {
        // Each host getter reads one fixed position in the list (api 0, mc 1, edge 2, storage 3,
        // img 4, web 5, pair 6), and a shorter list gives an empty string; for example, a
        // three-entry list leaves storage and every later host empty.
        String host = (String) CollectionsKt.getOrNull(fallbackHosts(), 0);
        return host != null ? host : "";
    }

    public static String mcFallbackHost() {
        String host = (String) CollectionsKt.getOrNull(fallbackHosts(), 1);
        return host != null ? host : "";
    }

    public static String edgeFallbackHost() {
        String host = (String) CollectionsKt.getOrNull(fallbackHosts(), 2);
        return host != null ? host : "";
    }

    public static String imgFallbackHost() {
        String host = (String) CollectionsKt.getOrNull(fallbackHosts(), 4);
        return host != null ? host : "";
    }

    public static String webFallbackHost() {
        String host = (String) CollectionsKt.getOrNull(fallbackHosts(), 5);
        return host != null ? host : "";
    }

    public static String pairFallbackHost() {
        String host = (String) CollectionsKt.getOrNull(fallbackHosts(), 6);
        return host != null ? host : "";
    }

    public static String storageFallbackHost() {
        String host = (String) CollectionsKt.getOrNull(fallbackHosts(), 3);
        return host != null ? host : "";
    }

    public static String tmdbApiKey() {
        Object result;
        try {
            // Both credential getters return the native string unchanged, or an empty string when
            // the call throws.
            result = nativeTmdbApiKey();
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        if (result instanceof Result.Failure) return "";
        return (String) result;
    }

    public static String tmdbReadToken() {
        Object result;
        try {
            result = nativeTmdbReadToken();
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        if (result instanceof Result.Failure) return "";
        return (String) result;
    }

    public static Triple<String, String, String> generateAuthHeaders(String method, String path) {
        Checks.checkParameterNotNull(method, "method");
        Checks.checkParameterNotNull(path, "path");
        // Whole seconds since the epoch as a decimal string; for example, 12345678 ms becomes
        // "12345".
        long epoch = System.currentTimeMillis() / 1000;
        String timestamp = String.valueOf(epoch);
        // Eight fresh random bytes per call, each formatted in turn and appended to build the
        // nonce.
        byte[] buffer = new byte[8];
        rng.nextBytes(buffer);
        StringBuilder sb = new StringBuilder(16);
        for (byte b : buffer) {
            String piece = String.format(
                "",
                Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            sb.append(piece);
        }
        String nonce = sb.toString();
        Checks.checkNotNullNamed(nonce, "toString(...)");
        Object sigResult;
        try {
            // Timestamp, nonce, method and path are passed in that order to the native signer; a
            // thrown error gives an empty signature, while the timestamp and nonce are still
            // returned.
            sigResult = nativeSignRequest(timestamp, nonce, method, path);
        } catch (Throwable t) {
            sigResult = ResultKt.createFailure(t);
        }
        String signature = sigResult instanceof Result.Failure ? ""
            : (String) sigResult;
        // Returned as (timestamp, nonce, signature), with the first two in the same order they
        // were passed to the signer.
        return new Triple<>(timestamp, nonce, signature);
    }

    public static String bootstrapIpv4() {
        Object result;
        try {
            result = nativeBootstrapIp();
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        if (result instanceof Result.Failure) return "";
        return (String) result;
    }

    public static String defaultPtrZone() {
        Object result;
        try {
            result = nativeDefaultPtrZone();
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        if (result instanceof Result.Failure) return "";
        return (String) result;
    }

    public static String deriveDnsSlotFqdn(String ptrZone, String slotKey) {
        // Both DNS helpers pass their arguments straight to native code and return an empty string
        // on any thrown error.
        Checks.checkParameterNotNull(ptrZone, "ptrZone");
        Checks.checkParameterNotNull(slotKey, "slotKey");
        Object result;
        try {
            result = nativeDeriveDnsSlotFqdn(ptrZone, slotKey);
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        if (result instanceof Result.Failure) return "";
        return (String) result;
    }

    public static String decryptCnameTarget(String cnameValue, String slotKey) {
        Checks.checkParameterNotNull(cnameValue, "cnameValue");
        Checks.checkParameterNotNull(slotKey, "slotKey");
        Object result;
        try {
            result = nativeDecryptCnameTarget(cnameValue, slotKey);
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        if (result instanceof Result.Failure) return "";
        return (String) result;
    }

    public static String bootstrapPtrDomain() {
        String ip = bootstrapIpv4();
        String stripped = StringExtensions.trim(ip).toString();
        List<String> parts = StringExtensions.split(stripped, new char[]{});
        // Exactly four parts are required; with parts a, b, c and d the result is
        // d.c.b.a.in-addr.arpa, and any other count returns an empty string.
        if (parts.size() != 4) return "";
        // Reverse the octets for the reverse-DNS name
        return (String) parts.get(3) + "."
            + (String) parts.get(2) + "."
            + (String) parts.get(1) + "."
            + (String) parts.get(0) + ".in-addr.arpa";
    }
}

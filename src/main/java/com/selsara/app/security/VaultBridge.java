package com.selsara.app.security;

import android.content.Context;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.Checks;
import app.core.CollectionSizing;
import app.core.ColorStop;
import app.core.EmptyListValue;
import app.core.FailedResult;
import app.core.ListLookups;
import app.core.ResultFactory;
import app.core.StringExtensions;

/**
 * Bridge to the native vault library. Every native call falls back to an
 * empty value when it fails.
 */
public final class VaultBridge {

    public static final VaultBridge INSTANCE = new VaultBridge();
    public static final int $stable = 8;

    private static final SecureRandom rng;
    private static volatile boolean initialized;

    static {
        rng = new SecureRandom();
        try {
            System.loadLibrary("tivimates_vault");
        } catch (Throwable t) {
            ResultFactory.failure(t);
        }
    }

    private VaultBridge() {
    }

    // ---- Native methods ----
    private final native boolean nativeInit(Context context);
    private final native String nativeSignRequest(String timestamp, String nonce, String method, String path);
    private final native String nativeFallbackHostsCsv();
    private final native String nativeTmdbApiKey();
    private final native String nativeTmdbReadToken();
    private final native String nativeBootstrapIp();
    private final native String nativeDefaultPtrZone();
    private final native String nativeDeriveDnsSlotFqdn(String ptrZone, String slotKey);
    private final native String nativeDecryptCnameTarget(String cnameValue, String slotKey);

    // ---- Public API ----

    public final synchronized boolean ensureInitialized(Context context) {
        Checks.checkParameterNotNull(context, "context");
        if (initialized) return true;
        Object result;
        try {
            Context appContext = context.getApplicationContext();
            Checks.checkNotNullNamed(appContext, "getApplicationContext(...)");
            result = nativeInit(appContext);
        } catch (Throwable t) {
            result = ResultFactory.failure(t);
        }
        boolean ok = result instanceof FailedResult ? false
                : (Boolean) result;
        initialized = true;
        return ok;
    }

    public final List<String> fallbackHosts() {
        Object result;
        try {
            String csv = nativeFallbackHostsCsv();
            List<String> rawHosts = StringExtensions.split(csv, new char[]{});
            // Trim each host
            List<String> dest = new ArrayList<>(CollectionSizing.sizeOrDefault(rawHosts, 10));
            result = dest;
            for (String host : rawHosts) {
                String trimmed = StringExtensions.trim(host).toString();
                dest.add(trimmed);
            }
        } catch (Throwable t) {
            result = ResultFactory.failure(t);
        }
        if (result instanceof FailedResult) {
            return EmptyListValue.INSTANCE;
        }
        return (List) result;
    }

    public final String apiFallbackHost() {
        String host = (String) ListLookups.getOrNull(0, fallbackHosts());
        return host != null ? host : "";
    }

    public final String mcFallbackHost() {
        String host = (String) ListLookups.getOrNull(1, fallbackHosts());
        return host != null ? host : "";
    }

    public final String edgeFallbackHost() {
        String host = (String) ListLookups.getOrNull(2, fallbackHosts());
        return host != null ? host : "";
    }

    public final String imgFallbackHost() {
        String host = (String) ListLookups.getOrNull(4, fallbackHosts());
        return host != null ? host : "";
    }

    public final String webFallbackHost() {
        String host = (String) ListLookups.getOrNull(5, fallbackHosts());
        return host != null ? host : "";
    }

    public final String pairFallbackHost() {
        String host = (String) ListLookups.getOrNull(6, fallbackHosts());
        return host != null ? host : "";
    }

    public final String storageFallbackHost() {
        String host = (String) ListLookups.getOrNull(3, fallbackHosts());
        return host != null ? host : "";
    }

    public final String tmdbApiKey() {
        Object result;
        try {
            result = nativeTmdbApiKey();
        } catch (Throwable t) {
            result = ResultFactory.failure(t);
        }
        if (result instanceof FailedResult) return "";
        return (String) result;
    }

    public final String tmdbReadToken() {
        Object result;
        try {
            result = nativeTmdbReadToken();
        } catch (Throwable t) {
            result = ResultFactory.failure(t);
        }
        if (result instanceof FailedResult) return "";
        return (String) result;
    }

    public final ColorStop generateAuthHeaders(String method, String path) {
        Checks.checkParameterNotNull(method, "method");
        Checks.checkParameterNotNull(path, "path");
        long epoch = System.currentTimeMillis() / 1000;
        String timestamp = String.valueOf(epoch);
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
            sigResult = nativeSignRequest(timestamp, nonce, method, path);
        } catch (Throwable t) {
            sigResult = ResultFactory.failure(t);
        }
        String signature = sigResult instanceof FailedResult ? ""
            : (String) sigResult;
        return new ColorStop(timestamp, nonce, signature);
    }

    public final String bootstrapIpv4() {
        Object result;
        try {
            result = nativeBootstrapIp();
        } catch (Throwable t) {
            result = ResultFactory.failure(t);
        }
        if (result instanceof FailedResult) return "";
        return (String) result;
    }

    public final String defaultPtrZone() {
        Object result;
        try {
            result = nativeDefaultPtrZone();
        } catch (Throwable t) {
            result = ResultFactory.failure(t);
        }
        if (result instanceof FailedResult) return "";
        return (String) result;
    }

    public final String deriveDnsSlotFqdn(String ptrZone, String slotKey) {
        Checks.checkParameterNotNull(ptrZone, "ptrZone");
        Checks.checkParameterNotNull(slotKey, "slotKey");
        Object result;
        try {
            result = nativeDeriveDnsSlotFqdn(ptrZone, slotKey);
        } catch (Throwable t) {
            result = ResultFactory.failure(t);
        }
        if (result instanceof FailedResult) return "";
        return (String) result;
    }

    public final String decryptCnameTarget(String cnameValue, String slotKey) {
        Checks.checkParameterNotNull(cnameValue, "cnameValue");
        Checks.checkParameterNotNull(slotKey, "slotKey");
        Object result;
        try {
            result = nativeDecryptCnameTarget(cnameValue, slotKey);
        } catch (Throwable t) {
            result = ResultFactory.failure(t);
        }
        if (result instanceof FailedResult) return "";
        return (String) result;
    }

    public final String bootstrapPtrDomain() {
        String ip = bootstrapIpv4();
        String stripped = StringExtensions.trim(ip).toString();
        List<String> parts = StringExtensions.split(stripped, new char[]{});
        if (parts.size() != 4) return "";
        // Reverse the octets for the reverse-DNS name
        return (String) parts.get(3) + "."
            + (String) parts.get(2) + "."
            + (String) parts.get(1) + "."
            + (String) parts.get(0) + ".in-addr.arpa";
    }
}

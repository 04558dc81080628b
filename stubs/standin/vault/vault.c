/*
 * Stand-in for the native vault library that com.selsara.app.security.VaultBridge loads
 * (the real one is not in the project). Built with gcc by stubs/standin/vault/build.sh, which takes the
 * library name from VaultBridge.java.
 *
 * - fallback hosts: the system property "selsara.cloud.hosts" (default cloud.portal-one.example:8443,
 *   the cloud stand-in in stubs/standin/cloud under the name its hosts file gives 127.0.0.1);
 * - request signing: lower-case hex HMAC-SHA256 over "ts\nnonce\nMETHOD\npath" with the key in
 *   the system property "selsara.vault.key";
 * - TMDB key and read token: the system properties "selsara.tmdb.apiKey" / "selsara.tmdb.readToken";
 * - DNS bootstrap: no bootstrap IP and no slot names; CNAME decryption answers nothing, so no DNS
 *   query is ever sent. The default zone is a name (never looked up), as the app's five-minute
 *   refresh (DnsBootstrapResolver.refreshLiveZoneAndServerCodes) needs one to go on to the cloud's
 *   server-code catalog.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define DEFAULT_HOSTS "cloud.portal-one.example:8443"
#define DEFAULT_KEY "selsara-stand-in-signing-key"

/* ---- SHA-256 (FIPS 180-4) ---- */
typedef struct { uint32_t h[8]; uint8_t buf[64]; uint64_t len; size_t fill; } sha256_ctx;

static const uint32_t K[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2};

#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void sha256_block(sha256_ctx *c, const uint8_t *p) {
    uint32_t w[64], a, b, d, e, f, g, h, cc, t1, t2;
    for (int i = 0; i < 16; i++)
        w[i] = (uint32_t)p[4 * i] << 24 | (uint32_t)p[4 * i + 1] << 16 | (uint32_t)p[4 * i + 2] << 8 | p[4 * i + 3];
    for (int i = 16; i < 64; i++) {
        uint32_t s0 = ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3);
        uint32_t s1 = ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10);
        w[i] = w[i - 16] + s0 + w[i - 7] + s1;
    }
    a = c->h[0]; b = c->h[1]; cc = c->h[2]; d = c->h[3]; e = c->h[4]; f = c->h[5]; g = c->h[6]; h = c->h[7];
    for (int i = 0; i < 64; i++) {
        t1 = h + (ROR(e, 6) ^ ROR(e, 11) ^ ROR(e, 25)) + ((e & f) ^ (~e & g)) + K[i] + w[i];
        t2 = (ROR(a, 2) ^ ROR(a, 13) ^ ROR(a, 22)) + ((a & b) ^ (a & cc) ^ (b & cc));
        h = g; g = f; f = e; e = d + t1; d = cc; cc = b; b = a; a = t1 + t2;
    }
    c->h[0] += a; c->h[1] += b; c->h[2] += cc; c->h[3] += d; c->h[4] += e; c->h[5] += f; c->h[6] += g; c->h[7] += h;
}

static void sha256_init(sha256_ctx *c) {
    static const uint32_t iv[8] = {0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a,
                                   0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19};
    memcpy(c->h, iv, sizeof iv);
    c->len = 0;
    c->fill = 0;
}

static void sha256_update(sha256_ctx *c, const uint8_t *p, size_t n) {
    c->len += n;
    while (n > 0) {
        size_t take = 64 - c->fill < n ? 64 - c->fill : n;
        memcpy(c->buf + c->fill, p, take);
        c->fill += take; p += take; n -= take;
        if (c->fill == 64) { sha256_block(c, c->buf); c->fill = 0; }
    }
}

static void sha256_final(sha256_ctx *c, uint8_t out[32]) {
    uint64_t bits = c->len * 8;
    uint8_t pad = 0x80, zero = 0, lenb[8];
    sha256_update(c, &pad, 1);
    while (c->fill != 56) sha256_update(c, &zero, 1);
    for (int i = 0; i < 8; i++) lenb[i] = (uint8_t)(bits >> (56 - 8 * i));
    sha256_update(c, lenb, 8);
    for (int i = 0; i < 8; i++) {
        out[4 * i] = c->h[i] >> 24; out[4 * i + 1] = c->h[i] >> 16; out[4 * i + 2] = c->h[i] >> 8; out[4 * i + 3] = c->h[i];
    }
}

static void hmac_sha256(const uint8_t *key, size_t klen, const uint8_t *msg, size_t mlen, uint8_t out[32]) {
    uint8_t k[64] = {0}, ipad[64], opad[64], inner[32];
    sha256_ctx c;
    if (klen > 64) { sha256_init(&c); sha256_update(&c, key, klen); sha256_final(&c, k); }
    else memcpy(k, key, klen);
    for (int i = 0; i < 64; i++) { ipad[i] = k[i] ^ 0x36; opad[i] = k[i] ^ 0x5c; }
    sha256_init(&c); sha256_update(&c, ipad, 64); sha256_update(&c, msg, mlen); sha256_final(&c, inner);
    sha256_init(&c); sha256_update(&c, opad, 64); sha256_update(&c, inner, 32); sha256_final(&c, out);
}

/* ---- JNI helpers ---- */
static jstring property(JNIEnv *env, const char *name, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring)(*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name),
                                                   (*env)->NewStringUTF(env, fallback));
}

static jstring empty(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

#define VB(name) Java_com_selsara_app_security_VaultBridge_##name

JNIEXPORT jboolean JNICALL VB(nativeInit)(JNIEnv *env, jclass cls, jobject context) {
    return JNI_TRUE;
}

JNIEXPORT jstring JNICALL VB(nativeSignRequest)(JNIEnv *env, jclass cls, jstring ts, jstring nonce,
                                                jstring method, jstring path) {
    jstring parts[4] = {ts, nonce, method, path};
    size_t total = 0;
    const char *chars[4];
    for (int i = 0; i < 4; i++) {
        chars[i] = parts[i] ? (*env)->GetStringUTFChars(env, parts[i], NULL) : "";
        total += strlen(chars[i]) + 1;
    }
    char *msg = malloc(total);
    size_t at = 0;
    for (int i = 0; i < 4; i++) {
        size_t n = strlen(chars[i]);
        memcpy(msg + at, chars[i], n);
        at += n;
        if (i < 3) msg[at++] = '\n';
        if (parts[i]) (*env)->ReleaseStringUTFChars(env, parts[i], chars[i]);
    }
    jstring keyProp = property(env, "selsara.vault.key", DEFAULT_KEY);
    const char *key = (*env)->GetStringUTFChars(env, keyProp, NULL);
    uint8_t mac[32];
    hmac_sha256((const uint8_t *)key, strlen(key), (const uint8_t *)msg, at, mac);
    (*env)->ReleaseStringUTFChars(env, keyProp, key);
    free(msg);
    char hex[65];
    for (int i = 0; i < 32; i++) {
        hex[2 * i] = "0123456789abcdef"[mac[i] >> 4];
        hex[2 * i + 1] = "0123456789abcdef"[mac[i] & 15];
    }
    hex[64] = 0;
    return (*env)->NewStringUTF(env, hex);
}

JNIEXPORT jstring JNICALL VB(nativeFallbackHostsCsv)(JNIEnv *env, jclass cls) {
    return property(env, "selsara.cloud.hosts", DEFAULT_HOSTS);
}

JNIEXPORT jstring JNICALL VB(nativeTmdbApiKey)(JNIEnv *env, jclass cls) {
    return property(env, "selsara.tmdb.apiKey", "");
}

JNIEXPORT jstring JNICALL VB(nativeTmdbReadToken)(JNIEnv *env, jclass cls) {
    return property(env, "selsara.tmdb.readToken", "");
}

JNIEXPORT jstring JNICALL VB(nativeBootstrapIp)(JNIEnv *env, jclass cls) { return empty(env); }

JNIEXPORT jstring JNICALL VB(nativeDefaultPtrZone)(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "zone.portal-one.example");
}

JNIEXPORT jstring JNICALL VB(nativeDeriveDnsSlotFqdn)(JNIEnv *env, jclass cls, jstring zone, jstring slot) {
    return empty(env);
}

JNIEXPORT jstring JNICALL VB(nativeDecryptCnameTarget)(JNIEnv *env, jclass cls, jstring cname, jstring slot) {
    return empty(env);
}

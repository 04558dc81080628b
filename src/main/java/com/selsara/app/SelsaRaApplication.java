/*
 * Builds the process-wide services: a supervisor coroutine scope on the Default dispatcher, lazy
 * holders for the database and preferences, and the image loader that Coil asks for through the
 * SingletonImageLoader.Factory hook. onCreate initializes the vault bridge, wipes the DNS resolve
 * cache and then launches one background coroutine in applicationScope. The database and
 * preferences are built only when getDatabase or getPreferencesManager is first called.
 */
package com.selsara.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.selsara.app.data.local.PreferencesManager;
import com.selsara.app.data.local.SelsaRaDatabase;
import com.selsara.app.data.remote.DnsBootstrapResolver;
import com.selsara.app.security.VaultBridge;

import app.core.ActionLambda2;
import app.core.ApplicationLambda;
import coil3.ComponentRegistry;
import coil3.ImageLoader;
import coil3.ImageLoaders_androidKt;
import coil3.SingletonImageLoader;
import coil3.Uri;
import coil3.decode.Decoder;
import coil3.fetch.Fetcher;
import coil3.memory.MemoryCache;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import coil3.request.ImageRequests_androidKt;
import coil3.size.Precision;
import coil3.svg.SvgDecoder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

public final class SelsaRaApplication extends Application implements SingletonImageLoader.Factory {
  public static final int $stable = 0;
  /**
   * This scope uses a SupervisorJob, so a failing child coroutine does not cancel the scope or its
   * other children. Work launched here is not tied to any screen.
   */
  public final CoroutineScope applicationScope;
  public final Lazy<SelsaRaDatabase> primaryLazy;
  public final Lazy<PreferencesManager> secondaryLazy;

  public SelsaRaApplication() {
    CompletableJob job = SupervisorKt.SupervisorJob(null);
    MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
    applicationScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getDefault()));
    // The lazy holders use Kotlin's default synchronized mode, so concurrent first calls build
    // each object only once.
    primaryLazy = LazyKt.lazy(new ApplicationLambda(this, 0));
    secondaryLazy = LazyKt.lazy(new ApplicationLambda(this, 1));
  }

  @Override
  public final ImageLoader newImageLoader(Context context) {
    Object systemService = getSystemService("activity");
    ActivityManager manager;
    // getSystemService may return null. The instanceof test turns that into a null manager, which
    // leaves only the heap-size test to decide lowMemory.
    if (systemService instanceof ActivityManager) {
      manager = (ActivityManager) systemService;
    } else {
      manager = null;
    }
    // Low-RAM devices and small heaps (192 MiB or less) are treated as memory-constrained
    final boolean lowMemory = manager != null && manager.isLowRamDevice() || Runtime.getRuntime().maxMemory() <= 192 * 1024 * 1024;
    ImageLoader.Builder builder = new ImageLoader.Builder(context);
    // OkHttp network fetcher with its defaults (a plain OkHttpClient, built on first use)
    Fetcher.Factory fetcherFactory = OkHttpNetworkFetcher.factory();
    KClass sourceType = Reflection.getOrCreateKotlinClass(Uri.class);
    // Only one fetcher, for network Uris, and one decoder (SVG) are registered; interceptors, mappers and
    // keyers stay empty.
    ComponentRegistry.Builder components = new ComponentRegistry.Builder();
    components.add(fetcherFactory, sourceType);
    Decoder.Factory decoderFactory = new SvgDecoder.Factory(true, true, false);
    components.add(decoderFactory);
    builder.components(components.build());
    // The builder lambda delays creating the cache until Coil first needs it. For example, a
    // normal device with a 256 MiB heap gives 25% of the memory budget to decoded images, while a
    // low-RAM device or a 192 MiB heap gives 15%.
    builder.memoryCache(() -> new MemoryCache.Builder().maxSizePercent(context, lowMemory ? 0.15 : 0.25).build());
    builder.diskCache(new ApplicationLambda(this, 2));
    // Hardware bitmaps are allowed only from API 28 up. Below that, decoded images stay as
    // ordinary software bitmaps.
    ImageRequests_androidKt.allowHardware(builder, Build.VERSION.SDK_INT >= 28);
    // Coil may decode images without alpha as RGB_565, which uses half the bytes per pixel of
    // ARGB_8888.
    ImageRequests_androidKt.allowRgb565(builder, true);
    // EXACT requires decoded images to match the requested size and scale, instead of allowing a
    // larger inexact sample.
    builder.precision(Precision.EXACT);
    // Loaded images fade in over 150 ms.
    ImageRequests_androidKt.crossfade(builder, 150);
    return builder.build();
  }

  /** The Room database, built on first use (primaryLazy). */
  public final SelsaRaDatabase getDatabase() {
    return primaryLazy.getValue();
  }

  /** The preferences store, built on first use (secondaryLazy). */
  public final PreferencesManager getPreferencesManager() {
    return secondaryLazy.getValue();
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // The vault is initialized first, so both the resolver cache wipe and the launched coroutine
    // run after it.
    VaultBridge.INSTANCE.ensureInitialized(this);
    DnsBootstrapResolver.INSTANCE.wipeResolveCache(this);
    ActionLambda2 launch = new ActionLambda2(20, null, this);
    // CoroutineStart.DEFAULT schedules the coroutine at once on the scope's Default dispatcher,
    // and onCreate returns without waiting for it.
    BuildersKt.launch(applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) launch);
  }
}

package com.selsara.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.selsara.app.data.remote.DnsBootstrapResolver;
import com.selsara.app.security.VaultBridge;

import java.util.ArrayList;

import app.core.ActionLambda2;
import app.core.ApplicationLambda;
import app.core.AspectRatioModifiers;
import app.core.ChannelSource;
import app.core.Checks;
import app.core.ClassReferenceFactory;
import app.core.ColorStops;
import app.core.ComponentRegistry;
import app.core.CoroutineContexts;
import app.core.CoroutineLauncher;
import app.core.CoroutineScope2;
import app.core.DecoderEntry;
import app.core.DecoderFactory;
import app.core.DefaultDispatcher;
import app.core.DispatcherHolder;
import app.core.ExtrasBuilder;
import app.core.FetchSource;
import app.core.FetcherEntry;
import app.core.FetcherFactory;
import app.core.FetcherLambda;
import app.core.FetcherSetupLambda;
import app.core.ImageExtras;
import app.core.ImageLoaderFactory;
import app.core.KClassReference;
import app.core.LazyKt;
import app.core.MainDispatcher;
import app.core.MemoryCacheLambda;
import app.core.MemoryCacheOption;
import app.core.ParentJob;
import app.core.PlayerHost;
import app.core.RequestDefaults;
import app.core.SizePrecision;
import app.core.SynchronizedLazy;

/**
 * Application entry point; it also acts as the image-loader factory, so newImageLoader supplies
 * the process-wide image loader.
 */
public final class SelsaRaApplication extends Application implements ImageLoaderFactory {
  public static final int $stable = 0;
  public final CoroutineScope2 applicationScope;
  public final SynchronizedLazy primaryLazy;
  public final SynchronizedLazy secondaryLazy;

  public SelsaRaApplication() {
    ParentJob job = ColorStops.supervisorJob();
    MainDispatcher dispatcher = DispatcherHolder.dispatcher;
    // Background scope for the whole process; nothing in this class ever cancels it.
    applicationScope = Checks.CoroutineScope(CoroutineContexts.plus(job, DefaultDispatcher.INSTANCE));
    // Both lazies defer their work until first read, not construction.
    primaryLazy = LazyKt.lazy(new ApplicationLambda(this, 0));
    secondaryLazy = LazyKt.lazy(new ApplicationLambda(this, 1));
  }

  @Override
  public final PlayerHost newImageLoader(Context context) {
    Object systemService = getSystemService("activity");
    ActivityManager manager;
    if (systemService instanceof ActivityManager) {
      manager = (ActivityManager) systemService;
    } else {
      manager = null;
    }
    // Low-RAM devices and small heaps (192 MiB or less) are treated as memory-constrained
    final boolean lowMemory = manager != null && manager.isLowRamDevice() || Runtime.getRuntime().maxMemory() <= 192 * 1024 * 1024;
    ChannelSource builder = new ChannelSource(context);
    ExtrasBuilder extras = (ExtrasBuilder) builder.extras;
    ArrayList interceptors = new ArrayList<>();
    ArrayList mappers = new ArrayList<>();
    ArrayList keyers = new ArrayList<>();
    ArrayList fetchers = new ArrayList<>();
    ArrayList decoders = new ArrayList<>();
    FetcherSetupLambda setup = new FetcherSetupLambda(3);
    FetcherFactory fetcherFactory = new FetcherFactory(new FetcherLambda(0, setup));
    KClassReference sourceType = ClassReferenceFactory.classReference(FetchSource.class);
    // Only one fetcher, for FetchSource, and one decoder are registered; interceptors, mappers and
    // keyers stay empty.
    fetchers.add(new FetcherEntry(fetcherFactory, sourceType, 11));
    DecoderFactory decoderFactory = new DecoderFactory();
    decoders.add(new DecoderEntry(decoderFactory, 0));
    builder.components = new ComponentRegistry(AspectRatioModifiers.toImmutableList(interceptors), AspectRatioModifiers.toImmutableList(mappers),
        AspectRatioModifiers.toImmutableList(keyers), AspectRatioModifiers.toImmutableList(fetchers), AspectRatioModifiers.toImmutableList(decoders));
    // The memory cache is sized on first use and takes the lowMemory result computed above.
    builder.memoryCacheLazy = LazyKt.lazy(new MemoryCacheLambda(3, context, lowMemory));
    builder.diskCacheLazy = LazyKt.lazy(new ApplicationLambda(this, 2));
    // True only on API 28 and above.
    extras.set(ImageExtras.sdkGatedFlag, Build.VERSION.SDK_INT >= 28);
    extras.set(ImageExtras.enabledFlag, Boolean.TRUE);
    SizePrecision exact = SizePrecision.EXACT;
    builder.defaults = RequestDefaults.copy((RequestDefaults) builder.defaults, null, 12287);
    MemoryCacheOption memoryCache = new MemoryCacheOption(150);
    extras.set(ImageExtras.memoryCacheOption, memoryCache);
    return builder.build();
  }

  @Override
  public final void onCreate() {
    // Order matters: both calls below run on the main thread and return before the background job
    // is launched.
    super.onCreate();
    VaultBridge.INSTANCE.ensureInitialized(this);
    // Runs on every process start, so the resolve cache never outlives the process.
    DnsBootstrapResolver.INSTANCE.wipeResolveCache(this);
    ActionLambda2 launch = new ActionLambda2(this, null, 20);
    CoroutineLauncher.launch(applicationScope, null, null, launch, 3);
  }
}

package com.selsara.app.data.local;

import android.content.Context;

import java.util.List;

import app.core.Checks;
import app.core.ClassReferenceFactory;
import app.core.ColorStops;
import app.core.CoroutineContexts;
import app.core.CoroutineScope;
import app.core.CoroutineScope2;
import app.core.CorruptionHandler;
import app.core.DataStore;
import app.core.DefaultDispatcher;
import app.core.DefaultLambdas;
import app.core.DispatcherHolder;
import app.core.FileProducerLambda;
import app.core.FileStorage;
import app.core.Function1;
import app.core.ListUtils;
import app.core.MainDispatcher;
import app.core.MigrationLambda;
import app.core.ParentJob;
import app.core.PreferenceStoreDelegate;
import app.core.PropertyDelegate;
import app.core.PropertyRef;
import app.core.PropertyReferenceImpl;
import app.core.ShaderCache;
import app.core.StorageLambda;
import app.core.StoreImpl;

/**
 * Holds one process-wide preference store that is created on first use and kept for the process
 * lifetime.
 */
public final class PreferencesManagerKt {
  static final PropertyRef[] $$delegatedProperties;
  private static final PropertyDelegate dataStore$delegate;

  static {
    PropertyReferenceImpl dataStoreProperty = new PropertyReferenceImpl(PreferencesManagerKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
    ClassReferenceFactory.factory.getClass();
    $$delegatedProperties = new PropertyRef[]{dataStoreProperty};
    DefaultLambdas produceMigrations = DefaultLambdas.noMigrations;
    MainDispatcher dispatcher = DispatcherHolder.dispatcher;
    DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
    ParentJob job = ColorStops.supervisorJob();
    // The store's scope runs on the default dispatcher; nothing here cancels it.
    CoroutineScope2 scope = Checks.CoroutineScope(CoroutineContexts.plus(defaultDispatcher, job));
    // No migrations are supplied, so the store starts from whatever file already exists.
    dataStore$delegate = new PreferenceStoreDelegate(scope, produceMigrations);
  }

  /**
   * Returns the same store on every call; only the first call that finds no instance builds one.
   */
  static final DataStore getDataStore(Context context) {
    PropertyDelegate delegate = dataStore$delegate;
    PropertyRef property = $$delegatedProperties[0];
    PreferenceStoreDelegate storeDelegate = (PreferenceStoreDelegate) delegate;
    ShaderCache instance = storeDelegate.instance;
    if (instance == null) {
      ShaderCache created;
      // Build the store once, under the delegate's lock
      synchronized (storeDelegate.lock) {
        // Checked again under the lock so callers racing on the first access build only one store
        // over the same file.
        if (storeDelegate.instance == null) {
          // The application context is kept instead of the caller's, so a passed Activity is not
          // held by this static.
          Context applicationContext = context.getApplicationContext();
          Function1 migrationsProducer = storeDelegate.produceMigrations;
          // The migrations producer is invoked once, when the store is built.
          List migrations = (List) migrationsProducer.invoke(applicationContext);
          CoroutineScope scope = storeDelegate.scope;
          FileProducerLambda fileProducer = new FileProducerLambda(applicationContext, storeDelegate, 9);
          FileStorage storage = new FileStorage(new StorageLambda(15, fileProducer));
          CorruptionHandler corruptionHandler = new CorruptionHandler(4);
          List initTasks = ListUtils.listOf(new MigrationLambda(migrations, null, 20));
          StoreImpl store = new StoreImpl(storage, initTasks, corruptionHandler, scope);
          ShaderCache wrapped = new ShaderCache(1, store);
          storeDelegate.instance = new ShaderCache(1, wrapped);
        }
        created = storeDelegate.instance;
      }
      return created;
    }
    return instance;
  }
}

/*
 * Holds one Preferences DataStore per process behind a Kotlin property delegate, reached through
 * getDataStore(context). Every caller gets the same cached store, which matters because DataStore
 * allows only one active instance per file.
 */
package com.selsara.app.data.local;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class PreferencesManagerKt {
  /** The file name under files/datastore; the original name did not survive. */
  private static final String STORE_NAME = "settings";
  /**
   * This array's single entry is the property argument that getDataStore passes to the delegate's
   * getValue.
   */
  static final KProperty[] $$delegatedProperties;
  private static final ReadOnlyProperty<Context, DataStore<Preferences>> dataStore$delegate;

  static {
    PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(PreferencesManagerKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
    $$delegatedProperties = new KProperty[]{dataStoreProperty};
    // The migration list is empty, so nothing is imported into the store when it is created.
    Function1<Context, List<androidx.datastore.core.DataMigration<Preferences>>> produceMigrations = context -> CollectionsKt.emptyList();
    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    kotlinx.coroutines.CompletableJob job = SupervisorKt.SupervisorJob(null);
    // The store's reads and writes run in this scope. The SupervisorJob stops one failed job from
    // cancelling the whole scope.
    CoroutineScope scope = CoroutineScopeKt.CoroutineScope(defaultDispatcher.plus(job));
    // The corruption handler is null, so a corrupt file is not replaced and the error comes back
    // from reads.
    dataStore$delegate = PreferenceDataStoreDelegateKt.preferencesDataStore(STORE_NAME, null, produceMigrations, scope);
  }

  static final DataStore<Preferences> getDataStore(Context context) {
    // The delegate builds the store on first use, under its own lock, from the application
    // context, so a passed Activity is not held by this static.
    return dataStore$delegate.getValue(context, $$delegatedProperties[0]);
  }
}

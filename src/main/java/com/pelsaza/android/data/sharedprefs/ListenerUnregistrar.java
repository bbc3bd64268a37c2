/*
 * Acts as the RxJava Cancellable that, when cancel runs, removes the stored preference listener
 * from its PersistenceManager.
 */
package com.pelsaza.android.data.sharedprefs;

import android.content.SharedPreferences;

import io.reactivex.functions.Cancellable;

public final class ListenerUnregistrar implements Cancellable {
  public final PersistenceManager manager;

  public final SharedPreferences.OnSharedPreferenceChangeListener listener;

  public ListenerUnregistrar(PersistenceManager manager, PreferenceChangeListener listener) {
    this.manager = manager;
    this.listener = listener;
  }

  @Override
  public final void cancel() {
     // Passes the same listener instance kept at construction to the static PersistenceManager
     // helper.
     PersistenceManager.unregisterPreferenceListener(manager, listener);
  }
}

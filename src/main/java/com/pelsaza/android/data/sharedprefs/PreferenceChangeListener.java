/*
 * Bridges SharedPreferences change callbacks to an RxJava emitter, carrying the watched key, the
 * emitter and a Getter so PersistenceManager.emitOnKeyChanged receives them with each callback.
 */
package com.pelsaza.android.data.sharedprefs;

import android.content.SharedPreferences;

import io.reactivex.ObservableEmitter;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  public final String key;

  public final ObservableEmitter emitter;

  public final PersistenceManager.Getter getter;

  public PreferenceChangeListener(String key, ObservableEmitter emitter, PersistenceManager.Getter getter) {
    this.key = key;
    this.emitter = emitter;
    this.getter = getter;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
     PersistenceManager.emitOnKeyChanged(key, emitter, getter, sharedPreferences, changedKey);
  }
}

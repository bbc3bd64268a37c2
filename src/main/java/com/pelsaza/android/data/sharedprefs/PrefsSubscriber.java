/*
 * Captures a Getter, a PersistenceManager and a preference key, and on each subscription hands
 * them with the new emitter to PersistenceManager.subscribeToPreferenceChanges.
 */
package com.pelsaza.android.data.sharedprefs;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class PrefsSubscriber implements ObservableOnSubscribe {
  public final PersistenceManager.Getter getter;

  public final PersistenceManager manager;

  public final String key;

  public PrefsSubscriber(PersistenceManager.Getter getter, PersistenceManager manager, String key) {
    this.getter = getter;
    this.manager = manager;
    this.key = key;
  }

  @Override
  public final void subscribe(ObservableEmitter observableEmitter) {
     PersistenceManager.subscribeToPreferenceChanges(getter, manager, key, observableEmitter);
  }
}

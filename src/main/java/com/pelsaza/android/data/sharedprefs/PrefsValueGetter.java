/*
 * Getter whose run call returns the universal contact info from
 * PersistenceManager.fetchUniversalContactInfo for the stored manager, typed as Object.
 */
package com.pelsaza.android.data.sharedprefs;

public final class PrefsValueGetter implements PersistenceManager.Getter {
  public final PersistenceManager manager;

  public PrefsValueGetter(PersistenceManager manager) {
    this.manager = manager;
  }

  @Override
  public final Object run() {
     return PersistenceManager.fetchUniversalContactInfo(manager);
  }
}

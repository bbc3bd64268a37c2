package com.garnoto.tile.locationhistory.v2.view;

public interface HistoryActivity_GeneratedInjector {
  /**
   * Hilt_HistoryActivity casts generatedComponent() to this type to fill the activity's members
   * (those of SignedInBaseActivity; HistoryActivity adds none).
   */
  void injectHistoryActivity(HistoryActivity historyActivity);
}

package com.garnoto.tile.locationhistory.view;

public interface HistoryActivityV1_GeneratedInjector {
  /**
   * Hilt_HistoryActivityV1 casts generatedComponent() to this type to fill the activity's members
   * (those of SignedInBaseActivity; HistoryActivityV1 adds none).
   */
  void injectHistoryActivityV1(HistoryActivityV1 historyActivityV1);
}

/*
 * Fragment-component entry point through which Hilt_HistoryMapFragment.inject fills
 * HistoryMapFragment's @Inject members, such as its presenter.
 */
package com.garnoto.tile.locationhistory.v2.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HistoryMapFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HistoryMapFragment_GeneratedInjector {
  void injectHistoryMapFragment(HistoryMapFragment historyMapFragment);
}

/*
 * Hilt entry point installed in the fragment component. Hilt_HistoryMapFragmentV1 casts its
 * generated component to this interface to inject the fragment's @Inject fields.
 */
package com.garnoto.tile.locationhistory.view.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HistoryMapFragmentV1.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HistoryMapFragmentV1_GeneratedInjector {
  void injectHistoryMapFragment(HistoryMapFragmentV1 historyMapFragment);
}

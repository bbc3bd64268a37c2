/*
 * Hilt entry point, installed in the fragment component, through which Hilt_BottomSheetFragmentV1
 * has the component inject the members of BottomSheetFragmentV1.
 */
package com.garnoto.tile.locationhistory.view.bottomsheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BottomSheetFragmentV1.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BottomSheetFragmentV1_GeneratedInjector {
  void injectBottomSheetFragment(BottomSheetFragmentV1 bottomSheetFragment);
}

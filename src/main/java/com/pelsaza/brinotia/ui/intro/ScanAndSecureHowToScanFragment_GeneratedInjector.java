/*
 * Cast target for the fragment component; inject fills a ScanAndSecureHowToScanFragment's
 * dependencies.
 */
package com.pelsaza.brinotia.ui.intro;

public interface ScanAndSecureHowToScanFragment_GeneratedInjector {
  void inject(ScanAndSecureHowToScanFragment scanAndSecureHowToScanFragment);
}

/*
 * Cast target for the fragment component; inject fills a ScanAndSecureScanningFragment's
 * dependencies.
 */
package com.pelsaza.brinotia.ui.scanning;

public interface ScanAndSecureScanningFragment_GeneratedInjector {
  void inject(ScanAndSecureScanningFragment scanAndSecureScanningFragment);
}

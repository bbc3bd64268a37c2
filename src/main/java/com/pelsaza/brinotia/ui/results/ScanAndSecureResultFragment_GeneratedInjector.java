/*
 * Cast target for the fragment component; injectScanAndSecureResultFragment fills a
 * ScanAndSecureResultFragment's dependencies.
 */
package com.pelsaza.brinotia.ui.results;

public interface ScanAndSecureResultFragment_GeneratedInjector {
  void injectScanAndSecureResultFragment(ScanAndSecureResultFragment scanAndSecureResultFragment);
}

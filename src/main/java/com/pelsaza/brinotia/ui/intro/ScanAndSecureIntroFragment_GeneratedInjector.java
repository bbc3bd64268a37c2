/*
 * Cast target for the fragment component; inject fills a ScanAndSecureIntroFragment's
 * dependencies.
 */
package com.pelsaza.brinotia.ui.intro;

public interface ScanAndSecureIntroFragment_GeneratedInjector {
  void inject(ScanAndSecureIntroFragment scanAndSecureIntroFragment);
}

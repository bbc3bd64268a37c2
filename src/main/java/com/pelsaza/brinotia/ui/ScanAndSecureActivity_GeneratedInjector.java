/*
 * Interface the Hilt base activity casts its component to so it can inject ScanAndSecureActivity.
 */
package com.pelsaza.brinotia.ui;

public interface ScanAndSecureActivity_GeneratedInjector {
  void inject(ScanAndSecureActivity activity);
}

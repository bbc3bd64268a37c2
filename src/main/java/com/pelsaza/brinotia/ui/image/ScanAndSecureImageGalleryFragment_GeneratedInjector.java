/*
 * Interface the Hilt base fragment casts its component to so it can inject
 * ScanAndSecureImageGalleryFragment.
 */
package com.pelsaza.brinotia.ui.image;

public interface ScanAndSecureImageGalleryFragment_GeneratedInjector {
  void inject(ScanAndSecureImageGalleryFragment scanAndSecureImageGalleryFragment);
}

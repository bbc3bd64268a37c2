/*
 * Supplies ImageDownloadManager instances through dagger's Factory interface, building a new
 * manager from the context provider on each get call.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageDownloadManager_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public ImageDownloadManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return newImageDownloadManager();
  }

  public ImageDownloadManager newImageDownloadManager() {
    // Calls contextProvider.get() every time, so each manager receives whatever context the
    // provider returns at that moment.
    return new ImageDownloadManager(contextProvider.get());
  }

  public static Factory<ImageDownloadManager> create(Provider<Context> contextProvider) {
    return new ImageDownloadManager_Factory(contextProvider);
  }
}

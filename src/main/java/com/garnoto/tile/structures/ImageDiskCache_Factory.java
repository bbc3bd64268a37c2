/*
 * Dagger factory that builds an ImageDiskCache from four providers: the context, the worker
 * executor, the image downloader and the main-thread handler. Each get call asks every provider
 * again and constructs a new cache. Any sharing of one instance has to be arranged outside this
 * class.
 */
package com.garnoto.tile.structures;

import android.content.Context;
import android.os.Handler;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ImageDiskCache_Factory implements Factory<ImageDiskCache> {
  private final Provider<Context> contextProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ImageDiskCache.ImageDownloader> imageDownloaderProvider;

  private final Provider<Handler> handlerProvider;

  public ImageDiskCache_Factory(
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider,
      Provider<ImageDiskCache.ImageDownloader> imageDownloaderProvider,
      Provider<Handler> handlerProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ImageDiskCache get() {
    return newImageDiskCache();
  }

  public ImageDiskCache newImageDiskCache() {
    // Arguments are passed in the constructor's order. The constructor creates the cache directory
    // and reads the existing file names, so this call does disk work on the calling thread.
    return new ImageDiskCache(
        contextProvider.get(),
        executorProvider.get(),
        imageDownloaderProvider.get(),
        handlerProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers. Nothing is resolved until get is
   * called.
   */
  public static Factory<ImageDiskCache> create(
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider,
      Provider<ImageDiskCache.ImageDownloader> imageDownloaderProvider,
      Provider<Handler> handlerProvider) {
    return new ImageDiskCache_Factory(
        contextProvider, executorProvider, imageDownloaderProvider, handlerProvider);
  }
}

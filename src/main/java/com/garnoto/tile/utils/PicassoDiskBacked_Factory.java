package com.garnoto.tile.utils;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new PicassoDiskBacked per get(). The Context and Picasso providers stay unresolved
 * until then.
 */
public final class PicassoDiskBacked_Factory implements Factory<PicassoDiskBacked> {
  public final Provider<Context> contextProvider;

  public final Provider<Picasso> picassoProvider;

  public PicassoDiskBacked_Factory(Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public PicassoDiskBacked get() {
    // Arguments follow the constructor order: Context, then Picasso.
    return newInstance(contextProvider.get(), picassoProvider.get());
  }

  public static PicassoDiskBacked_Factory create(Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    return new PicassoDiskBacked_Factory(contextProvider, picassoProvider);
  }

  public static PicassoDiskBacked newInstance(Context context, Picasso picasso) {
    return new PicassoDiskBacked(context, picasso);
  }
}

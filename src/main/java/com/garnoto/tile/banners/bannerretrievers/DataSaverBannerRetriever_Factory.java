/*
 * Defers building a DataSaverBannerRetriever until get(), which resolves the Android Context
 * provider and the data-saver utilities provider and hands both to a new retriever on each call.
 */
package com.garnoto.tile.banners.bannerretrievers;

import android.content.Context;

import com.garnoto.tile.utils.DataSaverUtils;

import javax.inject.Provider;

public final class DataSaverBannerRetriever_Factory implements Provider {
  public final Provider<Context> context;
  public final Provider<DataSaverUtils> dataSaverUtils;

  public DataSaverBannerRetriever_Factory(Provider<Context> context,
      Provider<DataSaverUtils> dataSaverUtils) {
    this.context = context;
    this.dataSaverUtils = dataSaverUtils;
  }

  @Override
  public Object get() {
    return new DataSaverBannerRetriever(context.get(), dataSaverUtils.get());
  }
}

/*
 * Builds the Retrofit instance for the Splunk endpoint. Its base URL comes from SplunkApiDelegate,
 * its calls go through a LazyCallFactory around the OkHttp client, and it uses scalar then Gson
 * converters.
 */
package com.pelsaza.android.network;

import com.pelsaza.android.network.splunk.SplunkApiDelegate;

import callfactory.LazyCallFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class Retrofit2Module_ProvideSplunkRetrofitFactory implements Provider<Retrofit> {
  public final Provider<SplunkApiDelegate> splunkApiDelegateProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public Retrofit2Module_ProvideSplunkRetrofitFactory(
      Provider<SplunkApiDelegate> splunkApiDelegateProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.splunkApiDelegateProvider = splunkApiDelegateProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    SplunkApiDelegate apiDelegate = splunkApiDelegateProvider.get();
    // DoubleCheck.lazy wraps the provider so that at most one OkHttpClient is taken from it for
    // this Retrofit, on the first get() of the Lazy.
    Lazy<OkHttpClient> okHttpClient = DoubleCheck.lazy(okHttpClientProvider);
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(apiDelegate.getEndpoint());
    // The client is only created once the first call is made
    builder.callFactory(new LazyCallFactory(okHttpClient, 1));
    // Converter order matters: Retrofit uses the first factory that accepts a type, so String and
    // primitive bodies go through the scalars converter before Gson sees them.
    builder.addConverterFactory(ScalarsConverterFactory.create());
    builder.addConverterFactory(GsonConverterFactory.create());
    return builder.build();
  }
}

package com.garnoto.tile.utils;

import android.content.Context;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Creates a new PicassoDiskBacked per get(). The Context, Picasso and OkHttpClient providers stay
 * unresolved until then.
 */
public final class PicassoDiskBacked_Factory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Picasso> picassoProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public PicassoDiskBacked_Factory(Provider<Context> contextProvider,
                                     Provider<Picasso> picassoProvider,
                                     Provider<OkHttpClient> okHttpClientProvider) {
        this.contextProvider = contextProvider;
        this.picassoProvider = picassoProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the constructor order: Context, then Picasso, then OkHttpClient.
        return new PicassoDiskBacked(contextProvider.get(),
                picassoProvider.get(),
                okHttpClientProvider.get());
    }
}

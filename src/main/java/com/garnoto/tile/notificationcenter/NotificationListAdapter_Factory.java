/*
 * Produces a new NotificationListAdapter per get() call, combining an image-loading backend with a
 * clock taken from two providers.
 */
package com.garnoto.tile.notificationcenter;

import com.garnoto.tile.utils.imageloader.ImageBackend;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class NotificationListAdapter_Factory implements Provider {
   public final Provider<ImageBackend> picassoDiskBacked;
   public final Provider<TileClock> dateProvider;

   public NotificationListAdapter_Factory(Provider<ImageBackend> picassoDiskBacked, Provider<TileClock> dateProvider) {
      this.picassoDiskBacked = picassoDiskBacked;
      this.dateProvider = dateProvider;
   }

   @Override
   public Object get() {
      // The image backend is resolved before the clock, matching the adapter constructor's
      // parameter order.
      return new NotificationListAdapter(this.picassoDiskBacked.get(), this.dateProvider.get());
   }
}

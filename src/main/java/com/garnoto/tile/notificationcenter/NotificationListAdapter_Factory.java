package com.garnoto.tile.notificationcenter;

import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

/**
 * Supplies a new NotificationListAdapter per get(). Both dependencies are fetched at that moment
 * and are never cached here.
 */
public final class NotificationListAdapter_Factory implements Provider {
   public final Provider<PicassoDiskBacked> picassoDiskBacked;
   public final Provider<DateProvider> dateProvider;

   public NotificationListAdapter_Factory(Provider<PicassoDiskBacked> picassoDiskBacked, Provider<DateProvider> dateProvider) {
      this.picassoDiskBacked = picassoDiskBacked;
      this.dateProvider = dateProvider;
   }

   @Override
   public Object get() {
      return new NotificationListAdapter(this.picassoDiskBacked.get(), this.dateProvider.get());
   }
}

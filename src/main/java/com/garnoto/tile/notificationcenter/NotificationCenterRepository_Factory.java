/*
 * Assembles a NotificationCenterRepository on demand from eight injected providers covering local
 * notification and template storage, a network API, a Gson instance, schedulers, an executor and
 * shared preferences. The constructor only stores the providers and resolves none of them until
 * get(), so each call yields a new repository wired with whatever the providers hand back then.
 */
package com.garnoto.tile.notificationcenter;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garnoto.tile.notificationcenter.api.NotificationBuilder;
import com.garnoto.tile.notificationcenter.api.NotificationsApi;
import com.pelsaza.android.data.db.NotificationDb;
import com.pelsaza.android.data.db.NotificationTemplateDb;
import com.pelsaza.utils.android.TileSchedulers;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class NotificationCenterRepository_Factory implements Provider {
   public final Provider<NotificationTemplateDb> notificationTemplateDb;
   public final Provider<NotificationsApi> notificationsApi;
   public final Provider<TileSchedulers> tileSchedulers;
   public final Provider<NotificationBuilder> notificationBuilder;
   public final Provider<NotificationDb> notificationDb;
   public final Provider<Gson> gson;
   public final Provider<ExecutorService> executor;
   public final Provider<SharedPreferences> sharedPreferences;

   /**
    * Only stores references and invokes no provider here, so building this factory does not force
    * any database, API client or executor to be created.
    */
   public NotificationCenterRepository_Factory(Provider<NotificationTemplateDb> notificationTemplateDb, Provider<NotificationsApi> notificationsApi, Provider<TileSchedulers> tileSchedulers, Provider<NotificationBuilder> notificationBuilder, Provider<NotificationDb> notificationDb, Provider<Gson> gson, Provider<ExecutorService> executor, Provider<SharedPreferences> sharedPreferences) {
      this.notificationTemplateDb = notificationTemplateDb;
      this.notificationsApi = notificationsApi;
      this.tileSchedulers = tileSchedulers;
      this.notificationBuilder = notificationBuilder;
      this.notificationDb = notificationDb;
      this.gson = gson;
      this.executor = executor;
      this.sharedPreferences = sharedPreferences;
   }

   @Override
   public Object get() {
      // Because get() is typed as Object through the raw Provider interface, callers must cast the
      // result to NotificationCenterRepository.
      return new NotificationCenterRepository(this.notificationTemplateDb.get(), this.notificationsApi.get(), this.tileSchedulers.get(), this.notificationBuilder.get(), this.notificationDb.get(), this.gson.get(), this.executor.get(), this.sharedPreferences.get());
   }
}

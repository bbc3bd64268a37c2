package com.garnoto.tile.fragments;

import com.garnoto.tile.managers.TileEventAnalyticsManager;
import com.garnoto.tile.notificationcenter.ActionManager;
import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;

/**
 * Dagger injector for NotificationCenterFragment. Each method sets one field and performs no
 * validation, so a null argument is stored as null.
 */
public final class NotificationCenterFragment_MembersInjector implements MembersInjector<NotificationCenterFragment> {
  public static void injectAction(NotificationCenterFragment fragment,ActionManager actionManager) {
    fragment.actionManager = actionManager;
  }

  /**
   * Despite the method name, the value assigned here is the DateProvider, into dateProvider.
   */
  public static void injectPushNotification(NotificationCenterFragment fragment,DateProvider dateProvider) {
    fragment.dateProvider = dateProvider;
  }

  public static void injectPicassoDiskBacked(NotificationCenterFragment fragment,PicassoDiskBacked picassoDiskBacked) {
    fragment.picassoDiskBacked = picassoDiskBacked;
  }

  public static void injectNotificationCenterDelegate(NotificationCenterFragment fragment,NotificationCenterDelegate notificationCenterDelegate) {
    fragment.notificationCenterDelegate = notificationCenterDelegate;
  }

  public static void injectProductCatalog(NotificationCenterFragment fragment,ProductCatalog productCatalog) {
    fragment.productCatalog = productCatalog;
  }

  public static void injectTileEventAnalyticsManager(NotificationCenterFragment fragment,TileEventAnalyticsManager tileEventAnalyticsManager) {
    fragment.tileEventAnalyticsManager = tileEventAnalyticsManager;
  }
}

/*
 * Periodic job that reminds the user to turn on Bluetooth. Each run reports success; the reminder
 * is shown only when the adapter is off and the formatted current date differs from the one stored
 * after the last reminder, so further runs with the same formatted date do nothing. Scheduler
 * registers the job every fifteen minutes under a fixed tag and cancels it by that same string.
 */
package com.garnoto.tile.notification;

import android.bluetooth.BluetoothAdapter;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.jobmanager.JobBuilder;
import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.jobmanager.TileJob;
import com.garnoto.tile.jobmanager.TileJobParams;
import com.garnoto.tile.jobmanager.TileJobResult;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.core.time.DateProvider;

/**
 * A {@link TileJob} that will show a notification reminding the user to turn on bluetooth.
 */
public class BluetoothNotificationJob implements TileJob {

  DateProvider dateProvider;

  PersistenceDelegate persistenceDelegate;

  NotificationsDelegate notificationsDelegate;

  BluetoothAdapter bluetoothAdapter;

  /**
   * Fields are filled by the app component; nothing runs before injection. TileJobWorker builds
   * the job from its tag.
   */
  public BluetoothNotificationJob() {
    TileApplication.appComponent().injectBluetoothNotificationJob(this);
  }

  @Override
  public TileJobResult run(TileJobParams params) {
    // Bluetooth is already on, so there is nothing to remind about and the stored date is left
    // unchanged.
    if (BleUtils.isBluetoothOn(bluetoothAdapter)) {
      return TileJobResult.RESULT_SUCCESS;
    }
    long nowMillis = dateProvider.currentTimeMillis();
    String nowString = GeneralUtils.formatDate(nowMillis);
    String prevString = persistenceDelegate.getLastBluetoothNotificationDate();
    // Before any reminder has been stored the previous date is null, equals returns false, and the
    // reminder is shown.
    if (nowString.equals(prevString)) {
      return TileJobResult.RESULT_SUCCESS;
    } else {
      notificationsDelegate.showBluetoothNotification();
      // The date is stored only after showing, so the next run with the same formatted date
      // returns early.
      persistenceDelegate.setLastBluetoothNotificationDate(nowString);
    }
    // Succeeds on every path.
    return TileJobResult.RESULT_SUCCESS;
  }

  public static class Scheduler {
    final JobManager jobManager;

    Scheduler(JobManager jobManager) {
      this.jobManager = jobManager;
    }

    void scheduleJob() {
      JobBuilder builder = new JobBuilder()
          .setTag("BluetoothNotificationJob")
          .setJobName("BluetoothNotificationJob")
          .setPeriodMs(1000 * 60 * 15);

      jobManager.schedule(builder);
    }

    void cancel() {
      // Cancels by the same string that scheduleJob sets as the tag, so the two have to be changed
      // together.
      jobManager.cancel("BluetoothNotificationJob");
    }
  }
}

/*
 * Builds a TileDeviceRecorder from a device database, a clock-change notifier, a clock, two
 * event-stream sources and a TileDeviceNotifier, each taken from a stored provider only when get()
 * runs. The two event sources arrive as com.pelsaza.utils.kotlin.Provider wrappers, so the
 * recorder receives suppliers of the scan-event and tile-event streams and not the streams
 * themselves.
 */
package com.garnoto.tile.tiledevice;

import com.pelsaza.android.time.TileClockChangeNotifier;
import com.pelsaza.android.ble.TileEvent;
import com.pelsaza.android.ble.scan.ScanEvent;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.android.time.TileClock;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

public final class TileDeviceRecorder_Factory implements Provider {
  public final Provider<TileDeviceDb> tileDeviceDbProvider;

  public final Provider<TileClockChangeNotifier> clockChangeNotifierProvider;

  /**
   * Named dateProvider but typed TileClock; it supplies the clock that is passed third to
   * TileDeviceRecorder.
   */
  public final Provider<TileClock> dateProvider;

  /**
   * Two layers: the javax Provider yields a com.pelsaza.utils.kotlin.Provider, which in turn yields
   * the Observable of scan-event lists.
   */
  public final Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventsProvider;

  public final Provider<com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>>> tileEventsProvider;

  /**
   * TileDeviceNotifier_Factory in this package builds values of this type.
   */
  public final Provider<TileDeviceNotifier> tileDeviceNotifierProvider;

  public TileDeviceRecorder_Factory(Provider<TileDeviceDb> tileDeviceDbProvider,
      Provider<TileClockChangeNotifier> clockChangeNotifierProvider,
      Provider<TileClock> dateProvider,
      Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventsProvider,
      Provider<com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>>> tileEventsProvider,
      Provider<TileDeviceNotifier> tileDeviceNotifierProvider) {
    this.tileDeviceDbProvider = tileDeviceDbProvider;
    this.clockChangeNotifierProvider = clockChangeNotifierProvider;
    this.dateProvider = dateProvider;
    this.scanEventsProvider = scanEventsProvider;
    this.tileEventsProvider = tileEventsProvider;
    this.tileDeviceNotifierProvider = tileDeviceNotifierProvider;
  }

  @Override
  public Object get() {
    // Only the outer provider layer is unwrapped here: scanEventsProvider.get() and
    // tileEventsProvider.get() return the inner wrappers, so this factory obtains no Observable
    // itself.
    return new TileDeviceRecorder(tileDeviceDbProvider.get(), clockChangeNotifierProvider.get(), dateProvider.get(), scanEventsProvider.get(), tileEventsProvider.get(), tileDeviceNotifierProvider.get());
  }
}

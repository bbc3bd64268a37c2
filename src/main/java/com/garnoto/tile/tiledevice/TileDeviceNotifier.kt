/*
 * Notifier for TileDeviceListener instances, built on BaseNotifier with the supplied executor.
 */
package com.garnoto.tile.tiledevice

import com.pelsaza.utils.common.BaseNotifier

import java.util.concurrent.Executor

class TileDeviceNotifier(
    executor: Executor
) : BaseNotifier<TileDeviceListener>(executor)

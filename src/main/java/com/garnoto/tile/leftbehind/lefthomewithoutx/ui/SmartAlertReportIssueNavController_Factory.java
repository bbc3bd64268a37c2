/*
 * Supplies a new SmartAlertReportIssueNavController on each get() through the raw Provider
 * interface, resolving a Context, a LeftBehindLogger and a ScanLogger in that order.
 */
package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

import android.content.Context;

import com.garnoto.tile.leftbehind.common.LeftBehindLogger;
import com.pelsaza.android.ble.scan.ScanLogger;

import javax.inject.Provider;

public final class SmartAlertReportIssueNavController_Factory implements Provider {

    /**
     * Whatever Context this provider returns is handed straight to the controller; this factory
     * does not choose between an application and an activity context.
     */
    public final Provider<Context> contextProvider;

    public final Provider<LeftBehindLogger> leftBehindLoggerProvider;

    public final Provider<ScanLogger> scanLoggerProvider;

    public SmartAlertReportIssueNavController_Factory(Provider<Context> contextProvider, Provider<LeftBehindLogger> leftBehindLoggerProvider, Provider<ScanLogger> scanLoggerProvider) {
        this.contextProvider = contextProvider;
        this.leftBehindLoggerProvider = leftBehindLoggerProvider;
        this.scanLoggerProvider = scanLoggerProvider;
    }

    @Override
    public Object get() {
        return new SmartAlertReportIssueNavController(this.contextProvider.get(), this.leftBehindLoggerProvider.get(), this.scanLoggerProvider.get());
    }
}

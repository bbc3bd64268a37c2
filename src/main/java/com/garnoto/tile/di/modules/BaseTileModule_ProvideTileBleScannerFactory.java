/*
 * Builds the TileBleScanner from twelve injected collaborators by calling
 * BaseTileModule.createTileBleScanner. The collaborators are the Context, a scan result reader,
 * the BluetoothAdapter, an Executor, a Handler, several feature managers, the scan mode, scan
 * progress listeners and a ScannerLogger. Nothing is resolved when the factory is built. Each
 * provider is read only when provideTileBleScanner() runs, and the scanner is then checked for
 * null. create() and the constructor take the same parameters in the same order.
 */
package com.garnoto.tile.di.modules;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.ble.BleConnectionConfigurationFeatureManager;
import com.garnoto.tile.ble.ScanProgressListeners;
import com.garnoto.tile.ble.TileBleScanMode;
import com.garnoto.tile.ble.TileBleScanner;
import com.garnoto.tile.ble.TileModernBleScanResultReader;
import com.garnoto.tile.ble.scan.ScannerLogger;
import com.garnoto.tile.featureflags.BleAudioFeatureManager;
import com.garnoto.tile.jobmanager.AndroidOFeatureManager;
import com.garnoto.tile.partnerdevicesble.bose.BoseFeatureManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BaseTileModule_ProvideTileBleScannerFactory implements Factory {
    private final BaseTileModule module;
    private final Provider<Context> contextProvider;
    private final Provider<BluetoothAdapter> bluetoothAdapterProvider;
    private final Provider<TileModernBleScanResultReader> tileModernBleScanResultReaderProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<BleAudioFeatureManager> bleAudioFeatureManagerProvider;
    private final Provider<TileBleScanMode> tileBleScanModeProvider;
    private final Provider<BoseFeatureManager> boseFeatureManagerProvider;
    private final Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider;
    private final Provider<ScanProgressListeners> scanProgressListenersProvider;
    private final Provider<AndroidOFeatureManager> androidOFeatureManagerProvider;
    private final Provider<ScannerLogger> scannerLoggerProvider;

    @Override
    public Object get() {
        return provideTileBleScanner();
    }

    /**
     * The parameter order here puts the scan result reader before the BluetoothAdapter, the
     * reverse of the field declarations. Any change must keep this constructor, create() and the
     * module call in step, or providers of the same type could be swapped without a compile error.
     */
    public BaseTileModule_ProvideTileBleScannerFactory(BaseTileModule module, Provider<Context> contextProvider, Provider<TileModernBleScanResultReader> tileModernBleScanResultReaderProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<Executor> executorProvider, Provider<Handler> handlerProvider, Provider<BleAudioFeatureManager> bleAudioFeatureManagerProvider, Provider<TileBleScanMode> tileBleScanModeProvider, Provider<BoseFeatureManager> boseFeatureManagerProvider, Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider, Provider<ScanProgressListeners> scanProgressListenersProvider, Provider<AndroidOFeatureManager> androidOFeatureManagerProvider, Provider<ScannerLogger> scannerLoggerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.tileModernBleScanResultReaderProvider = tileModernBleScanResultReaderProvider;
        this.bluetoothAdapterProvider = bluetoothAdapterProvider;
        this.executorProvider = executorProvider;
        this.handlerProvider = handlerProvider;
        this.bleAudioFeatureManagerProvider = bleAudioFeatureManagerProvider;
        this.tileBleScanModeProvider = tileBleScanModeProvider;
        this.boseFeatureManagerProvider = boseFeatureManagerProvider;
        this.bleConnectionConfigurationFeatureManagerProvider = bleConnectionConfigurationFeatureManagerProvider;
        this.scanProgressListenersProvider = scanProgressListenersProvider;
        this.androidOFeatureManagerProvider = androidOFeatureManagerProvider;
        this.scannerLoggerProvider = scannerLoggerProvider;
    }

    /**
     * Every provider's get() runs before the module method is entered. A provider that throws
     * therefore aborts creation before createTileBleScanner starts.
     */
    public TileBleScanner provideTileBleScanner() {
        // Arguments follow the constructor order, with the reader second and the adapter third, to
        // line up with createTileBleScanner's parameter list.
        return Preconditions.checkNotNull(this.module.createTileBleScanner(this.contextProvider.get(), this.tileModernBleScanResultReaderProvider.get(), this.bluetoothAdapterProvider.get(), this.executorProvider.get(), this.handlerProvider.get(), this.bleAudioFeatureManagerProvider.get(), this.tileBleScanModeProvider.get(), this.boseFeatureManagerProvider.get(), this.bleConnectionConfigurationFeatureManagerProvider.get(), this.scanProgressListenersProvider.get(), this.androidOFeatureManagerProvider.get(), this.scannerLoggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The static entry used to register this factory; it returns a typed Factory<TileBleScanner>
     * wrapping a new instance.
     */
    public static Factory<TileBleScanner> create(BaseTileModule module, Provider<Context> contextProvider, Provider<TileModernBleScanResultReader> tileModernBleScanResultReaderProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider, Provider<Executor> executorProvider, Provider<Handler> handlerProvider, Provider<BleAudioFeatureManager> bleAudioFeatureManagerProvider, Provider<TileBleScanMode> tileBleScanModeProvider, Provider<BoseFeatureManager> boseFeatureManagerProvider, Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider, Provider<ScanProgressListeners> scanProgressListenersProvider, Provider<AndroidOFeatureManager> androidOFeatureManagerProvider, Provider<ScannerLogger> scannerLoggerProvider) {
        // The instance is built in a local and then returned; this behaves the same as returning
        // the constructor call directly.
        BaseTileModule_ProvideTileBleScannerFactory baseTileModule_ProvideTileBleScannerFactory = new BaseTileModule_ProvideTileBleScannerFactory(module, contextProvider, tileModernBleScanResultReaderProvider, bluetoothAdapterProvider, executorProvider, handlerProvider, bleAudioFeatureManagerProvider, tileBleScanModeProvider, boseFeatureManagerProvider, bleConnectionConfigurationFeatureManagerProvider, scanProgressListenersProvider, androidOFeatureManagerProvider, scannerLoggerProvider);
        return baseTileModule_ProvideTileBleScannerFactory;
    }
}

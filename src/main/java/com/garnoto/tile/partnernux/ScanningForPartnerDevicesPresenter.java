/*
 * Presenter for the partner scan screen. It forwards start and stop to the partner NUX manager
 * and, when it takes a view, sends that view the configured scan time formatted as a seconds
 * string.
 */
package com.garnoto.tile.partnernux;

import android.content.Context;

import com.garnoto.tile.R;
import com.garnoto.tile.presenters.BaseMvpPresenter;

import java.util.concurrent.TimeUnit;

public class ScanningForPartnerDevicesPresenter extends BaseMvpPresenter<ScanningForPartnerDevicesView> {

    private final PartnerNuxManager partnerNuxManager;
    final PartnerNuxFeatureManager featureManager;
    private final Context context;

    ScanningForPartnerDevicesPresenter(Context context, PartnerNuxManager partnerNuxManager, PartnerNuxFeatureManager featureManager) {
        this.featureManager = featureManager;
        this.partnerNuxManager = partnerNuxManager;
        this.context = context;
    }


    @Override
    public void takeView(ScanningForPartnerDevicesView view) {
        super.takeView(view);
        view.showDescription(formatDuration(featureManager.getScanTimeToLookForPartnerProduct()));
    }

    public void startScanning() {
        partnerNuxManager.start();
    }

    public void stopScanning() {
        partnerNuxManager.stop();
    }

    private String formatDuration(long durationMs) {
        // Converts milliseconds to whole seconds by truncation, so 15900 ms gives 15. It then
        // fills the number_of_seconds string with that value, using the default locale.
        return String.format(context.getString(R.string.number_of_seconds), TimeUnit.MILLISECONDS.toSeconds(durationMs));
    }
}

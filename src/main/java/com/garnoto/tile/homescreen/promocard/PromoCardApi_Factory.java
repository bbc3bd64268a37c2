package com.garnoto.tile.homescreen.promocard;

import com.garnoto.tile.api.ApiHelper;
import com.garnoto.tile.lir.LirFeatureManager;
import com.pelsaza.android.data.sharedprefs.PersistenceManager;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class PromoCardApi_Factory implements Provider {

    /**
     * viewLogger is typed Object and cast, so passing anything other than a PromoViewLogger throws
     * ClassCastException.
     */
    public static PromoCardApi newInstance(ApiHelper api, PersistenceManager persistenceManager, LirFeatureManager lirFeatureManager,
                                                           TileClock clock, Object viewLogger, PromoCardValidator validator) {
        return new PromoCardApi(api, persistenceManager, lirFeatureManager, clock, (PromoViewLogger) viewLogger, validator);
    }
}

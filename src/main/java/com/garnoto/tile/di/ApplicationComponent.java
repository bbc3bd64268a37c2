/*
 * Declares the entry points of the application's dependency graph. The getters hand out shared
 * service objects such as the API service and the persistence, analytics, network and date
 * delegates. The inject methods fill the fields of TileJob, TileJobService and NetworkManager
 * instances that are created elsewhere. DaggerApplicationComponent implements this interface and
 * caches each object behind these getters, so repeated calls return one instance per component.
 */
package com.garnoto.tile.di;

import com.garnoto.tile.api.ApiService;
import com.garnoto.tile.jobmanager.TileJob;
import com.garnoto.tile.jobmanager.TileJobService;
import com.garnoto.tile.managers.LastPlaceSeenTipManager;
import com.garnoto.tile.managers.NetworkManager;
import com.garnoto.tile.repositories.LastPlaceSeenTipRepository;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

public interface ApplicationComponent {

    ApiService getApiService();

    NetworkDelegate getNetworkDelegate();

    AuthenticationDelegate getAuthenticationDelegate();

    DateProvider getDateProvider();

    AnalyticsDelegate getAnalyticsDelegate();

    TileEventAnalyticsDelegate getTileEventAnalyticsDelegate();

    PersistenceDelegate getPersistenceDelegate();

    LastPlaceSeenTipManager getLastPlaceSeenTipManager();

    LastPlaceSeenTipRepository getLastPlaceSeenTipRepository();

    //Plain injections
    void inject(TileJob tileJob);

    void inject(TileJobService tileJobService);

    void inject(NetworkManager networkManager);

}

package com.garnoto.tile.keysmartalert;

import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds ReportIssueHighLevelCategoriesPresenter for Dagger. Each get() takes fresh values from
 * the four providers and passes them to the constructor in the order account, tile-event
 * analytics, analytics and job manager. It then runs the members injector on the new instance
 * before returning it. create is a static shortcut to the constructor.
 */
public final class ReportIssueHighLevelCategoriesPresenter_Factory implements Factory<ReportIssueHighLevelCategoriesPresenter> {
    private final Provider<AccountDelegate> accountDelegateProvider;
    private final Provider<AnalyticsDelegate> analyticsDelegateProvider;
    private final Provider<JobManager> jobManagerProvider;
    /**
     * Fields are declared in a different order from the constructor parameters. Only the argument
     * order in get() decides which value goes where.
     */
    private final MembersInjector<ReportIssueHighLevelCategoriesPresenter> membersInjector;
    private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

    public ReportIssueHighLevelCategoriesPresenter_Factory(MembersInjector<ReportIssueHighLevelCategoriesPresenter> membersInjector, Provider<AccountDelegate> accountDelegate, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegate, Provider<AnalyticsDelegate> analyticsDelegate, Provider<JobManager> jobManager) {
        // Each assert only fires when JVM assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert accountDelegate != null;
        this.accountDelegateProvider = accountDelegate;
        assert tileEventAnalyticsDelegate != null;
        this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegate;
        assert analyticsDelegate != null;
        this.analyticsDelegateProvider = analyticsDelegate;
        assert jobManager != null;
        this.jobManagerProvider = jobManager;
    }

    @Override
    public ReportIssueHighLevelCategoriesPresenter get() {
        // MembersInjectors.injectMembers applies the injector and returns the same instance, so
        // field injection happens after the constructor body has already run.
        return MembersInjectors.injectMembers(this.membersInjector, new ReportIssueHighLevelCategoriesPresenter(this.accountDelegateProvider.get(), this.tileEventAnalyticsDelegateProvider.get(), this.analyticsDelegateProvider.get(), this.jobManagerProvider.get()));
    }

    public static Factory<ReportIssueHighLevelCategoriesPresenter> create(MembersInjector<ReportIssueHighLevelCategoriesPresenter> membersInjector, Provider<AccountDelegate> accountDelegate, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegate, Provider<AnalyticsDelegate> analyticsDelegate, Provider<JobManager> jobManager) {
        return new ReportIssueHighLevelCategoriesPresenter_Factory(membersInjector, accountDelegate, tileEventAnalyticsDelegate, analyticsDelegate, jobManager);
    }
}

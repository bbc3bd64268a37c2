/*
 * Supplies a LeftHomeWithoutXFeedbackActivity with a SmartAlertReportIssueNavController and a
 * LeftBehindLauncher. The injector keeps two providers. injectMembers resolves the nav controller
 * first, then the launcher, and assigns each through its static setter.
 */
package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets both fields by direct assignment. The activity must not read navController or
 * leftBehindLauncher before injection.
 */
public final class LeftHomeWithoutXFeedbackActivity_MembersInjector
        implements MembersInjector<LeftHomeWithoutXFeedbackActivity> {
    /**
     * Read on every injectMembers call, so a provider that returns a new object gives each
     * activity its own nav controller.
     */
    private final Provider<SmartAlertReportIssueNavController> navControllerProvider;

    private final Provider<LeftBehindLauncher> leftBehindLauncherProvider;

    public LeftHomeWithoutXFeedbackActivity_MembersInjector(
            Provider<SmartAlertReportIssueNavController> navControllerProvider,
            Provider<LeftBehindLauncher> leftBehindLauncherProvider) {
        this.navControllerProvider = navControllerProvider;
        this.leftBehindLauncherProvider = leftBehindLauncherProvider;
    }

    public static MembersInjector<LeftHomeWithoutXFeedbackActivity> create(
            Provider<SmartAlertReportIssueNavController> navControllerProvider,
            Provider<LeftBehindLauncher> leftBehindLauncherProvider) {
        return new LeftHomeWithoutXFeedbackActivity_MembersInjector(navControllerProvider, leftBehindLauncherProvider);
    }

    @Override
    public void injectMembers(LeftHomeWithoutXFeedbackActivity instance) {
        // If the nav controller provider throws, the launcher provider is never called and neither
        // field is written.
        injectNavController(instance, navControllerProvider.get());
        injectLeftBehindLauncher(instance, leftBehindLauncherProvider.get());
    }

    public static void injectNavController(
            LeftHomeWithoutXFeedbackActivity leftHomeWithoutXFeedbackActivity,
            SmartAlertReportIssueNavController navController) {
        // Assigns with no null check, so a null argument leaves the field null.
        leftHomeWithoutXFeedbackActivity.navController = navController;
    }

    public static void injectLeftBehindLauncher(
            LeftHomeWithoutXFeedbackActivity leftHomeWithoutXFeedbackActivity,
            LeftBehindLauncher leftBehindLauncher) {
        // Overwrites any launcher set earlier, as repeated injectMembers calls would.
        leftHomeWithoutXFeedbackActivity.leftBehindLauncher = leftBehindLauncher;
    }
}

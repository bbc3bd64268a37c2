package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;

import dagger.MembersInjector;

/**
 * Sets both fields by direct assignment. The activity must not read navController or launcher
 * before injection.
 */
public final class LeftHomeWithoutXFeedbackActivity_MembersInjector
        implements MembersInjector<LeftHomeWithoutXFeedbackActivity> {
    public static void injectNavController(
            LeftHomeWithoutXFeedbackActivity leftHomeWithoutXFeedbackActivity,
            SmartAlertReportIssueNavController navController) {
        leftHomeWithoutXFeedbackActivity.navController = navController;
    }

    public static void injectLauncher(
            LeftHomeWithoutXFeedbackActivity leftHomeWithoutXFeedbackActivity,
            LeftBehindLauncher launcher) {
        leftHomeWithoutXFeedbackActivity.launcher = launcher;
    }
}

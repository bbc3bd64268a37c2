package com.garnoto.tile.mvpviews;

import com.garnoto.tile.presenters.BaseMvpView;

/**
 * What every report-issue screen gives its presenter: the user's description, the logger log to
 * send with it, and the success message.
 */
public interface BaseReportIssueView extends BaseMvpView {

    String getIssue();

    String getLoggerLog();

    void showSuccess();
}

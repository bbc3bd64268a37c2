package com.garnoto.tile.keysmartalert;

import com.garnoto.tile.presenters.BaseMvpView;

/**
 * Screen callback that receives the finished feedback report and whether an automatic feedback job
 * was already scheduled.
 */
public interface ReportIssueHighLevelCategoriesView extends BaseMvpView {

    public void showFeedbackSubmitted(String title, String body, String recipient,
                                      String reason, boolean isJobScheduled);
}

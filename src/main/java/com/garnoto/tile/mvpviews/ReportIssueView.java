package com.garnoto.tile.mvpviews;

import java.io.File;

/**
 * The general report-issue screen: adds the attachment picker and the submitted message.
 */
public interface ReportIssueView extends BaseReportIssueView {

    void showReportSubmitted();

    void showAttachedFile(File file);

    void showAttachmentPicker();
}

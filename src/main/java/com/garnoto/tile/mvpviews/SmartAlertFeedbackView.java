/*
 * Feedback modal view that receives a built feedback description, the tile id and the feedback
 * type to submit.
 */
package com.garnoto.tile.mvpviews;

public interface SmartAlertFeedbackView extends BaseSmartAlertModalView {
    void submitFeedback(String reportId, String tileId, String reportType);
}

/*
 * Shared base for smart-alert modal screens: it holds the bound title, description,
 * call-to-action, two button, close and image views, and offers setters that subclasses call to
 * fill them. The string setters go through setTextOrHide, so a null or empty string makes its view
 * invisible rather than showing blank text; the title setter takes a string resource instead. The
 * action bar gets null flags and both action-bar click callbacks do nothing, which leaves
 * interaction to the modal's own buttons.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garnoto.tile.mvpviews.BaseSmartAlertModalView;
import com.garnoto.tile.views.DynamicActionBarView;

public abstract class BaseSmartAlertModal extends ActionBarRightBtnBaseFragment implements BaseSmartAlertModalView {

    @BindView(R.id.main_action_btn) protected TextView mainBtn;
    @BindView(R.id.secondary_action_btn) protected TextView secondaryBtn;
    @BindView(R.id.txt_title) protected TextView txtTitle;
    @BindView(R.id.txt_description) protected TextView txtDescription;
    @BindView(R.id.txt_cta) protected TextView txtCta;
    @BindView(R.id.view_x_out) protected ImageView viewXOut;
    @BindView(R.id.img_smart_alert) public ImageView imgSmartAlert;

    @Override
    public Context getViewContext() {
        return getContext();
    }

    public void setTitle(int resId) {
        txtTitle.setText(resId);
    }

    @Override
    public void showMessage(String text) {
        setTextOrHide(txtDescription,text);
    }

    public void setCtaText(String text) {
        setTextOrHide(txtCta,text);
    }

    /**
     * The image is set as the view's background, not as its source drawable.
     */
    public void setSmartAlertImageResource(int resId) {
        imgSmartAlert.setBackgroundResource(resId);
    }

    protected void setXOutVisible(boolean visible) {
        viewXOut.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMainBtnText(String text) {
        setTextOrHide(mainBtn,text);
    }

    public void setSecondaryBtnText(String text) {
        setTextOrHide(secondaryBtn,text);
    }

    /**
     * INVISIBLE keeps the view's layout space, so hiding one field does not shift the other views
     * in the modal.
     */
    private void setTextOrHide(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void setupActionBar(DynamicActionBarView dynamicActionBarView) {
        dynamicActionBarView.setActionBarFlags(null);
    }

    @Override
    public void onActionBarLeftClick(DynamicActionBarView dynamicActionBarView) {

    }

    @Override
    public void onActionBarRightClick(DynamicActionBarView dynamicActionBarView) {

    }
}

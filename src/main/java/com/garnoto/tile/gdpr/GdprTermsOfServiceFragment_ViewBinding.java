/*
 * Connects GdprTermsOfServiceFragment to its inflated layout. The constructor looks up five views
 * by id in source and stores them in the fragment's fields. It routes two button clicks and one
 * checkbox change to fragment methods. The three views that carry listeners are also kept here so
 * that unbind can detach those listeners later. unbind may run once per binding, and a second call
 * throws.
 */
package com.garnoto.tile.gdpr;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GdprTermsOfServiceFragment_ViewBinding implements Unbinder {
  private GdprTermsOfServiceFragment target;

  private View acceptButtonView;

  private View declineButtonView;

  private View requiredCheckView;

  /**
   * Each required lookup fails if the id is missing, and the description string names the field
   * and method for that error.
   */
  public GdprTermsOfServiceFragment_ViewBinding(final GdprTermsOfServiceFragment target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, 2131296607, "field 'acceptButton' and method 'onAcceptClicked'");
    target.acceptButton = Utils.castView(view, 2131296607, "field 'acceptButton'", Button.class);
    acceptButtonView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap does not call onAcceptClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAcceptClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131296608, "field 'declineButton' and method 'onDeclineClicked'");
    target.declineButton = Utils.castView(view, 2131296608, "field 'declineButton'", Button.class);
    declineButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeclineClicked();
      }
    });
    // The required box is wired through its checked-change listener, so every toggle, by the user
    // or by code, reaches onToggleRequiredCheck. The isChecked flag is not passed on.
    view = Utils.findRequiredView(source, 2131296610, "field 'requiredCheck' and method 'onToggleRequiredCheck'");
    target.requiredCheck = Utils.castView(view, 2131296610, "field 'requiredCheck'", CheckBox.class);
    requiredCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onToggleRequiredCheck();
      }
    });
    // The promotions box and the web view get no listeners here, and the fragment reads or drives
    // them directly.
    target.promotionsCheck = Utils.findRequiredViewAsType(source, 2131296609, "field 'promotionsCheck'", CheckBox.class);
    target.tosWebView = Utils.findRequiredViewAsType(source, 2131296611, "field 'tosWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    GdprTermsOfServiceFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means any later unbind hits the check above and throws.
    this.target = null;
    target.acceptButton = null;
    target.declineButton = null;
    target.requiredCheck = null;
    target.promotionsCheck = null;
    target.tosWebView = null;
    // Listeners are removed as well as fields, so the kept views stop holding anonymous listeners
    // that reference the fragment.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
    declineButtonView.setOnClickListener(null);
    declineButtonView = null;
    ((CompoundButton) requiredCheckView).setOnCheckedChangeListener(null);
    requiredCheckView = null;
  }
}

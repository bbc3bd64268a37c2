/*
 * Binds the busy view and progress bar to the fragment, and wires the delete button to
 * deleteMyAccountButtonClicked through a debouncing listener. unbind clears both fields and
 * removes the listener; a second unbind throws IllegalStateException.
 */
package com.garnoto.tile.gdpr;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class GdprDeleteAccountFragment_ViewBinding implements Unbinder {
  private GdprDeleteAccountFragment target;

  /**
   * Kept so that unbind can detach the click listener; otherwise the button would keep calling
   * into a fragment whose bound views were cleared.
   */
  private View deleteAccountButton;

  public GdprDeleteAccountFragment_ViewBinding(final GdprDeleteAccountFragment target, View source) {
    this.target = target;

    target.busyView = Utils.findRequiredView(source, R.id.busy_view, "field 'busyView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view = Utils.findRequiredView(source, R.id.button_delete_account, "method 'deleteMyAccountButtonClicked'");
    deleteAccountButton = view;
    // DebouncingOnClickListener ignores clicks that follow one it has just handled, so a quick
    // double tap does not start two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deleteMyAccountButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GdprDeleteAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.busyView = null;
    target.progressBar = null;

    // Removing the listener drops the button's reference to the fragment.
    deleteAccountButton.setOnClickListener(null);
    deleteAccountButton = null;
  }
}

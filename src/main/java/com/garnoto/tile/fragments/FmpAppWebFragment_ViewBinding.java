/*
 * Connects a FmpAppWebFragment to its inflated layout. The constructor looks up six views into the
 * fragment's fields and makes the two send rows call sendUrl and sendDownloadLink. unbind() clears
 * those fields and detaches both listeners, and it may be called only once.
 */
package com.garnoto.tile.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class FmpAppWebFragment_ViewBinding implements Unbinder {
  private FmpAppWebFragment target;

  /**
   * These two views are held here only so unbind() can detach their listeners; the fragment holds
   * its own references as well.
   */
  private View sendUrlView;
  private View sendDownloadLinkView;

  public FmpAppWebFragment_ViewBinding(final FmpAppWebFragment target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.viewWebButtons = Utils.findRequiredView(source, R.id.view_web_buttons, "field 'viewWebButtons'");
    // The same view becomes both the viewSendUrl field and the tap target for sendUrl. The lookup
    // throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.view_send_url, "field 'viewSendUrl' and method 'sendUrl'");
    target.viewSendUrl = view;
    sendUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_send_download_link, "field 'viewSendDownloadLink' and method 'sendDownloadLink'");
    target.viewSendDownloadLink = view;
    sendDownloadLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendDownloadLink();
      }
    });
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    FmpAppWebFragment target = this.target;
    // Calling unbind() a second time throws, because the first call already set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.viewWebButtons = null;
    target.viewSendUrl = null;
    target.viewSendDownloadLink = null;
    target.txt = null;
    target.txtDescription = null;

    // Removing the listeners drops the views' references to the captured fragment, which would
    // otherwise outlive the destroyed view.
    sendUrlView.setOnClickListener(null);
    sendUrlView = null;
    sendDownloadLinkView.setOnClickListener(null);
    sendDownloadLinkView = null;
  }
}

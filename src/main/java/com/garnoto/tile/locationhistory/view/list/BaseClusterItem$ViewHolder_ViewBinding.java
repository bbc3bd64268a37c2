/*
 * Binds the four child views of a cluster row holder by id, and clears them again. The constructor
 * looks each id up in the given row view and casts it to the field's type. A layout that lacks one
 * of these ids, or holds the wrong view type, therefore fails when the holder is built rather than
 * when the view is first used.
 */
package com.garnoto.tile.locationhistory.view.list;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextViewWithLoadingSupport;

public class BaseClusterItem$ViewHolder_ViewBinding implements Unbinder {
  public BaseClusterItem.ViewHolder target;

  public BaseClusterItem$ViewHolder_ViewBinding(BaseClusterItem.ViewHolder target, View source) {
    this.target = target;

    target.viewLineUp = Utils.findRequiredView(source, R.id.line_up, "field 'viewLineUp'");
    target.txtDate = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'txtDate'"), R.id.date, "field 'txtDate'", AutoFitFontTextViewWithLoadingSupport.class);
    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'ivIcon'"), R.id.icon, "field 'ivIcon'", ImageView.class);
    target.txtLocation = Utils.castView(Utils.findRequiredView(source, R.id.location, "field 'txtLocation'"), R.id.location, "field 'txtLocation'", AutoFitFontTextViewWithLoadingSupport.class);
  }

  @Override
  public final void unbind() {
    BaseClusterItem.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLineUp = null;
    target.txtDate = null;
    target.ivIcon = null;
    target.txtLocation = null;
  }
}

/*
 * Binds the card holder's three view fields to the views with matching ids under the source view,
 * failing when a required view is missing or has the wrong type. unbind clears the fields and may
 * run only once.
 */
package com.garnoto.tile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class CommunityCardAdapter$CommunityCardViewHolder_ViewBinding implements Unbinder {
  private CommunityCardAdapter.CommunityCardViewHolder target;

  public CommunityCardAdapter$CommunityCardViewHolder_ViewBinding(CommunityCardAdapter.CommunityCardViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent and names the field in its message.
    target.communityText = Utils.findRequiredViewAsType(source, R.id.communityText, "field 'communityText'", TextView.class);
    target.communityImage = Utils.findRequiredViewAsType(source, R.id.communityImage, "field 'communityImage'", ImageView.class);
    target.communityContainer = Utils.findRequiredView(source, R.id.communityContainer, "field 'communityContainer'");
  }

  @Override
  public void unbind() {
    CommunityCardAdapter.CommunityCardViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityText = null;
    target.communityImage = null;
    target.communityContainer = null;
  }
}

/*
 * Attaches the imageView, txtTitle and txtDescription fields of a TileImageCard to child views
 * found by id under a source view, and clears them on unbind. The constructor fails at once if any
 * of the three ids is missing or has the wrong type, and unbind can run only once.
 */
package com.garnoto.tile.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class TileImageCard_ViewBinding implements Unbinder {
  public TileImageCard target;

  public TileImageCard_ViewBinding(TileImageCard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in its message, when the id is
    // absent or the view is not of the given class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    TileImageCard target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtTitle = null;
    target.txtDescription = null;
  }
}

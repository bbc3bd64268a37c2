/*
 * Binds AddTileNameFragment's views from an inflated layout and undoes that binding. The
 * constructor looks up the three views by id and fails when one is missing or has the wrong type.
 * It also sends clicks on the done view to next() through a debouncing listener. unbind() works
 * once: it nulls the fragment's fields and removes the click listener.
 */
package com.garnoto.tile.activation;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class AddTileNameFragment_ViewBinding implements Unbinder {
  private AddTileNameFragment target;

  private View doneButtonView;

  public AddTileNameFragment_ViewBinding(AddTileNameFragment target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_tile_name_fragment, "field 'linearLayout'", LinearLayout.class);
    target.editTileName = Utils.findRequiredViewAsType(source, R.id.edittext_tile_name, "field 'editTileName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'next'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", TextView.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    AddTileNameFragment unBinder = target;
    // target doubles as the bound flag; it is cleared before the fields, so a second unbind()
    // throws IllegalStateException.
    if (unBinder == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    unBinder.linearLayout = null;
    unBinder.editTileName = null;
    unBinder.btnDone = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}

/*
 * Looks up the action bar's views in a source view, stores them in the target's fields, and
 * attaches listeners that call the target's handler methods; unbind reverses both. Every lookup is
 * required, so the target's layout must already be in source when the constructor runs, or
 * construction throws at the first missing id. The four clickable views and the search box are
 * also kept here only so unbind can detach exactly the listeners it added. A binding can be
 * unbound once; a second unbind throws.
 */
package com.garnoto.tile.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnoto.tile.R;

/**
 * ButterKnife binding for DynamicActionBarView: its seven views, the clicks on the chevron, the
 * right text, the X and the right image, and the touches and text changes of the search box.
 */
public class DynamicActionBarView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind reads this to tell whether the bindings are already cleared.
   */
  private DynamicActionBarView target;

  private View chevronContainerView;

  private View actionRightTextView;

  private View searchEditTextView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher searchEditTextViewTextWatcher;

  private View xOutView;

  private View actionRightImageView;

  public DynamicActionBarView_ViewBinding(DynamicActionBarView target) {
    // With the target as its own source, ids are searched among the target's own descendants.
    this(target, target);
  }

  public DynamicActionBarView_ViewBinding(final DynamicActionBarView target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has the wrong type, this throws with the quoted field name
    // in the message.
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.searchFrame = Utils.findRequiredViewAsType(source, R.id.root_search_container, "field 'searchFrame'", FrameLayout.class);
    target.backChevron = Utils.findRequiredViewAsType(source, R.id.back_action_image, "field 'backChevron'", ImageView.class);
    // The view is found once and then cast, so the same object fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.x_out, "field 'viewXOut' and method 'onXOutClicked'");
    target.viewXOut = Utils.castView(view, R.id.x_out, "field 'viewXOut'", ImageView.class);
    xOutView = view;
    // The debouncing listener drops a repeat click that arrives right after one was handled, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXOutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit_text, "field 'searchEditText', method 'onSearchBarTouched', and method 'onSearchTextChanged'");
    target.searchEditText = Utils.castView(view, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    searchEditTextView = view;
    // The target's return value is passed back unchanged; if it returns true, the touch is
    // consumed and the EditText does not handle it itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onSearchBarTouched(p0, p1);
      }
    });
    // Only onTextChanged forwards to the target; the before and after callbacks do nothing.
    searchEditTextViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.action_right_image, "field 'btnRightImage' and method 'onRightImageButtonClicked'");
    target.btnRightImage = Utils.castView(view, R.id.action_right_image, "field 'btnRightImage'", ImageView.class);
    actionRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightImageButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_right_text, "field 'btnRightText' and method 'onRightButtonClicked'");
    target.btnRightText = Utils.castView(view, R.id.action_right_text, "field 'btnRightText'", TextView.class);
    actionRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightButtonClicked();
      }
    });
    // The chevron container is looked up only for its click listener and is not stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.chevron_container, "method 'onBackClicked'");
    chevronContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DynamicActionBarView target = this.target;
    // Guards against a second unbind, after which the stored views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the target's view fields so it keeps no references to these views after unbinding.
    target.actionBarTitle = null;
    target.searchFrame = null;
    target.backChevron = null;
    target.viewXOut = null;
    target.searchEditText = null;
    target.btnRightImage = null;
    target.btnRightText = null;

    // Removes each listener before dropping the view, so these views no longer call into the
    // target.
    xOutView.setOnClickListener(null);
    xOutView = null;
    searchEditTextView.setOnTouchListener(null);
    ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextViewTextWatcher);
    searchEditTextViewTextWatcher = null;
    searchEditTextView = null;
    actionRightImageView.setOnClickListener(null);
    actionRightImageView = null;
    chevronContainerView.setOnClickListener(null);
    chevronContainerView = null;
    actionRightTextView.setOnClickListener(null);
    actionRightTextView = null;
  }
}

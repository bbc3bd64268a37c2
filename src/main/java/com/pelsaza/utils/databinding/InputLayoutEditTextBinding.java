/*
 * Connects the views of the input_layout_edit_text layout to typed fields. Inflate builds the view
 * tree and passes it to bind, which finds the edit text, the error text and the input layout by
 * id, then builds the binding. If any of them is absent, bind throws an exception naming the first
 * missing id. The root LinearLayout is exposed twice: through getRoot and as rootLayout.
 */
package com.pelsaza.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.views.MyTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsaza.utils.R;

/**
 * Binding for R.layout.input_layout_edit_text.
 */
public final class InputLayoutEditTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MyTextInputEditText editText;

  public final TextView errorTextView;

  public final TextInputLayout inputLayout;

  /**
   * The same object as rootView, cast again in bind, so both fields always refer to one view.
   */
  public final LinearLayout rootLayout;

  public InputLayoutEditTextBinding(LinearLayout rootView, MyTextInputEditText editText, TextView errorTextView, TextInputLayout inputLayout, LinearLayout rootLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.errorTextView = errorTextView;
    this.inputLayout = inputLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InputLayoutEditTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputLayoutEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view can be added explicitly below; a non-null parent
    // still supplies the layout params the root is measured with.
    View root = inflater.inflate(R.layout.input_layout_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputLayoutEditTextBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first view not found; later
    // views are then not searched.
    missingId: {
      id = R.id.edit_text;
      MyTextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      return new InputLayoutEditTextBinding((LinearLayout) rootView, editText, errorTextView, inputLayout, rootLayout);
    }
    // Turns the missing numeric id into its resource name, so the exception message reads as a
    // package, id type and entry name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the root LinearLayout of lir_coverage_detail: a nested PelteDorCircularWidgetBinding for
 * the include view, five TextViews and a submit Button. inflate builds the tree and passes it to
 * bind, which finds each child in declaration order. A binding is returned only when every lookup
 * succeeds. The ID set is the same as in LirCoverageDetail2Binding, but the include view is bound
 * through a different nested binding type.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;

/**
 * Binding for R.layout.lir_coverage_detail.
 */
public final class LirCoverageDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the view with ID include, not the view itself.
   */
  public final PelteDorCircularWidgetBinding include;

  public final TextView title;

  public final TextView brandValue;

  public final TextView priceValue;

  public final TextView copyright;

  public final TextView edit;

  public final Button submit;

  public LirCoverageDetailBinding(LinearLayout rootView, PelteDorCircularWidgetBinding include, TextView title, TextView brandValue, TextView priceValue, TextView copyright, TextView edit, Button submit) {
    this.rootView = rootView;
    this.include = include;
    this.title = title;
    this.brandValue = brandValue;
    this.priceValue = priceValue;
    this.copyright = copyright;
    this.edit = edit;
    this.submit = submit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LirCoverageDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LirCoverageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching is done by addView when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.lir_coverage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirCoverageDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // Looked up as a plain View and null-checked here, then handed to the nested binding's bind
      // for its inner children.
      id = R.id.include;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // Errors inside the included layout surface from the nested bind call rather than from this
      // method's missingId path.
      PelteDorCircularWidgetBinding include = PelteDorCircularWidgetBinding.bind(includeView);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.brand_value;
      TextView brandValue = ViewBindings.findChildViewById(rootView, id);
      if (brandValue == null) {
        break missingId;
      }

      id = R.id.price_value;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new LirCoverageDetailBinding((LinearLayout) rootView, include, title, brandValue, priceValue, copyright, edit, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

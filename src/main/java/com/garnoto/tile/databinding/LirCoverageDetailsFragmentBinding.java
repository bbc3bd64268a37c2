/*
 * Binds the root LinearLayout of lir_coverage_details_fragment: twenty-three required children,
 * three of them nested bindings for included layouts. bind walks the IDs in field order. Plain
 * views are cast by the lookup, while included roots are found as plain Views and passed to the
 * nested binding's bind. The first missing ID ends the walk with a NullPointerException that names
 * it. Only a complete set produces a binding, so every public field of a returned binding is
 * non-null.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binding for R.layout.lir_coverage_details_fragment.
 */
public final class LirCoverageDetailsFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DynamicActionBarView dynamicActionBar;

  /**
   * Nested binding for the view with ID include, built from that view by its own bind.
   */
  public final PelteDorCircularWidgetBinding include;

  public final TextView details;

  public final TextView email;

  /**
   * Held as a TextView, unlike brandField and priceField, which are EditTexts.
   */
  public final TextView emailField;

  public final TextView changeEmail;

  public final TextView category;

  /**
   * Nested LirCategorySelectorBinding; its getRoot gives the selector's LinearLayout and its
   * category field gives the inner TextView. Binding it requires that inner view to exist too.
   */
  public final LirCategorySelectorBinding categorySelector;

  public final TextView categoryValue;

  public final ImageView categoryErrorIcon;

  public final TextView categorySelectorError;

  public final TextView photoMatch;

  public final TextView brand;

  /**
   * An EditText, so the user can type into it.
   */
  public final EditText brandField;

  public final TextView brandSelectorError;

  public final TextView price;

  public final EditText priceField;

  public final TextView priceSelectorError;

  public final TextView priceMax;

  public final TextView reminder;

  public final Button submit;

  public final Button cancelCtaBtn;

  /**
   * Nested LayoutLoadingBinding built from the view with ID loading_layout, the last child bound.
   */
  public final LayoutLoadingBinding loadingLayout;

  /**
   * Arguments must follow the field order exactly, since many share the TextView type and a swap
   * would still compile.
   */
  public LirCoverageDetailsFragmentBinding(LinearLayout rootView, DynamicActionBarView dynamicActionBar, PelteDorCircularWidgetBinding include, TextView details, TextView email, TextView emailField, TextView changeEmail, TextView category, LirCategorySelectorBinding categorySelector, TextView categoryValue, ImageView categoryErrorIcon, TextView categorySelectorError, TextView photoMatch, TextView brand, EditText brandField, TextView brandSelectorError, TextView price, EditText priceField, TextView priceSelectorError, TextView priceMax, TextView reminder, Button submit, Button cancelCtaBtn, LayoutLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.dynamicActionBar = dynamicActionBar;
    this.include = include;
    this.details = details;
    this.email = email;
    this.emailField = emailField;
    this.changeEmail = changeEmail;
    this.category = category;
    this.categorySelector = categorySelector;
    this.categoryValue = categoryValue;
    this.categoryErrorIcon = categoryErrorIcon;
    this.categorySelectorError = categorySelectorError;
    this.photoMatch = photoMatch;
    this.brand = brand;
    this.brandField = brandField;
    this.brandSelectorError = brandSelectorError;
    this.price = price;
    this.priceField = priceField;
    this.priceSelectorError = priceSelectorError;
    this.priceMax = priceMax;
    this.reminder = reminder;
    this.submit = submit;
    this.cancelCtaBtn = cancelCtaBtn;
    this.loadingLayout = loadingLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LirCoverageDetailsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LirCoverageDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, addView attaches the result and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lir_coverage_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirCoverageDetailsFragmentBinding bind(View rootView) {
    int id;
    // One label covers all twenty-three lookups. Each sets id first, so a break leaves id on the
    // first absent view. For instance, if brand_field is missing, everything from
    // brand_selector_error through loading_layout is skipped.
    missingId: {
      id = R.id.dynamic_action_bar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }

      // Fetches the include root as a plain View so a missing include is caught here before
      // delegating.
      id = R.id.include;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      PelteDorCircularWidgetBinding include = PelteDorCircularWidgetBinding.bind(includeView);

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextView emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.change_email;
      TextView changeEmail = ViewBindings.findChildViewById(rootView, id);
      if (changeEmail == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_selector;
      // Found as a plain View and null-checked here. LirCategorySelectorBinding.bind then requires
      // its category child, and if that is missing it throws its own exception naming
      // R.id.category instead of breaking this block.
      View categorySelectorView = ViewBindings.findChildViewById(rootView, id);
      if (categorySelectorView == null) {
        break missingId;
      }
      LirCategorySelectorBinding categorySelector = LirCategorySelectorBinding.bind(categorySelectorView);

      id = R.id.category_value;
      TextView categoryValue = ViewBindings.findChildViewById(rootView, id);
      if (categoryValue == null) {
        break missingId;
      }

      id = R.id.category_error_icon;
      ImageView categoryErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryErrorIcon == null) {
        break missingId;
      }

      id = R.id.category_selector_error;
      TextView categorySelectorError = ViewBindings.findChildViewById(rootView, id);
      if (categorySelectorError == null) {
        break missingId;
      }

      id = R.id.photo_match;
      TextView photoMatch = ViewBindings.findChildViewById(rootView, id);
      if (photoMatch == null) {
        break missingId;
      }

      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.brand_field;
      EditText brandField = ViewBindings.findChildViewById(rootView, id);
      if (brandField == null) {
        break missingId;
      }

      id = R.id.brand_selector_error;
      TextView brandSelectorError = ViewBindings.findChildViewById(rootView, id);
      if (brandSelectorError == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_field;
      EditText priceField = ViewBindings.findChildViewById(rootView, id);
      if (priceField == null) {
        break missingId;
      }

      id = R.id.price_selector_error;
      TextView priceSelectorError = ViewBindings.findChildViewById(rootView, id);
      if (priceSelectorError == null) {
        break missingId;
      }

      id = R.id.price_max;
      TextView priceMax = ViewBindings.findChildViewById(rootView, id);
      if (priceMax == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Both buttons are looked up separately; a missing cancel_cta_btn is reported even when
      // submit was found.
      id = R.id.cancel_cta_btn;
      Button cancelCtaBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelCtaBtn == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // The included loading layout is located before its nested binding is created, so its
      // absence still reports R.id.loading_layout.
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      LayoutLoadingBinding loadingLayout = LayoutLoadingBinding.bind(loadingLayoutView);

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new LirCoverageDetailsFragmentBinding((LinearLayout) rootView, dynamicActionBar, include, details, email, emailField, changeEmail, category, categorySelector, categoryValue, categoryErrorIcon, categorySelectorError, photoMatch, brand, brandField, brandSelectorError, price, priceField, priceSelectorError, priceMax, reminder, submit, cancelCtaBtn, loadingLayout);
    }
    // Resolves id to its package:type/name form for the message. Resources.getResourceName throws
    // NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

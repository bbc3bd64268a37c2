/*
 * Binds the registration form layout: an action bar, a container, field labels, a category
 * selector, brand, description and price inputs each with an error icon and error text, a
 * price-limit label, a confirmation block, terms and privacy texts, a save button and a loading
 * overlay. inflate hands the inflated root to bind, which resolves every child in a fixed order
 * and stops at the first missing one with a NullPointerException naming it. Three children are
 * included layouts; bind checks that each included root view exists, then wraps it in that
 * layout's own binding.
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
import com.garnoto.tile.views.FontEditText;

/**
 * Binding for R.layout.lir_registration_fragment.
 */
public final class LirRegistrationFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DynamicActionBarView dynamicActionBar;

  public final LinearLayout container;

  public final TextView details;

  public final TextView category;

  /**
   * Nested binding built in bind from the view with id category_selector.
   */
  public final LirCategoryNameSelectorBinding categorySelector;

  /**
   * An error icon and error text sit beside each input (category, brand, description, price); bind
   * requires all eight of these views to be present.
   */
  public final ImageView categoryErrorIcon;

  public final TextView categorySelectorError;

  public final TextView brand;

  public final EditText brandField;

  public final ImageView brandErrorIcon;

  public final TextView brandSelectorError;

  public final TextView description;

  public final EditText descriptionField;

  public final ImageView descriptionErrorIcon;

  public final TextView descriptionSelectorError;

  /**
   * Declared as FontEditText, unlike the plain EditText brand and description fields.
   */
  public final FontEditText priceField;

  public final ImageView priceErrorIcon;

  public final TextView priceSelectorError;

  public final TextView priceMax;

  /**
   * Nested binding resolved in bind from the view with id lir_confirmation.
   */
  public final LirConfirmationBinding lirConfirmation;

  public final TextView tos1;

  public final TextView tos2;

  public final TextView privacy;

  public final Button saveCtaBtn;

  /**
   * Nested binding resolved in bind from the view with id loading_layout; bind requires that view
   * to be present.
   */
  public final LayoutLoadingBinding loadingLayout;

  /**
   * Stores the references as given without checks. Only bind guarantees that none of them is null.
   */
  public LirRegistrationFragmentBinding(LinearLayout rootView, DynamicActionBarView dynamicActionBar, LinearLayout container, TextView details, TextView category, LirCategoryNameSelectorBinding categorySelector, ImageView categoryErrorIcon, TextView categorySelectorError, TextView brand, EditText brandField, ImageView brandErrorIcon, TextView brandSelectorError, TextView description, EditText descriptionField, ImageView descriptionErrorIcon, TextView descriptionSelectorError, FontEditText priceField, ImageView priceErrorIcon, TextView priceSelectorError, TextView priceMax, LirConfirmationBinding lirConfirmation, TextView tos1, TextView tos2, TextView privacy, Button saveCtaBtn, LayoutLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.dynamicActionBar = dynamicActionBar;
    this.container = container;
    this.details = details;
    this.category = category;
    this.categorySelector = categorySelector;
    this.categoryErrorIcon = categoryErrorIcon;
    this.categorySelectorError = categorySelectorError;
    this.brand = brand;
    this.brandField = brandField;
    this.brandErrorIcon = brandErrorIcon;
    this.brandSelectorError = brandSelectorError;
    this.description = description;
    this.descriptionField = descriptionField;
    this.descriptionErrorIcon = descriptionErrorIcon;
    this.descriptionSelectorError = descriptionSelectorError;
    this.priceField = priceField;
    this.priceErrorIcon = priceErrorIcon;
    this.priceSelectorError = priceSelectorError;
    this.priceMax = priceMax;
    this.lirConfirmation = lirConfirmation;
    this.tos1 = tos1;
    this.tos2 = tos2;
    this.privacy = privacy;
    this.saveCtaBtn = saveCtaBtn;
    this.loadingLayout = loadingLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LirRegistrationFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Adding the view by hand after a detached inflate
   * keeps bind working on the inflated root rather than on the parent that LayoutInflater would
   * return.
   */
  public static LirRegistrationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lir_registration_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LirRegistrationFragmentBinding bind(View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the missing view. For
    // example, if brand_field is absent, the eight earlier lookups succeed and id becomes
    // R.id.brand_field. findChildViewById then returns null and control jumps to the exception
    // with that id's resource name, leaving later views unchecked.
    missingId: {
      id = R.id.dynamic_action_bar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_selector;
      // Fetched as a plain View because it is the root of an included layout. The null test comes
      // before the nested bind, so a missing include is reported under category_selector by this
      // class's own exception.
      View categorySelectorView = ViewBindings.findChildViewById(rootView, id);
      if (categorySelectorView == null) {
        break missingId;
      }
      LirCategoryNameSelectorBinding categorySelector = LirCategoryNameSelectorBinding.bind(categorySelectorView);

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

      id = R.id.brand_error_icon;
      ImageView brandErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandErrorIcon == null) {
        break missingId;
      }

      id = R.id.brand_selector_error;
      TextView brandSelectorError = ViewBindings.findChildViewById(rootView, id);
      if (brandSelectorError == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_field;
      EditText descriptionField = ViewBindings.findChildViewById(rootView, id);
      if (descriptionField == null) {
        break missingId;
      }

      id = R.id.description_error_icon;
      ImageView descriptionErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (descriptionErrorIcon == null) {
        break missingId;
      }

      id = R.id.description_selector_error;
      TextView descriptionSelectorError = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSelectorError == null) {
        break missingId;
      }

      id = R.id.price_field;
      // findChildViewById is generic, so the declared type here decides the cast. A price_field
      // view that is not a FontEditText throws ClassCastException rather than taking the
      // missing-view path.
      FontEditText priceField = ViewBindings.findChildViewById(rootView, id);
      if (priceField == null) {
        break missingId;
      }

      id = R.id.price_error_icon;
      ImageView priceErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceErrorIcon == null) {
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

      id = R.id.lir_confirmation;
      View lirConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (lirConfirmationView == null) {
        break missingId;
      }
      // The included confirmation view is wrapped only after its null check passes, so the nested
      // bind always receives a non-null view.
      LirConfirmationBinding lirConfirmation = LirConfirmationBinding.bind(lirConfirmationView);

      id = R.id.tos1;
      TextView tos1 = ViewBindings.findChildViewById(rootView, id);
      if (tos1 == null) {
        break missingId;
      }

      id = R.id.tos2;
      TextView tos2 = ViewBindings.findChildViewById(rootView, id);
      if (tos2 == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.save_cta_btn;
      Button saveCtaBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveCtaBtn == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      LayoutLoadingBinding loadingLayout = LayoutLoadingBinding.bind(loadingLayoutView);

      // Reached only after all twenty-five lookups succeed; the cast requires the layout root to
      // be a LinearLayout.
      return new LirRegistrationFragmentBinding((LinearLayout) rootView, dynamicActionBar, container, details, category, categorySelector, categoryErrorIcon, categorySelectorError, brand, brandField, brandErrorIcon, brandSelectorError, description, descriptionField, descriptionErrorIcon, descriptionSelectorError, priceField, priceErrorIcon, priceSelectorError, priceMax, lirConfirmation, tos1, tos2, privacy, saveCtaBtn, loadingLayout);
    }
    // getResourceName turns the numeric id left by the failing lookup into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the shipping address form: six EditText fields, selectors for country and administrative
 * area, seven missing-field TextViews, an error line, a progress header, a loading layout, an
 * action bar and a save button. Callers get the object from inflate or bind. bind looks up
 * twenty-three ids under the root in a fixed order and throws on the first one absent. Four of the
 * entries are included layouts, stored as their own binding objects rather than as views. The root
 * is a LinearLayout, and bind casts to that type only after all lookups have passed.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.DynamicActionBarView;

/**
 * Binding for R.layout.frag_shipping_address_form.
 */
public final class FragShippingAddressFormBinding implements ViewBinding {
  /**
   * Private field; getRoot exposes it, typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final EditText addressLine1Field;

  public final EditText addressLine2Field;

  /**
   * Wraps the included selector found at R.id.administrative_area_selector. Its inner views are
   * reached through this binding's own fields.
   */
  public final ShippingAddressAdministrativeAreaSelectorCtaBinding administrativeAreaSelector;

  public final EditText cityField;

  public final TextView countryNotListed;

  public final ShippingAddressCountrySelectorCtaBinding countrySelector;

  /**
   * Found and cast like any other view. No extra setup is done on it here.
   */
  public final DynamicActionBarView dynamicActionBar;

  public final TextView errorMessage;

  public final EditText firstNameField;

  public final EditText lastNameField;

  /**
   * Uses the same binding class and id (lir_progress_bar) as the smart alert tiles layout, so both
   * screens expose the header through one type.
   */
  public final LirProgressHeaderItemsBinding lirProgressBar;

  public final LayoutLoadingBinding loadingLayout;

  /**
   * The seven missing* TextViews are separate views from the EditText fields and selectors. This
   * class only holds references to them, so any showing or hiding is done by callers.
   */
  public final TextView missingAddress;

  public final TextView missingAdministrativeArea;

  public final TextView missingCity;

  public final TextView missingCountry;

  public final TextView missingFirstName;

  public final TextView missingLastName;

  public final TextView missingPostalCode;

  public final EditText postalCodeField;

  public final TextView privacy;

  public final Button saveCtaBtn;

  public final TextView title;

  /**
   * Takes views in the same order bind finds them. It stores them without checks, so a direct
   * caller must pass a non-null value for every parameter.
   */
  public FragShippingAddressFormBinding(LinearLayout rootView, EditText addressLine1Field, EditText addressLine2Field, ShippingAddressAdministrativeAreaSelectorCtaBinding administrativeAreaSelector, EditText cityField, TextView countryNotListed, ShippingAddressCountrySelectorCtaBinding countrySelector, DynamicActionBarView dynamicActionBar, TextView errorMessage, EditText firstNameField, EditText lastNameField, LirProgressHeaderItemsBinding lirProgressBar, LayoutLoadingBinding loadingLayout, TextView missingAddress, TextView missingAdministrativeArea, TextView missingCity, TextView missingCountry, TextView missingFirstName, TextView missingLastName, TextView missingPostalCode, EditText postalCodeField, TextView privacy, Button saveCtaBtn, TextView title) {
    this.rootView = rootView;
    this.addressLine1Field = addressLine1Field;
    this.addressLine2Field = addressLine2Field;
    this.administrativeAreaSelector = administrativeAreaSelector;
    this.cityField = cityField;
    this.countryNotListed = countryNotListed;
    this.countrySelector = countrySelector;
    this.dynamicActionBar = dynamicActionBar;
    this.errorMessage = errorMessage;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.lirProgressBar = lirProgressBar;
    this.loadingLayout = loadingLayout;
    this.missingAddress = missingAddress;
    this.missingAdministrativeArea = missingAdministrativeArea;
    this.missingCity = missingCity;
    this.missingCountry = missingCountry;
    this.missingFirstName = missingFirstName;
    this.missingLastName = missingLastName;
    this.missingPostalCode = missingPostalCode;
    this.postalCodeField = postalCodeField;
    this.privacy = privacy;
    this.saveCtaBtn = saveCtaBtn;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragShippingAddressFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView only when asked. A null parent with
   * attachToParent true throws NullPointerException.
   */
  public static FragShippingAddressFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_shipping_address_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, not rootView itself, so an id that exists elsewhere in
   * the window is not found. For each included layout, the found view is passed to that layout's
   * binding bind at once.
   */
  public static FragShippingAddressFormBinding bind(View rootView) {
    int id;
    missingId: {
      // Order matters only for which id is reported. For example, if both address_line_1_field and
      // city_field are absent, the message names address_line_1_field, because the block is left
      // at its check.
      id = R.id.address_line_1_field;
      EditText addressLine1Field = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1Field == null) {
        break missingId;
      }

      id = R.id.address_line_2_field;
      EditText addressLine2Field = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Field == null) {
        break missingId;
      }

      id = R.id.administrative_area_selector;
      View administrativeAreaSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (administrativeAreaSelectorView == null) {
        break missingId;
      }
      // The selector is converted here, before city_field is checked, so anything this selector's
      // bind throws surfaces before later ids are checked.
      ShippingAddressAdministrativeAreaSelectorCtaBinding administrativeAreaSelector = ShippingAddressAdministrativeAreaSelectorCtaBinding.bind(administrativeAreaSelectorView);

      id = R.id.city_field;
      EditText cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.country_not_listed;
      TextView countryNotListed = ViewBindings.findChildViewById(rootView, id);
      if (countryNotListed == null) {
        break missingId;
      }

      id = R.id.country_selector;
      View countrySelectorView = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectorView == null) {
        break missingId;
      }
      ShippingAddressCountrySelectorCtaBinding countrySelector = ShippingAddressCountrySelectorCtaBinding.bind(countrySelectorView);

      id = R.id.dynamic_action_bar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.first_name_field;
      EditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.last_name_field;
      EditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.lir_progress_bar;
      View lirProgressBarView = ViewBindings.findChildViewById(rootView, id);
      if (lirProgressBarView == null) {
        break missingId;
      }
      LirProgressHeaderItemsBinding lirProgressBar = LirProgressHeaderItemsBinding.bind(lirProgressBarView);

      // This id is camel-case, unlike the snake-case ids around it. Code must use
      // R.id.loadingLayout exactly as written.
      id = R.id.loadingLayout;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      LayoutLoadingBinding loadingLayout = LayoutLoadingBinding.bind(loadingLayoutView);

      id = R.id.missing_address;
      TextView missingAddress = ViewBindings.findChildViewById(rootView, id);
      if (missingAddress == null) {
        break missingId;
      }

      id = R.id.missing_administrative_area;
      TextView missingAdministrativeArea = ViewBindings.findChildViewById(rootView, id);
      if (missingAdministrativeArea == null) {
        break missingId;
      }

      id = R.id.missing_city;
      TextView missingCity = ViewBindings.findChildViewById(rootView, id);
      if (missingCity == null) {
        break missingId;
      }

      id = R.id.missing_country;
      TextView missingCountry = ViewBindings.findChildViewById(rootView, id);
      if (missingCountry == null) {
        break missingId;
      }

      id = R.id.missing_first_name;
      TextView missingFirstName = ViewBindings.findChildViewById(rootView, id);
      if (missingFirstName == null) {
        break missingId;
      }

      id = R.id.missing_last_name;
      TextView missingLastName = ViewBindings.findChildViewById(rootView, id);
      if (missingLastName == null) {
        break missingId;
      }

      id = R.id.missing_postal_code;
      TextView missingPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (missingPostalCode == null) {
        break missingId;
      }

      id = R.id.postal_code_field;
      EditText postalCodeField = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeField == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // two EditTexts, would still compile but bind the wrong views.
      return new FragShippingAddressFormBinding((LinearLayout) rootView, addressLine1Field, addressLine2Field, administrativeAreaSelector, cityField, countryNotListed, countrySelector, dynamicActionBar, errorMessage, firstNameField, lastNameField, lirProgressBar, loadingLayout, missingAddress, missingAdministrativeArea, missingCity, missingCountry, missingFirstName, missingLastName, missingPostalCode, postalCodeField, privacy, saveCtaBtn, title);
    }
    // Reached only by a break. For example, a missing save button yields a message ending in
    // :id/save_cta_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

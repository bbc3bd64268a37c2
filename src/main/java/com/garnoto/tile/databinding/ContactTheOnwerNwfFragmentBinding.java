/*
 * Binds a fragment layout with a ConstraintLayout root, two action buttons, an action bar, a body
 * text, a title and two includes. bind checks the root-level children in a fixed order, reporting
 * the first one missing. It checks the happens_container include's children in place and throws
 * for them at once, and it hands the circular-widget include to that binding's own bind. Some
 * children are looked up only to require that they exist, and the rest are gathered into a single
 * binding object.
 */
package com.garnoto.tile.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;
import com.garnoto.tile.views.AutoFitFontTextView;
import com.garnoto.tile.views.DynamicActionBarView;

public final class ContactTheOnwerNwfFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AutoFitFontTextView doneButton;

  public final AutoFitFontTextView notOffButton;

  public final DynamicActionBarView actionBar;

  public final PelteDorCtoHappensBinding happensContainer;

  public final PelteDorCircularWidgetBinding circularWidget;

  public final TextView nwfBody;

  public final AutoFitFontTextView title;

  /**
   * Parameter order differs from the id lookup order in bind, so callers must match the parameter
   * list, not the layout.
   */
  public ContactTheOnwerNwfFragmentBinding(ConstraintLayout rootView,
      AutoFitFontTextView doneButton, AutoFitFontTextView notOffButton,
      DynamicActionBarView actionBar, PelteDorCtoHappensBinding happensContainer,
      PelteDorCircularWidgetBinding circularWidget, TextView nwfBody,
      AutoFitFontTextView title) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.notOffButton = notOffButton;
    this.actionBar = actionBar;
    this.happensContainer = happensContainer;
    this.circularWidget = circularWidget;
    this.nwfBody = nwfBody;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must already be this layout's inflated root; bind only finds and checks children and
   * does not inflate anything.
   */
  public static ContactTheOnwerNwfFragmentBinding bind(View rootView) {
    // id holds the view ID being looked up, reported if that view is missing
    int id;
    // id is set before each root-level lookup, so after a break it names the first child not
    // found.
    missingId: {
      id = R.id.btnDone;
      AutoFitFontTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.btnNwfOff;
      AutoFitFontTextView notOffButton = ViewBindings.findChildViewById(rootView, id);
      if (notOffButton == null) {
        break missingId;
      }

      id = R.id.dynamic_action_bar;
      DynamicActionBarView dynamicActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicActionBar == null) {
        break missingId;
      }

      // guideline5 is required to exist but is not stored.
      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.happens_container;
      View happensContainer = ViewBindings.findChildViewById(rootView, id);
      if (happensContainer == null) {
        break missingId;
      }

      // A view missing inside the included layout is reported with that layout's resources
      PelteDorCtoHappensBinding bindingHappensContainer = null;
      // id_ tracks the lookups inside happens_container apart from id, so a missing inner view is
      // reported by its own name.
      int id_;
      missingHappensId: {
        id_ = R.id.contact;
        ConstraintLayout contact = ViewBindings.findChildViewById(happensContainer, id_);
        if (contact == null) {
          break missingHappensId;
        }

        id_ = R.id.contactMe;
        AutoFitFontTextView contactMe = ViewBindings.findChildViewById(happensContainer, id_);
        if (contactMe == null) {
          break missingHappensId;
        }

        id_ = R.id.contactMeBody;
        AutoFitFontTextView contactMeBody = ViewBindings.findChildViewById(happensContainer, id_);
        if (contactMeBody == null) {
          break missingHappensId;
        }

        id_ = R.id.divider;
        AutoFitFontTextView divider = ViewBindings.findChildViewById(happensContainer, id_);
        if (divider == null) {
          break missingHappensId;
        }

        id_ = R.id.getNotification;
        AutoFitFontTextView getNotification = ViewBindings.findChildViewById(happensContainer, id_);
        if (getNotification == null) {
          break missingHappensId;
        }

        id_ = R.id.notification;
        ConstraintLayout notification = ViewBindings.findChildViewById(happensContainer, id_);
        if (notification == null) {
          break missingHappensId;
        }

        id_ = R.id.notificationbody;
        AutoFitFontTextView notificationbody = ViewBindings.findChildViewById(happensContainer, id_);
        if (notificationbody == null) {
          break missingHappensId;
        }

        // This title is searched inside happens_container only; the root-level title is looked up
        // separately at the end.
        id_ = R.id.title;
        AutoFitFontTextView title = ViewBindings.findChildViewById(happensContainer, id_);
        if (title == null) {
          break missingHappensId;
        }

        // All eight inner views must exist, but only contact, contactMeBody and notificationbody
        // are passed to the nested binding, with the include root cast to ScrollView.
        bindingHappensContainer = new PelteDorCtoHappensBinding((ScrollView) happensContainer, contact, contactMeBody, notificationbody);
      }
      // A null binding means the inner block was left by break; the exception is thrown here at
      // once, so the outer report never covers these views.
      if (bindingHappensContainer == null) {
        String missingHappensName = happensContainer.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingHappensName));
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Checks inside the include are left to PelteDorCircularWidgetBinding.bind, so any failure
      // there surfaces with that binding's message.
      PelteDorCircularWidgetBinding bindingInclude = PelteDorCircularWidgetBinding.bind(include);

      id = R.id.obj_details_nwf_body;
      TextView pelteDorNwfBody = ViewBindings.findChildViewById(rootView, id);
      if (pelteDorNwfBody == null) {
        break missingId;
      }

      // Found by the same R.id.title as the inner lookup, this view is stored as the fragment's
      // title field.
      id = R.id.title;
      AutoFitFontTextView title_ = ViewBindings.findChildViewById(rootView, id);
      if (title_ == null) {
        break missingId;
      }

      // dynamic_action_bar is stored as actionBar, the include as circularWidget and
      // obj_details_nwf_body as nwfBody.
      return new ContactTheOnwerNwfFragmentBinding((ConstraintLayout) rootView, doneButton,
          notOffButton, dynamicActionBar, bindingHappensContainer, bindingInclude,
          pelteDorNwfBody, title_);
    }
    // Reached only through a root-level break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the frag_edit_node layout, whose root is a ScrollView, and exposes eleven members:
 * containers, text views, an EditText for the name, an image view and a nested
 * LayoutLoadingBinding. The inflate overloads inflate the layout and pass the root to bind, and
 * bind may also be used on a view inflated elsewhere. bind resolves every member by id in a fixed
 * order and builds the loading sub-binding through LayoutLoadingBinding.bind. It stops at the
 * first id it cannot find with a NullPointerException naming that id, so no partly built binding
 * is returned.
 */
package com.garnoto.tile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnoto.tile.R;

/**
 * Binding for R.layout.frag_edit_node.
 */
public final class FragEditNodeBinding implements ViewBinding {
  /**
   * Declared as ScrollView; bind casts the passed root to that type once every child is found.
   */
  private final ScrollView rootView;

  public final LinearLayout containerArchetype;

  public final LinearLayout containerProductName;

  public final TextView editNameHint;

  public final LinearLayout editNameSection;

  public final EditText editNodeName;

  public final ImageView imgNodeCurrentImage;

  /**
   * Sub-binding for the included loading layout, produced by LayoutLoadingBinding.bind from the
   * view found under the loadingLayout id.
   */
  public final LayoutLoadingBinding loadingLayout;

  public final TextView txtArchetypeName;

  public final TextView txtChangePhoto;

  public final TextView txtProductName;

  public final TextView txtResetNode;

  public FragEditNodeBinding(ScrollView rootView, LinearLayout containerArchetype, LinearLayout containerProductName, TextView editNameHint, LinearLayout editNameSection, EditText editNodeName, ImageView imgNodeCurrentImage, LayoutLoadingBinding loadingLayout, TextView txtArchetypeName, TextView txtChangePhoto, TextView txtProductName, TextView txtResetNode) {
    this.rootView = rootView;
    this.containerArchetype = containerArchetype;
    this.containerProductName = containerProductName;
    this.editNameHint = editNameHint;
    this.editNameSection = editNameSection;
    this.editNodeName = editNodeName;
    this.imgNodeCurrentImage = imgNodeCurrentImage;
    this.loadingLayout = loadingLayout;
    this.txtArchetypeName = txtArchetypeName;
    this.txtChangePhoto = txtChangePhoto;
    this.txtProductName = txtProductName;
    this.txtResetNode = txtResetNode;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragEditNodeBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching: the caller is responsible for placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  public static FragEditNodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView below rather than the inflater; passing true for
    // attachToParent with a null parent makes that call throw.
    View root = inflater.inflate(R.layout.frag_edit_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragEditNodeBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that failed; with both
    // edit_node_name and txt_reset_node absent, edit_node_name is reported because it is checked
    // first.
    missingId: {
      id = R.id.container_archetype;
      LinearLayout containerArchetype = ViewBindings.findChildViewById(rootView, id);
      if (containerArchetype == null) {
        break missingId;
      }

      id = R.id.container_product_name;
      LinearLayout containerProductName = ViewBindings.findChildViewById(rootView, id);
      if (containerProductName == null) {
        break missingId;
      }

      id = R.id.edit_name_hint;
      TextView editNameHint = ViewBindings.findChildViewById(rootView, id);
      if (editNameHint == null) {
        break missingId;
      }

      id = R.id.edit_name_section;
      LinearLayout editNameSection = ViewBindings.findChildViewById(rootView, id);
      if (editNameSection == null) {
        break missingId;
      }

      id = R.id.edit_node_name;
      EditText editNodeName = ViewBindings.findChildViewById(rootView, id);
      if (editNodeName == null) {
        break missingId;
      }

      id = R.id.img_node_current_image;
      ImageView imgNodeCurrentImage = ViewBindings.findChildViewById(rootView, id);
      if (imgNodeCurrentImage == null) {
        break missingId;
      }

      // Only the included root view is looked up here; anything thrown by
      // LayoutLoadingBinding.bind below is not caught and reaches the caller instead of the
      // missing-id message.
      id = R.id.loadingLayout;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      LayoutLoadingBinding loadingLayout = LayoutLoadingBinding.bind(loadingLayoutView);

      id = R.id.txt_archetype_name;
      TextView txtArchetypeName = ViewBindings.findChildViewById(rootView, id);
      if (txtArchetypeName == null) {
        break missingId;
      }

      id = R.id.txt_change_photo;
      TextView txtChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePhoto == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_reset_node;
      TextView txtResetNode = ViewBindings.findChildViewById(rootView, id);
      if (txtResetNode == null) {
        break missingId;
      }

      // Reached only after all eleven members are resolved; a root that is not a ScrollView throws
      // ClassCastException at this cast.
      return new FragEditNodeBinding((ScrollView) rootView, containerArchetype, containerProductName, editNameHint, editNameSection, editNodeName, imgNodeCurrentImage, loadingLayout, txtArchetypeName, txtChangePhoto, txtProductName, txtResetNode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

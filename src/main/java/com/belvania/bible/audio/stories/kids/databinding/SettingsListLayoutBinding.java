/*
 * View binding for one settings list row, made of an image and a text view. The row is inflated
 * from its layout resource, optionally added to a parent, and then passed to bind, which resolves
 * both children and throws if either is absent.
 */
package com.belvania.bible.audio.stories.kids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class SettingsListLayoutBinding {
  private final RelativeLayout rootView;

  public final ImageView settingsListImage;

  public final TextView settingsListText;

  private SettingsListLayoutBinding(RelativeLayout rootView, ImageView settingsListImage,
      TextView settingsListText) {
    this.rootView = rootView;
    this.settingsListImage = settingsListImage;
    this.settingsListText = settingsListText;
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static SettingsListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so a true flag leads to exactly one addView call
    // on parent.
    View root = inflater.inflate(com.belvania.bible.audio.stories.kids.R.layout.settings_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsListLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The image is looked up before the text, so when both are missing only the image id is
      // reported.
      ImageView settingsListImage = (ImageView) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.settings_list_image);
      if (settingsListImage == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.settings_list_image;
        break missingId;
      }
      TextView settingsListText = (TextView) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.settings_list_text);
      if (settingsListText == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.settings_list_text;
        break missingId;
      }
      // Reached only when both lookups succeeded; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new SettingsListLayoutBinding((RelativeLayout) rootView, settingsListImage,
          settingsListText);
    }
    // getResourceName turns the saved id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

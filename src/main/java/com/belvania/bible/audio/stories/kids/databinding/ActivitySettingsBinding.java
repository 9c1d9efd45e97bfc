/*
 * View binding for the settings activity layout, holding a footer text view and a settings list
 * view. inflate builds the tree from the layout resource and hands it to bind, which looks up both
 * required children and throws if either is missing, so every binding it builds has non-null
 * fields.
 */
package com.belvania.bible.audio.stories.kids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsBinding {
  private final RelativeLayout rootView;

  public final TextView footerListView;

  public final ListView settingsListView;

  private ActivitySettingsBinding(RelativeLayout rootView, TextView footerListView,
      ListView settingsListView) {
    this.rootView = rootView;
    this.footerListView = footerListView;
    this.settingsListView = settingsListView;
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; it is added by hand only when
    // attachToParent is true.
    View root = inflater.inflate(com.belvania.bible.audio.stories.kids.R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingsBinding bind(View rootView) {
    int id;
    missingId: {
      // Children are checked in this order, footer first, so if both are missing the exception
      // names only the footer id.
      TextView footerListView = (TextView) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.footer_listView);
      if (footerListView == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.footer_listView;
        break missingId;
      }
      ListView settingsListView = (ListView) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.settings_listView);
      if (settingsListView == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.settings_listView;
        break missingId;
      }
      return new ActivitySettingsBinding((RelativeLayout) rootView, footerListView,
          settingsListView);
    }
    // The numeric id is turned into its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the main activity layout: inflate builds the view tree, and bind resolves its
 * single required child, the story list view, into a typed field and fails at once if that child
 * is absent.
 */
package com.belvania.bible.audio.stories.kids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  private final RelativeLayout rootView;

  public final ListView storyListView;

  private ActivityMainBinding(RelativeLayout rootView, ListView storyListView) {
    this.rootView = rootView;
    this.storyListView = storyListView;
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(com.belvania.bible.audio.stories.kids.R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block with the missing id skips the return and reaches the
    // exception below; the root must be a RelativeLayout or the cast throws.
    missingId: {
      ListView storyListView = (ListView) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.story_listView);
      if (storyListView == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.story_listView;
        break missingId;
      }
      return new ActivityMainBinding((RelativeLayout) rootView, storyListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

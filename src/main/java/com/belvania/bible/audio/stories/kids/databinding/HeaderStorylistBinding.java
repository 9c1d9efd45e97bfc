/*
 * View binding for the story list header layout, pairing a header image with a header title.
 * inflate creates the view tree, and bind resolves both children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.belvania.bible.audio.stories.kids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class HeaderStorylistBinding {
  private final RelativeLayout rootView;

  public final ImageView headerImage;

  public final TextView headerTitle;

  private HeaderStorylistBinding(RelativeLayout rootView, ImageView headerImage,
      TextView headerTitle) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static HeaderStorylistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderStorylistBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true; the
    // single-argument overload passes a null parent and false.
    View root = inflater.inflate(com.belvania.bible.audio.stories.kids.R.layout.header_storylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderStorylistBinding bind(View rootView) {
    int id;
    // Lookups run image first, then title; a null result records that id and leaves the block, so
    // the constructor is reached only when both children exist.
    missingId: {
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.headerImage);
      if (headerImage == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.headerImage;
        break missingId;
      }
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.headerTitle);
      if (headerTitle == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.headerTitle;
        break missingId;
      }
      return new HeaderStorylistBinding((RelativeLayout) rootView, headerImage, headerTitle);
    }
    // Resolves the stored numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

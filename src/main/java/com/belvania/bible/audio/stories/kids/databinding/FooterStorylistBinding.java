/*
 * View binding for the story list footer layout, exposing seven required child views: two plain
 * views, a button, two images and two titles. The single-argument inflate builds the tree with no
 * parent; the three-argument overload can add the root to a parent and then hands it to bind. bind
 * looks up each child by id in a fixed order, and the constructor runs only after all seven are
 * found, so no field of a binding is ever null.
 */
package com.belvania.bible.audio.stories.kids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class FooterStorylistBinding {
  private final RelativeLayout rootView;

  /**
   * footerBible and footerSoon are kept as plain Views, so bind applies no widget cast to them.
   */
  public final View footerBible;

  public final Button footerBibleButton;

  public final ImageView footerBibleImage;

  public final TextView footerBibleTitle;

  public final ImageView footerImage;

  public final View footerSoon;

  public final TextView footerTitle;

  private FooterStorylistBinding(RelativeLayout rootView, View footerBible, Button footerBibleButton,
      ImageView footerBibleImage, TextView footerBibleTitle, ImageView footerImage, View footerSoon,
      TextView footerTitle) {
    this.rootView = rootView;
    this.footerBible = footerBible;
    this.footerBibleButton = footerBibleButton;
    this.footerBibleImage = footerBibleImage;
    this.footerBibleTitle = footerBibleTitle;
    this.footerImage = footerImage;
    this.footerSoon = footerSoon;
    this.footerTitle = footerTitle;
  }

  /**
   * getRootLayout and getRoot return the same RelativeLayout; only the declared type differs.
   */
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static FooterStorylistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FooterStorylistBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards still lets the inflater
    // use parent to build layout parameters.
    View root = inflater.inflate(com.belvania.bible.audio.stories.kids.R.layout.footer_storylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FooterStorylistBinding bind(View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this labeled block, which skips the
    // remaining lookups and the constructor.
    missingId: {
      View footerBible = ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.footerBible);
      if (footerBible == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.footerBible;
        break missingId;
      }
      // Found views are cast to their widget types; a view of another class under this id throws
      // ClassCastException here rather than a missing-view error.
      Button footerBibleButton = (Button) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.footer_bible_button);
      if (footerBibleButton == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.footer_bible_button;
        break missingId;
      }
      ImageView footerBibleImage = (ImageView) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.footer_bible_image);
      if (footerBibleImage == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.footer_bible_image;
        break missingId;
      }
      TextView footerBibleTitle = (TextView) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.footer_bible_title);
      if (footerBibleTitle == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.footer_bible_title;
        break missingId;
      }
      ImageView footerImage = (ImageView) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.footerImage);
      if (footerImage == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.footerImage;
        break missingId;
      }
      View footerSoon = ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.footerSoon);
      if (footerSoon == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.footerSoon;
        break missingId;
      }
      TextView footerTitle = (TextView) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.footerTitle);
      if (footerTitle == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.footerTitle;
        break missingId;
      }
      // The root itself is cast to RelativeLayout, so bind requires a root of that type.
      return new FooterStorylistBinding((RelativeLayout) rootView, footerBible, footerBibleButton,
          footerBibleImage, footerBibleTitle, footerImage, footerSoon, footerTitle);
    }
    // Example: if footer_bible_image and footerTitle are both absent, the earlier lookup wins, so
    // only the resource name of footer_bible_image follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

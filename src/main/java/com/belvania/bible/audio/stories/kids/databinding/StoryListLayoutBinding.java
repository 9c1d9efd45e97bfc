/*
 * View binding for one story list row, bundling a seek bar, two image views, two buttons and two
 * text views from the row layout. inflate turns the layout resource into a view tree and passes
 * the root to bind. bind finds each of the seven required children in a fixed order, casts each to
 * its widget type, and builds the binding only when all seven are present. A missing child stops
 * the search at once and comes out as a NullPointerException that carries that child's resource
 * name.
 */
package com.belvania.bible.audio.stories.kids.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class StoryListLayoutBinding {
  private final RelativeLayout rootView;

  /**
   * Every field is final and non-null once the factory methods return, because the constructor
   * runs only after all lookups pass.
   */
  public final SeekBar seekBar;

  public final ImageView storyListImage;

  public final ImageView storyListImageTime;

  public final Button storyListInfo;

  public final Button storyListPlay;

  public final TextView storyListTime;

  public final TextView storyListTitle;

  private StoryListLayoutBinding(RelativeLayout rootView, SeekBar seekBar, ImageView storyListImage,
      ImageView storyListImageTime, Button storyListInfo, Button storyListPlay,
      TextView storyListTime, TextView storyListTitle) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.storyListImage = storyListImage;
    this.storyListImageTime = storyListImageTime;
    this.storyListInfo = storyListInfo;
    this.storyListPlay = storyListPlay;
    this.storyListTime = storyListTime;
    this.storyListTitle = storyListTitle;
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static StoryListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, as in the single-argument overload;
   * otherwise addView is called on it.
   */
  public static StoryListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false flag stops the inflater from attaching the root itself, so the root is never added
    // twice.
    View root = inflater.inflate(com.belvania.bible.audio.stories.kids.R.layout.story_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoryListLayoutBinding bind(View rootView) {
    int id;
    // The labeled block acts as an early exit: any break jumps straight to the exception code
    // after it, with id set to the child that was not found.
    missingId: {
      // Lookups follow field order: the seek bar, the two images, the info and play buttons, then
      // the time and title texts.
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.seekBar);
      if (seekBar == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.seekBar;
        break missingId;
      }
      ImageView storyListImage = (ImageView) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.story_list_image);
      if (storyListImage == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.story_list_image;
        break missingId;
      }
      ImageView storyListImageTime = (ImageView) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.story_list_imageTime);
      if (storyListImageTime == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.story_list_imageTime;
        break missingId;
      }
      Button storyListInfo = (Button) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.story_list_info);
      if (storyListInfo == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.story_list_info;
        break missingId;
      }
      Button storyListPlay = (Button) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.story_list_play);
      if (storyListPlay == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.story_list_play;
        break missingId;
      }
      TextView storyListTime = (TextView) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.story_list_time);
      if (storyListTime == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.story_list_time;
        break missingId;
      }
      TextView storyListTitle = (TextView) ViewBindings.findChildViewById(rootView, com.belvania.bible.audio.stories.kids.R.id.story_list_title);
      if (storyListTitle == null) {
        id = com.belvania.bible.audio.stories.kids.R.id.story_list_title;
        break missingId;
      }
      // The root cast requires the layout's top view to be a RelativeLayout.
      return new StoryListLayoutBinding((RelativeLayout) rootView, seekBar, storyListImage,
          storyListImageTime, storyListInfo, storyListPlay, storyListTime, storyListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a row missing both story_list_play and story_list_title reports story_list_play,
    // since the play button is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

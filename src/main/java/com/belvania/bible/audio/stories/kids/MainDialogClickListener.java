/*
 * Dialog button listener shared by several dialogs: a mode fixed at construction picks which
 * static handler gets the click, and the stored activity is cast to the activity type that handler
 * expects.
 */
package com.belvania.bible.audio.stories.kids;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
   
    public final int mode;	
    public final AppCompatActivity activity;
	
	public MainDialogClickListener(AppCompatActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}
	
    @Override
	public final void onClick(DialogInterface dialog, int which) {
		// Modes 0 to 3 cast the activity to MainActivity, and any other mode casts it to
		// SettingsActivity, so pairing a mode with the other activity type throws
		// ClassCastException on click.
		switch (mode) {
		case 0:
		MainActivity.onBibleDialogClick((MainActivity)this.activity, dialog, which);
		break;
		case 1:
		MainActivity.onOpenOtherAppClick((MainActivity)this.activity, dialog, which);
		break;
		case 2:
		MainActivity.onShuffleClick((MainActivity)this.activity, dialog, which);
		break;
		case 3:
		MainActivity.onAutoPlayClick((MainActivity)this.activity, dialog, which);
		break;
		default:
		SettingsActivity.onSettingsListDialogClick((SettingsActivity)this.activity, dialog, which);
		break;
		}
	}
}

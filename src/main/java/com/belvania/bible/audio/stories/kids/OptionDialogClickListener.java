/*
 * Dialog button listener that holds no activity: an index fixed at construction routes the click,
 * with its dialog and button value, to one of ten static handlers on MainActivity, its
 * StoryAdapter or SettingsActivity.
 */
package com.belvania.bible.audio.stories.kids;

import android.content.DialogInterface;

public final class OptionDialogClickListener implements DialogInterface.OnClickListener {
    
    public final int index;
	
    public OptionDialogClickListener(int index) {
        this.index = index;
    }
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indexes 0 to 4 reach MainActivity-side handlers and 5 to 8 reach SettingsActivity ones;
		// any other index, negative or above 8, reaches the dismiss handler.
		switch (index) {
		case 0:
				MainActivity.onPlaySettingsCancel(dialog, which);
		break;
		case 1:
				MainActivity.onOpenOtherAppCancel(dialog, which);
		break;
		case 2:
				MainActivity.onFirstLaunchOk(dialog, which);
		break;
		case 3:
				MainActivity.onCanceledTimerDialogClick(dialog, which);
		break;
		case 4:
				MainActivity.StoryAdapter.onStoryDialogClick(dialog, which);
		break;
		case 5:
				SettingsActivity.onOptionDialogCancel(dialog, which);
		break;
		case 6:
				SettingsActivity.onAboutDialogCancel(dialog, which);
		break;
		case 7:
				SettingsActivity.onAboutDialogOk(dialog, which);
		break;
		case 8:
				SettingsActivity.onOptionDialogClose(dialog, which);
		break;
		default:
				SettingsActivity.onOptionDialogDismiss(dialog, which);
		break;
		}
	}
}

/*
 * Click listener for story list items that forwards the click, with its stored button and adapter,
 * to one of two static StoryAdapter handlers.
 */
package com.belvania.bible.audio.stories.kids;

import android.view.View;
import android.widget.Button;

public final class StoryAdapterClickListener implements View.OnClickListener {
    
	public final int mode;
	
    public final Button button;
    public final MainActivity.StoryAdapter adapter;
	
    /**
     * Passing the adapter first selects mode 0, the item button handler; the other constructor
     * takes the same arguments in swapped order and selects mode 1, the detail handler.
     */
    public StoryAdapterClickListener(MainActivity.StoryAdapter adapter, Button button) {
		mode = 0;
        this.adapter = adapter;
        this.button = button;
    }
	
    public StoryAdapterClickListener(Button button, MainActivity.StoryAdapter adapter) {
		mode = 1;
        this.button = button;
		this.adapter = adapter;
    }
	
	@Override
	public final void onClick(View view) {
		switch (mode) {
		case 0:
			MainActivity.StoryAdapter.onItemButtonClick(button, adapter, view);
		break;
		default:
			MainActivity.StoryAdapter.onItemDetailClick(button, adapter, view);
		break;
		
		}
	}
}

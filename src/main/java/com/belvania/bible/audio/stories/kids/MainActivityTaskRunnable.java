/*
 * Runnable that runs one of two static MainActivity tasks on the stored activity.
 */
package com.belvania.bible.audio.stories.kids;

public final class MainActivityTaskRunnable implements Runnable {
    
    public final int index;
    public final MainActivity activity;
	
    public MainActivityTaskRunnable(MainActivity activity, int index) {
		this.index = index;
        this.activity = activity;
    }
	
	@Override
    public final void run() {
		// Index 0 selects the create task; every other value, including negatives, falls through
		// to the start task.
		switch (index) {
		case 0:
				MainActivity.onCreateTask(this.activity);
		break;
		default:
				MainActivity.onStartTask(this.activity);
		break;
		}
	}
}

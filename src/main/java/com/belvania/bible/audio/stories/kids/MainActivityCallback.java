/*
 * Completion listener for an in-app review info request: when the task finishes, it passes the
 * stored request task, the stored activity and the finished task to a static MainActivity handler.
 */
package com.belvania.bible.audio.stories.kids;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class MainActivityCallback implements OnCompleteListener<ReviewInfo> {
    
    public final Task<ReviewInfo> request;
    public final MainActivity activity;

    public MainActivityCallback(Task<ReviewInfo> request, MainActivity activity) {
        this.request = request;
        this.activity = activity;
    }
	
	@Override
    public final void onComplete(Task<ReviewInfo> result) {
		MainActivity.onResultReceived(this.request, activity, result);
    }
}

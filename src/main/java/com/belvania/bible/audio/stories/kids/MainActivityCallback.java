package com.belvania.bible.audio.stories.kids;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class MainActivityCallback implements OnCompleteListener<ReviewInfo> {
    
    public final Object target;
    public final MainActivity activity;

    public MainActivityCallback(Object target, MainActivity activity) {
        this.target = target;
        this.activity = activity;
    }
	
	@Override
    @SuppressWarnings("unchecked")
    public final void onComplete(Task<ReviewInfo> result) {
		// The target must be a Task of ReviewInfo. Another type fails with ClassCastException only
		// when a result arrives.
		MainActivity.onResultReceived((Task<ReviewInfo>)this.target, activity, result);
    }
}

package com.belvania.bible.audio.stories.kids;

public final class MainActivityCallback implements callback.ResultListener {
    
    public final Object target;
    public final MainActivity activity;

    public MainActivityCallback(Object target, MainActivity activity) {
        this.target = target;
        this.activity = activity;
    }
	
	@Override
    public final void onResult(callback.Result result) {
		// The target must be a callback.Result. Another type fails with ClassCastException only
		// when a result arrives.
		MainActivity.onResultReceived((callback.Result)this.target, activity, result);
    }
}

/*
 * Observes liveData for owner's lifecycle through an EventObserver that wraps a TopEventObserver
 * for the given action code, then returns topActivity's view model.
 */
package app.topscreen;

import androidx.lifecycle.MutableLiveData;

import info.velreto.kanjinumbercrossword.ui.top.TopActivity;

import livedata.EventObserver;

public final class TopViewModelBinder {
    public static TopViewModel bind(TopActivity topActivity, int action, MutableLiveData liveData, TopActivity owner) {
        TopEventObserver observer = new TopEventObserver(topActivity, action);
        liveData.observe(owner, new EventObserver(observer));
        return topActivity.getViewModel();
    }
}

/*
 * Gives presenters an RxLifecycle provider driven by four hook methods. The owner calls onCreate2,
 * onResume2, onPause2 and onDestroy2, and each pushes the matching PresenterEvent into one
 * BehaviorSubject. The bind methods build transformers from that subject, so subscribed streams
 * end at the chosen or corresponding event.
 */
package com.eltera.lib.common.rx.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.eltera.lib.common.base.PresenterLifecycle;
import com.eltera.lib.common.rx.RxUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;

public abstract class BasePresenter implements PresenterLifecycle, LifecycleProvider<PresenterEvent> {

    /**
     * BehaviorSubject replays the latest event to new subscribers, which lets bindToLifecycle pick
     * the end event from the current state.
     */
    private final io.reactivex.subjects.BehaviorSubject<PresenterEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();

    @Override
    @NonNull
    @CheckResult
    public final Observable<PresenterEvent> lifecycle() {
        // hide() stops callers from pushing events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull PresenterEvent event) {
        return bindToEvent(event);
    }

    @NonNull
    @CheckResult
    final public <T> LifecycleTransformer<T> bindToEvent(@NonNull PresenterEvent event){
         // For example, bindToEvent(PAUSE) ends the stream when PAUSE is emitted; because the
         // subject replays its latest value, a presenter that is already paused ends the stream at
         // once.
         return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final LifecycleTransformer bindToLifecycle() {
        return RxUtils.bindLifecycle(lifecycleSubject);
    }

    @Override
    @CallSuper
    public void onCreate2() {
        // Subclasses that override this must call super, or no CREATE is emitted.
        lifecycleSubject.onNext(PresenterEvent.CREATE);
    }

    @Override
    public void onResume2() {
        lifecycleSubject.onNext(PresenterEvent.RESUME);
    }

    @Override
    public void onPause2() {
        lifecycleSubject.onNext(PresenterEvent.PAUSE);
    }

    @Override
    public void onDestroy2() {
        // Streams bound through bindToLifecycle after CREATE or PAUSE complete here.
        lifecycleSubject.onNext(PresenterEvent.DESTROY);
    }
}

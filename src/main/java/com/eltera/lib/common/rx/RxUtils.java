/*
 * Creates RxLifecycle transformers that end a stream at the lifecycle event matching the last one
 * seen. Each public method passes the caller's lifecycle observable to RxLifecycle.bind along with
 * a mapper from the most recent event to the event that should end the stream. BasePresenter uses
 * the presenter variant for bindToLifecycle.
 */
package com.eltera.lib.common.rx;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.eltera.lib.common.rx.presenter.PresenterEvent;
import com.eltera.lib.common.rx.view.ViewOrViewGroupEvent;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Utilities for Android development with RxJava.
 */
public class RxUtils {

    private RxUtils() {
        // Throwing here also blocks instantiation through reflection.
        throw new AssertionError("cannot be instantiated");
    }

    @CheckResult
    @NonNull
    public static <T> LifecycleTransformer<T> bindLifecycle(@NonNull final Observable<PresenterEvent> observable) {
        // For example, a stream subscribed while the presenter is resumed ends at the next PAUSE,
        // and one subscribed after CREATE runs until DESTROY.
        return RxLifecycle.bind(observable, presenterLifecycleMapper);
    }

    @CheckResult
    @NonNull
    public static <T> LifecycleTransformer<T> bindViewLifecycle(@NonNull final Observable<ViewOrViewGroupEvent> observable) {
        // A stream bound while the view is attached ends when the view is detached.
        return RxLifecycle.bind(observable, viewLifecycleMapper);
    }


    private static final Function<PresenterEvent, PresenterEvent> presenterLifecycleMapper = new Function<PresenterEvent, PresenterEvent>() {

        @Override
        public PresenterEvent apply(PresenterEvent lastEvent) throws Exception {
            PresenterEvent event;
            switch (lastEvent) {
                // Once the presenter is destroyed there is no later event to wait for, so binding
                // is refused.
                case DESTROY:
                    throw new OutsideLifecycleException("Cannot bind to Presenter lifecycle when outside of it.");
                // A stream started while paused lives until DESTROY, not until the next PAUSE.
                case PAUSE:
                    event = PresenterEvent.DESTROY;
                    break;
                case RESUME:
                    event = PresenterEvent.PAUSE;
                    break;
                case CREATE:
                    event = PresenterEvent.DESTROY;
                    break;
                // All four PresenterEvent values are handled above, so this branch is reached only
                // if the enum gains values.
                default:
                    throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
            }
            return event;
        }
    };

    private static final Function<ViewOrViewGroupEvent, ViewOrViewGroupEvent> viewLifecycleMapper = new Function<ViewOrViewGroupEvent, ViewOrViewGroupEvent>() {

        @Override
        public ViewOrViewGroupEvent apply(ViewOrViewGroupEvent lastEvent) throws Exception {
            ViewOrViewGroupEvent event;
            switch (lastEvent) {
                // Detached means outside the view's lifecycle, so binding is refused.
                case DETACHED_TO_WINDOW:
                    throw new OutsideLifecycleException("Cannot bind to View or ViewGroup lifecycle when outside of it.");
                case ATTACHED_TO_WINDOW:
                    event = ViewOrViewGroupEvent.DETACHED_TO_WINDOW;
                    break;
                // Any other event value fails fast instead of binding to an unknown end point.
                default:
                    throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
            }
            return event;
        }
    };
}

package lib.ui.kit.subscriber;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber that only needs onNext: completion is ignored and an error is logged.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e(getClass().getSimpleName(), "onError", e);
    }
}

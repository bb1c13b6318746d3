package com.dorromex.common.base.mvp;

/**
 * Presenter base: holds the view it reports to while that view is attached.
 */
public abstract class BasePresenter<V> {

    public V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
    }
}

package com.dorromex.baselib.base.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorromex.baselib.base.BaseFragment;
import com.dorromex.common.base.mvp.BasePresenter;

/**
 * Fragment base that creates its presenter in onCreate, attached to this fragment as its view,
 * so that it exists before the views are built.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    public P presenter;

    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }
}

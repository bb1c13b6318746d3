package com.dorromex.baselib.base.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorromex.common.base.mvp.BasePresenter;
import com.lanberia.library_base.base.BaseActivity;

/**
 * Activity base that creates its presenter before the subclass's onCreate goes on, attached
 * to this activity as its view.
 */
public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseActivity {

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

package com.lanberia.library_base.base.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.common.almanac.ui.type.page.presenter.MvpPresenterImpl;
import app.common.base.core.mvp.MvpPresenter;
import app.common.base.core.mvp.MvpView;

/**
 * Fragment base that builds its presenter in onCreate and links the presenter back to this
 * fragment as its view.
 */
public abstract class BaseMvpFragment<T extends MvpPresenter> extends BaseOldFragment implements MvpView {

    public T presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, so the presenter exists before onCreateView calls initView and
        // initData.
        presenter = (T) new MvpPresenterImpl();
        if (presenter != null) {
            presenter.mvpView = this;
        }
    }
}

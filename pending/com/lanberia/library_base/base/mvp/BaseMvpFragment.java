/*
 * Fragment base that creates its presenter in onCreate and sets the presenter's mvpView to this
 * fragment, before onCreateView later runs initView and initData.
 */
package com.lanberia.library_base.base.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.common.base.core.mvp.MvpPresenter;
import app.common.base.core.mvp.MvpView;

public abstract class BaseMvpFragment<T extends MvpPresenter> extends BaseOldFragment implements MvpView {

    public T presenter;

    public abstract T createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = createPresenter();
        // createPresenter may return null; the presenter is then left unlinked.
        if (presenter != null) {
            presenter.mvpView = this;
        }
    }
}

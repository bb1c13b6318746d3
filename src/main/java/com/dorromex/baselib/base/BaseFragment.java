package com.dorromex.baselib.base;

import android.view.View;

import com.lanberia.library_base.base.mvp.BaseOldFragment;

/**
 * Fragment base on the layout of getLayoutId: the views are bound first, then the listeners.
 * Subclasses override the steps they need.
 */
public abstract class BaseFragment extends BaseOldFragment {

    @Override
    public void initView(View rootView) {
        bindViews(rootView);
        initViews(rootView);
    }

    @Override
    public void initData() {
        bindListeners();
        setListeners();
        initListener();
    }

    public void bindViews(View view) {
    }

    public void initViews(View rootView) {
    }

    public void bindListeners() {
    }

    public void setListeners() {
    }

    public void initListener() {
    }
}

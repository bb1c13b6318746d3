/*
 * Fragment base whose onCreateView inflates the layout from getLayoutId, then calls initView with
 * the new root and initData, in that order, before returning it; both hooks do nothing by default.
 */
package com.lanberia.library_base.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseOldFragment extends Fragment {
    public abstract int getLayoutId();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        initData();
        return view;
    }

    public void initView(View rootView) {

    }

    public void initData() {
    }
}

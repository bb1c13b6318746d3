/*
 * Inflates a layout resource, then looks up two TextViews by id within it and keeps them beside
 * the root. The constructor is private, so the static inflate method is the only way to get an
 * instance.
 */
package com.lanberia.library_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.lanberia.library_weather.R;

/**
 * Binding of layout view_holder_almanac_modern: its views by id.
 */
public final class ViewHolderAlmanacModernBinding implements ViewBinding {

    private final View rootView;
    public final TextView tvTitle;
    public final TextView tvContent;

    private ViewHolderAlmanacModernBinding(View rootView) {
        this.rootView = rootView;
        // findViewById searches only the inflated tree. If an id is missing from the layout, the
        // matching field holds null.
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvContent = rootView.findViewById(R.id.tv_content);
    }

    public static ViewHolderAlmanacModernBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root instead of the parent.
        // If attachToParent is true, the root is added by hand afterwards, and in that case parent
        // must not be null.
        View root = inflater.inflate(R.layout.view_holder_almanac_modern, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ViewHolderAlmanacModernBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

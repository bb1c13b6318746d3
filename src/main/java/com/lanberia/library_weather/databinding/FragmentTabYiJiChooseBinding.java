/*
 * Holds six views of a layout under a LinearLayout root: two radio buttons, a RadioGroup, a
 * RecyclerView and a placeholder View, each stored once by the constructor. getRoot returns the
 * LinearLayout.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentTabYiJiChooseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RadioButton firstRadioButton;
    @NonNull
    public final RadioButton secondRadioButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final View placeholderView;

    /**
     * The radio buttons are passed separately from radioGroup; nothing here adds them to the group
     * or links them, it only keeps the references given, and the two RadioButton parameters share
     * a type, so their order is unchecked.
     */
    public FragmentTabYiJiChooseBinding(@NonNull LinearLayout rootLayout,
                                        @NonNull RadioButton firstRadioButton,
                                        @NonNull RadioButton secondRadioButton,
                                        @NonNull RecyclerView recyclerView,
                                        @NonNull RadioGroup radioGroup,
                                        @NonNull View placeholderView) {
        this.rootLayout = rootLayout;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.recyclerView = recyclerView;
        this.radioGroup = radioGroup;
        this.placeholderView = placeholderView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}

package com.lanberia.library_base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_ui.app.TitleBar;

/**
 * View references for the back layout, with a LinearLayout as the root.
 */
public final class BaseLibActivityBackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bindPhoneBt;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView userName;

  /**
   * Each field is final and assigned once here, so every reference is fixed for the binding's
   * lifetime.
   */
  public BaseLibActivityBackBinding(@NonNull LinearLayout rootView, @NonNull Button bindPhoneBt,
      @NonNull CheckBox checkbox, @NonNull EditText code, @NonNull LinearLayout contentLayout,
      @NonNull NestedScrollView scrollLayout, @NonNull TitleBar titleBar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.bindPhoneBt = bindPhoneBt;
    this.checkbox = checkbox;
    this.code = code;
    this.contentLayout = contentLayout;
    this.scrollLayout = scrollLayout;
    this.titleBar = titleBar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout that was passed to the constructor.
    return rootView;
  }
}

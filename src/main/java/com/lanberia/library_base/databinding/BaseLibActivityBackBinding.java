/*
 * Finds each view of the base_lib_activity_back layout once, when the binding is built, and keeps
 * the results in public final fields so callers reach them directly.
 */
package com.lanberia.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_base.R;
import com.lanberia.library_ui.app.TitleBar;

/**
 * View references for the back layout, with a LinearLayout as the root: the password form, and
 * the hidden page it opens (the ad log switch and the app's facts).
 */
public final class BaseLibActivityBackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBarBack;

  @NonNull
  public final LinearLayout linearSubmit;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final CheckBox checkboxAdLogcat;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so inflate is the only way to get an instance; each lookup searches beneath the root
   * passed in.
   */
  private BaseLibActivityBackBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    titleBarBack = rootView.findViewById(R.id.title_bar_back);
    linearSubmit = rootView.findViewById(R.id.linear_submit);
    etPassword = rootView.findViewById(R.id.et_password);
    btSubmit = rootView.findViewById(R.id.bt_submit);
    scrollContent = rootView.findViewById(R.id.scroll_content);
    checkboxAdLogcat = rootView.findViewById(R.id.checkbox_ad_logcat);
    tvContent = rootView.findViewById(R.id.tv_content);
  }

  @NonNull
  public static BaseLibActivityBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params on the XML root are not resolved against a
    // container; the cast requires that root to be a LinearLayout, otherwise ClassCastException is
    // thrown.
    return new BaseLibActivityBackBinding((LinearLayout) inflater.inflate(R.layout.base_lib_activity_back, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout the constructor received.
    return rootView;
  }
}

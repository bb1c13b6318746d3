/*
 * Inflates activity_ling_qian and resolves every listed view by id once, at construction, into
 * public final fields that never change afterwards. Only inflate can call the private constructor,
 * so each instance wraps a freshly inflated tree. getRoot returns that tree's top view.
 */
package com.lanberia.library_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.lanberia.library_ui.app.TitleBar;
import com.lanberia.library_weather.R;

/**
 * Binding of layout activity_ling_qian: its views by id.
 */
public final class ActivityLingQianBinding implements ViewBinding {

  /**
   * The inflated layout's top view, under which all the other fields were found.
   */
  private final View rootView;
  public final View statusBarView;
  public final TitleBar titleBar;
  public final Button btShake;
  public final Button btStartBei;
  public final Button btContinueBei;
  public final Button btSolution;
  public final Button btReset;
  public final LinearLayout linearTips;
  public final RelativeLayout relLingQian;
  public final RelativeLayout relBei;
  public final RelativeLayout relShakeLingQian;
  public final TextView tvQianSort;
  public final ImageView imgLingQianBox;
  public final ImageView imgLingQian;
  public final View centerView;
  public final TextView tvTipsTitle;
  public final TextView tvTipsContent;
  public final ImageView imgBeiLeft;
  public final ImageView imgBeiRight;

  /**
   * Each lookup casts to the field's declared type, for example Button for bt_shake, so a view of
   * another class under that id throws ClassCastException here; an id the layout lacks leaves its
   * field null.
   */
  private ActivityLingQianBinding(View rootView) {
    this.rootView = rootView;
    statusBarView = rootView.findViewById(R.id.status_bar_view);
    titleBar = rootView.findViewById(R.id.title_bar);
    btShake = rootView.findViewById(R.id.bt_shake);
    btStartBei = rootView.findViewById(R.id.bt_start_bei);
    btContinueBei = rootView.findViewById(R.id.bt_continue_bei);
    btSolution = rootView.findViewById(R.id.bt_solution);
    btReset = rootView.findViewById(R.id.bt_reset);
    linearTips = rootView.findViewById(R.id.linear_tips);
    relLingQian = rootView.findViewById(R.id.rel_ling_qian);
    relBei = rootView.findViewById(R.id.rel_bei);
    relShakeLingQian = rootView.findViewById(R.id.rel_shake_ling_qian);
    tvQianSort = rootView.findViewById(R.id.tv_qian_sort);
    imgLingQianBox = rootView.findViewById(R.id.img_ling_qian_box);
    imgLingQian = rootView.findViewById(R.id.img_ling_qian);
    centerView = rootView.findViewById(R.id.center_view);
    tvTipsTitle = rootView.findViewById(R.id.tv_tips_title);
    tvTipsContent = rootView.findViewById(R.id.tv_tips_content);
    imgBeiLeft = rootView.findViewById(R.id.img_bei_left);
    imgBeiRight = rootView.findViewById(R.id.img_bei_right);
  }

  public static ActivityLingQianBinding inflate(LayoutInflater inflater) {
    // Inflating with no parent and attachToRoot false returns the layout's root itself, with its
    // layout_ attributes unused until it is added to a parent.
    return new ActivityLingQianBinding(inflater.inflate(R.layout.activity_ling_qian, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same view on every call.
    return rootView;
  }
}

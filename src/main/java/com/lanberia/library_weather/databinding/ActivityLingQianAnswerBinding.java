/*
 * Inflates activity_ling_qian_answer and looks up each listed view once, in the constructor,
 * keeping it in a public final field for the caller. The constructor is private, so inflate is the
 * one way to build an instance. getRoot returns the inflated top view, the one every field was
 * found under.
 */
package com.lanberia.library_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanberia.library_ui.app.TitleBar;
import com.lanberia.library_weather.R;

/**
 * Binding of layout activity_ling_qian_answer: its views by id.
 */
public final class ActivityLingQianAnswerBinding implements ViewBinding {

  /**
   * Top view of the inflated layout; View.findViewById also tests the view itself, so an id on the
   * root would match here too.
   */
  private final View rootView;
  public final TitleBar titleBar;
  public final RecyclerView recyclerAnswer;
  public final RecyclerView recyclerHide;
  public final View statusBarView;
  public final TextView imgPriceNext;
  public final TextView imgVideoNext;
  public final RelativeLayout relAliPay;
  public final RelativeLayout relWxPay;
  public final CheckBox cbAli;
  public final CheckBox cbWx;
  public final TextView tvCountDown;
  public final LinearLayout relBottom;
  public final LinearLayout relLock;
  public final TextView tvRightTitle;
  public final CardView cardViewPrice;
  public final RelativeLayout relVideoBottom;
  public final TextView tvPrice;
  public final TextView tvPriceOrigin;

  /**
   * findViewById is generic and casts to each field's declared type, so a view of another class
   * under one of these ids throws ClassCastException here; an id missing from the layout leaves
   * its field null.
   */
  private ActivityLingQianAnswerBinding(View rootView) {
    this.rootView = rootView;
    titleBar = rootView.findViewById(R.id.title_bar);
    recyclerAnswer = rootView.findViewById(R.id.recycler_answer);
    recyclerHide = rootView.findViewById(R.id.recycler_hide);
    statusBarView = rootView.findViewById(R.id.status_bar_view);
    imgPriceNext = rootView.findViewById(R.id.img_price_next);
    imgVideoNext = rootView.findViewById(R.id.img_video_next);
    relAliPay = rootView.findViewById(R.id.rel_ali_pay);
    relWxPay = rootView.findViewById(R.id.rel_wx_pay);
    cbAli = rootView.findViewById(R.id.cb_ali);
    cbWx = rootView.findViewById(R.id.cb_wx);
    tvCountDown = rootView.findViewById(R.id.tv_count_down);
    relBottom = rootView.findViewById(R.id.rel_bottom);
    relLock = rootView.findViewById(R.id.rel_lock);
    tvRightTitle = rootView.findViewById(R.id.tv_right_title);
    cardViewPrice = rootView.findViewById(R.id.card_view_price);
    relVideoBottom = rootView.findViewById(R.id.rel_video_bottom);
    tvPrice = rootView.findViewById(R.id.tv_price);
    tvPriceOrigin = rootView.findViewById(R.id.tv_price_origin);
  }

  public static ActivityLingQianAnswerBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes build no LayoutParams, so its size is
    // set by whatever view it is later added to.
    return new ActivityLingQianAnswerBinding(inflater.inflate(R.layout.activity_ling_qian_answer, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object on every call; the binding keeps no other state.
    return rootView;
  }
}

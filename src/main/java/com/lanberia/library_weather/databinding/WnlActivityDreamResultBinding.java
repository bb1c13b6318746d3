/*
 * Inflates wnl_activity_dream_result and finds each listed view once, in the constructor, storing
 * it in a public final field so later code reads fields rather than searching the tree again. The
 * constructor is private and only inflate calls it. getRoot returns the inflated top view.
 */
package com.lanberia.library_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.lanberia.library_ui.app.TitleBar;
import com.lanberia.library_weather.R;

/**
 * Binding of layout wnl_activity_dream_result: its views by id.
 */
public final class WnlActivityDreamResultBinding implements ViewBinding {

  /**
   * Top view of the inflated tree; every field below was found under it.
   */
  private final View rootView;
  public final TitleBar titleBarDreamDetail;
  public final ScrollView scrollUnlock;
  public final TextView tvContentLock;
  public final TextView tvContent;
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
   * findViewById casts to each field's declared type, so a view of another class under that id
   * throws ClassCastException at this point, and an id the layout lacks leaves its field null.
   */
  private WnlActivityDreamResultBinding(View rootView) {
    this.rootView = rootView;
    titleBarDreamDetail = rootView.findViewById(R.id.title_bar_dream_detail);
    scrollUnlock = rootView.findViewById(R.id.scroll_unlock);
    tvContentLock = rootView.findViewById(R.id.tv_content_lock);
    tvContent = rootView.findViewById(R.id.tv_content);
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

  public static WnlActivityDreamResultBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes make no LayoutParams and its size
    // depends on where it is later added.
    return new WnlActivityDreamResultBinding(inflater.inflate(R.layout.wnl_activity_dream_result, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

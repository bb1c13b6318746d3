/*
 * Inflates fragment_clock_in_page against a parent and resolves each listed view once, in the
 * constructor, into public final fields. Unlike an inflate without a parent, it lets the parent
 * build the root's LayoutParams and adds the root to that parent only when attachToParent asks for
 * it. getRoot returns the inflated root whether or not it was attached.
 */
package com.lanberia.library_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lanberia.library_weather.R;

/**
 * Binding of layout fragment_clock_in_page: its views by id.
 */
public final class FragmentClockInPageBinding implements ViewBinding {

  /**
   * Top view of the inflated layout; every other field was found under it.
   */
  private final View rootView;
  public final TextView tvTopDesc;
  public final RelativeLayout relClockIn;
  public final RelativeLayout relUserInfo;
  public final TextView tvUserName;
  public final ImageView imgAvatar;
  public final TextView tvUserDesc;
  public final TextView tvUserRanking;
  public final RecyclerView recyclerList;
  public final ImageView imgAvatar1;
  public final ImageView imgAvatarBoard1;
  public final TextView tvUserName1;
  public final TextView tvDesc1;
  public final ImageView imgAvatar2;
  public final ImageView imgAvatarBoard2;
  public final TextView tvUserName2;
  public final TextView tvDesc2;
  public final ImageView imgAvatar3;
  public final ImageView imgAvatarBoard3;
  public final TextView tvUserName3;
  public final TextView tvDesc3;

  /**
   * Lookups cast to each field's type, so a view of another class under one of these ids throws
   * ClassCastException; an id absent from the layout leaves its field null.
   */
  private FragmentClockInPageBinding(View rootView) {
    this.rootView = rootView;
    tvTopDesc = rootView.findViewById(R.id.tv_top_desc);
    relClockIn = rootView.findViewById(R.id.rel_clock_in);
    relUserInfo = rootView.findViewById(R.id.rel_user_info);
    tvUserName = rootView.findViewById(R.id.tv_user_name);
    imgAvatar = rootView.findViewById(R.id.img_avatar);
    tvUserDesc = rootView.findViewById(R.id.tv_user_desc);
    tvUserRanking = rootView.findViewById(R.id.tv_user_ranking);
    recyclerList = rootView.findViewById(R.id.recycler_list);
    imgAvatar1 = rootView.findViewById(R.id.img_avatar_1);
    imgAvatarBoard1 = rootView.findViewById(R.id.img_avatar_board_1);
    tvUserName1 = rootView.findViewById(R.id.tv_user_name_1);
    tvDesc1 = rootView.findViewById(R.id.tv_desc_1);
    imgAvatar2 = rootView.findViewById(R.id.img_avatar_2);
    imgAvatarBoard2 = rootView.findViewById(R.id.img_avatar_board_2);
    tvUserName2 = rootView.findViewById(R.id.tv_user_name_2);
    tvDesc2 = rootView.findViewById(R.id.tv_desc_2);
    imgAvatar3 = rootView.findViewById(R.id.img_avatar_3);
    imgAvatarBoard3 = rootView.findViewById(R.id.img_avatar_board_3);
    tvUserName3 = rootView.findViewById(R.id.tv_user_name_3);
    tvDesc3 = rootView.findViewById(R.id.tv_desc_3);
  }

  public static FragmentClockInPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets parent build LayoutParams from the root's layout_
    // attributes, which addView then uses; a null parent leaves those attributes unused.
    View root = inflater.inflate(R.layout.fragment_clock_in_page, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException; the root goes after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the root in both cases, so getRoot is the same view the caller may have
    // just seen added.
    return new FragmentClockInPageBinding(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

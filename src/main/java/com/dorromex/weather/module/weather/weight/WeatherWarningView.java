/*
 * Shows weather warnings in a LooperView that moves to the next one every five seconds. Each item
 * shows an icon tinted by level and the warning type. Tapping an item opens a dialog: its title
 * joins type, level and a fixed warning suffix, and its body is the description. setLooperData
 * replaces the items the adapter serves to the looper.
 */
package com.dorromex.weather.module.weather.weight;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dongchu.zfweather.R;
import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.dorromex.weather.weight.looper.LooperView;

import com.blankj.utilcode.util.ColorUtils;

import app.core.base.display.DisplayUtils;
import sdk.app.weather.ui.dialog.CommonDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WeatherWarningView extends FrameLayout {

    public LooperView looperView;
    public WarningAdapter adapter;

    public WeatherWarningView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WeatherWarningView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Called from both constructors after super, so the layout is inflated into this frame before
     * the looper is looked up.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_warning, this);
        looperView = findViewById(R.id.looper_view);
        adapter = new WarningAdapter();
        looperView.setAdapter(adapter);
        looperView.setLoopDuration(TimeUnit.SECONDS.toMillis(5));
        adapter.setOnItemClickListener((item, position) -> {
            // The dialog is built only when the context is an Activity; in any other context a tap
            // does nothing.
            if (getContext() instanceof Activity) {
                // Type and level are each skipped when empty. For example, type T with no level
                // gives the title "T预警".
                StringBuilder titleBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(item.getType())) {
                    titleBuilder.append(item.getType());
                }
                if (!TextUtils.isEmpty(item.getLevel())) {
                    titleBuilder.append(item.getLevel());
                }
                titleBuilder.append("预警");
                CommonDialog.Builder dialogBuilder = new CommonDialog.Builder();
                dialogBuilder.setTitle(titleBuilder.toString());
                dialogBuilder.setContent(item.getDescription());
                dialogBuilder.setButtonText("我知道了");
                dialogBuilder.create((Activity) getContext()).show();
            }
        });
    }

    public void setLooperData(List<WeatherBean.Warning> list) {
        if (adapter != null) {
            adapter.setData(list);
        }
    }

    /**
     * Each call inflates a new view for the position. When getItem returns null, the layout is
     * returned with no tint or text set.
     */
    public static class WarningAdapter extends LooperView.Adapter<WeatherBean.Warning> {

        @Override
        public View onCreateView(ViewGroup parent, int position) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_warning_item, parent, false);
            ImageView imgWarning = view.findViewById(R.id.img_warning);
            TextView tvWarning = view.findViewById(R.id.tv_warning);

            WeatherBean.Warning data = getItem(position);
            if (data != null) {
                imgWarning.setColorFilter(levelColor(data.getLevel()));
                // Caps the text width at 100dp, converted to pixels for this display.
                tvWarning.setMaxWidth(DisplayUtils.dpToPx(parent.getContext(), 100));
                tvWarning.setSelected(true);
                // An empty type leaves the text as the layout defines it.
                if (!TextUtils.isEmpty(data.getType())) {
                    tvWarning.setText(data.getType() + "预警");
                }
            }
            return view;
        }

        /**
         * Maps the four level strings to matching color resources. A null level, or any other
         * string, falls back to the same blue as the blue case.
         */
        public final int levelColor(String level) {
            int color = ColorUtils.getColor(R.color.warning_blue);
            if (level != null) {
                switch (level) {
                    case "蓝色":
                        color = ColorUtils.getColor(R.color.warning_blue);
                        break;
                    case "黄色":
                        color = ColorUtils.getColor(R.color.warning_yellow);
                        break;
                    case "橙色":
                        color = ColorUtils.getColor(R.color.warning_orange);
                        break;
                    case "红色":
                        color = ColorUtils.getColor(R.color.warning_red);
                        break;
                    default:
                        break;
                }
            }
            return color;

        }
    }
}

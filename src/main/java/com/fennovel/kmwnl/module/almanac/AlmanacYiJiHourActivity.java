/*
 * Shows the calendar's selected day, with its lunar date, above a list of that day's hour entries.
 * onCreate reads the selected date once from CalendarManager. It uses that date to ask
 * CalendarDataSource for the whole day, which supplies the lunar date, and for the hour models,
 * which go to HourAdapter. Each row writes one hour model's text fields and tints itself when its
 * position equals the hour model's current-hour position.
 */
package com.fennovel.kmwnl.module.almanac;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calendar.core.data.state.CalendarManager;
import com.calendar.core.model.source.CalendarDataSource;
import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.lanberia.library_base.base.BaseActivity;
import com.lanberia.library_weather.databinding.ActivityYiJiHourBinding;
import com.lanberia.library_weather.databinding.ViewHolderYiJiHourItemBinding;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiAlmanacHourModel;

import java.util.Calendar;

import shared.app.weather.module.constellation.ui.BackClickListener;

/**
 * The selected day's twelve hours (时辰): luck, 冲煞, the gods' directions, 宜 and 忌; the hour
 * that the clock is in is marked.
 */
@Route(path = "/wnl/yiJiHour")
public class AlmanacYiJiHourActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityYiJiHourBinding binding = ActivityYiJiHourBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setLeftButtonClickListener(new BackClickListener(this));
        // This one Calendar feeds both the header and the hour list, so both describe the same
        // day; it is read only here, so a later change of the selected date does not redraw this
        // page.
        Calendar day = CalendarManager.getInstance().getSelectedDate().getCalendar();
        // The header reads "<title date> 农历<lunar date>", with the title date taken from
        // CalendarManager and the lunar date from the day's full calendar model.
        binding.tvDate.setText(CalendarManager.getInstance().getTitleDate() + " 农历"
                + CalendarDataSource.getInstance().getAllCalendar(day).getLunar().getLunarDate());
        HourAdapter adapter = new HourAdapter();
        adapter.setData(CalendarDataSource.getInstance().getAlmanacHours(day));
        binding.recyclerHour.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerHour.setAdapter(adapter);
    }

    /**
     * Each row's binding is captured by its anonymous holder, so bindData writes straight into
     * that row's views without looking anything up again.
     */
    static class HourAdapter extends BaseAdapter<ApiAlmanacHourModel, BaseViewHolder<ApiAlmanacHourModel>> {
        @NonNull
        @Override
        public BaseViewHolder<ApiAlmanacHourModel> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
            ViewHolderYiJiHourItemBinding row = ViewHolderYiJiHourItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BaseViewHolder<ApiAlmanacHourModel>(row.getRoot()) {
                @Override
                public void bindData(ApiAlmanacHourModel hour, int position) {
                    // The text is laid out as "<hour> <start>-<end> <jiXiong>", with single spaces
                    // between the parts.
                    row.tvHour.setText(hour.getHour() + " " + hour.getStartTime() + "-" + hour.getEndTime() + " " + hour.getJiXiong());
                    row.tvGods.setText(hour.getChongSha() + "  喜神" + hour.getXiShen() + " 福神" + hour.getFuShen() + " 财神" + hour.getCaiShen());
                    // Each hour model must carry its 宜忌 model, because both the 宜 and the 忌 line
                    // read it.
                    row.tvYi.setText("宜：" + hour.getDbHourYiJiModel().getYi());
                    row.tvJi.setText("忌：" + hour.getDbHourYiJiModel().getJi());
                    // Both branches set a colour because holders are recycled, so a reused row
                    // would otherwise keep an old highlight. If getCurrentHourPosition returns 3,
                    // only the row at position 3, the fourth one, is tinted.
                    itemView.setBackgroundColor(position == hour.getCurrentHourPosition()
                            ? ContextCompat.getColor(itemView.getContext(), R.color.almanac_current_hour) : Color.TRANSPARENT);
                }
            };
        }
    }
}

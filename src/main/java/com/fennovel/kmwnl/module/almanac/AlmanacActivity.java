/*
 * Fills the almanac screen from CalendarDataSource for the day selected in CalendarManager. It
 * builds the lunar line, the 宜 and 忌 lines, a line of each hour's luck with the current hour
 * bracketed, and the gods' directions. It then appends one tappable row for each further entry.
 * The rows and the 宜忌, hours and gods views each route to their detail screen through ARouter.
 * Each row passes an index into AlmanacModernDetailActivity.TITLES, so that screen opens at the
 * same entry.
 */
package com.fennovel.kmwnl.module.almanac;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calendar.core.data.state.CalendarManager;
import com.calendar.core.model.source.CalendarDataSource;
import com.dongchu.zfweather.R;
import com.lanberia.library_base.base.BaseActivity;
import com.lanberia.library_ui.app.TitleBar;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiAllCalendarModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiAlmanacHourModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiAlmanacModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiLunarDateModel;

import java.util.List;

import shared.app.weather.module.constellation.ui.BackClickListener;

/**
 * The almanac (黄历) of the calendar's selected day: lunar date, 宜 and 忌, the hours' luck, the
 * gods' directions and the other entries of the day. Each part opens its detail screen.
 */
@Route(path = "/wnl/almanac")
public class AlmanacActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_almanac);
        ((TitleBar) findViewById(R.id.title_bar)).setLeftButtonClickListener(new BackClickListener(this));
        CalendarManager calendarManager = CalendarManager.getInstance();
        // One lookup gives the lunar, almanac and taboo parts used below; the hours come from a
        // separate call for the same date.
        ApiAllCalendarModel model = CalendarDataSource.getInstance().getAllCalendar(calendarManager.getSelectedDate().getCalendar());
        ApiLunarDateModel lunar = model.getLunar();
        ApiAlmanacModel almanac = model.getAlmanac();
        setText(R.id.tv_date, calendarManager.getTitleDate() + " " + lunar.getWeek());
        setText(R.id.tv_lunar, "农历" + lunar.getLunarDate() + "\n" + lunar.getLunarYear() + "年 属" + lunar.getZodiac() + " " + almanac.getDivine().getKey() + "日");
        setText(R.id.tv_yi, "宜：" + model.getTaboo().getAppropriate());
        setText(R.id.tv_ji, "忌：" + model.getTaboo().getTaboo());
        StringBuilder hours = new StringBuilder("时辰吉凶：");
        List<ApiAlmanacHourModel> hourModels = CalendarDataSource.getInstance().getAlmanacHours(calendarManager.getSelectedDate().getCalendar());
        for (int i = 0; i < hourModels.size(); i++) {
            // Each entry is the first two characters of the hour's text followed by its luck text.
            String hour = hourModels.get(i).getHour().substring(0, 2) + hourModels.get(i).getJiXiong();
            // The entry whose index equals the model's current-hour position is wrapped in 【】. The
            // trailing space left after the last entry is trimmed below.
            hours.append(i == hourModels.get(i).getCurrentHourPosition() ? "【" + hour + "】" : hour).append(' ');
        }
        setText(R.id.tv_hours, hours.toString().trim());
        setText(R.id.tv_gods, "喜神：" + almanac.getXiShen() + "  福神：" + almanac.getFuShen() + "  财神：" + almanac.getCaiShen()
                + "\n阳贵神：" + almanac.getYangGui() + "  阴贵神：" + almanac.getYinGui());
        // The numbers index TITLES in AlmanacModernDetailActivity (9 is 五行, 6 is 冲煞, and so on),
        // so each label matches the detail it opens. Rows appear in call order, not index order.
        addRow(9, almanac.getWuXing());
        addRow(6, almanac.getChongSha());
        addRow(2, almanac.getZhiShen());
        addRow(4, almanac.getJc12Shen());
        addRow(10, almanac.getTaiShen());
        addRow(5, almanac.getXingXiu());
        addRow(8, almanac.getPengZu());
        addRow(3, almanac.getDivine().getJsyq());
        addRow(7, almanac.getDivine().getXsyj());
        findViewById(R.id.linear_yi_ji).setOnClickListener(v -> ARouter.getInstance().build("/wnl/yiJiDetail").navigation());
        findViewById(R.id.tv_hours).setOnClickListener(v -> ARouter.getInstance().build("/wnl/yiJiHour").navigation());
        findViewById(R.id.tv_gods).setOnClickListener(v -> ARouter.getInstance().build("/wnl/almanacCompass").navigation());
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * A row of the day's entries; it opens the modern detail at the entry's position.
     */
    private void addRow(int position, String value) {
        TextView row = new TextView(this);
        // Padding is given in pixels, while setTextSize takes scaled pixels, so spacing and text
        // scale differently across screen densities.
        row.setPadding(24, 16, 24, 16);
        row.setTextSize(14);
        row.setText(AlmanacModernDetailActivity.TITLES[position] + "：" + value);
        row.setOnClickListener(v -> ARouter.getInstance().build("/wnl/almanacModern").withInt("targetPosition", position).navigation());
        ((LinearLayout) findViewById(R.id.linear_almanac_rows)).addView(row);
    }
}

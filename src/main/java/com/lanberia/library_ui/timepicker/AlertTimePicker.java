/*
 * A bottom-anchored dialog that lets the user pick a date as year, month and day wheels, or year
 * and month only, in either the solar or the lunar calendar. The constructor inflates the views,
 * captures today's date and builds the candidate lists. The public text and flag fields are copied
 * onto the views only when the dialog is first created, so callers set them before the first
 * show(). Wheel scrolls and tab switches rewrite the selectedYear, selectedMonth and selectedDay
 * fields and rebuild the month and day lists. On confirm, a lunar selection is converted to a
 * solar date before OnPickerActionListener is called.
 */
package com.lanberia.library_ui.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import common.lunar.util.LunarConverter;
import com.dongchu.zfweather.R;
import common.calendar.ui.picker.NumberItem;
import common.calendar.ui.picker.WeekNames;
import common.calendar.ui.picker.lunar.LunarCalendar;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择弹窗控件
 * This class represents a date picker dialog.
 */
public class AlertTimePicker implements View.OnClickListener, TinyNumberPicker.OnValueChangedListener<NumberItem>, TabSelectorView.OnTabSelectedListener {

  /**
   * 日历类型：公历，阴历
   */
  public enum CalendarTypeEnum {
    /**
     * 阴历
     */
    LUNAR,
    /**
     * 公历
     */
    SOLAR
  }

  /**
   * 选择器类型：年月日，年月
   */
  public enum TimePickerTypeEnum {
    YEAR_MONTH_DAY,
    YEAR_MONTH
  }

  /**
   * Its onCreate runs on the first show() and reads title, confirmText, cancelText, everyYearText,
   * showEveryYear, everyYearSelected, cancelableOnTouchOutside and dialogWidth at that moment;
   * changes made later are not applied by that code.
   */
  public Dialog dialog;

  public TextView titleView;

  public TextView confirmButton;
  public TextView cancelButton;

  // 阴历信息Text
  public TextView lunarInfoText;

  // 每年重复
  public View everyYearLayout;
  public ImageView everyYearTag;
  public TextView everyYearTextView;

  // 阴历公历标签栏
  public TabSelectorView tabSelector;

  // 年，月，日选择器
  public TinyNumberPicker<NumberItem> yearPicker;
  public TinyNumberPicker<NumberItem> monthPicker;
  public TinyNumberPicker<NumberItem> dayPicker;

  // 年，月，日候选项
  public List<NumberItem> yearItems = new ArrayList<>();
  public List<NumberItem> monthItems = new ArrayList<>();
  public List<NumberItem> dayItems = new ArrayList<>();

  public View contentView;

  // 标题
  public CharSequence title;
  // 确认按钮文字
  public CharSequence confirmText;
  // 取消按钮文字
  public CharSequence cancelText;

  /**
   * Defaults to the full screen width in the constructor and is applied to the window in onCreate.
   */
  public int dialogWidth;

  public OnPickerActionListener listener;

  // 是否是闰月，阴历特有
  public boolean isLeap;

  /**
   * Meaning depends on calendarType: in SOLAR the month is zero-based like Calendar.MONTH, in
   * LUNAR it is the 1-based lunar month and isLeap tells whether it is the leap copy.
   */
  public int selectedYear;
  public int selectedMonth;
  public int selectedDay;

  /**
   * Today's solar date, taken once at construction; updateDayList uses it to tag today's entry
   * with "今天".
   */
  public int currentYear;
  public int currentMonth;
  public int currentDay;

  // 每年重复文本
  public CharSequence everyYearText;
  // 日历类型可选值
  public List<String> calendarTypeNames = new ArrayList<String>();

  // 标志是否显示每年重复选项
  public boolean showEveryYear;
  // 日历类型
  public AlertTimePicker.CalendarTypeEnum calendarType = AlertTimePicker.CalendarTypeEnum.SOLAR;
  // 弹窗显示样式
  public TimePickerTypeEnum pickerType;
  // 是否每年重复
  public boolean everyYearSelected = false;

  // 点击空白区域取消
  public boolean cancelableOnTouchOutside;

  /**
   * Lists are filled here but handed to the wheels only in onCreate, because a wheel needs its
   * range set before its displayed values.
   */
  public AlertTimePicker(@NonNull Context context, TimePickerTypeEnum type, AlertTimePicker.CalendarTypeEnum calendarType) {
    this.calendarType = calendarType;
    this.pickerType = type;

    // The anonymous subclass binds view state at creation time, so every view field must already
    // be assigned when show() is first called.
    dialog = new Dialog(context, R.style.CalendarPopupDialogAlertPick) {
      @Override
      public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        if (getWindow() != null) {
          getWindow().setGravity(Gravity.BOTTOM);
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = dialogWidth;
        getWindow().setAttributes(params);

        //初始化标题
        if (!TextUtils.isEmpty(title)) {
          titleView.setText(title);
        }
        // 确认按钮
        if (!TextUtils.isEmpty(confirmText)) {
          confirmButton.setText(confirmText);
        }
        //取消按钮文本
        if (!TextUtils.isEmpty(cancelText)) {
          cancelButton.setText(cancelText);
        }
        // 每年重复文字
        if (!TextUtils.isEmpty(everyYearText)) {
          everyYearTextView.setText(everyYearText);
        }
        // 每年重复选项是否显示
        everyYearLayout.setVisibility(showEveryYear ? View.VISIBLE : View.GONE);
        // 注册界面的监听事件
        confirmButton.setOnClickListener(AlertTimePicker.this);
        cancelButton.setOnClickListener(AlertTimePicker.this);
        everyYearLayout.setOnClickListener(AlertTimePicker.this);
        this.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        //监听dialog的关闭
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            if (null != listener) {
              listener.onDismiss(AlertTimePicker.this);
            }
          }
        });

        //是否每年重复
        everyYearTag.setImageResource(everyYearSelected ? R.drawable.calendar_event_icon_switch_selected :
            R.drawable.calendar_event_icon_switch_unselected);
        // 公历阴历标签栏
        tabSelector.setTabArray(calendarTypeNames);
        tabSelector.setOnTabSelectedListener(AlertTimePicker.this);
        // Position 0 is solar and 1 is lunar, matching the order in which calendarTypeNames is
        // filled in the constructor.
        tabSelector.setCurrentPosition(calendarType == CalendarTypeEnum.LUNAR ? 1 : 0);
        // 设置年份选择器的数据列表
        yearPicker.setMaxValue(yearItems.size() - 1);
        yearPicker.setMinValue(0);
        yearPicker.setDisplayedValues(yearItems);
        // 设置月份选择器的数据列表
        monthPicker.setMaxValue(monthItems.size() - 1);
        monthPicker.setMinValue(0);
        monthPicker.setDisplayedValues(monthItems);
        // 设置日期选择器的数据列表
        dayPicker.setMaxValue(dayItems.size() - 1);
        dayPicker.setMinValue(0);
        dayPicker.setDisplayedValues(dayItems);

        // Runs last so the wheels select the labels built for the current selection; the lookup is
        // by display text.
        refreshPickerValues();
      }

      @Override
      public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // 不可取消时拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && !cancelableOnTouchOutside) {
          return true;
        }
        return super.onKeyDown(keyCode, event);
      }
    };

    //初始化日历数据
    Calendar c = Calendar.getInstance();
    currentYear = c.get(Calendar.YEAR);
    currentMonth = c.get(Calendar.MONTH);
    currentDay = c.get(Calendar.DAY_OF_MONTH);
    //初始化View
    contentView = LayoutInflater.from(context).inflate(R.layout.calendar_dialog_alert_time_picker, null);
    lunarInfoText = contentView.findViewById(R.id.popup_lunar_info_text);
    tabSelector = contentView.findViewById(R.id.popup_tab_selector);
    confirmButton = contentView.findViewById(R.id.popup_button_confirm);
    cancelButton = contentView.findViewById(R.id.popup_button_cancel);
    everyYearLayout = contentView.findViewById(R.id.popup_every_year);
    everyYearTag = contentView.findViewById(R.id.popup_every_year_tag);
    everyYearTextView = contentView.findViewById(R.id.popup_every_year_text);
    yearPicker = contentView.findViewById(R.id.popup_content_wheel_year);
    monthPicker = contentView.findViewById(R.id.popup_content_wheel_month);
    dayPicker = contentView.findViewById(R.id.popup_content_wheel_day);
    // 日月显示
    if (type == TimePickerTypeEnum.YEAR_MONTH) {
      dayPicker.setVisibility(View.GONE);
    } else {
      dayPicker.setVisibility(View.VISIBLE);
    }
    // 添加数据变化监听
    yearPicker.setOnValueChangedListener(this);
    monthPicker.setOnValueChangedListener(this);
    dayPicker.setOnValueChangedListener(this);
    // 初始化可选择阴历/公历
    calendarTypeNames.add("公历");
    calendarTypeNames.add("农历");
    // 初始化可取消
    cancelableOnTouchOutside = true;

    // 初始化宽度
    dialogWidth = ScreenUtils.getScreenWidth();

    // 添加年份范围
    if (yearItems == null) {
      yearItems = new ArrayList<>();
    }
    yearItems.clear();
    // Inclusive range, 199 entries, each labelled by formatNumber, for example "1901年", with the
    // plain year as its value.
    for (int i = 1901; i <= 2099; i = i + 1) {
      yearItems.add(new NumberItem(formatNumber(i, 0), i));
    }

    // 设置当前年月日
    int year = currentYear;
    int month = currentMonth;
    int day = currentDay;
    selectedYear = year;
    selectedMonth = month;
    selectedDay = day;
    // solarToLunar takes the zero-based Calendar month; its result is read as year, month, day and
    // a leap flag at indexes 0 to 3.
    if (calendarType == CalendarTypeEnum.LUNAR) {
      int[] lunar = LunarCalendar.solarToLunar(year, month, day);
      selectedYear = lunar[0];
      selectedMonth = lunar[1];
      selectedDay = lunar[2];
      isLeap = lunar[3] > 0;
    }
    // 刷新
    updateMonthList();
    updateDayList();
  }

  /**
   * 获取日期选择器选中的年月日等信息
   */
  public class SelectedDate {
    /**
     * The date is always solar, with a zero-based month as in Calendar.MONTH, even when
     * calendarType is LUNAR, because onClick converts lunar selections before filling it.
     */
    public int year;
    public int month;
    public int day;
    public CalendarTypeEnum calendarType;

    /**
     * Reports which tab was active at confirm time, not the calendar the numbers are in.
     */
    public CalendarTypeEnum getType(){
      return calendarType;
    }
  }

  /**
   * @param type 0 年  1月   2 日
   */
  public static String formatNumber(int num, int type) {
    if (type == 0) {// 显示全年
      return String.format(Locale.getDefault(), "%04d年", num);
    } else if (type == 1) {// 显示月
      return String.format(Locale.getDefault(), "%02d月", num);
    } else if (type == 2) { // 显示日
      return String.format(Locale.getDefault(), "%02d日", num);
    }
    return String.format(Locale.getDefault(), "%02d", num);
  }

  /**
   * The labels must equal the ones the lists use, since refreshPickerValues selects wheel entries
   * by this text. isLeap only affects month labels.
   */
  public static String formatLunarNumber(int num, int type, boolean isLeap) {
    if (type == 0) {// 年
      return String.format(Locale.getDefault(), "%04d年", num);
    }
    String result = "";
    if (type == 1) {// 月
      // A month below 1 yields an empty label; the index wraps by 12, so 13 reads MONTH_NAMES[0].
      if (num >= 1) {
        result = (isLeap ? "闰" : "") + LunarCalendar.MONTH_NAMES[(num - 1) % 12] + "月";
      }
    } else if (type == 2) {// 日
      if (num >= 0) {
        // Days 10, 20 and 30 have fixed labels; every other day combines a tens prefix with a
        // units digit.
        switch (num) {
          case 10:
            result = "初十";
            break;
          case 20:
            result = "二十";
            break;
          case 30:
            result = "三十";
            break;
          default:
            // For day 15, floor(1.5) is 1, so it joins CHINESE_TENS[1] with DAY_DIGITS[5].
            result = new StringBuilder().append(LunarCalendar.CHINESE_TENS[(int) Math.floor(num / 10.0) % 5])
                .append(LunarCalendar.DAY_DIGITS[num % 10]).toString();
            break;
        }
      }
    } else {
      return String.format(Locale.getDefault(), "%02d", num);
    }
    return result;
  }

  /**
   * 设置为阴历或公历
   */
  public final void setCalendarType(CalendarTypeEnum type) {
    // The tab is moved even when the type does not change, so a caller's request and the tab stay
    // in sync.
    tabSelector.setCurrentPosition(type == CalendarTypeEnum.SOLAR ? 0 : 1);
    if (type == calendarType) {
      return;
    }
    Calendar calendar = Calendar.getInstance();
    // Lunar to solar: counts the days from the base date to the selected lunar date and adds them
    // to a solar Calendar.
    if (calendarType == CalendarTypeEnum.LUNAR) {
      int year = selectedYear;
      int month = selectedMonth;
      int day = selectedDay;
      boolean leap = isLeap;
      int totalOffset = 0;
      // Adds the length of every lunar year from 1900 up to, but not including, the selected year.
      for (int i = 1900; i < year; i = i + 1) {
        totalOffset += LunarCalendar.yearDays(i);
      }
      int seasonNumber;
      // Adds the months before the selected one; when the year's leap month falls among them, its
      // length is added right after its regular month.
      for (seasonNumber = 1; seasonNumber < month; seasonNumber += 1) {
        if (seasonNumber == LunarCalendar.leapMonth(year)) {
          totalOffset += LunarCalendar.leapMonthDays(year);
        }
        totalOffset += LunarCalendar.monthDays(year, seasonNumber);
      }
      // 闰月排在同名月份之后
      if (leap) {
        totalOffset += LunarCalendar.monthDays(year, seasonNumber);
      }
      // Day 1 adds nothing, so lunar year 1900, month 1, day 1 gives an offset of 0 and maps to
      // the base date itself.
      totalOffset += day - 1;
      calendar = Calendar.getInstance();
      // 31 January 1900 is the solar date for an offset of 0; the clock fields are cleared so only
      // the day count moves the result.
      calendar.set(1900, 0, 31, 0, 0, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      // Shifts the base date by whole days, whatever the zone's offset was in 1900.
      calendar.add(Calendar.DAY_OF_MONTH, totalOffset);
    } else {
      // Solar to lunar: the Calendar only carries the solar fields; setCalendar does the
      // conversion after the type has been switched.
      calendar.set(Calendar.YEAR, selectedYear);
      calendar.set(Calendar.MONTH, selectedMonth);
      calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
    }
    // Must change before setCalendar, which converts into lunar fields only when calendarType is
    // already LUNAR.
    calendarType = type;
    setCalendar(calendar);
    updateMonthPicker();
    updateDayPicker();
    refreshPickerValues();
  }

  /**
   * 公历/农历标签切换
   */
  @Override
  public void onTabSelected(int position) {
    // The tab selector reports position 0 for solar and any other position for lunar.
    setCalendarType(position == 0 ? CalendarTypeEnum.SOLAR : CalendarTypeEnum.LUNAR);
  }

  /**
   * 滑动日期选择器的回调
   */
  @Override
  public void onValueChange(TinyNumberPicker picker, NumberItem oldVal, NumberItem newVal) {
    // A wheel with no current item gives no value, and the selection is left as it was.
    if (newVal == null) {
      return;
    }

    // Year change: the month and day lists are rebuilt for the new year, because leap months and
    // February's length depend on the year.
    if (picker == yearPicker) {
      try {
        int refreshList = 0;
        selectedYear = newVal.value;

        if (calendarType == CalendarTypeEnum.SOLAR) {
          if (selectedYear == 1901 && (selectedMonth < 0 || (selectedMonth ==
              0 && selectedDay < 1))) {
            selectedMonth = 0;
            selectedDay = 1;
            refreshList = 1;
          }
        } else if (calendarType == CalendarTypeEnum.LUNAR) {
          if (selectedYear == 2099 && (selectedMonth > 11 || (selectedMonth ==
              11 && selectedDay > 31))) {
            selectedMonth = 11;
            selectedDay = 31;
            refreshList = 1;
          }
        }
        // The new year may have no leap month, or a different one, so the selection falls back to
        // the regular month.
        if (calendarType == CalendarTypeEnum.LUNAR) {
          isLeap = false;
        }
        updateMonthPicker();
        updateDayPicker();
        // Clamps the day to the new month's length; the list holds one entry per day, so day 31
        // moved to a 30-day month becomes 30.
        if (selectedDay > dayItems.size()) {
          selectedDay = dayItems.size();
          refreshList = 1;
        }
        // In lunar mode the wheels are always re-selected, since a leap entry can shift month
        // positions in the rebuilt list.
        if (refreshList != 0 || calendarType == CalendarTypeEnum.LUNAR) {
          refreshPickerValues();
        }
      } catch (Exception ignored) {
        ignored.printStackTrace();
      }
    } else if (picker == monthPicker) {
      // Month change: a lunar leap entry carries type 1, which is how the leap flag is recovered
      // from the wheel.
      try {
        int refreshPickerList = 0;
        int value = newVal.value;
        selectedMonth = value;
        if (calendarType == CalendarTypeEnum.SOLAR) {
          if (selectedYear == 1901 && selectedMonth < 1) {
            selectedMonth = 0;
            refreshPickerList = 1;
          }
        } else if (calendarType == CalendarTypeEnum.LUNAR) {
          if (selectedYear == 2099 && selectedMonth > 11) {
            selectedMonth = 11;
            refreshPickerList = 1;
          }
        }
        if (calendarType == CalendarTypeEnum.LUNAR) {
          isLeap = newVal.getType() == 1;
        }
        updateMonthPicker();
        updateDayPicker();
        // After the day list is rebuilt, the day is read back from what the day wheel now shows
        // instead of being clamped by hand.
        NumberItem selectedDayIndex = dayPicker.getCurrentValue();
        if (selectedDayIndex != null) {
          selectedDay = selectedDayIndex.value;
        }
        if (refreshPickerList != 0) {
          refreshPickerValues();
        }
      } catch (Exception ignored) {
        ignored.printStackTrace();
      }
    } else if (picker == dayPicker) {
      // Day change: only the day field moves; month and day lists stay as they are. Exceptions in
      // any branch are printed and swallowed so the scroll callback never throws.
      try {
        int refreshPickerList = 0;
        int source = newVal.value;
        selectedDay = source;
        if (calendarType == CalendarTypeEnum.SOLAR) {
          if (selectedYear == 1901 && (selectedMonth < 0 || (selectedMonth == 1 &&
              selectedDay < 1))) {
            selectedMonth = 0;
            selectedDay = 1;
            refreshPickerList = 1;
          }
        } else if (calendarType == CalendarTypeEnum.LUNAR) {
          if (selectedYear == 2099 && (selectedMonth > 12 || (selectedMonth ==
              12 && selectedDay > 31))) {
            selectedMonth = 11;
            selectedDay = 31;
            refreshPickerList = 1;
          }
        }
        if (refreshPickerList != 0) {
          refreshPickerValues();
        }
      } catch (Exception ignored) {
        ignored.printStackTrace();
      }
    }
  }

  //更新日期选择器
  public final void updateDayPicker() {
    // Rebuilds the day list and resets the wheel range to match before handing over the new
    // values, then asks for a redraw.
    updateDayList();
    dayPicker.setMaxValue(dayItems.size() - 1);
    dayPicker.setMinValue(0);
    dayPicker.setDisplayedValues(dayItems);
    dayPicker.postInvalidate();
  }

  //更新月份选择器
  public final void updateMonthPicker() {
    updateMonthList();
    monthPicker.setMaxValue(monthItems.size() - 1);
    monthPicker.setMinValue(0);
    monthPicker.setDisplayedValues(monthItems);
    monthPicker.postInvalidate();
  }

  /**
   * 设置初始显示的日期
   */
  public void setCalendar(Calendar calendar) {
    // Takes a solar Calendar and stores it in the current calendarType's form; null leaves
    // everything unchanged.
    if (calendar == null) {
      return;
    }
    selectedYear = calendar.get(Calendar.YEAR);
    selectedMonth = calendar.get(Calendar.MONTH);
    selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
    // In lunar mode the solar fields are converted at once, so selectedMonth becomes a 1-based
    // lunar month.
    if (calendarType == CalendarTypeEnum.LUNAR) {
      int[] lunar = LunarCalendar.solarToLunar(selectedYear, selectedMonth, selectedDay);
      selectedYear = lunar[0];
      selectedMonth = lunar[1];
      selectedDay = lunar[2];
      isLeap = lunar[3] > 0;
    }

    updateMonthList();
    updateDayList();
  }

  /**
   * @description 刷新日期列表
   */
  public final void updateDayList() {
    // Each entry's value is the day number from 1 to the month's length; the labels differ by
    // calendar type.
    if (dayItems == null) {
      dayItems = new ArrayList<>();
    }
    dayItems.clear();
    int selectedDays;
    // A leap month's length comes from leapMonthDays, since monthDays takes only the regular month
    // number.
    if (calendarType == CalendarTypeEnum.LUNAR) {
      if (!isLeap) {
        selectedDays = LunarCalendar.monthDays(selectedYear, selectedMonth);
      } else {
        selectedDays = LunarCalendar.leapMonthDays(selectedYear);
      }
      for (int day = 1; day <= selectedDays; day = day + 1) {
        dayItems.add(new NumberItem(formatLunarNumber(day, 2, isLeap), day));
      }
    } else {
      int selectedMonthIndex = selectedMonth;
      // Gregorian leap rule: 2024 and 2000 give 29 days, 1900 gives 28.
      if (selectedMonthIndex == Calendar.FEBRUARY) {// 2月
        if (selectedYear % 4 == 0 && selectedYear % 100 != 0 || selectedYear % 400 == 0) { // 闰年
          selectedDays = 29;
        } else {
          selectedDays = 28;
        }
      } else {
        // A negative month is treated as January before the table lookup; the modulo keeps the
        // index within the table.
        if (selectedMonthIndex < 0) {
          selectedMonthIndex = 0;
        }
        selectedDays = LunarCalendar.DAYS_IN_MONTH[selectedMonthIndex % LunarCalendar.DAYS_IN_MONTH.length];
      }
      Calendar c = Calendar.getInstance();
      // The Calendar walks the month one day at a time so each label can read its own weekday.
      c.set(selectedYear, selectedMonth, 1);
      for (int day = 1; day <= selectedDays; day = day + 1) {
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int tempDay = c.get(Calendar.DAY_OF_MONTH);
        String text = "";
        // Compared against the date captured at construction, so only that date is tagged "今天".
        if (currentYear == year && currentMonth == month && currentDay == tempDay) {
          text = String.format(Locale.getDefault(), "%02d日 今天", tempDay);
        } else {
          String temp = "";
          // DAY_OF_WEEK runs from Calendar.SUNDAY = 1 to SATURDAY = 7, so subtracting 1 gives
          // indexes 0 to 6 into the first row of WeekNames.NAMES.
          int weekIndex = c.get(Calendar.DAY_OF_WEEK);
          switch (weekIndex) {
            case Calendar.MONDAY:
              temp = WeekNames.NAMES[0][Calendar.MONDAY - 1];
              break;
            case Calendar.TUESDAY:
              temp = WeekNames.NAMES[0][Calendar.TUESDAY - 1];
              break;
            case Calendar.WEDNESDAY:
              temp = WeekNames.NAMES[0][Calendar.WEDNESDAY - 1];
              break;
            case Calendar.THURSDAY:
              temp = WeekNames.NAMES[0][Calendar.THURSDAY - 1];
              break;
            case Calendar.FRIDAY:
              temp = WeekNames.NAMES[0][Calendar.FRIDAY - 1];
              break;
            case Calendar.SATURDAY:
              temp = WeekNames.NAMES[0][Calendar.SATURDAY - 1];
              break;
            case Calendar.SUNDAY:
              temp = WeekNames.NAMES[0][Calendar.SUNDAY - 1];
              break;
            default:
              break;
          }
          text = String.format(Locale.getDefault(), "%02d日 %s", tempDay, temp);
        }
        // The value stays the plain day number, while the label adds the weekday or "今天".
        dayItems.add(new NumberItem(text, day));
        c.add(Calendar.DAY_OF_MONTH, 1);
      }
    }
  }

  /**
   * @description 刷新月份列表
   */
  public final void updateMonthList() {
    if (monthItems == null) {
      monthItems = new ArrayList<>();
    }
    monthItems.clear();
    if (calendarType == CalendarTypeEnum.LUNAR) {
      // Lunar months carry 1-based values; when leapMonth matches a month, a leap entry with the
      // same value and type 1 is added right after it.
      int leapMonth = LunarCalendar.leapMonth(selectedYear);
      for (int i = 1; i <= 12; i = i + 1) {
        monthItems.add(new NumberItem(formatLunarNumber(i, 1, false), i));
        if (leapMonth == i) {
          // For example, with a leap fourth month the list has 13 entries and the fifth one is the
          // leap fourth month.
          monthItems.add(new NumberItem(formatLunarNumber(i, 1, true), i, 1));
        }
      }
    } else {
      for (int i = 1; i <= 12; i = i + 1) {
        // Labels read "01月" to "12月" while values are 0 to 11, matching Calendar.MONTH.
        monthItems.add(new NumberItem(formatNumber(i, 1), i - 1));
      }
    }
  }

  /**
   * @description 更新显示值
   */
  public final void refreshPickerValues() {
    // Wheels are set by label text, so the text built here must equal the labels in yearItems,
    // monthItems and dayItems.
    if (calendarType == CalendarTypeEnum.LUNAR) {
      yearPicker.setValue(formatLunarNumber(selectedYear, 0, isLeap));
      monthPicker.setValue(formatLunarNumber(selectedMonth, 1, isLeap));
      dayPicker.setValue(formatLunarNumber(selectedDay, 2, isLeap));
    } else {
      yearPicker.setValue(formatNumber(selectedYear, 0));
      // selectedMonth is zero-based in solar mode, while labels count from 1.
      monthPicker.setValue(formatNumber(selectedMonth + 1, 1));
      dayPicker.setValue(formatNumber(selectedDay, 2));
    }
  }

  /**
   * @description 显示弹窗
   */
  public void show() {
    // Exceptions thrown by show(), for example when the window cannot be added, are printed rather
    // than passed to the caller.
    try {
      if (dialog != null) {
        dialog.show();
      }
    } catch (Exception ignored) {
      ignored.printStackTrace();
    }
  }

  @Override
  public void onClick(View v) {
    //确认按钮
    if (v.getId() == R.id.popup_button_confirm) {
      //销毁弹窗
      dialog.dismiss();
      // The dialog is closed whether or not a listener is set; only the callback depends on it.
      if (listener != null) {
        int year = selectedYear;
        int month = selectedMonth;
        int day = selectedDay;
        // Lunar to solar through LunarConverter's tables; the result is stored with a zero-based
        // month so both paths hand back the same form.
        if (calendarType == CalendarTypeEnum.LUNAR) {
          // 农历转公历
          int lunarYear = selectedYear;
          int lunarMonth = selectedMonth;
          int lunarDay = selectedDay;
          boolean leap = isLeap;
          // Each table is indexed by year minus its own first element.
          int monthInfo = LunarConverter.LUNAR_MONTH_INFO[lunarYear - LunarConverter.LUNAR_MONTH_INFO[0]];
          int leapMonth = LunarConverter.readBits(monthInfo, 4, 13);
          // Turns the month into the number of months to count: a regular month up to the leap
          // month, or any month when there is none, is decremented; a later month keeps its number
          // so the leap month is counted too.
          if (!leap) {
            if (lunarMonth <= leapMonth || leapMonth == 0) {
              lunarMonth--;
            }
          } else {
            lunarMonth = leapMonth;
          }
          // 所选月份之前的农历天数
          int passedDays = 0;
          // Example with a leap fourth month: regular month 6 sums six months (1 to 4, the leap
          // month, then 5), while the leap month sums four months.
          for (int i = 0; i < lunarMonth; i++) {
            passedDays += LunarConverter.readBits(monthInfo, 1, 12 - i) == 1 ? 30 : 29;
          }
          int newYearInfo = LunarConverter.NEW_YEAR_SOLAR_INFO[lunarYear - LunarConverter.NEW_YEAR_SOLAR_INFO[0]];
          // Day number of the lunar year's first day, plus the days already passed, plus the lunar
          // day minus 1.
          long dayNumber = LunarConverter.solarToDayNumber(LunarConverter.readBits(newYearInfo, 12, 9),
              LunarConverter.readBits(newYearInfo, 4, 5), LunarConverter.readBits(newYearInfo, 5, 0))
              + (passedDays + lunarDay) - 1L;
          // 日序号转公历年月日
          long solarYear = (10000L * dayNumber + 14780L) / 3652425L;
          // The estimated year is checked by counting its start under the Gregorian leap rules; if
          // the day falls before that start, the previous year is used.
          long yearStart = solarYear / 4L + solarYear * 365L - solarYear / 100L;
          long dayOfYear = dayNumber - (solarYear / 400L + yearStart);
          if (dayOfYear < 0L) {
            solarYear -= 1L;
            long prevYearStart = solarYear / 4L + 365L * solarYear - solarYear / 100L;
            dayOfYear = dayNumber - (solarYear / 400L + prevYearStart);
          }
          // Months are counted from March: adding 2, taking the remainder by 12 and adding 1 turns
          // index 0 into month 3, and indexes 10 and 11 move into the next year.
          long monthIndex = (100L * dayOfYear + 52L) / 3060L;
          long shiftedMonth = 2L + monthIndex;
          long solarMonth = shiftedMonth % 12L + 1L;
          long resultYear = shiftedMonth / 12L + solarYear;
          long solarDay = dayOfYear - (monthIndex * 306L + 5L) / 10L + 1L;
          int[] solar = new int[4];
          solar[0] = (int) resultYear;
          solar[1] = (int) solarMonth;
          solar[2] = (int) solarDay;
          year = solar[0];
          // Converted to a zero-based month to match Calendar.MONTH and the solar path.
          month = solar[1] - 1;
          day = solar[2];
        }
        //封装日期数据并回调
        SelectedDate date = new SelectedDate();
        // In lunar mode these are the converted solar values, while calendarType still reports
        // LUNAR.
        date.year = year;
        date.month = month;
        date.day = day;
        date.calendarType = calendarType;
        listener.onConfirm(this, date);
      }
    } else if (v.getId() == R.id.popup_button_cancel) {//取消按钮
      //销毁弹窗
      dialog.cancel();
      // Dialog.cancel also dismisses, so onDismiss follows for cancel as it does for confirm.
      if (listener != null) {
        listener.onCancel(this);
      }
    } else if (v.getId() == R.id.popup_every_year) {//每年重复
      //是否每年重复状态改变
      everyYearSelected = !everyYearSelected;
      // Same icon choice as in onCreate, which shows a value set before the dialog opens.
      everyYearTag.setImageResource(everyYearSelected ? R.drawable.calendar_event_icon_switch_selected :
          R.drawable.calendar_event_icon_switch_unselected);
    }
  }


  /**
   * onConfirm fires only from the confirm button and onCancel only from the cancel button;
   * onDismiss fires on every close, including a touch outside or the back key.
   */
  public interface OnPickerActionListener {

    /**
     * 确定按钮的点击事件
     */
    void onConfirm(AlertTimePicker picker, SelectedDate select);

    /**
     * Alert弹窗取消
     */
    void onCancel(AlertTimePicker picker);

    //弹窗销毁时的回调
    void onDismiss(AlertTimePicker picker);
  }
}

/*
 * A bottom-anchored wheel date picker. Its Builder fills a Params object in which 0 means unset,
 * and the constructor turns that into fixed minimum and maximum dates and a starting selection.
 * onCreate sets up the wheels and clamps the selection into range. From then on, a year change
 * re-runs refreshMonths and a month change re-runs refreshDays, so month and day ranges narrow in
 * the first and last year and month. With showDay false the day wheel is hidden and only {year,
 * month} is reported.
 */
package com.dravivan.seller.view.widget.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravivan.seller.R;

import java.util.Calendar;

/**
 * Bottom dialog with year, month and day wheels, built by {@link Builder}. The choice can be held
 * between a smallest and a largest date; confirm reports {year, month, day} (month and day from 1),
 * cancel (button or back) reports onCancel.
 */
public class DatePickerDialog extends Dialog {

    public interface OnDateSelectedListener {
        /**
         * The array holds three values when the day wheel is shown and two otherwise.
         */
        void onDateSelected(int[] dates);

        void onCancel();
    }

    /** What a builder collects; 0 means "not set". */
    static class Params {
        /**
         * Minimum and maximum are stored as plain calendar values (months 1 to 12); the select
         * fields also end up as plain values because the setters add 1.
         */
        int minYear, minMonth, minDay;
        int maxYear, maxMonth, maxDay;
        int selectYear, selectMonth, selectDay;
        OnDateSelectedListener listener;
    }

    public static class Builder {
        private final Context context;
        private final Params params = new Params();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMinYear(int year) {
            params.minYear = year;
            return this;
        }

        public Builder setMinMonth(int month) {
            params.minMonth = month;
            return this;
        }

        public Builder setMinDay(int day) {
            params.minDay = day;
            return this;
        }

        /** Together with setMaxMonth/setMaxDay: the latest date that can be chosen. */
        public Builder setMaxYear(int year) {
            params.maxYear = year;
            return this;
        }

        public Builder setMaxMonth(int month) {
            params.maxMonth = month;
            return this;
        }

        public Builder setMaxDay(int day) {
            params.maxDay = day;
            return this;
        }

        /**
         * Year shown first, as a zero-based position counted from year 1: pass year - 1. The
         * month and day setters count the same way (month - 1, day - 1).
         */
        public Builder setSelectYear(int position) {
            // Adding 1 turns a position back into a year, so position 2023 gives 2023 + 1 = 2024.
            // A position of -1 gives 0, which counts as unset, and the dialog then starts at
            // today's date.
            params.selectYear = position + 1;
            return this;
        }

        public Builder setSelectMonth(int position) {
            params.selectMonth = position + 1;
            return this;
        }

        public Builder setSelectDay(int position) {
            params.selectDay = position + 1;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            params.listener = listener;
            return this;
        }

        public DatePickerDialog create() {
            // The builder always asks for the day wheel.
            return new DatePickerDialog(context, params, true);
        }
    }

    /**
     * Lowest year when no minimum is set, unless the maximum year is earlier.
     */
    private static final int DEFAULT_MIN_YEAR = 2000;

    private final boolean showDay;
    private final OnDateSelectedListener listener;
    private final int minYear, minMonth, minDay, maxYear, maxMonth, maxDay;
    /**
     * The current selection (month from 1). The wheel listeners update it, and refreshMonths and
     * refreshDays keep it inside the allowed bounds.
     */
    private int year, month, day;

    private NumberPicker npYear, npMonth, npDay;

    DatePickerDialog(Context context, Params p, boolean showDay) {
        super(context, R.style.PickerDialog);
        this.showDay = showDay;
        this.listener = p.listener;

        Calendar today = Calendar.getInstance();
        // With no maximum, the latest year is the current year, or the minimum year if that is
        // later; for example a minimum of 2030 makes 2030 the latest year.
        int maxY = p.maxYear > 0 ? p.maxYear : Math.max(today.get(Calendar.YEAR), p.minYear);
        // With no minimum, the earliest year is 2000, or the maximum year if that is earlier; for
        // example a maximum of 1995 makes 1995 the earliest.
        int minY = p.minYear > 0 ? p.minYear : Math.min(DEFAULT_MIN_YEAR, maxY);
        int maxM = clamp(p.maxMonth > 0 ? p.maxMonth : 12, 1, 12);
        int minM = clamp(p.minMonth > 0 ? p.minMonth : 1, 1, 12);
        // Day bounds are cut to the length of their month; a maximum of Feb 31 in 2023 becomes 28.
        // This is why the year and month bounds are worked out first.
        int maxD = clamp(p.maxDay > 0 ? p.maxDay : 31, 1, monthLength(maxY, maxM));
        int minD = clamp(p.minDay > 0 ? p.minDay : 1, 1, monthLength(minY, minM));
        if (compare(minY, minM, minD, maxY, maxM, maxD) > 0) {
            // A smallest date after the largest one: only the largest can be chosen.
            minY = maxY;
            minM = maxM;
            minD = maxD;
        }
        minYear = minY;
        minMonth = minM;
        minDay = minD;
        maxYear = maxY;
        maxMonth = maxM;
        maxDay = maxD;

        // The selection defaults to today and is not range-checked here; onCreate and the refresh
        // methods clamp it. Without a day wheel the day starts at 1.
        year = p.selectYear > 0 ? p.selectYear : today.get(Calendar.YEAR);
        month = p.selectMonth > 0 ? p.selectMonth : today.get(Calendar.MONTH) + 1;
        day = p.selectDay > 0 ? p.selectDay : (showDay ? today.get(Calendar.DAY_OF_MONTH) : 1);

        // This runs for back presses and for cancel() from the cancel button, but not for the
        // dismiss() done on confirm.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel_picker);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        ((TextView) findViewById(R.id.tvPickerTitle)).setText(showDay ? "选择日期" : "选择月份");
        ((TextView) findViewById(R.id.tvPickerFirstUnit)).setText("年");
        ((TextView) findViewById(R.id.tvPickerSecondUnit)).setText("月");
        ((TextView) findViewById(R.id.tvPickerThirdUnit)).setText("日");
        npYear = (NumberPicker) findViewById(R.id.npPickerFirst);
        npMonth = (NumberPicker) findViewById(R.id.npPickerSecond);
        npDay = (NumberPicker) findViewById(R.id.npPickerThird);
        if (!showDay) {
            npDay.setVisibility(View.GONE);
            findViewById(R.id.tvPickerThirdUnit).setVisibility(View.GONE);
        }
        for (NumberPicker picker : new NumberPicker[]{npYear, npMonth, npDay}) {
            // Keeps the wheels' inner text fields from taking focus, so values are picked by
            // scrolling.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        }

        // Clamped before setValue; for example a start in 2024 with a maximum of 2020 shows 2020.
        year = clamp(year, minYear, maxYear);
        npYear.setMinValue(minYear);
        npYear.setMaxValue(maxYear);
        npYear.setValue(year);
        // Without wrapping, scrolling past the last year does not jump back to the first.
        npYear.setWrapSelectorWheel(false);
        // Fills the month and day wheels from the clamped year before the listeners are attached.
        refreshMonths();

        npYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                year = newVal;
                // The month and day bounds depend on the year, so both are worked out again in
                // that order.
                refreshMonths();
            }
        });
        npMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                month = newVal;
                refreshDays();
            }
        });
        npDay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                day = newVal;
            }
        });

        findViewById(R.id.tvPickerCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.tvPickerConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses dismiss rather than cancel so that onCancel is not also reported. The
                // fields already hold the values last set by the wheels.
                dismiss();
                if (listener != null) {
                    listener.onDateSelected(showDay ? new int[]{year, month, day} : new int[]{year, month});
                }
            }
        });
    }

    /** Month range of the chosen year; keeps the month inside it. */
    private void refreshMonths() {
        // With a range of 2020-03-15 to 2024-06-10, the year 2020 allows months 3 to 12, 2024
        // allows 1 to 6, and the years in between allow 1 to 12.
        int lo = year == minYear ? minMonth : 1;
        int hi = year == maxYear ? maxMonth : 12;
        // For example, month 9 becomes 6 when the year is moved to 2024 in the range above.
        month = clamp(month, lo, hi);
        setRange(npMonth, lo, hi, month);
        refreshDays();
    }

    /** Day range of the chosen month; keeps the day inside it. */
    private void refreshDays() {
        int lo = (year == minYear && month == minMonth) ? minDay : 1;
        // Outside the last month the limit is the month's real length; for example Feb 2023 gives
        // 28.
        int hi = (year == maxYear && month == maxMonth) ? maxDay : monthLength(year, month);
        // For example, day 31 becomes 28 when the month is moved to Feb 2023.
        day = clamp(day, lo, hi);
        setRange(npDay, lo, hi, day);
    }

    private static void setRange(NumberPicker picker, int lo, int hi, int value) {
        picker.setMinValue(lo);
        picker.setMaxValue(hi);
        picker.setValue(value);
        // The wheel wraps only when it holds at least four values; a range of 1 to 3 stops at its
        // ends.
        picker.setWrapSelectorWheel(hi - lo > 2);
    }

    static int clamp(int value, int lo, int hi) {
        // If lo is greater than hi the result is lo; for example clamp(5, 1, 12) = 5 and clamp(0,
        // 1, 12) = 1.
        return Math.max(lo, Math.min(hi, value));
    }

    static int monthLength(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing the fields leaves only year and month set (Calendar counts months from 0, hence
        // month - 1), so getActualMaximum gives 28 to 31; for example (2024, 2) gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int compare(int y1, int m1, int d1, int y2, int m2, int d2) {
        if (y1 != y2) return y1 < y2 ? -1 : 1;
        if (m1 != m2) return m1 < m2 ? -1 : 1;
        // Returns a negative number, zero or a positive number, comparing year first, then month,
        // then day.
        return Integer.compare(d1, d2);
    }
}

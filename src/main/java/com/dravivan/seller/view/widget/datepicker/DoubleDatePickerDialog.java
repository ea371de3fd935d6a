package com.dravivan.seller.view.widget.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.dravivan.seller.R;

/**
 * Dialog with two date wheels, a start date and an end date, both starting at the given date.
 * Confirm reports both to the listener (months from 0, as DatePicker gives them); checking that
 * the start is not after the end is left to the caller. isDayVisible false hides the day wheels.
 */
public class DoubleDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnDateSetListener {
        void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth,
                       DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth);
    }

    private final DatePicker mDatePickerStart;
    private final DatePicker mDatePickerEnd;
    private final OnDateSetListener mCallBack;

    /**
     * @param theme       dialog theme, 0 for the context's alert dialog theme
     * @param monthOfYear month from 0
     */
    public DoubleDatePickerDialog(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear,
                                  int dayOfMonth, boolean isDayVisible) {
        super(context, theme);
        mCallBack = callBack;

        setButton(BUTTON_POSITIVE, "确 定", this);
        setButton(BUTTON_NEGATIVE, "取 消", this);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_double_date, null);
        setView(view);
        mDatePickerStart = (DatePicker) view.findViewById(R.id.datePickerStart);
        mDatePickerEnd = (DatePicker) view.findViewById(R.id.datePickerEnd);
        mDatePickerStart.init(year, monthOfYear, dayOfMonth, null);
        mDatePickerEnd.init(year, monthOfYear, dayOfMonth, null);

        if (!isDayVisible) {
            hideDay(mDatePickerStart);
            hideDay(mDatePickerEnd);
        }
    }

    /** Hides the day wheel of a spinner-mode DatePicker. */
    private static void hideDay(DatePicker picker) {
        int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
        View day = dayId == 0 ? null : picker.findViewById(dayId);
        if (day != null) {
            day.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && mCallBack != null) {
            // Takes a value typed into a wheel but not yet committed.
            mDatePickerStart.clearFocus();
            mDatePickerEnd.clearFocus();
            mCallBack.onDateSet(mDatePickerStart, mDatePickerStart.getYear(), mDatePickerStart.getMonth(),
                    mDatePickerStart.getDayOfMonth(), mDatePickerEnd, mDatePickerEnd.getYear(),
                    mDatePickerEnd.getMonth(), mDatePickerEnd.getDayOfMonth());
        }
    }
}

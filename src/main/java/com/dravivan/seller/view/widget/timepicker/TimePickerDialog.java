/*
 * Shows three NumberPicker wheels in a dialog anchored to the bottom of the screen. The values
 * array holds the current hour, minute and second: it is seeded from the Builder after clamping,
 * updated by each wheel's change listener, and copied to the listener on confirm. Cancel, by
 * button or back, goes through Dialog.cancel, which fires the cancel listener set in the
 * constructor. Confirm uses dismiss, so it reports only the selection.
 */
package com.dravivan.seller.view.widget.timepicker;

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

/**
 * Bottom dialog with hour, minute and second wheels, built by {@link Builder}. It keeps the date
 * picker's names: setSelectYear/Month/Day take the hour, minute and second shown first, and
 * onDateSelected reports {hour, minute, second}. Cancel (button or back) reports onCancel.
 */
public class TimePickerDialog extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        /**
         * Unset fields stay 0, so the wheels open at 0:0:0.
         */
        private int hour, minute, second;
        private OnDateSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Hour shown first, 0 to 23. */
        public Builder setSelectYear(int hour) {
            this.hour = hour;
            return this;
        }

        /** Minute shown first, 0 to 59. */
        public Builder setSelectMonth(int minute) {
            this.minute = minute;
            return this;
        }

        /** Second shown first, 0 to 59. */
        public Builder setSelectDay(int second) {
            this.second = second;
            return this;
        }

        public TimePickerDialog create() {
            return new TimePickerDialog(context, hour, minute, second, listener);
        }
    }

    private final OnDateSelectedListener listener;
    private final int[] values;

    private TimePickerDialog(Context context, int hour, int minute, int second, OnDateSelectedListener listener) {
        super(context, R.style.PickerDialog);
        this.listener = listener;
        // Index 0 is hour, 1 is minute and 2 is second, matching the wheel order. For example,
        // hour 25 becomes 23 and minute -5 becomes 0, so setValue below always gets an in-range
        // value.
        this.values = new int[]{clamp(hour, 23), clamp(minute, 59), clamp(second, 59)};
        // Fires on Dialog.cancel (the cancel button or back) but not on dismiss, so confirming
        // never also reports onCancel.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (TimePickerDialog.this.listener != null) {
                    TimePickerDialog.this.listener.onCancel();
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

        ((TextView) findViewById(R.id.tvPickerTitle)).setText("选择时间");
        ((TextView) findViewById(R.id.tvPickerFirstUnit)).setText("时");
        ((TextView) findViewById(R.id.tvPickerSecondUnit)).setText("分");
        ((TextView) findViewById(R.id.tvPickerThirdUnit)).setText("秒");
        NumberPicker[] pickers = {
                (NumberPicker) findViewById(R.id.npPickerFirst),
                (NumberPicker) findViewById(R.id.npPickerSecond),
                (NumberPicker) findViewById(R.id.npPickerThird)};
        // These must match the bounds used by clamp in the constructor.
        int[] max = {23, 59, 59};
        for (int i = 0; i < pickers.length; i++) {
            final int column = i;
            NumberPicker picker = pickers[i];
            // Keeps the wheel's inner text field from taking focus and opening the keyboard.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setMinValue(0);
            picker.setMaxValue(max[i]);
            // Set after min and max, so the clamped value fits the range.
            picker.setValue(values[i]);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // column is a final copy of i, so each listener writes its own slot of the
                    // shared array.
                    values[column] = newVal;
                }
            });
        }

        findViewById(R.id.tvPickerCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.tvPickerConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss is used rather than cancel, so the cancel listener stays silent.
                dismiss();
                if (listener != null) {
                    // A copy is passed so the listener cannot change the dialog's own array.
                    listener.onDateSelected(values.clone());
                }
            }
        });
    }

    private static int clamp(int value, int max) {
        // Limits value to 0..max; for example clamp(60, 59) gives 59 and clamp(-1, 23) gives 0.
        return Math.max(0, Math.min(max, value));
    }
}

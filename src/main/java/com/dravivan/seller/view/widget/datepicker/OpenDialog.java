package com.dravivan.seller.view.widget.datepicker;

import android.content.Context;

/**
 * Month picker: the {@link DatePickerDialog} with year and month wheels only. Confirm reports
 * {year, month} (month from 1) to a DatePickerDialog.OnDateSelectedListener.
 */
public class OpenDialog extends DatePickerDialog {

    public static class Builder {
        private final Context context;
        private final Params params = new Params();

        public Builder(Context context) {
            this.context = context;
        }

        /** Together with setMaxMonth: the latest month that can be chosen. */
        public Builder setMaxYear(int year) {
            params.maxYear = year;
            return this;
        }

        public Builder setMaxMonth(int month) {
            params.maxMonth = month;
            return this;
        }

        /** Year shown first, as a zero-based position counted from year 1: pass year - 1. */
        public Builder setSelectYear(int position) {
            params.selectYear = position + 1;
            return this;
        }

        /** Month shown first, zero-based: pass month - 1. */
        public Builder setSelectMonth(int position) {
            params.selectMonth = position + 1;
            return this;
        }

        public Builder setOnDateSelectedListener(DatePickerDialog.OnDateSelectedListener listener) {
            params.listener = listener;
            return this;
        }

        public OpenDialog create() {
            return new OpenDialog(context, params);
        }
    }

    OpenDialog(Context context, Params params) {
        super(context, params, false);
    }
}

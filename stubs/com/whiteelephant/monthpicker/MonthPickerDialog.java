/*
 * Stand-in for the month picker library, which no registry serves: a dialog with one number
 * picker, of months (0-11) or of years, whose OK answers onDateSet(month, year).
 */
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;

public class MonthPickerDialog {
    private final AlertDialog dialog;

    private MonthPickerDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private final int year;
        private final int month;
        private boolean yearOnly;
        private int minYear = 1900;
        private int maxYear = 2100;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.year = year;
            this.month = month;
        }

        public Builder showMonthOnly() {
            yearOnly = false;
            return this;
        }

        public Builder showYearOnly() {
            yearOnly = true;
            return this;
        }

        public Builder setYearRange(int minYear, int maxYear) {
            this.minYear = minYear;
            this.maxYear = maxYear;
            return this;
        }

        public MonthPickerDialog build() {
            final NumberPicker picker = new NumberPicker(context);
            // With neither showMonthOnly nor showYearOnly called, this stub shows months alone,
            // where the library shows month and year together; here only one value is picked and
            // the other comes back as given to the builder.
            if (yearOnly) {
                picker.setMinValue(minYear);
                picker.setMaxValue(maxYear);
                picker.setValue(Math.max(minYear, Math.min(maxYear, year)));
            } else {
                picker.setMinValue(0);
                picker.setMaxValue(11);
                picker.setDisplayedValues(new DateFormatSymbols().getShortMonths());
                picker.setValue(Math.max(0, Math.min(11, month)));
            }
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(picker)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            listener.onDateSet(yearOnly ? month : picker.getValue(), yearOnly ? picker.getValue() : year);
                        }
                    })
                    .create();
            return new MonthPickerDialog(dialog);
        }
    }
}

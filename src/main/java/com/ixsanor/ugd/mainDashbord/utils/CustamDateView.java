/*
 * Chains two date picker dialogs: picking the from date opens the to dialog, and only picking the
 * to date calls the listener with both strings. Both dialogs open on today's date, read once when
 * showDatepickerView runs. setOnDateselectListner must be called before the second date is picked.
 * Cancelling either dialog ends the chain without a callback.
 */
package com.ixsanor.ugd.mainDashbord.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.ixsanor.ugd.mainDashbord.interfaces.DateListner;

import java.util.Calendar;

/**
 * Asks for a from date and then a to date, and answers onDateSelected with both as dd-MM-yyyy.
 */
public class CustamDateView {
    private final Context mContext;
    private DateListner mDateListner;

    public CustamDateView(Context context) {
        this.mContext = context;
    }

    public void setOnDateselectListner(DateListner dateListner) {
        this.mDateListner = dateListner;
    }

    public void showDatepickerView() {
        final Calendar today = Calendar.getInstance();
        DatePickerDialog fromDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Held as final so the inner listener can pair it with the to date.
                final String fromDate = format(year, month, day);
                DatePickerDialog toDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Nothing checks that the to date falls on or after the from date.
                        mDateListner.onDateSelected(fromDate, format(year, month, day));
                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                toDialog.setTitle("To date");
                toDialog.show();
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        fromDialog.setTitle("From date");
        fromDialog.show();
    }

    private static String format(int year, int month, int day) {
        // The picker's month is 0-based, hence the +1, and %02d pads to two digits, so day 7 with
        // picker month 2 gives "07-03".
        return String.format("%02d-%02d-%04d", day, month + 1, year);
    }
}

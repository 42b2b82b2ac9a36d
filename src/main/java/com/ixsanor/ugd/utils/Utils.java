/*
 * Static helpers for date filtering and number formatting: spinner labels mapped to period codes,
 * month lists, February's last day and decimal rounding.
 */
package com.ixsanor.ugd.utils;

import com.google.gson.internal.LinkedHashTreeMap;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.GregorianCalendar;

public class Utils {

   /**
    * Gson's LinkedHashTreeMap iterates in insertion order, so the labels come out in the order put
    * here, mapped to codes 1 to 6.
    */
   public static LinkedHashTreeMap<String, Long> spinnerDatesMapData(){

       LinkedHashTreeMap<String, Long> spinnerDatesMapData = new LinkedHashTreeMap<>();

       spinnerDatesMapData.put("This Month", 1L);
       spinnerDatesMapData.put("Last Month", 2L);
       spinnerDatesMapData.put("This Year", 3L);
       spinnerDatesMapData.put("Last Year", 4L);
       spinnerDatesMapData.put("Custom Month", 5L);
       spinnerDatesMapData.put("Custom Year", 6L);

       return spinnerDatesMapData;
   }

    /**
     * Months are numbered 1 to 12. February is in neither list, so callers must handle it on its
     * own, with februaryEnd.
     */
    public static ArrayList<Integer> mMonthsWith31Days(){
        ArrayList<Integer> mMonthsWith31Days = new ArrayList<>();
        mMonthsWith31Days.add(1);
        mMonthsWith31Days.add(3);
        mMonthsWith31Days.add(5);
        mMonthsWith31Days.add(7);
        mMonthsWith31Days.add(8);
        mMonthsWith31Days.add(10);
        mMonthsWith31Days.add(12);

        return mMonthsWith31Days;
    }

    public static ArrayList<Integer> mMonthsWith30Days(){
        ArrayList<Integer> mMonthsWith31Days = new ArrayList<>();
        mMonthsWith31Days.add(4);
        mMonthsWith31Days.add(6);
        mMonthsWith31Days.add(9);
        mMonthsWith31Days.add(11);

        return mMonthsWith31Days;
    }

    /**
     * February's last day as the date strings start it: "29-" in a leap year, "28-" otherwise.
     */
    public static String februaryEnd(int year) {
        // Example: 2024 gives "29-", 1900 gives "28-" and 2000 gives "29-", following the
        // Gregorian century rules.
        return new GregorianCalendar().isLeapYear(year) ? "29-" : "28-";
    }

    /**
     * Going through Double.toString rounds the decimal text rather than the binary value. For
     * example, round(2.675, 2) gives 2.68, whereas new BigDecimal(2.675) would round down to 2.67.
     * A null value throws on unboxing.
     */
    public static double round(Double value, int places) {
        BigDecimal bd = new BigDecimal(Double.toString(value));

        bd = bd.setScale(places, RoundingMode.HALF_UP);

        return bd.doubleValue();
    }
}

/*
 * Activity subclass that declares three view fields, a works-count text, a layout and a recycler,
 * with no methods or lifecycle overrides.
 */
package com.ixsanor.ugd.mainDashbord.utils;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomUtils extends AppCompatActivity {


    private TextView mWorksCount;
    private LinearLayout mTimeLineVsLocationLayout;
    private RecyclerView mWorksRecycler;

}

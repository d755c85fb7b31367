package com.belrivel.rongtongtouzi.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner choices shown as plain text (banks, provinces, cities, districts); getItem gives the
 * String itself.
 */
public class PerfectpersonalinfoAdapter extends ArrayAdapter<String> {

    public PerfectpersonalinfoAdapter(List<String> items, Context context) {
        // The given list is the adapter's data. Changes to it show after notifyDataSetChanged.
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}

/*
 * Turns a list of items into single-line dialog rows: ArrayAdapter builds the platform's
 * simple_list_item_1 row, and initializeViews then fills that row's text1 TextView for the item at
 * that position.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of a list dialog: one plain text line per item, filled by initializeViews.
 */
public abstract class ArrayDialogAdapter<T> extends ArrayAdapter<T>
{
    public ArrayDialogAdapter(ArrayList<T> objects, Context context)
    {
        super(context, android.R.layout.simple_list_item_1, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = super.getView(position, convertView, parent);
        // The base adapter has already set the text from the item's toString; initializeViews runs
        // after it, so whatever it sets replaces that text.
        initializeViews(getItem(position), (TextView) view.findViewById(android.R.id.text1));
        return view;
    }

    public abstract void initializeViews(T object, TextView textView);
}

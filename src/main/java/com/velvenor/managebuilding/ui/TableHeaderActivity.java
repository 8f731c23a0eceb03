/*
 * Single-fragment activity with a table layout whose header row is filled from a string array.
 * Calling setHeaderTexts makes the header visible and shows one header cell for each text.
 */
package com.velvenor.managebuilding.ui;

import android.view.View;
import android.widget.TextView;

import com.velvenor.managebuilding.R;

/**
 * 基础报表表格头活动
 */
public abstract class TableHeaderActivity extends SingleFragmentActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_table;
    }

    public void setHeaderTexts(String[] headerTexts) {
        // With null or no texts the header stays in its layout state.
        if (headerTexts == null||headerTexts.length==0) {
            return;
        }
        View headerView = findViewById(R.id.layout_table_header);
        headerView.setVisibility(View.VISIBLE);

        // Ten fixed header cells, so headerTexts may hold at most ten entries.
        TextView[] headerTextViews = new TextView[10];
        headerTextViews[0] = (TextView) findViewById(R.id.tv_header_0);
        headerTextViews[1] = (TextView) findViewById(R.id.tv_header_1);
        headerTextViews[2] = (TextView) findViewById(R.id.tv_header_2);
        headerTextViews[3] = (TextView) findViewById(R.id.tv_header_3);
        headerTextViews[4] = (TextView) findViewById(R.id.tv_header_4);
        headerTextViews[5] = (TextView) findViewById(R.id.tv_header_5);
        headerTextViews[6] = (TextView) findViewById(R.id.tv_header_6);
        headerTextViews[7] = (TextView) findViewById(R.id.tv_header_7);
        headerTextViews[8] = (TextView) findViewById(R.id.tv_header_8);
        headerTextViews[9] = (TextView) findViewById(R.id.tv_header_9);

        // Only the first headerTexts.length cells are shown and filled; the rest keep their layout
        // visibility.
        for (int i = 0; i < headerTexts.length; i++) {
            headerTextViews[i].setVisibility(View.VISIBLE);
            headerTextViews[i].setText(headerTexts[i]);
        }
    }
}

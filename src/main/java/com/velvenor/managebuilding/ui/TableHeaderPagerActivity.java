/*
 * Pager activity with a table header that appears only on one page. setHeaderTexts fills up to ten
 * header cells. updateHeaderVisibility then shows the header only when the current page index
 * equals getHeaderType, and only for types 0, 1 and 2. That method runs after filling, assuming
 * page 0, and again on each tab selection and each setNavigateTo.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

/**
 * 基础报表表格头活动
 */
public abstract class TableHeaderPagerActivity extends BasePagerActivity {
    /**
     * Cached header view, looked up when first needed by either method.
     */
    private View headerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pager_table;
    }

    public void setHeaderTexts(String[] headerTexts) {
        if (headerTexts == null || headerTexts.length == 0) {
            return;
        }
        // Unlike TableHeaderActivity, visibility is not set here; updateHeaderVisibility decides
        // it.
        headerView = findViewById(R.id.layout_table_header);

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

        for (int i = 0; i < headerTexts.length; i++) {
            headerTextViews[i].setVisibility(View.VISIBLE);
            headerTextViews[i].setText(headerTexts[i]);
        }
        // Assumes page 0: type 0 shows the header, while types 1 and 2 hide it until their tab is
        // selected.
        updateHeaderVisibility(0);
    }

    /**
     * Index of the page that shows the header. Only 0, 1 and 2 have any effect.
     */
    public abstract int getHeaderType();

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        super.onTabSelected(tab, fragmentTransaction);
        // Each tab change re-checks the header against the new tab position.
        updateHeaderVisibility(tab.getPosition());
    }

    /**
     * 仅当表头类型为 0、1、2 且与当前页相同时显示表头
     */
    private void updateHeaderVisibility(int index) {
        // For example, type 1 with index 1 shows the header and with index 0 hides it.
        int type = getHeaderType();
        if (headerView == null) {
            // The lookup happens here too, because tab or navigation events can arrive before
            // setHeaderTexts has cached the view.
            headerView = findViewById(R.id.layout_table_header);
        }
        // Any other type leaves the header as the layout set it.
        if (headerView != null && (type == 0 || type == 1 || type == 2)) {
            if (type == index) {
                headerView.setVisibility(View.VISIBLE);
            } else {
                headerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setNavigateTo(int index) {
        super.setNavigateTo(index);
        // Moving pages from code also updates the header.
        updateHeaderVisibility(index);
    }
}

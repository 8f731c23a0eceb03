/*
 * Shows the income page in the base H5 web view; the fragment only supplies the page's relative
 * path.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.base.BaseH5WebviewFragemnt;

public class EarningsFragment extends BaseH5WebviewFragemnt {

    @Override
    public String geturl() {
        return "/velvenorUI/intelligentFarmbyDY/myIncome.ht";
    }
}

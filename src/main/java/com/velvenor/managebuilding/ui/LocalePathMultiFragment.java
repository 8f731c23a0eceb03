/*
 * Shows a work-track page for one piece of equipment in a WebView and lets the user narrow it to a
 * single day. initData derives the first time range from the incoming params and builds the page
 * URL. initView then loads that URL, so initData must run first. The menu reloads the current URL
 * or opens a date picker, and a picked day rebuilds the URL and reloads. Every load marks the host
 * activity's result as OK, and any load error swaps in a bundled error page.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.entity.LocalePathMultiParams;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.Date;

/**
 * Holds the current range in beginDate and endDate, and the URL built from them in url; the picker
 * callback replaces all three.
 */
public class LocalePathMultiFragment extends BaseFragment {
    @BindView(R.id.web_view)
    WebView mWv;
    private String url;
    private LocalePathMultiParams params;
    private Date beginDate;
    private Date endDate;

    @Override
    public void initData() {
        super.initData();
        // When the fragment was not given LocalePathMultiParams, it falls back to empty equipment
        // and member codes, with both dates set to now.
        params = mBaseParams instanceof LocalePathMultiParams ? (LocalePathMultiParams) mBaseParams : new LocalePathMultiParams("", new Date(), new Date(), "");
        // If the incoming begin and end fall on the same day, the range is used as given.
        // Otherwise the begin is MyDateUtil.startOfDay of the end date, so the first load covers
        // only the range's final day.
        beginDate = MyDateUtil.isSameDay(params.getEndDate(), params.getBeginDate()) ? params.getBeginDate() : MyDateUtil.startOfDay(params.getEndDate());
        endDate = params.getEndDate();
        // The landIds query value is always empty here.
        url = buildUrl(params.getEquipId(), "", beginDate, endDate, params.getMemberCode());
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("作业轨迹");
        // Cookies are synced before the first load.
        MyUtils.syncCookies(mActivity);
        loadPage(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_base,
                container, false);
        ButterKnife.bind(this, view);

        // JavaScript is enabled for the loaded page, which is why the lint warning is suppressed
        // on this method.
        mWv.getSettings().setJavaScriptEnabled(true);
        mWv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("", "Finished loading URL: " + url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                Log.e("", "Error: " + description);
                // Replaces the failed page with the error page from the app's assets.
                mWv.loadUrl("file:///android_asset/error.html");
            }
        });

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_base, menu);
        // menu_base also holds other screens' items, which do nothing here.
        menu.findItem(R.id.action_save).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The date item opens the picker, and search reloads the current URL unchanged. Both cases
        // still fall through to super, whose return value is used.
        switch (item.getItemId()) {
            case R.id.menu_choose_released_chemical_corp:
                showDatePicker();
                break;
            case R.id.menu_base_search:
                loadPage(url);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDatePicker() {
        // Passes the current endDate to the dialog, along with the begin and end dates from the
        // original params.
        showDialog(BaseYMDTimeDialogFragment.newInstance(endDate, params.getBeginDate(), params.getEndDate())
                .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        // A null selection leaves the range and the page untouched. A picked day
                        // replaces the range with that whole day, from startOfDay to endOfDay.
                        if (date != null) {
                            beginDate = MyDateUtil.startOfDay(date);
                            endDate = MyDateUtil.endOfDay(date);
                            url = buildUrl(params.getEquipId(), "", beginDate, endDate, params.getMemberCode());
                            loadPage(url);
                        }
                    }
                }));
    }

    private void loadPage(String src) {
        // Each load, including a plain reload, sets the host activity's result to RESULT_OK.
        mActivity.setResult(Activity.RESULT_OK);
        // The date format puts a space between day and time, which is encoded here as %20. No
        // other characters are escaped.
        src = src.replaceAll(" ", "%20");
        LogUtil.logWarnTagged("url=", src);
        mWv.loadUrl(src);
    }

    /**
     * Joins the values into the query string as they are, without encoding. The type and
     * mobileConfig parameters are fixed.
     */
    public static String buildUrl(String equipId, String landIds, Date beginDate, Date endDate, String memberCode) {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/baseManage/gaodeMap.ht");
        return MyStringUtil.concatStrings(url, "?equipmentid=", equipId, "&landIds=", landIds, "&begintime=", MyDateUtil.formatQuietly(beginDate, "yyyy-MM-dd HH:mm"),
                "&endtime=", MyDateUtil.formatQuietly(endDate, "yyyy-MM-dd HH:mm"), "&memberCode=", memberCode, "&type=back&mobileConfig=android");
    }

}

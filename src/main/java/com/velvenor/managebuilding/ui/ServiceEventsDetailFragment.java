/*
 * Shows an HTML text fetched from a data-dictionary record in a WebView, titled by an optional
 * name. Callers build BaseParams with createParams. initData reads the record code and title from
 * mBaseParams, falls back to a default title and starts the request, and initView sets the title.
 * When the record exists, its textField1 is loaded as UTF-8 HTML.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.lang.reflect.Type;

public class ServiceEventsDetailFragment extends BaseFragment {
    @BindView(R.id.wv_content)
    WebView mWvContent;
    private String dataStatus;
    private String title;

    /**
     * Passes a null name, so initData uses the default service-events title.
     */
    public static BaseParams createParams(String dataStatus) {
        return createParams(dataStatus, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_events_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public static BaseParams createParams(String dataStatus, String dataStatusName) {
        BaseParams params = new BaseParams();
        params.setDataStatus(dataStatus);
        params.setDataStatusName(dataStatusName);
        return params;
    }

    private void loadContent(String dataStatus) {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/getDataDictionaryByRecordCodeAndMemberCodeAndDictFlag.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("dictFlag", "standardData");
        // The member code and the "standardData" flag are fixed; only recordCode varies.
        params.putParam("memberCode", "000000");
        params.putParam("recordCode", dataStatus);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Type type = new TypeToken<BaseOriginal<DDictionary>>() {
                }.getType();
                BaseOriginal<DDictionary> dictionaryBaseOriginal = new Gson().fromJson(response, type);
                DDictionary djangerous = dictionaryBaseOriginal.getData();
                // With no data the WebView stays empty and nothing is reported, the same as with a
                // network error.
                if (djangerous != null) {
                    mWvContent.getSettings().setDefaultTextEncodingName("UTF-8");
                    // Giving the charset in the MIME type keeps non-ASCII text from being misread.
                    mWvContent.loadData(djangerous.getTextField1(), "text/html; charset=UTF-8", null);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        dataStatus = mBaseParams.getDataStatus();
        title = mBaseParams.getDataStatusName();
        // Example: createParams("x") leaves the name null, so the title becomes the
        // forum_service_events string.
        if (MyStringUtil.isEmptyOrNullText(title)) {
            title = getString(R.string.forum_service_events);
        }
        loadContent(dataStatus);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // title is null here unless initData has already run.
        setTitleCustom(title);
    }
}

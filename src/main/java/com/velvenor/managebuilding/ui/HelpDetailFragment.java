/*
 * Shows help text in a WebView. initData posts a fixed dictionary query, and the first text field
 * of the response is loaded into mWvContent as HTML. onCreateView sets mWvContent through
 * ButterKnife, and the Volley callback later writes to it, so binding has to come before the
 * response is handled.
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
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

public class HelpDetailFragment extends BaseFragment {
    @BindView(R.id.wv_content)
    WebView mWvContent;

    @Override
    public void initData() {
        super.initData();
        loadHelpText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130969152, container, false);
        // Binding fills mWvContent from this inflated view; the response callback uses that field
        // directly.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(2131297283);
    }

    private void loadHelpText() {
        // The query is fixed (dictFlag HELP, memberCode 000000, recordCode DESC), so no value
        // depends on user input.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/getDataDictionaryByRecordCodeAndMemberCodeAndDictFlag.ht");
        ParamsNotEmpty paramsHelp = new ParamsNotEmpty();
        paramsHelp.putParam("dictFlag", "HELP");
        paramsHelp.putParam("memberCode", "000000");
        paramsHelp.putParam("recordCode", "DESC");

        // volleyPost delivers the body to onVolleyResponse as a string; errors reach an empty
        // onVolleyError, which leaves the web view blank.
        mActivity.volleyPost(url, paramsHelp.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                // BaseOriginal<DDictionary> rather than untyped maps.
                BaseOriginal<DDictionary> original = gson.fromJson(response,
                        new TypeToken<BaseOriginal<DDictionary>>() {
                        }.getType());
                DDictionary dDictionary = original.getData();
                // When the data object is missing, the page is left unchanged.
                if (dDictionary != null) {
                    mWvContent.getSettings().setDefaultTextEncodingName("UTF-8");
                    // The charset is given in the MIME type and the encoding argument is null, so
                    // the HTML is not treated as base64.
                    mWvContent.loadData(dDictionary.getTextField1(), "text/html; charset=UTF-8", null);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }
}

/*
 * Shows a statement page with a WebView filled with HTML fetched from a data-dictionary endpoint
 * and a text view that dials a number. ButterKnife binds the two views in onCreateView. initData
 * stores the code from the base parameters as dictCode and starts the request, and the reply's
 * textField1 is loaded into the WebView.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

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
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.lang.reflect.Type;

public class AssuranceFragment extends BaseFragment{
	@BindView(R.id.wv_content) 	 WebView mWvContent;
	@BindView(R.id.tv_assur) 	 TextView mTvAssr;
	private String dictCode;
	@Override 
	public void initData(){
		super.initData();
		// The code from the base parameters becomes the number dialed on click, with an empty
		// string used instead of an empty value.
		dictCode=MyStringUtil.ifEmptyUse(mBaseParams.getCode(),"");
		loadAssuranceText();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view=inflater.inflate(R.layout.fragment_assurance,container, false);
		ButterKnife.bind(this,view);
		return view;
	}

	@Override
	public void initView(View view, Bundle savedInstanceState){
		super.initView(view, savedInstanceState);
		setTitleCustom(R.string.ensureStatement);
		mTvAssr.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v){
				// Dials dictCode and then finishes the host activity, so the statement screen
				// closes.
				MyUtils.callPhone(mActivity, dictCode);
				mActivity.finish();
			}
		});
	}

	private void loadAssuranceText(){
		String url=ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/getDataDictionaryByRecordCodeAndMemberCodeAndDictFlag.ht");
		ParamsNotEmpty paramsNotEmpty=new ParamsNotEmpty();
		// The request uses fixed dictionary lookup parameters and none from the user.
		paramsNotEmpty.putParam("dictFlag", "standardData");
		paramsNotEmpty.putParam("memberCode", "000000");
		paramsNotEmpty.putParam("recordCode", "DBXY");
		mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse(){
			@Override
			public void onVolleyError(VolleyError error){

			}
			@Override
			public void onVolleyResponse(String response){
				Gson gson=new Gson();
				// A TypeToken keeps the generic BaseOriginal<DDictionary> type that erasure would
				// otherwise lose for Gson.
				Type type=new TypeToken<BaseOriginal<DDictionary>>(){
				}.getType();
				DDictionary dictionary=((BaseOriginal<DDictionary>)gson.fromJson(response, type)).getData();
				if(dictionary!=null){
					// The charset in the MIME type and the default encoding are both UTF-8, so
					// non-ASCII HTML renders correctly. The null encoding argument means the data
					// is not base64.
					mWvContent.getSettings().setDefaultTextEncodingName("UTF-8");
					mWvContent.loadData(dictionary.getTextField1(), "text/html; charset=UTF-8", null);
				}
			}
		});
	}

}

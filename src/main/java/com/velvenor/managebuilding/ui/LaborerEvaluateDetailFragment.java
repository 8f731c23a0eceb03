/*
 * Shows or collects one laborer's evaluation as a star rating plus text. initData copies the id,
 * name, mode and any existing score and text from mBaseParams. In read-only mode (type 1),
 * initView fills and locks the controls. Otherwise a submit menu item is added that checks and
 * posts the text and score. A successful post returns the score and text to the caller in a
 * BaseParams extra and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

/**
 * Description 劳务人员评价详情页面Fragment
 */
public class LaborerEvaluateDetailFragment extends BaseFragment {


    @BindView(R.id.rb_work_evaluate)
    RatingBar mRbWorkEvaluate;
    @BindView(R.id.tv_star_hint)
    TextView mTvStarHint;
    @BindView(R.id.et_evaluate_content)
    EditText mEtEvaluateContent;
    private String id;
    private String name;
    private String dataStatus;
    private String dataStatusName;
    /**
     * A value of 1 means read-only; any other value allows editing and submitting.
     */
    private int type;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_laborer_evaluate_detail,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        type=mBaseParams.getType();
        id=mBaseParams.getId();
        name=mBaseParams.getName();
        dataStatusName=mBaseParams.getDataStatusName();
        dataStatus=mBaseParams.getDataStatus();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.evaluation);
        // initView reads type, so initData must run first. The stored score is divided by 20 to
        // give stars: "80" becomes 4.0 stars, and a value parseDoubleOr cannot read falls back to
        // 60, which is 3 stars.
        if(type==1){
            mEtEvaluateContent.setEnabled(false);
            mRbWorkEvaluate.setIsIndicator(true);
            mEtEvaluateContent.setText(dataStatusName);
            mRbWorkEvaluate.setRating((float) (MyStringUtil.parseDoubleOr(dataStatus,60.0)/20.0));
            mTvStarHint.setText(R.string.star_hint);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if(type!=1){
            // Item id 1 is the one matched in onOptionsItemSelected. The item is not added in
            // read-only mode, so submission cannot start there.
            MenuUtil.addMenuItem(menu, 1, R.string.submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        switch (item.getItemId()) {
            case 1:
                submitEvaluation();
                break;
            default:
                // Items other than submit, such as home, go to the base class.
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    /*提交评论*/
    private void submitEvaluation(){
        String content=mEtEvaluateContent.getText().toString().trim();
        // Both non-empty text and a rating above zero are required; otherwise a toast is shown and
        // nothing is sent.
        if(MyStringUtil.isEmptyOrNullText(content)||mRbWorkEvaluate.getRating()==0){
            ToastUtil.showToast("\u8bf7\u586b\u5199\u5b8c\u6574\u8bc4\u5206\u548c\u8bc4\u4ef7\u5185\u5bb9\uff01");
            return;
        }
        String url= ApiConst.buildUrl("/velvenorUI/intelligentFarmbyDY/standard/laborManage/rLaborEvaluate/addEvaluate.ht");
        ParamsNotEmpty params=new ParamsNotEmpty();
        params.putParam("evaluationContent",content);
        // The score is the star count times 20, as computed by getScore.
        params.putParam("evaluationScore",getScore());
        params.putParam("staffId",id);
        params.putParam("staffName",name);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) {
                Gson gson=new Gson();
                SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                // Any result other than "1" (compared after trimming, ignoring case) shows the
                // server's message and leaves the screen open.
                if(!MyStringUtil.equalsTrimmedIgnoreCase("1",message.getResult())){
                    ToastUtil.showFailureToast(message.getMessage());
                }else{
                    Intent intent=new Intent();
                    // The score and trimmed text go back to the caller, which can show them
                    // without reloading.
                    intent.putExtra(BaseFragment.EXTRA_PARAMS,new BaseParams().setDataStatus(getScore())
                            .setDataStatusName(mEtEvaluateContent.getText().toString().trim()));
                    mActivity.setResult(Activity.RESULT_OK,intent);
                    mActivity.finish();
                    ToastUtil.showResToast(R.string.res_success);
                }
            }
        });
    }

    //分数
    private String getScore(){
        // The cast applies to the rating before multiplying, so half stars are dropped: 3.5 stars
        // becomes 3, giving "60", and 5 stars gives "100".
        return "" + (int) mRbWorkEvaluate.getRating() * 20;
    }


    /**
     * 打包参数
     * @param id 人员编号
     * @param name 人员姓名
     * @param type 1只读，其他可编辑
     * @param dataStatusName 已有内容
     * @param dataStatus 已有分数
     * @return 参数对象
     */
    public static BaseParams buildParams(String id,String name,int type,String dataStatusName,String dataStatus){
        // type 1 opens the screen read-only, and dataStatus is the existing score that initView
        // divides by 20.
        BaseParams params=new BaseParams();
        params.setId(id);
        params.setName(name);
        params.setType(type);
        params.setDataStatus(dataStatus);
        params.setDataStatusName(dataStatusName);
        return params;
    }
}

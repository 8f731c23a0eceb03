/*
 * Shows one employee feedback record passed in through mBaseParams, and lets the user edit its
 * kind, content and attachment while its status is "new" or "abort". The options menu depends on
 * from and on the status, and each action posts the record id to a server endpoint. All posts
 * share buildResponse: after a successful save, TYPE_RUN chains into runFlow, while TYPE_FINISH
 * shows the server message and closes the activity with RESULT_OK. The picker and upload dialogs
 * write their choices into the feed object, which saveAdvice reads when it posts.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.EmployeeFeed;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import org.json.JSONException;

public class EmployeeFeedDetailFragment extends BaseFragment {
  // 常量
  private int menuSave = 1;// 保存

  /**
   * The four menu ids are added in onCreateOptionsMenu and matched in onOptionsItemSelected, so
   * they must stay distinct.
   */
  private int menuDelete = 2;// 删除

  private int menuLaunch = 3;// 发起

  private int menuEndStatus = 4;// 归档

  private EmployeeFeed feed;
  /**
   * Where the screen was opened from; onCreateOptionsMenu only adds items when this is 1 or 2.
   */
  private int from;
  /**
   * Reply modes for buildResponse: TYPE_RUN starts the flow after a save, TYPE_FINISH closes the
   * screen; the save item passes 1, which is TYPE_FINISH.
   */
  private final int TYPE_RUN = 0;
  private final int TYPE_FINISH = 1;
  @BindView(R.id.tv_advise_kind)
  SingleLineViewNew tvAdviseKind;
  @BindView(R.id.tv_feedback_content)
  MultiLinesViewNew tvFeedbackContent;
  @BindView(R.id.tv_file_name)
  SingleLineViewNew tvFileName;
  @BindView(R.id.tv_submit_time)
  SingleLineViewNew tvSubmitTime;
  @BindView(R.id.tv_accept_state)
  SingleLineViewNew tvAcceptState;
  @BindView(R.id.tv_data_status)
  SingleLineViewNew tvDataStatus;
  @BindView(R.id.tv_reg_staff_name)
  SingleLineViewNew tvRegStaffName;
  @BindView(R.id.tv_reg_dept)
  SingleLineViewNew tvRegDept;

  @Override
  public void initData() {
    super.initData();
    setBack(true);
    // Falls back to an empty record when the passed item is not an EmployeeFeed, so every later
    // getter runs on that empty object.
    feed = mBaseParams.getItem() instanceof EmployeeFeed ? (EmployeeFeed) mBaseParams.getItem() : new EmployeeFeed();
    from = mBaseParams.getFrom();
  }

  @Override
  public void initView(View view, Bundle savedInstanceState) {
    super.initView(view, savedInstanceState);
    setTitleCustom("意见反馈详情");

    tvAdviseKind.setTextContent(feed.getAdviceKindName());
    // Stored content is HTML and is shown as plain text; values that isEmptyOrNullText accepts
    // show an empty string.
    tvFeedbackContent.setTextContent(!MyStringUtil.isEmptyOrNullText(feed.getFeedBackContent()) ? Html.fromHtml(feed.getFeedBackContent()).toString() : "");
    tvFileName.setTextContent(feed.getFileName());
    tvSubmitTime.setTextContent(feed.getRegDate());
    // T and F, compared trimmed and ignoring case, pick the accepted or not-accepted label; any
    // other value leaves the view as it is.
    if(MyStringUtil.equalsTrimmedIgnoreCase("T", feed.getAcceptStatus())){
      tvAcceptState.setTextContent("已采纳");
    }
    if(MyStringUtil.equalsTrimmedIgnoreCase("F", feed.getAcceptStatus())){
      tvAcceptState.setTextContent("未采纳");
    }
    MyUtils.setStatusTextOnly(getActivity(),tvDataStatus.getTvContent(),feed.getDataStatus());
    tvRegStaffName.setTextContent(feed.getRegStaffName());
    tvRegDept.setTextContent(feed.getRegDeptName());

    // Kind, content and attachment stay editable only for "new" or "abort" records.
    if(!MyStringUtil.equalsTrimmedIgnoreCase("new",feed.getDataStatus()) && !MyStringUtil.equalsTrimmedIgnoreCase("abort",feed.getDataStatus())){
      MyViewUtil.setInputEnabled2(false,new SingleLineView[]{tvAdviseKind,tvFeedbackContent,tvFileName});
    }
    tvAdviseKind.setOnClickContentListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The chosen kind's id and name go into feed, because saveAdvice sends them from there,
        // not from the view.
        showDialog(AdviseKindDialogFragmnet.newInstance(AdviseKindDialogFragmnet.KIND_SINGLE).setCallBack(new BaseNetworkDialogFragment.CallBack() {
          @Override
          public void select(CustomerDialog customerDialog) {
            tvAdviseKind.setTextContent(customerDialog.getName());
            feed.setAdviceKindNo(customerDialog.getId());
            feed.setAdviceKindName(customerDialog.getName());
          }
        }));
      }
    });
    tvFileName.setOnClickContentListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Picking and uploading are two dialogs. The first returns a local file, and the second
        // uploads it against this record's id and table. The path it reports is stored in feed,
        // and the shown file name is derived from it.
        showDialog(ExtraUpLoadDialogFragment.newInstance("",0,false).setCallback(new ExtraUpLoadDialogFragment.Callback() {
          @Override
          public void onResult(String type, String selcurFile, int from) {
            if(!MyStringUtil.isEmptyOrNullText(selcurFile)){
              showDialog(FileUploadDialgFragment.newInstance(selcurFile,feed.getId(),"imsoa.r_advise_data",false).setCallBack(new FileUploadDialgFragment.CallBack() {
                @Override
                public void onUploaded(String filePath) {
                  if(!MyStringUtil.isEmptyOrNullText(filePath)){
                    tvFileName.setTextContent(FileUtil.getFileName(filePath));
                    feed.setFileName(FileUtil.getFileName(filePath));
                    feed.setFilePath(filePath);
                  }
                }
              }),0);
            }
          }
        }),0);
      }
    });
    // The download uses the record's server path, including one set by an upload earlier on this
    // screen.
    tvFileName.setOnClickDownloadListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(!TextUtils.isEmpty(tvFileName.getTextContent())){
          ExtraDownLoadDialogFragment fileDialog = ExtraDownLoadDialogFragment.newInstance("",feed.getFilePath());
          showDialog(fileDialog);
        }
      }
    });
  }

  @Override
  protected int initLayoutId() {
    return R.layout.fragment_feed_detail;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    // from 2 always gets save and launch. from 1 gets save, launch and delete for "new" or "abort"
    // records, and the end-status item for "waitCheck". Any other from value adds no items.
    if(2 == from) {
      MenuUtil.addMenuItem(menu, menuSave, R.string.save);
      MenuUtil.addMenuItem(menu, menuLaunch, R.string.launch);
    }
    if(1 == from){
      if(MyStringUtil.equalsTrimmedIgnoreCase("new",feed.getDataStatus()) || MyStringUtil.equalsTrimmedIgnoreCase("abort",feed.getDataStatus())){
        MenuUtil.addMenuItem(menu, menuSave, R.string.save);
        MenuUtil.addMenuItem(menu, menuLaunch, R.string.launch);
        MenuUtil.addMenuItem(menu, menuDelete, R.string.delete);
      }
      if(MyStringUtil.equalsTrimmedIgnoreCase("waitCheck",feed.getDataStatus())){
        MenuUtil.addMenuItem(menu, menuEndStatus, R.string.end_status);
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean success = false;
    if (item != null) {
      // Save and launch need both kind and content to be non-blank; otherwise the tap does nothing
      // and shows no message.
      if(menuSave == item.getItemId()){
        if(MyStringUtil.allNotBlank(new String[]{tvAdviseKind.getTextContent(),tvFeedbackContent.getTextContent()})){
          saveAdvice(1);
        }
      }
      if(menuDelete == item.getItemId()){
        deleteAdvice();
      }
      if(menuLaunch == item.getItemId()){
        if(MyStringUtil.allNotBlank(new String[]{tvAdviseKind.getTextContent(),tvFeedbackContent.getTextContent()})){
          showDialog(BaseConfirmDialogFragment.newInstance(R.string.isLaunchCurrentContent).setCallBack(new BaseConfirmDialogFragment.CallBack() {
            @Override
            public void select() {
              saveAdvice(TYPE_RUN);
            }

            @Override
            public void selectCancle() {

            }
          }));
        }
      }
      if(menuEndStatus == item.getItemId()){
        endStatus();
      }
      // The base handler runs after every item and its result is returned; a null item returns
      // false.
      success = super.onOptionsItemSelected(item);
    }
    return success;
  }

  /**
   * Content comes from the view, while kind and file come from feed, where the pickers store them.
   */
  private void saveAdvice(final int type){
    ParamsNotEmpty params = new ParamsNotEmpty();
    params.putParam("id",feed.getId());
    params.putParam("adviceKindName",feed.getAdviceKindName());
    params.putParam("adviceKindNo",feed.getAdviceKindNo());
    params.putParam("feedBackContent",tvFeedbackContent.getTextContent());
    params.putParam("fileName",feed.getFileName());
    params.putParam("filePath",feed.getFilePath());
    MyUtils.showProgressDefault(getActivity());
    mActivity.volleyPost(ApiConst.buildUrl("/velvenorUI/oaManagement/standard/imsoa/rAadviseData/mobileSaveList.ht"),params.getParams(),buildResponse(type));
  }


  private void deleteAdvice(){
    ParamsNotEmpty params = new ParamsNotEmpty();
    params.putParam("id",feed.getId());
    MyUtils.showProgressDefault(getActivity());
    mActivity.volleyPost(ApiConst.buildUrl("/velvenorUI/oaManagement/standard/imsoa/rAadviseData/mobileDel.ht"),params.getParams(),buildResponse(TYPE_FINISH));
  }

  /**
   * Starts the flow; reached only from buildResponse after a TYPE_RUN save succeeds.
   */
  private void runFlow(){
    ParamsNotEmpty params = new ParamsNotEmpty();
    params.putParam("id",feed.getId());
    params.putParam("isList","1");
    MyUtils.showProgressDefault(getActivity());
    mActivity.volleyPost(ApiConst.buildUrl("/velvenorUI/oaManagement/standard/imsoa/rAadviseData/run.ht"),params.getParams(),buildResponse(TYPE_FINISH));
  }

  private void endStatus(){
    ParamsNotEmpty params = new ParamsNotEmpty();
    params.putParam("id",feed.getId());
    // Ending the status needs the record's run id along with its id.
    params.putParam("runId",feed.getRunId());
    MyUtils.showProgressDefault(getActivity());
    mActivity.volleyPost(ApiConst.buildUrl("/velvenorUI/oaManagement/standard/imsoa/rAadviseData/appEndStatus.ht"),params.getParams(),buildResponse(TYPE_FINISH));
  }

  /**
   * Progress is dismissed before parsing; a TYPE_RUN success then calls runFlow, which shows it
   * again.
   */
  private VolleyResponse buildResponse(final int type){
    return new VolleyResponse() {
      @Override
      public void onVolleyError(VolleyError error) {

      }

      @Override
      public void onVolleyResponse(String response) throws JSONException {
        MyUtils.dismissProgress();
        try {
          SuccessMessage successMessage = new Gson().fromJson(response,SuccessMessage.class);
          // A reply without a result, or any parse error, lands in the catch and shows the
          // save-failed toast; a result other than "1" shows the server message and keeps the
          // screen open.
          if(successMessage.getResult().equals("1")){
            switch (type){
              case TYPE_RUN:
                runFlow();
                break;
              case TYPE_FINISH:
                ToastUtil.showToast(successMessage.getMessage());
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
            }
          }else{
            ToastUtil.showToast(successMessage.getMessage());
          }
        }catch (Exception e){
          ToastUtil.showResToast(R.string.saveFailed);
        }
      }
    };
  }

}

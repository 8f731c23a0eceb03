/*
 * Lists the overtime detail rows of one overtime requisition under a header that holds the total
 * description, the planned overtime description and a choice between applied ("0") and
 * supplementary ("1") overtime. initData takes the requisition and list type from mBaseParams.
 * initView inflates the header, binds it with ButterKnife and fills it through refreshHeader. The
 * list is loaded from getUrl and getparameters and turned into an adapter in resolveResponse. Menu
 * entries depend on list type, allowSupplement and dataStatus, and they save, submit, delete or
 * end the whole requisition. Opening a row or adding one starts CheckOverActivity with request
 * code 1, and a RESULT_OK reply reloads the list.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CheckOverListAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CheckOverListOriginal;
import com.velvenor.managebuilding.entity.RequisitionSimpleOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class CheckOverNewListFragment extends BaseListFragment
    implements RadioGroup.OnCheckedChangeListener {
  /**
   * These header fields are only usable after ButterKnife.bind in initView; before that they are
   * null.
   */
  @BindView(R.id.ll_header) LinearLayout llHeader;
  @BindView(R.id.mRbApplyOver) RadioButton mRbApplyOver;
  @BindView(R.id.mRbSupplyOver) RadioButton mRbSupplyOver;
  @BindView(R.id.mRgOver) RadioGroup mRgOver;
  @BindView(R.id.et_plan_over_time_desc) SingleLineViewNew etPlanOverTimeDesc;
  @BindView(R.id.et_total_desc) SingleLineViewNew etTotalDesc;

  FloatingActionButton addButton;
  private CheckOverListAdapter adapter;
  private String allowSupplement;
  private RequisitionSimpleOriginal requisition;
  /**
   * These four values serve both as the ids of the menu items added in addMenuItems and as the ids
   * matched in onOptionsItemSelected.
   */
  private int menuSave = 1;
  private int menuRun = 2;
  private int menuDelete = 3;
  private int menuEndProcess = 4;
  /**
   * Holds "0" for applied or "1" for supplementary overtime; onCheckedChanged updates it before
   * the user confirms and flips it back on cancel.
   */
  private String overtimeType;
  /**
   * Taken from mBaseParams; a value of 2 limits the menu to save and submit, and only when
   * supplements are allowed.
   */
  private int listType;

  @Override public void initData() {
    super.initData();
    // A missing or foreign item becomes an empty requisition, so its getters may return null.
    requisition = mBaseParams.getItem() instanceof RequisitionSimpleOriginal
        ? (RequisitionSimpleOriginal) mBaseParams.getItem() : new RequisitionSimpleOriginal();
    allowSupplement = requisition.getIfAllowSupplement();
    overtimeType = requisition.getOvertimeType();
    listType = mBaseParams.getType();
  }

  @Override public void initView(View v, Bundle savedInstanceState) {
    super.initView(v, savedInstanceState);
    setTitleCustom("加班日志");
    View headerView =
        getLayoutInflater(savedInstanceState).inflate(R.layout.header_check_work_new, null, false);
    ButterKnife.bind(this, headerView);
    addButton = getFamButton();
    mListview.setDividerHeight(0);
    // Rows in the list are offset by this header, which onListItemClick accounts for.
    mListview.addHeaderView(headerView);
    refreshHeader();
  }

  private void refreshHeader() {
    etTotalDesc.setTextContent(requisition.getTitle());
    etPlanOverTimeDesc.setTextContent(requisition.getPlanOverTimeDesc());
    // The checked states are set before the listener is attached at the end of this method, so
    // filling the form never opens the switch confirmation.
    mRbApplyOver.setChecked("0".equalsIgnoreCase(overtimeType));
    mRbSupplyOver.setChecked("1".equalsIgnoreCase(overtimeType));
    updateViewVisibility(overtimeType);
    // The header shows only when allowSupplement, trimmed and ignoring case, equals "T".
    llHeader.setVisibility(
        MyStringUtil.equalsTrimmedIgnoreCase("T", allowSupplement) ? View.VISIBLE
            : View.GONE);
    // Any status other than new or abort makes the header read-only, including a null status.
    if (!MyStringUtil.equalsTrimmedIgnoreCase("new", requisition.getDataStatus())
        && !MyStringUtil.equalsTrimmedIgnoreCase("abort", requisition.getDataStatus())) {
      etTotalDesc.setInputEnabled(false);
      etPlanOverTimeDesc.setInputEnabled(false);
      mRbApplyOver.setClickable(false);
      mRbSupplyOver.setClickable(false);
    }
    mRgOver.setOnCheckedChangeListener(this);
    addButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        CheckOverListOriginal.CheckOverListContent content =
            new CheckOverListOriginal().new CheckOverListContent();
        // The new row gets a random id and is linked to this requisition through pid. It is passed
        // with type 2 and request code 1, so a successful save triggers a reload in
        // onActivityResult.
        content.setId(UUID.randomUUID().toString());
        content.setPid(requisition.getId());
        content.setOvertimeType(overtimeType);
        CheckOverActivity.newInstance(CheckOverNewListFragment.this, CheckOverActivity.class,
            new BaseParams().setItem(content).setType(2), 1);
      }
    });
  }

  @Override public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    // super is not called, so only the items added in addMenuItems appear.
    addMenuItems(menu);
  }

  private void addMenuItems(final Menu menu) {

    if (2 == listType) {
      if (MyStringUtil.equalsTrimmedIgnoreCase("T", allowSupplement)) {
        MenuUtil.addMenuItem(menu, menuSave, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        MenuUtil.addMenuItem(menu, menuRun, R.string.submit_file)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
      }
    } else {
      if (MyStringUtil.equalsTrimmedIgnoreCase("new", requisition.getDataStatus())
          || MyStringUtil.equalsTrimmedIgnoreCase("abort", requisition.getDataStatus())) {
        MenuUtil.addMenuItem(menu, menuSave, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        MenuUtil.addMenuItem(menu, menuRun, R.string.submit_file)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        MenuUtil.addMenuItem(menu, menuDelete, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
      } else if (MyStringUtil.equalsTrimmedIgnoreCase("waitCheck",
          requisition.getDataStatus())) {
        MenuUtil.addMenuItem(menu, menuEndProcess, R.string.end_process)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
      }
    }
  }

  @Override public boolean onOptionsItemSelected(final MenuItem item) {
    // Separate ifs instead of a switch; since the ids differ, at most one branch runs, and the
    // result of super is returned in every case.
    if (menuSave == item.getItemId()) {
      if (validateSave()) {
        submitDispatch("save");
      }
    }
    if (menuRun == item.getItemId()) {
      if (validateSave()) {
        submitDispatch("run");
      }
    }
    if (menuDelete == item.getItemId()) {
      deleteAttends();
    }
    if (menuEndProcess == item.getItemId()) {
      endProcess();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public String getUrl() {
    return "/velvenorUI/hrManagement/standard/flowManage" +
        "/rAttendOverTimeApp/getByPidForMobile.ht";
  }

  @Override public HashMap<String, String> getparameters() {
    HashMap<String, String> m = new HashMap<>();
    // The key is spelled "mianId" as it stands.
    m.put("mianId", requisition.getId());
    return m;
  }

  @Override public void resolveResponse(final String response) {
    CheckOverListOriginal original =
        new Gson().fromJson(response, CheckOverListOriginal.class);
    // The list is rebuilt only for result "1" with non-null data; otherwise the old adapter stays
    // and a toast appears.
    if ("1".equalsIgnoreCase(original.getResult()) && original.getData() != null) {
      ArrayList<CheckOverListOriginal.CheckOverListContent> data = (ArrayList) original.getData();
      adapter = new CheckOverListAdapter(mActivity, data);
      setListAdapter(adapter);
    } else {
      ToastUtil.showToast("获取列表失败");
    }
  }

  @Override public void onListItemClick(final ListView l, final View v, final int position,
      final long id) {
    // Clicks on the header are ignored; for one header, position 3 maps to adapter item 2.
    if (position >= l.getHeaderViewsCount()) {
      CheckOverActivity.newInstance(CheckOverNewListFragment.this, CheckOverActivity.class,
          new BaseParams()
              .setItem(
                  (CheckOverListOriginal.CheckOverListContent) adapter.getItem(position - l.getHeaderViewsCount()))
              .setType(1), 1);
    }
  }

  public boolean validateSave() {
    // Blocks only when all four conditions hold: applied type "0", supplements allowed, header
    // visible and an empty total description.
    if (MyStringUtil.equalsTrimmedIgnoreCase("0", overtimeType) && MyStringUtil
        .equalsTrimmedIgnoreCase("T", allowSupplement)
        && llHeader.getVisibility() == View.VISIBLE
        && TextUtils.isEmpty(etTotalDesc.getTextContent())) {
      ToastUtil.showResToast(R.string.total_info_empty);
      return false;
    }
    return true;
  }

  private void submitDispatch(String saveOrRun) {
    String url =
        ApiConst.buildUrl("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht");
    ParamsNotEmpty params = new ParamsNotEmpty();
    params.putParam("id", requisition.getId());
    params.putParam("attendType", "overnew");
    params.putParam("overtimeType", overtimeType);
    //申请加班
    if ("0".equalsIgnoreCase(overtimeType)) {
      //计划加班内容
      params.putParam("planOverTimeDesc", etPlanOverTimeDesc.getTextContent());
    }
    params.putParam("saveOrRun", saveOrRun);
    // The total is read straight from the text view of etTotalDesc.
    params.putParam("totalDesc", etTotalDesc.getTvContent().getText().toString());
    MyUtils.showProgressDefault(getActivity());
    mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
      @Override public void onVolleyError(VolleyError error) {

      }

      @Override public void onVolleyResponse(String response) {
        MyUtils.dismissProgress();
        try {
          Base base =
              new Gson().fromJson(response, Base.class);

          if (base != null) {
            if (1 == base.getResult()) {
              ToastUtil.showToast(base.getMessage());
              // A successful save keeps the screen open but still sets RESULT_OK, while a
              // successful submit also closes it.
              if ("save".equalsIgnoreCase(saveOrRun)) {
                getActivity().setResult(Activity.RESULT_OK);
              } else {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
              }
            } else {
              // A failure shows the server's message in a confirmation dialog instead of a toast.
              BaseConfirmDialogFragment dialog =
                  BaseConfirmDialogFragment.newInstance(base.getMessage());
              showDialog(dialog, 0);
            }
          }
        } catch (Exception e) {
          ToastUtil.showResToast(R.string.submit_failed);
        }
      }
    });
  }

  private void deleteAttends() {
    String url =
        ApiConst.buildUrl("/platform/mobile/mobileTask/delNewAttendByIds.ht");
    HashMap m = new HashMap();
    // The server receives one id built as attend type, "#", then requisition id; for example type
    // A and id 7 give "A#7".
    m.put("ids", requisition.getAttendType() + "#" + requisition.getId());
    MyUtils.showProgressResId(getActivity(), R.string.delete_ing);
    mActivity.volleyPost(url, m, createResultHandler());
  }

  private void endProcess() {
    String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
    HashMap<String, String> params = new HashMap<>();
    MyUtils.showProgressDefault(getActivity());
    params.put("runId", requisition.getRunId());
    mActivity.volleyPost(url, params, createResultHandler());
  }

  /**
   * Shared by delete and end process: result 1 closes the screen with RESULT_OK, and any other
   * result toasts the server's message.
   */
  private VolleyResponse createResultHandler() {
    return new VolleyResponse() {
      @Override public void onVolleyError(final VolleyError error) {

      }

      @Override public void onVolleyResponse(final String response) {
        MyUtils.dismissProgress();
        try {
          Base base =
              new Gson().fromJson(response, Base.class);

          if (base != null) {
            if (1 == base.getResult()) {
              getActivity().setResult(Activity.RESULT_OK);
              getActivity().finish();
            } else {
              ToastUtil.showToast(base.getMessage());
            }
          }
        } catch (Exception e) {
          ToastUtil.showResToast(R.string.submit_failed);
        }
      }
    };
  }

  public void deleteOppositeRecords() {
    String url =
        ApiConst.buildUrl("/velvenorUI/hrManagement/standard/flowManage" +
            "/rAttendOverTimeTotal/delOppositeSub.ht");
    ParamsNotEmpty params = new ParamsNotEmpty();
    params.putParam("mainId", requisition.getId());
    // Asks the server to delete the rows of the other type: type "1" sends subStatus "0", and "0"
    // or a null type sends "1".
    params.putParam("subStatus", "1".equalsIgnoreCase(overtimeType) ? "0" : "1");
    MyUtils.showProgressDefault(getActivity());
    mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
      @Override public void onVolleyError(final VolleyError error) {

      }

      @Override public void onVolleyResponse(final String response) {
        MyUtils.dismissProgress();
        try {
          Base base =
              new Gson().fromJson(response, Base.class);

          if (base != null) {
            ToastUtil.showToast(base.getMessage());
            if (1 == base.getResult()) {
              // On success the list is reloaded so the deleted rows disappear.
              volleyPost();
            }
          }
        } catch (Exception e) {
          ToastUtil.showResToast(R.string.submit_failed);
        }
      }
    });
  }

  @Override public void onCheckedChanged(final RadioGroup radioGroup, final int i) {
    switch (i) {
      case R.id.mRbApplyOver:
        overtimeType = "0";
        break;
      case R.id.mRbSupplyOver:
        overtimeType = "1";
        break;
      default:
        break;
    }

    // The type is already changed above, so the dialog's two callbacks decide whether to keep it
    // or undo it.
    BaseConfirmDialogFragment dialog =
        BaseConfirmDialogFragment.newInstance("请注意：切换加班类型，会自动删除实际加班明细，是否确认操作？");
    dialog.setCallBack(new BaseConfirmDialogFragment.CallBack() {
      @Override public void select() {
        updateViewVisibility(overtimeType);
        // After confirming, the visibility of the fields and the add button follows the new type,
        // and the rows of the previous type are deleted on the server.
        deleteOppositeRecords();
      }

      @Override public void selectCancle() {
        // The listener is detached while the radio button is reset, so undoing the choice does not
        // call this method again and show a second dialog.
        mRgOver.setOnCheckedChangeListener(null);
        if ("1".equalsIgnoreCase(overtimeType)) {
          overtimeType = "0";
          mRbApplyOver.setChecked(true);
        } else if ("0".equalsIgnoreCase(overtimeType)) {
          overtimeType = "1";
          mRbSupplyOver.setChecked(true);
        }
        mRgOver.setOnCheckedChangeListener(CheckOverNewListFragment.this);
      }
    });
    showDialog(dialog, 0);
  }

  private void updateViewVisibility(String overtimeType) {
    // Applied overtime shows both description fields, but the add button only appears for list
    // type 1 with status new or abort.
    if (MyStringUtil.equalsTrimmedIgnoreCase(overtimeType, "0")) {
      etTotalDesc.setVisibility(View.VISIBLE);
      etPlanOverTimeDesc.setVisibility(View.VISIBLE);
      if (1 == listType
          && (MyStringUtil.equalsTrimmedIgnoreCase(requisition.getDataStatus(), "new")
          || MyStringUtil.equalsTrimmedIgnoreCase(requisition.getDataStatus(), "abort"))) {
        addButton.setVisibility(View.VISIBLE);
      } else {
        addButton.setVisibility(View.GONE);
      }
    }
    // Supplementary overtime hides both descriptions, and the add button depends only on status
    // new or abort. A type other than "0" or "1" changes no visibility.
    if (MyStringUtil.equalsTrimmedIgnoreCase(overtimeType, "1")) {
      etTotalDesc.setVisibility(View.GONE);
      etPlanOverTimeDesc.setVisibility(View.GONE);
      if (MyStringUtil.equalsTrimmedIgnoreCase(requisition.getDataStatus(), "new")
          || MyStringUtil.equalsTrimmedIgnoreCase(requisition.getDataStatus(), "abort")) {
        addButton.setVisibility(View.VISIBLE);
      } else {
        addButton.setVisibility(View.GONE);
      }
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 1 comes from both the add button and a row click; RESULT_OK is passed up to the
    // host activity and the list is reloaded.
    if (resultCode == Activity.RESULT_OK && requestCode == 1) {
      getActivity().setResult(Activity.RESULT_OK);
      volleyPost();
    }
  }
}

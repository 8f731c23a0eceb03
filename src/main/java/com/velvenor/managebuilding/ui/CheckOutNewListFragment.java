/*
 * Lists the check-out records of one requisition and provides actions on the requisition itself.
 * initData takes the requisition from the base params, or uses an empty one. initView adds a
 * header holding the apply/supplement radio group and sets up the add button. getUrl and
 * getparameters describe the list request, and resolveResponse fills the adapter from its reply.
 * Changing the radio choice updates ifLaterWrite and calls volleyPost(); opening or adding a
 * record starts CheckOutActivity with request code 1, and a RESULT_OK from it is passed upward
 * before calling volleyPost(). The menu offers save, save-and-run, delete or end depending on type
 * and dataStatus.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CheckOutListAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CheckOutListContent;
import com.velvenor.managebuilding.entity.CheckOutListOriginal;
import com.velvenor.managebuilding.entity.RequisitionSimpleOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckOutNewListFragment extends BaseListFragment {
    /**
     * Static, so every instance shares it. It holds the current F/T choice sent with the list
     * request, save/run and new records.
     */
    private static String ifLaterWrite;
    @BindView(R.id.rb_apply)
    RadioButton mRbApply;
    @BindView(R.id.rb_supply)
    RadioButton mRbSupply;
    @BindView(R.id.rg_type)
    RadioGroup mRgType;
    private RequisitionSimpleOriginal requisition;
    private CheckOutListAdapter adapter;
    private FloatingActionButton addButton;
    /**
     * Taken from the base params; a value of 2 gives a menu with only save and save-and-run.
     */
    private int type;
    /**
     * Item ids start at Menu.FIRST and are compared in onOptionsItemSelected, so each one must
     * stay distinct.
     */
    private int saveItemId = Menu.FIRST;
    private int runItemId = Menu.FIRST + 1;
    private int deleteItemId = Menu.FIRST + 2;
    private int endItemId = Menu.FIRST + 3;
    private String ifAllowSupplement;// 为 T 时显示申请/补填切换

    @Override
    public void initData() {
        super.initData();
        // A missing item, or one of another type, becomes an empty requisition, so later calls on
        // requisition never hit null.
        requisition = mBaseParams.getItem() instanceof RequisitionSimpleOriginal ?
                (RequisitionSimpleOriginal) mBaseParams.getItem() : new RequisitionSimpleOriginal();
        ifLaterWrite = requisition.getIfLaterWrite();
        ifAllowSupplement = requisition.getIfAllowSupplement();
        type = mBaseParams.getType();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.myCheckOut);
        // The radio group layout becomes the list header, which is why onListItemClick shifts
        // positions by the header count.
        View v = getLayoutInflater(savedInstanceState).inflate(R.layout.layout_radiogroup, null, false);
        // Binding must come before initRadioGroup, which uses the bound buttons and group.
        ButterKnife.bind(this, v);
        addButton = getFamButton();
        mListview.setDividerHeight(0);
        mListview.addHeaderView(v);
        initRadioGroup();
        setupAddButton();
    }

    private void initRadioGroup() {
        mRbSupply.setText(R.string.checkOutSupply);
        mRbApply.setText(R.string.checkOutApply);
        // The apply/supplement switch is shown only when ifAllowSupplement matches "T".
        mRgType.setVisibility(MyStringUtil.equalsTrimmed("T", ifAllowSupplement) ? View.VISIBLE : View.GONE);
        // The checked-change listener is attached only after these calls, so the initial check
        // does not trigger an extra volleyPost().
        if ("T".equalsIgnoreCase(ifLaterWrite)) mRbSupply.setChecked(true);
        if ("F".equalsIgnoreCase(ifLaterWrite)) mRbApply.setChecked(true);
        // Outside the new and abort statuses the buttons are made unclickable, which locks the
        // choice.
        if (!MyStringUtil.equalsTrimmed("new", requisition.getDataStatus()) && !MyStringUtil.equalsTrimmed("abort",
                requisition.getDataStatus())) {
            mRbApply.setClickable(false);
            mRbSupply.setClickable(false);
        }
        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_apply:
                        ifLaterWrite = "F";
                        break;
                    case R.id.rb_supply:
                        ifLaterWrite = "T";
                        break;
                }
                // Calls volleyPost() after the change, and getparameters then sends the new
                // ifLaterWrite.
                volleyPost();
            }
        });
    }

    /**
     * The add button is set up only for new or abort requisitions; otherwise this method leaves it
     * untouched.
     */
    private void setupAddButton() {
        if (MyStringUtil.equalsTrimmed(requisition.getDataStatus(), "new") || MyStringUtil.equalsTrimmed(requisition
                .getDataStatus(), "abort")) {
            addButton.setVisibility(View.VISIBLE);
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only pid and the current ifLaterWrite are passed, with no record content.
                    Intent intent = new Intent(getActivity(), CheckOutActivity.class);
                    intent.putExtra(CheckOutNewFragment.extraPid, requisition.getId());
                    intent.putExtra(CheckOutNewFragment.extraIfLaterWriter, ifLaterWrite);
                    startActivityForResult(intent, 1);
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {


        // Type 2 always gets save and save-and-run. Otherwise new or abort gets save, run and
        // delete, waitCheck gets only the end item, and any other status adds no items.
        if (2 == type) {
            MenuUtil.addMenuItem(menu, saveItemId, R.string.saveDispatchs).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, runItemId, R.string.saveAndRunDispatchs).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        } else {
            if (!MyStringUtil.equalsTrimmed("new", requisition.getDataStatus()) && !MyStringUtil.equalsTrimmed("abort",
                    requisition.getDataStatus())) {
                if (MyStringUtil.equalsTrimmed("waitCheck", requisition.getDataStatus())) {
                    MenuUtil.addMenuItem(menu, endItemId, 2131296539).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
            } else {
                MenuUtil.addMenuItem(menu, saveItemId, R.string.saveDispatchs).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                MenuUtil.addMenuItem(menu, runItemId, R.string.saveAndRunDispatchs).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                MenuUtil.addMenuItem(menu, deleteItemId, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The ids are distinct, so at most one action runs per click; the superclass result is
        // returned either way.
        if (saveItemId == item.getItemId()) {
            saveOrRun("save");
        }
        if (runItemId == item.getItemId()) {
            saveOrRun("run");
        }
        if (deleteItemId == item.getItemId()) {
            deleteDispatch();
        }
        if (endItemId == item.getItemId()) {
            endProcess();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/flowManage/rAttendOutworkApp/getByPidForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", requisition.getId());
        // Sends the current radio choice, so switching it changes the request.
        map.put("ifLaterWrite", ifLaterWrite);
        return map;
    }

    @Override
    public void resolveResponse(String response) {
        // A result other than "1", or missing data, shows a failure toast and keeps the previous
        // adapter; each successful reply replaces the adapter.
        CheckOutListOriginal original = new Gson().fromJson(response, CheckOutListOriginal.class);
        if ("1".equalsIgnoreCase(original.getResult()) && original.getData() != null) {
            ArrayList<CheckOutListContent> datas = original.getData();
            adapter = new CheckOutListAdapter(mActivity, datas);
            setListAdapter(adapter);
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View view, int position, long id) {
        // Header clicks are ignored, and the position is shifted to index the adapter: with one
        // header, list position 1 is adapter item 0.
        if (position >= l.getHeaderViewsCount()) {
            CheckOutListContent item = (CheckOutListContent) adapter.getItem(position - l.getHeaderViewsCount());
            Intent intent = new Intent(getActivity(), CheckOutActivity.class);
            intent.putExtra(CheckOutNewFragment.extraContent, item);
            intent.putExtra(CheckOutNewFragment.extraPid, requisition.getId());
            assert item != null;
            // The record's own ifLaterWrite is passed, not the current radio choice.
            intent.putExtra(CheckOutNewFragment.extraIfLaterWriter, item.getIfLaterWrite());
            startActivityForResult(intent, 1);
        }
    }


    /**
     * Posts the requisition with attendType "outnew" and the given action. On result 1 both
     * actions set RESULT_OK, but only run also finishes the activity. Any other result shows the
     * server message in a confirm dialog.
     */
    private void saveOrRun(final String action) {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", requisition.getId());
        paramsNotEmpty.putParam("attendType", "outnew");
        paramsNotEmpty.putParam("ifLaterWrite", ifLaterWrite);
        paramsNotEmpty.putParam("saveOrRun", action);

        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try {
                    Base base = new Gson().fromJson(response, Base.class);
                    if (base != null) {
                        if (1 == base.getResult()) {
                            ToastUtil.showToast(base.getMessage());
                            if ("save".equalsIgnoreCase(action)) {
                                getActivity().setResult(Activity.RESULT_OK);
                            } else {
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        } else {
                            showDialog(BaseConfirmDialogFragment.newInstance(base.getMessage()), 0);
                        }
                    }
                } catch (Exception ex) {
                    ToastUtil.showResToast(R.string.resolveError);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    private void deleteDispatch() {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/delNewAttendByIds.ht");
        HashMap<String, String> params = new HashMap<>();
        // ids joins attendType and id with '#': attendType A and id 7 give "A#7".
        params.put("ids", requisition.getAttendType() + "#" + requisition.getId());
        MyUtils.showProgressResId(getActivity(), 2131297459);
        mActivity.volleyPost(url, params, createEndResponseCallback());
    }

    private void endProcess() {
        String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        HashMap<String, String> stringStringHashMap = new HashMap<String, String>();
        MyUtils.showProgressDefault(getActivity());
        // Only the requisition's runId is sent.
        stringStringHashMap.put("runId", requisition.getRunId());
        mActivity.volleyPost(url, stringStringHashMap, createEndResponseCallback());
    }

    /**
     * Shared by delete and end: result 1 sets RESULT_OK and finishes the activity, any other
     * result toasts the message, and a parse failure shows resolveError.
     */
    private VolleyResponse createEndResponseCallback() {
        return new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try {
                    Base base = new Gson().fromJson(response, Base.class);
                    if (base != null) {
                        if (1 == base.getResult()) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        } else {
                            ToastUtil.showToast(base.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    ToastUtil.showResToast(R.string.resolveError);
                }
            }
        };
    }

    /**
     * Only RESULT_OK for request code 1 is handled: it passes RESULT_OK on to this activity's
     * caller and calls volleyPost(). Everything else is ignored, and the superclass is not called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                getActivity().setResult(Activity.RESULT_OK);
                volleyPost();
            }
        }
    }
}

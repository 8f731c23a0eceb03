/*
 * Shows the progress screen for one project stage. A list header holds the stage's actual start
 * and end dates, a submit button and two checked tabs, and the list below it shows either the
 * stage's log entries or its attached files. currentTab decides which endpoint getUrl and
 * getparameters use and how resolveResponse turns the reply into a new adapter. The stage object
 * taken in initData is shared by every step: the date pickers write into it, submitProgress sends
 * it, and the floating button and list clicks pass it to detail screens. Those screens are opened
 * with request code 1, and an OK result reloads the list through onActivityResult.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProgressRecordAdapter;
import com.velvenor.managebuilding.adapter.StageDefinePropertyListAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DefineProperty;
import com.velvenor.managebuilding.entity.DefinePropertyOriginal;
import com.velvenor.managebuilding.entity.ProgressNoteParams;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal;
import com.velvenor.managebuilding.entity.ProjectStageEvents;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class ProjectProgressRegistFragment extends BaseListFragment{
    private ProgressRecordAdapter recordAdapter;
    private StageDefinePropertyListAdapter propertyAdapter;
    private ArrayList<ProjectStageEvents> stageEvents;
    private ArrayList<DefineProperty> properties;

    /**
     * Holds either recordTab or fileTab. getUrl sends any value other than recordTab to the file
     * endpoint.
     */
    private int currentTab;
    private int recordTab = 1;
    private int fileTab = 3;

    private ProjectProgressOriginal.ProjectProgressSuper stage;
    @BindView(R.id.tv_act_s_time)
    TextView tvActSTime;
    @BindView(R.id.tv_act_e_time)
    TextView tvActETime;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_stage_records)
    CheckedTextView tvStageRecords;
    @BindView(R.id.tv_stage_file)
    CheckedTextView tvStageFile;

    @Override
    public void initData() {
        super.initData();
        // Later code uses stage without a null check, so the params item must be a
        // ProjectProgressSuper.
        stage = (ProjectProgressOriginal.ProjectProgressSuper) mBaseParams.getItem();
        currentTab = recordTab;
    }
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("阶段进度登记");
    }

    @Override
    public String getUrl() {
        if (recordTab == currentTab) {
            return "/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/getListForMobile.ht";
        }else{
            return "/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/getList.ht";
        }
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Both tabs send memberCode. The record tab sends the stage id as stageCode, while the
        // file tab sends it as stageId and asks for a single page of up to 1000 rows.
        if (recordTab == currentTab){
            params.putParam("memberCode", mCurrentUser.getMemberCode());
            params.putParam("stageCode", stage.getId());
        }
        if (fileTab == currentTab){
            params.putParam("memberCode", mCurrentUser.getMemberCode());
            params.putParam("stageId", stage.getId());
            params.putParam("page", "1");
            params.putParam("rows", "1000");
        }
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // Record replies are used without checking a result flag. The list is cleared and
        // refilled, and a new adapter is built and set on every response.
        if (recordTab == currentTab) {
            BaseOriginal<ProjectStageEvents> objects = new Gson().fromJson(response, new TypeToken<BaseOriginal<ProjectStageEvents>>() {
            }.getType());
            if (stageEvents == null){
                stageEvents = new ArrayList<>();
            }
            stageEvents.clear();
            stageEvents.addAll(objects.getRows());
            recordAdapter = new ProgressRecordAdapter(mActivity, stageEvents);
            setListAdapter(recordAdapter);
            recordAdapter.notifyDataSetChanged();
        }

        if (fileTab == currentTab) {
            DefinePropertyOriginal definePropertyOriginal = new Gson().fromJson(response,DefinePropertyOriginal.class);
            // A file reply that fails to parse, or whose result is not 1, is ignored and the list
            // shown stays as it was.
            if (definePropertyOriginal == null || 1 != definePropertyOriginal.getResult()){
                return;
            }
            if (properties == null){
                properties = new ArrayList<>();
            }
            properties.clear();
            properties.addAll(definePropertyOriginal.getRows());
            propertyAdapter = new StageDefinePropertyListAdapter(mActivity, properties);
            setListAdapter(propertyAdapter);
            propertyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header is inflated against mListview but not attached, then bound, so the @BindView
        // fields point into the header; binding has to happen before any of those fields are used
        // below.
        View header = getLayoutInflater(savedInstanceState).inflate(R.layout.header_stage_info, mListview, false);
        ButterKnife.bind(this, header);
        mListview.addHeaderView(header);

        // The records tab starts checked to match currentTab being set to recordTab in initData.
        tvStageRecords.setChecked(true);
        // An empty date shows the placeholder "请选择" instead.
        tvActSTime.setText(MyStringUtil.ifEmptyUse(stage.getActSTime(), "请选择"));
        tvActETime.setText(MyStringUtil.ifEmptyUse(stage.getActETime(), "请选择"));

        Drawable rightArrow = getResources().getDrawable(R.drawable.right_white_arrow);
        rightArrow.setBounds(0, 0, rightArrow.getIntrinsicWidth(), rightArrow.getIntrinsicHeight()); //必须设置图片大小，否则不显示

        tvActSTime.setCompoundDrawables(null, null, rightArrow, null);
        tvActETime.setCompoundDrawables(null, null, rightArrow, null);

        tvActSTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the date parsed from the label's current text, which may
                // still be the placeholder. The chosen date is written as yyyy-MM-dd to both the
                // label and stage, so submitProgress sends the picked value.
                showDialog(BaseYMDTimeDialogFragment.newInstance(
                        MyDateUtil.parseFlexible(tvActSTime.getText().toString())
                ).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        tvActSTime.setText(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        stage.setActSTime(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }
                }), 0);
            }
        });

        tvActETime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYMDTimeDialogFragment.newInstance(
                        MyDateUtil.parseFlexible(tvActETime.getText().toString())
                ).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        tvActETime.setText(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        stage.setActETime(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }
                }), 0);
            }
        });

        // Tab labels show counts taken from ext1 and ext2, with "0" when empty; for example, ext1
        // "5" gives 项目日志（5）.
        tvStageRecords.setText(MyStringUtil.concatStrings(new String[]{"项目日志（", MyStringUtil.ifEmptyUse(stage.getExt1(), "0"), "）"}));
        tvStageFile.setText(MyStringUtil.concatStrings(new String[]{"阶段附件资料（", MyStringUtil.ifEmptyUse(stage.getExt2(), "0"), "）"}));

        setupClickListeners();

        FloatingActionButton famButton = getFamButton();
        famButton.setVisibility(View.VISIBLE);
        famButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new log opens with mode 2, no event and the stage. List clicks open mode 1
                // with the event. Both launches use request code 1.
                if (recordTab == currentTab) {
                    BaseVolleyActivity.newInstance(ProjectProgressRegistFragment.this, ProgressNoteDetailActivity.class,
                            new ProgressNoteParams(2, null, stage), 1);
                }

                if (fileTab == currentTab) {
                    // A new attachment gets a random UUID id, the current user as registrant,
                    // today's date, edit kind "03", an empty path and the stage id and name. It is
                    // opened with type 2; existing attachments are opened with type 1.
                    DefineProperty property = new DefineProperty();
                    property.setId(UUID.randomUUID().toString());
                    property.setRegStaffName(mCurrentUser.getRealName());
                    property.setRegDate(MyDateUtil.formatDefault(new Date()));
                    property.setSdefpropEditKind("03");
                    property.setSdefpropPath("");
                    property.setStageId(stage.getId());
                    property.setStageName(stage.getStageName());
                    StageDefinePropertyDetailActivity.newInstance(ProjectProgressRegistFragment.this, StageDefinePropertyDetailActivity.class,
                            new BaseParams().setItem(property).setType(2), 1);
                }
            }
        });
    }

    private void setupClickListeners() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitProgress();
            }
        });

        tvStageRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentTab is switched before refreshFromTop because getUrl, getparameters and
                // resolveResponse all branch on it. The checked states are then swapped so that
                // only one tab is checked.
                currentTab = recordTab;
                refreshFromTop();
                tvStageRecords.setChecked(true);
                tvStageFile.setChecked(false);
            }
        });

        tvStageFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = fileTab;
                refreshFromTop();
                tvStageRecords.setChecked(false);
                tvStageFile.setChecked(true);
            }
        });
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header rows take the first positions, and clicks on them are ignored. Other positions
        // are shifted by the header count; with one header, position 3 maps to adapter item 2.
        if (position >= l.getHeaderViewsCount()) {
            if (recordTab == currentTab) {
                ProjectStageEvents events = (ProjectStageEvents) recordAdapter.getItem(position - l.getHeaderViewsCount());
                BaseVolleyActivity.newInstance(this, ProgressNoteDetailActivity.class,
                        new ProgressNoteParams(1, events, null), 1);
            }

            if (fileTab == currentTab) {
                DefineProperty property = propertyAdapter.getItem(position - l.getHeaderViewsCount());
                StageDefinePropertyDetailActivity.newInstance(this, StageDefinePropertyDetailActivity.class,
                        new BaseParams().setItem(property).setType(1), 1);
            }
        }
    }

    private void submitProgress() {
        // Sends the actual start and end dates, projectId, and the stage id as planId. If the
        // reply parses to null, nothing more happens. Otherwise the server message is toasted, and
        // a result of 1 finishes the host activity with RESULT_OK.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageLog/projectStageLog/appSave.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("actSTime", stage.getActSTime());
        params.putParam("actETime", stage.getActETime());
        params.putParam("projectId", stage.getProjectId());
        params.putParam("planId", stage.getId());
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                if (base == null) {
                    return;
                }
                ToastUtil.showToast(base.getMessage());
                if (base.getResult() == 1) {
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled. Request code 1, used by every detail launch here, reloads
        // the current tab through volleyPost, and super is then called for any OK result.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1){
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

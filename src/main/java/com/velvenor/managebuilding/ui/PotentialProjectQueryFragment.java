/*
 * Edit screen for the potential-project filter: project name, parta name and a begin/end contact
 * date. initData takes the passed ProjectQueryParams, or an empty set if something else was
 * passed. initView fills the fields from it and wires the two date fields to day-picker dialogs.
 * getQueryParams copies the typed names into the params and checks the date order before handing
 * them back. resetQuery empties both the model and the fields.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class PotentialProjectQueryFragment extends BaseQueryFragment {
    /**
     * When the passed params are a ProjectQueryParams, this is that same object, so date picks and
     * getQueryParams write straight into it.
     */
    private ProjectQueryParams queryParams;
    @BindView(R.id.slv_begin_contact_time)
    SingleLineViewNew slvBeginContactTime;
    @BindView(R.id.slv_end_contact_time)
    SingleLineViewNew slvEndContactTime;
    @BindView(R.id.slv_parta_name)
    SingleLineViewNew slvPartaName;
    @BindView(R.id.slv_project_name)
    SingleLineViewNew slvProjectName;

    @Override
    public void initData() {
        super.initData();
        this.queryParams = mBaseParams instanceof ProjectQueryParams ? (ProjectQueryParams) this.mBaseParams : new ProjectQueryParams();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130969072, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        // Fields start from the incoming filter, so a caller's default window appears already
        // filled in.
        this.slvProjectName.setTextContent(this.queryParams.getProjectName());
        this.slvBeginContactTime.setTextContent(this.queryParams.getBeginContactTime());
        this.slvEndContactTime.setTextContent(this.queryParams.getEndContactTime());
        this.slvPartaName.setTextContent(this.queryParams.getPartaName());
        this.slvBeginContactTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the date parsed from the field's current text. The chosen
                // day is written to the field and to queryParams in yyyy-MM-dd, so the params hold
                // the date before getQueryParams runs.
                PotentialProjectQueryFragment.this.showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(PotentialProjectQueryFragment.this.slvBeginContactTime.getTextContent())).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        PotentialProjectQueryFragment.this.slvBeginContactTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        PotentialProjectQueryFragment.this.queryParams.setBeginContactTime(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }
                }));
            }
        });
        this.slvEndContactTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PotentialProjectQueryFragment.this.showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(PotentialProjectQueryFragment.this.slvEndContactTime.getTextContent())).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        PotentialProjectQueryFragment.this.slvEndContactTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        PotentialProjectQueryFragment.this.queryParams.setEndContactTime(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }
                }));
            }
        });
    }

    @Override
    protected BaseParams getQueryParams() {
        // Only the two name fields are read from the views here; the dates are already in
        // queryParams from the dialogs.
        this.queryParams.setProjectName(this.slvProjectName.getTextContent());
        this.queryParams.setPartaName(this.slvPartaName.getTextContent());
        Date beginContactTime = MyDateUtil.parseFlexible(this.queryParams.getBeginContactTime());
        Date endContactTime = MyDateUtil.parseFlexible(this.queryParams.getEndContactTime());
        // The params pass if either date fails to parse, if both fall on the same day, or if end
        // is not before begin. Example: a begin of the 10th and an end of the 5th fails every
        // test, so a toast shows and null is returned instead of the params.
        if (beginContactTime == null || endContactTime == null || MyDateUtil.isSameDay(beginContactTime, endContactTime) || !endContactTime.before(beginContactTime)) {
            return this.queryParams;
        }
        ToastUtil.showResToast(2131298445);
        return null;
    }

    @Override
    protected void resetQuery() {
        // Clears the model as well as the views. Otherwise an earlier date pick would still be
        // sent even though the field looks empty.
        this.queryParams.setProjectName("");
        this.queryParams.setBeginContactTime("");
        this.queryParams.setEndContactTime("");
        this.queryParams.setPartaName("");
        this.slvProjectName.clearContent();
        this.slvBeginContactTime.clearContent();
        this.slvEndContactTime.clearContent();
        this.slvPartaName.clearContent();
    }
}

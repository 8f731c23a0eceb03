/*
 * Lists settlement records on top of BaseButterKnifeAdapter and can let the user tick records. The
 * ids of ticked records are kept in one comma-terminated string that callers read with
 * getCheckedIds. bindItem fills the project, person, date, cost and stage texts, and shows or
 * hides the checkbox and status text by the flags given at construction. It then restores each
 * row's tick from that string before attaching a listener that adds or removes the row's id.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RProjectAccountList;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class MySettleListAdapter extends BaseButterKnifeAdapter {

    // Ids of the checked items, each followed by a comma
    private String checkedIds;
    private boolean showCheckBox;
    private boolean showStatus;

    public MySettleListAdapter(BaseVolleyActivity context, ArrayList<RProjectAccountList> list, boolean showCheckBox) {
        // This form leaves the status line hidden.
        this(context, list, showCheckBox, false);
    }

    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        bindItem((RProjectAccountList) item, holder, position);
    }

    public MySettleListAdapter(BaseVolleyActivity context, ArrayList<RProjectAccountList> list, boolean showCheckBox, boolean showStatus) {
        super(context, list);
        this.showCheckBox = showCheckBox;
        this.showStatus = showStatus;
        // Starts with no ids checked, so the first tick makes the string just that id and a comma.
        setCheckedIds("");
    }

    public String getCheckedIds() {
        return checkedIds;
    }

    /**
     * A replacement value must keep the same form, each id followed by a comma, for the matches in
     * bindItem and its listener to work.
     */
    public void setCheckedIds(String checkedIds) {
        this.checkedIds = checkedIds;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_my_settle;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindItem(final RProjectAccountList item, BaseViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        vh.mTvTitleTaskAdapter.setText(item.getProjectName());
        vh.mTvStaffName.setText(item.getChargeManName());
        vh.mTvStaffTime.setText(item.getRegDate());
        vh.mTvOversettle.setText(item.getThisCost());
        vh.mTvAllsettle.setText(item.getLabourCost());
        vh.mTvStageName.setText(item.getStageDetailName());
        if (showCheckBox) {
            vh.mCbSettle.setVisibility(View.VISIBLE);
        } else {
            vh.mCbSettle.setVisibility(View.GONE);
        }
        // The old listener is removed first so that setChecked below, on a recycled row, does not
        // run the listener of the row's previous item and change checkedIds.
        vh.mCbSettle.setOnCheckedChangeListener(null);
        String id = MyStringUtil.ifEmptyUse(item.getId(), "");
        if (!MyStringUtil.isEmptyOrNullText(id)) {
            id = id.concat(",");
            // Prefixing both sides with a comma makes the match exact per id: with checkedIds
            // "12,3," the test looks for ",3," in ",12,3," and finds it, while id "2" looks for
            // ",2," and does not match inside "12,".
            vh.mCbSettle.setChecked(",".concat(checkedIds).contains(",".concat(id)));
        } else {
            // Items without an id are shown unticked and are never added to the string.
            vh.mCbSettle.setChecked(false);
        }
        vh.mCbSettle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String id = MyStringUtil.ifEmptyUse(item.getId(), "");
                if (!MyStringUtil.isEmptyOrNullText(id)) {
                    id = id.concat(",");
                    if (isChecked) {
                        checkedIds = checkedIds.concat(id);
                    } else if (checkedIds.contains(id)) {
                        // Removal adds a leading comma so the first id matches like the rest:
                        // unticking 12 in "12,3," replaces ",12," in ",12,3," with ",", giving
                        // ",3,", and substring(1) drops the added comma to leave "3,".
                        checkedIds = ",".concat(checkedIds).replace(",".concat(id), ",").substring(1);
                    }
                }
            }
        });
        vh.mTvStatus.setText(item.getDataStatusName());
        vh.mTvStatus.setVisibility(showStatus ? View.VISIBLE : View.GONE);
    }

    class ViewHolder extends BaseButterKnifeAdapter.BaseViewHolder {
        @BindView(2131755822)
        TextView mTvTitleTaskAdapter;
        @BindView(2131755339)
        TextView mTvStaffName;
        @BindView(2131755824)
        TextView mTvStaffTime;
        @BindView(2131755450)
        LinearLayout mLlHolderThreeSimpleList;
        @BindView(2131755826)
        TextView mTvOversettle;
        @BindView(2131755827)
        TextView mTvAllsettle;
        @BindView(2131755823)
        TextView mTvStageName;
        @BindView(2131755825)
        CheckBox mCbSettle;
        @BindView(2131755403)
        TextView mTvStatus;

        protected ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

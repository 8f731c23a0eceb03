/*
 * Turns ProblemBackContent entries into list rows. The base adapter gets the layout from
 * setLayoutId and the holder from initHolder, and initView forwards each entry to bindContentView.
 * That method fills the title, feedback text and a staff-and-date line. It then sets the status
 * view in two steps: a shared helper first, then local overrides for three known status codes.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProblemBackOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class ProblemBackListAdapter extends BaseButterKnifeAdapter<ProblemBackOriginal.ProblemBackContent> {

    @Override
    protected void initView(ProblemBackOriginal.ProblemBackContent problemBackContent, BaseViewHolder baseViewHolder, int position) {
        bindContentView(problemBackContent, baseViewHolder, position);
    }

    public ProblemBackListAdapter(BaseVolleyActivity activity, ArrayList<ProblemBackOriginal.ProblemBackContent> orders) {
        super(activity, orders);
    }



    @Override
    protected int setLayoutId() {
        // A fixed numeric layout id; the layout it names must hold every TextView id the
        // ViewHolder binds.
        return 2130968702;
    }

    @Override
    protected BaseButterKnifeAdapter<ProblemBackOriginal.ProblemBackContent>.BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindContentView(ProblemBackOriginal.ProblemBackContent content, BaseButterKnifeAdapter<ProblemBackOriginal.ProblemBackContent>.BaseViewHolder holder, int position) {
        ViewHolder viewHolder;
        // The cast is valid because initHolder always creates this ViewHolder.
        viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(content.getResname());
        viewHolder.tvContent1.setText(content.getFeedback());
        // Unlike the potential-project list, the registration date is shown exactly as received,
        // with no parsing or reformatting.
        viewHolder.tvBottomLeft.setText(MyStringUtil.concatStrings(content.getRegStaffName(),"  |  ",content.getRegDate()));
        // This runs before the checks below, so for the three matched codes its text is replaced
        // and only its other effects on the view remain.
        MyUtils.setStatusText(getContext(),viewHolder.tvStatus,content.getDataStatus());
        // Codes are compared ignoring case, so SUBMIT and submit both match. A null status matches
        // none of the three, because equalsIgnoreCase returns false for null. Any unmatched code
        // keeps what setStatusText produced.
        if ("submit".equalsIgnoreCase(content.getDataStatus())) {
            viewHolder.tvStatus.setText(2131297239);
        }
        if ("publish".equalsIgnoreCase(content.getDataStatus())) {
            viewHolder.tvStatus.setText(2131297259);
        }
        if ("abort".equalsIgnoreCase(content.getDataStatus())) {
            viewHolder.tvStatus.setText(2131296359);
        }

    }

    class ViewHolder extends BaseButterKnifeAdapter<ProblemBackOriginal.ProblemBackContent>.BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvContent1)
        TextView tvContent1;
        @BindView(R.id.tvBottomLeft)
        TextView tvBottomLeft;
        @BindView(R.id.tvBottomRight)
        TextView tvBottomRight;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

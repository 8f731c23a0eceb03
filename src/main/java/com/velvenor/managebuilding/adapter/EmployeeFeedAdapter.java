/*
 * Shows EmployeeFeed records as list rows on top of BaseButterKnifeAdapter. The overrides supply a
 * fixed layout number, build a ViewHolder that binds five text views when constructed, and send
 * initView to fillView. fillView writes each row's status, title, plain-text feedback, registrant
 * line and acceptance label.
 */
package com.velvenor.managebuilding.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.EmployeeFeed;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class EmployeeFeedAdapter extends BaseButterKnifeAdapter<EmployeeFeed> {

    public EmployeeFeedAdapter(BaseVolleyActivity activity, ArrayList<EmployeeFeed> entityList) {
        super(activity, entityList);
    }

    @Override
    protected void initView(EmployeeFeed entity, BaseViewHolder baseViewHolder, int position) {
        fillView(entity, baseViewHolder, position);
    }

    @Override
    protected int setLayoutId() {
        return 2130968702;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void fillView(EmployeeFeed employeeFeed, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // context is the field inherited from BaseButterKnifeAdapter, since this class declares
        // none; the status text comes from the record's data status.
        MyUtils.setStatusTextOnly(context, viewHolder.tvStatus, employeeFeed.getDataStatus());

        viewHolder.tvTitle.setText(employeeFeed.getAdviceKindName());
        // Feedback may hold HTML: Html.fromHtml parses it and toString keeps only the text, so
        // "<b>ok</b>" shows as "ok". Content flagged by isEmptyOrNullText is shown as an empty
        // string and is never parsed.
        viewHolder.tvContent1.setText(MyStringUtil.isEmptyOrNullText(employeeFeed.getFeedBackContent()) ? "" : Html.fromHtml(employeeFeed.getFeedBackContent()).toString());

        // Registrant name, then registration date, with a spaced vertical bar between them.
        viewHolder.tvBottomLeft.setText(MyStringUtil.concatStrings(employeeFeed.getRegStaffName(), "  |  ", employeeFeed.getRegDate()));
        // Only "T" or "F", trimmed and ignoring case, set this text. Any other value leaves
        // it empty.
        viewHolder.tvBottomRight.setText("");
        if (MyStringUtil.equalsTrimmedIgnoreCase("T", employeeFeed.getAcceptStatus())) {
            // The label meaning "accepted"; the label at the next check means "not accepted".
            viewHolder.tvBottomRight.setText("已采纳");
        }
        if (MyStringUtil.equalsTrimmedIgnoreCase("F", employeeFeed.getAcceptStatus())) {
            viewHolder.tvBottomRight.setText("未采纳");
        }
    }

    class ViewHolder extends BaseViewHolder {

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
            // Binds the annotated fields from the row view when the holder is created, so fillView
            // can use them right away.
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Turns ProblemReplyContent entries into list rows of title/content pairs. The base adapter gets
 * its layout from setLayoutId and its holder from initHolder, and initView forwards each entry to
 * bindReplyView. The holder hides the third pair once, when it is created. bindReplyView then
 * fills the first two pairs: fixed titles, with the staff name and the registration date as
 * contents.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProblemReplyOriginal;

import java.util.ArrayList;

public class ProblemReplyListAdapter extends BaseButterKnifeAdapter<ProblemReplyOriginal.ProblemReplyContent> {

    private Context viewContext;

    @Override
    protected void initView(ProblemReplyOriginal.ProblemReplyContent problemReplyContent, BaseViewHolder baseViewHolder, int position) {
        bindReplyView(problemReplyContent,baseViewHolder,position);
    }

    public ProblemReplyListAdapter(BaseVolleyActivity activity, ArrayList<ProblemReplyOriginal.ProblemReplyContent> orders) {
        super(activity, orders);
        // The activity is kept a second time as a plain Context, in addition to what the base
        // constructor receives.
        this.viewContext = activity ;
    }

    @Override
    protected int setLayoutId() {
        // A fixed numeric layout id; that layout must contain all nine ids the ViewHolder binds.
        return 2130968693;
    }

    @Override
    protected BaseButterKnifeAdapter<ProblemReplyOriginal.ProblemReplyContent>.BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindReplyView(ProblemReplyOriginal.ProblemReplyContent content,
                                 BaseButterKnifeAdapter<ProblemReplyOriginal.ProblemReplyContent>.BaseViewHolder holder,
                                 int position) {
        ViewHolder viewHolder;
        viewHolder=(ViewHolder) holder;
        // Both titles are fixed string resource ids, so they are the same on every row; only the
        // contents change with the record.
        viewHolder.tvTitleOne.setText(2131298203);
        viewHolder.tvTitleTwo.setText(2131298204);
        viewHolder.tvContentOne.setText(content.getRegStaffName());
        // The registration date is shown as received, without reformatting.
        viewHolder.tvContentTwo.setText(content.getRegDate());
    }

    class ViewHolder extends BaseButterKnifeAdapter<ProblemReplyOriginal.ProblemReplyContent>.BaseViewHolder {
        @BindView(R.id.tvTitleOne)
        TextView tvTitleOne;
        @BindView(R.id.tvTitleTwo)
        TextView tvTitleTwo;
        @BindView(R.id.tvTitleThree)
        TextView tvTitleThree;
        @BindView(R.id.tvContentOne)
        TextView tvContentOne;
        @BindView(R.id.tvContentTwo)
        TextView tvContentTwo;
        @BindView(R.id.tvContentThree)
        TextView tvContentThree;
        @BindView(R.id.llHolderOne)
        LinearLayout llHolderOne;
        @BindView(R.id.llHolderTwo)
        LinearLayout llHolderTwo;
        @BindView(R.id.llHolderThree)
        LinearLayout llHolderThree;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The third group is hidden only here, and bindReplyView never touches it, so it stays
            // hidden on every row that reuses this holder.
            llHolderThree.setVisibility(View.GONE);
        }
    }
}

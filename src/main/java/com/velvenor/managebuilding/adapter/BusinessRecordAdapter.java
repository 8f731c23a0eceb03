/*
 * Shows business configuration records as list rows with star and question markers. For each
 * record, bindItem picks one of two layouts: a special HTML title that hides the fixed block, or a
 * coloured registration line with type, project and content. getStarLevel and getQuestionLevel
 * rank each record 0, 1 or 2. Each level sets its marker's visibility and colour or image, and
 * sets the flag passed to Callback on click. showType affects only the record-type label.
 */
package com.velvenor.managebuilding.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.sBusinessConfigRecord;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyViewUtil;

import java.util.ArrayList;

public class BusinessRecordAdapter extends BaseButterKnifeAdapter<sBusinessConfigRecord>
{

    /**
     * Fixed at construction. When false, the record-type label is always hidden.
     */
    private final boolean showType;
    /**
     * Receives star and question clicks. It is set only in the constructor.
     */
    private Callback callback;

    public BusinessRecordAdapter(BaseVolleyActivity context, ArrayList<sBusinessConfigRecord> list, Callback
            callback, boolean showType)
    {
        super(context, list);
        this.callback = callback;
        this.showType = showType;
    }

    @Override
    public boolean isEmpty()
    {
        // Always false, so the list is never reported empty even with no records.
        return false;
    }

    @Override
    protected int setLayoutId()
    {
        // Returned as-is to the base adapter. The expandable adapter inflates this same value for
        // its child rows.
        return 2130968631;
    }

    @Override
    protected void initView(sBusinessConfigRecord item, BaseViewHolder holder, int position)
    {
        bindItem(item, (ViewHolder) holder, position);
    }

    @Override
    protected BaseViewHolder initHolder(View view)
    {
        return new ViewHolder(view);
    }

    protected void bindItem(final sBusinessConfigRecord record, final ViewHolder holder, final int position)
    {
        // A non-empty special title replaces the fixed block: mLlFixed is hidden and the title is
        // shown alone at size 13. Because rows are reused, the else branch must restore visibility
        // and size 15.
        if (!MyStringUtil.isEmptyOrNullText(record.getSpecialTitle()))
        {
            holder.mLlFixed.setVisibility(View.GONE);
            holder.tvRegInfo.setTextSize(13);
            holder.tvRegInfo.setText(Html.fromHtml(record.getSpecialTitle()));
        } else
        {
            holder.mLlFixed.setVisibility(View.VISIBLE);
            holder.tvRegInfo.setTextSize(15);
            String titleColor = record.getTitleColor();
            // The colour is parsed only when the text contains '#'. Otherwise the default colour
            // resource is applied, so a recycled row never keeps an earlier record's colour in
            // this branch.
            if (!MyStringUtil.isEmptyOrNullText(titleColor) && titleColor.contains("#"))
            {
                holder.tvRegInfo.setTextColor(Color.parseColor(titleColor));
            } else
            {
                holder.tvRegInfo.setTextColor(context.getResources().getColor(2131624092));
            }

            holder.tvRegInfo.setText(MyStringUtil.concatStrings(record.getRegDate(), "   ",
                    record.getRegStaffName()));
            holder.mTvRecordType.setText(record.getDictFlagName());
            holder.mTvProjectName.setText(record.getProjectName());
            // The label shows only when showType is on and the flag name is non-empty.
            holder.mTvRecordType.setVisibility(showType && !MyStringUtil.isEmptyOrNullText
                    (record.getDictFlagName())
                    ? View.VISIBLE : View.GONE);
            holder.mTvProjectName.setVisibility(!MyStringUtil.isEmptyOrNullText(record.getProjectName()) ? View
                    .VISIBLE : View.GONE);
            // defaultNoData is applied to the main content before display, so empty content goes
            // through that helper rather than straight to setText.
            holder.tvContent.setText(MyStringUtil.defaultNoData(record.getMainContent()));
        }
        // The gallery is refreshed in both branches from the record's image list.
        MyViewUtil.showSdefprops(context, record.getImageList(), holder.llGallery);

        // The levels are computed once per bind and captured as finals, so the listeners below
        // report this record's levels even after the row view is reused.
        final int starLevel = getStarLevel(record);
        final int questionLevel = getQuestionLevel(record);
        holder.mTvStar.setVisibility(starLevel == 0 ? View.GONE : View.VISIBLE);
        holder.mIvQuestion.setVisibility(questionLevel == 0 ? View.GONE : View.VISIBLE);
        // Level 1 picks the first colour. Level 2 picks the second, and so does level 0, but then
        // the star is hidden.
        holder.mTvStar.setTextColor(context.getResources().getColor(starLevel == 1 ?
                2131624075 : 2131624057));
        // Same split for the question icon: level 1 uses the first image, any other level the
        // second.
        holder.mIvQuestion.setImageResource(questionLevel == 1 ? 2130837946 : 2130837945);

        // The listener is replaced on every bind. needDelete is true only at level 2, so a record
        // that is both recommended and a bright spot sends true.
        holder.mTvStar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callback.onStarClick(record, starLevel == 2);
            }
        });

        holder.mIvQuestion.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callback.onQuestionClick(record, questionLevel == 2);
            }
        });

    }

    /**
     * Returns 2 when both ifRecommended and isBrightspot match "T" through equalsTrimmed. It
     * returns 1 when only ifRecommended matches, regStaffId differs from the current user's job
     * number, and mainId is empty. Otherwise it returns 0. Example: ifRecommended "T",
     * isBrightspot "F", another staff id and an empty mainId give 1, so the star shows in the
     * first colour.
     */
    private int getStarLevel(sBusinessConfigRecord record)
    {
        int starLevel;
        if (MyStringUtil.equalsTrimmed("T", record.getIfRecommended()))
        {
            if (MyStringUtil.equalsTrimmed("T", record.getIsBrightspot()))
            {
                starLevel = 2;
            } else if (!MyStringUtil.equalsTrimmed(CurrentUser.newInstance(context).getJobNumber(), record.getRegStaffId()) && MyStringUtil.isEmptyOrNullText(record.getMainId()))
            {
                starLevel = 1;
            } else
            {
                starLevel = 0;
            }
        } else
        {
            starLevel = 0;
        }
        return starLevel;
    }

    /**
     * Same ranking as getStarLevel, but on ifQuestioned and isQuestion. It returns 2 when both
     * match "T", 1 when only ifQuestioned does and the record is another user's with no mainId,
     * and 0 otherwise.
     */
    private int getQuestionLevel(sBusinessConfigRecord record)
    {
        int questionLevel;
        if (MyStringUtil.equalsTrimmed("T", record.getIfQuestioned()))
        {
            if (MyStringUtil.equalsTrimmed("T", record.getIsQuestion()))
            {
                questionLevel = 2;
            } else if (!MyStringUtil.equalsTrimmed(CurrentUser.newInstance(context).getJobNumber(), record.getRegStaffId()) && MyStringUtil.isEmptyOrNullText(record.getMainId()))
            {
                questionLevel = 1;
            } else
            {
                questionLevel = 0;
            }
        } else
        {
            questionLevel = 0;
        }
        return questionLevel;
    }

    protected class ViewHolder extends BaseViewHolder
    {

        @BindView(R.id.tvRegInfo)
        TextView tvRegInfo;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ll_gallery)
        LinearLayout llGallery;
        @BindView(R.id.ll_fixed)
        LinearLayout mLlFixed;
        @BindView(R.id.tv_star)
        TextView mTvStar;
        @BindView(R.id.tv_project_name)
        TextView mTvProjectName;
        @BindView(R.id.tv_record_type)
        TextView mTvRecordType;
        @BindView(R.id.iv_question)
        ImageView mIvQuestion;

        ViewHolder(View view)
        {
            super(view);
        }
    }

    /**
     * Receives marker clicks. needDelete is true for a level-2 marker and false for level 1; a
     * level-0 marker is GONE.
     */
    public interface Callback
    {
        void onQuestionClick(sBusinessConfigRecord record, boolean needDelete);

        void onStarClick(sBusinessConfigRecord record, boolean needDelete);
    }
}

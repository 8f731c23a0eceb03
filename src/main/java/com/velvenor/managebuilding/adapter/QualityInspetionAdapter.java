/*
 * Adapts a list of QualityInspetion records to the shared six-text-plus-button row of
 * SimpleButterKnifeAdapterAdapter, routing the base class's numbered fill hooks to bind methods
 * that each write one labelled field. The base class is expected to call bindViews and the fill
 * hooks for each row. bindViews shows the status, center and bottom-left texts, and makes the
 * top-right text a clickable link handled by onClick. A tap reads the record from the clicked
 * view's tag and, when the record has a document path, opens a download dialog for it.
 */
package com.velvenor.managebuilding.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.QualityInspetion;
import com.velvenor.managebuilding.ui.ExtraDownLoadDialogFragment;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class QualityInspetionAdapter extends SimpleButterKnifeAdapterAdapter implements View.OnClickListener
{
    /**
     * Slot two shows the inspection level. Slots one, four, five and six are routed the same way
     * below, and slot three is not overridden here.
     */
    @Override protected void fillTwo(TextView tv, Object item)
    {
        bindLevel(tv, (QualityInspetion) item);
    }

    @Override protected void fillFour(TextView tv, Object item)
    {
        bindCustomerEvaluation(tv, (QualityInspetion) item);
    }

    @Override protected void fillOne(TextView tv, Object item)
    {
        bindDocBlob(tv, (QualityInspetion) item);
    }

    @Override protected void fillFive(TextView tv, Object item)
    {
        bindCheckStaffName(tv, (QualityInspetion) item);
    }

    @Override protected void fillSix(TextView tv, Object item)
    {
        bindCheckDate(tv, (QualityInspetion) item);
    }

    public QualityInspetionAdapter(BaseVolleyActivity context, ArrayList items)
    {
        super(context, items);
    }

    /**
     * The base binding runs first, so the visibility, color and listener set after it win over
     * anything the base set. The same adapter instance is the click listener for every row, so
     * onClick tells rows apart only by the clicked view's tag.
     */
    @Override protected void bindViews(TextView tvTopRight, TextView tvTopLeft, TextView tvFlowStatusName, TextView tvCenter, TextView tvBottomLeft, TextView tvBottomRight, Button btn)
    {
        super.bindViews(tvTopRight, tvTopLeft, tvFlowStatusName, tvCenter, tvBottomLeft, tvBottomRight, btn);
        tvFlowStatusName.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        tvBottomLeft.setVisibility(View.VISIBLE);
        tvTopRight.setTextColor(context.getResources().getColor(2131623954));
        tvTopRight.setOnClickListener(this);
    }

    /**
     * Unlike the other bind methods, this one puts no separator string between the label and the
     * value.
     */
    protected void bindDocBlob(TextView tv, QualityInspetion item)
    {
        tv.setText(MyStringUtil.concatStrings(context.getString(2131297047), item.getDocBlob()));
    }

    /**
     * Each labelled value is built from a label resource, then a shared separator resource, then
     * the field value, all joined by MyStringUtil.concatStrings.
     */
    protected void bindCustomerEvaluation(TextView tv, QualityInspetion item)
    {
        tv.setText(MyStringUtil.concatStrings(context.getString(2131296886), context.getString(2131296773), item.getCustomerEvaluation()));
    }

    protected void bindLevel(TextView tv, QualityInspetion item)
    {
        tv.setText(MyStringUtil.concatStrings(context.getString(2131297440), context.getString(2131296773), item.getLevel()));
    }

    protected void bindCheckDate(TextView tv, QualityInspetion item)
    {
        tv.setText(MyStringUtil.concatStrings(context.getString(2131296692), context.getString(2131296773), item.getCheckDate()));
    }

    protected void bindCheckStaffName(TextView tv, QualityInspetion item)
    {
        tv.setText(MyStringUtil.concatStrings(context.getString(2131296701), context.getString(2131296773), item.getCheckStaffName()));
    }

    /**
     * Nothing happens when the view, its tag or the document path is null or empty, so a row
     * without a document does not respond to taps. The cast assumes any tag on a clicked view is a
     * QualityInspetion.
     */
    @Override public void onClick(View v)
    {
        if (v != null && v.getTag() != null) {
            QualityInspetion qualityInspetion = (QualityInspetion) v.getTag();
            if (qualityInspetion != null && !TextUtils.isEmpty(qualityInspetion.getDocPath())) {
                // The dialog gets an empty title and the document path, and the fragment is shown
                // with an empty tag.
                ExtraDownLoadDialogFragment.newInstance("", qualityInspetion.getDocPath()).show(context.getSupportFragmentManager(), "");
            }
        }
    }
}

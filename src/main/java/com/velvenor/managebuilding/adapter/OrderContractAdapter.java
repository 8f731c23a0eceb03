/*
 * Shows contracts in an expandable list where each group is one list of OrderContract entries. The
 * group header is built from the group's first entry, and every entry in the group is shown as a
 * child row. The mode value is compared against the OrderContractDetailFragment constants to
 * choose which party name and which quantity column appear, with sale modes on one side and
 * purchase modes on the other. Views are reused through convertView, and the ids returned are
 * plain positions.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.DataStatusSplit;
import com.velvenor.managebuilding.entity.OrderContract;
import com.velvenor.managebuilding.ui.OrderContractDetailFragment;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class OrderContractAdapter extends BaseExpandableListAdapter
{
    private Context context;
    /**
     * The outer list holds the groups and each inner list holds one group's children. The header
     * reads index 0, so each inner list should hold at least one entry.
     */
    private ArrayList<ArrayList<OrderContract>> groups;
    private LayoutInflater inflater;
    private int mode;

    public OrderContractAdapter(Context context, ArrayList<ArrayList<OrderContract>> groups, int mode)
    {
        this.groups = groups;
        this.mode = mode;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount()
    {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // With no groups at all the count is 0. Otherwise the size of the requested group is
        // returned, and an out-of-range groupPosition throws.
        return groups.size() > 0 ? groups.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Child ids are positions within their group, so the same id repeats across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.order_contract_title, parent, false);
        }
        TextView tvContractCode = (TextView)convertView.findViewById(R.id.tvContractCode);
        TextView tvStatus = (TextView)convertView.findViewById(2131755489);
        TextView tvPart = (TextView)convertView.findViewById(R.id.tvNaturePerson);
        TextView tvTitle1 = (TextView)convertView.findViewById(R.id.tvTitle1);
        TextView tvTitle2 = (TextView)convertView.findViewById(R.id.tvTitle2);
        TextView tvTitle3 = (TextView)convertView.findViewById(R.id.tvTitle3);

        // The header takes its code, party and status from the group's first contract; an empty
        // group throws IndexOutOfBoundsException here.
        OrderContract content = groups.get(groupPosition).get(0);
        tvContractCode.setText(content.getContractCode());
        // Sale modes show party A with a "shipped quantity" heading, and purchase modes show party
        // B with a "quantity stored" heading. For any other mode neither branch runs, and tvPart
        // and tvTitle3 keep whatever text they already held.
        if (OrderContractDetailFragment.saleOrderFrom == mode || OrderContractDetailFragment.saleDeliveryFrom == mode)
        {
            tvPart.setText(content.getPartaName());
            tvTitle3.setText("已发数量");
        }
        if (OrderContractDetailFragment.purchaseOrderFrom == mode || OrderContractDetailFragment.purchaseDeliveryFrom == mode)
        {
            tvPart.setText(content.getPartbName());
            tvTitle3.setText("已入库数");
        }
        // The status code and the sale-order map go to the helper in every mode, not only in the
        // sale modes.
        MyUtils.setStatusTextWithMap(context, tvStatus, content.getDataStatus(), DataStatusSplit.sMapSaleOrder);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.order_contract_item, parent, false);
        }
        OrderContract child = groups.get(groupPosition).get(childPosition);
        TextView tvProjectName = (TextView)convertView.findViewById(R.id.tvProjectName);
        TextView tvMnumber = (TextView)convertView.findViewById(R.id.tvMnumber);
        TextView tvMactInNum = (TextView)convertView.findViewById(R.id.tvMactInNum);
        TextView tvLast = (TextView)convertView.findViewById(R.id.tvLast);

        tvProjectName.setText(child.getMaterialName());
        tvMnumber.setText(child.getMnumber());
        // The same mode split as in the header decides which quantity fills tvMactInNum.
        if (OrderContractDetailFragment.saleOrderFrom == mode || OrderContractDetailFragment.saleDeliveryFrom == mode)
        {
            tvMactInNum.setText(child.getShippedMnumber());
        }
        if (OrderContractDetailFragment.purchaseOrderFrom == mode || OrderContractDetailFragment.purchaseDeliveryFrom == mode)
        {
            // Purchase modes fall back to "0" when the stored count is empty or null text, so that
            // column shows 0 instead of a blank.
            tvMactInNum.setText(!MyStringUtil.isEmptyOrNullText(child.getMactInNum()) ? child.getMactInNum() : "0");
        }

        tvLast.setText(MyStringUtil.concatStrings(new String[]{child.getDealManName(), "    ", child.getContractSignDate()}));
        // Only the last child of a group shows the handler-and-date line: with three children,
        // positions 0 and 1 hide it and position 2 shows it. Both states are set because a reused
        // view may arrive either hidden or visible.
        if (groups.get(groupPosition).size() == 0 || childPosition == groups.get(groupPosition).size() - 1)
        {
            tvLast.setVisibility(View.VISIBLE);
        } else
        {
            tvLast.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }
}

/*
 * Feeds a two-level expandable list. Each PersonalRecordParent is a group shown by its title, and
 * its getSubList entries are the children, each an IPersonalRecordChild with up to nine title and
 * content pairs. Group and child ids are their positions. getChildView shows either one
 * placeholder line, when the child is flagged empty, or one line for each non-empty title. A view
 * is inflated only when no recycled view is offered, and its text views are looked up by id on
 * every call.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.IPersonalRecordChild;
import com.velvenor.managebuilding.entity.PersonalRecordParent;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

/**
 * <p>个人中心记录Adapter</p>
 */
public class PersonalRecordAdapter extends BaseExpandableListAdapter {
    /**
     * The constructor replaces this empty list with its argument, so the adapter reads the
     * caller's list reference.
     */
    private ArrayList<PersonalRecordParent> parents       = new ArrayList<>();
    private Context                         context;
    /**
     * Created once from the context and used for both the group and child layouts.
     */
    private LayoutInflater                  inflater;

    public PersonalRecordAdapter(Context context, ArrayList<PersonalRecordParent> parents) {
        this.parents = parents;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return parents.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With no groups this returns 0 without indexing. Otherwise groupPosition must be valid
        // and that group's getSubList must be non-null.
        return parents.size() > 0 ? parents.get(groupPosition).getSubList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parents.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so an item's id changes whenever items move.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself as not selectable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // A recycled view is reused. Only a null view leads to inflation, with attachToRoot false
        // so that the list attaches the view itself.
        if (view == null) {
            view = inflater.inflate(R.layout.item_personal_record_parent, parent, false);
        }
        // The title view is found by id on every call, because no holder is cached in the view's
        // tag.
        TextView parentTitle = ((TextView) view.findViewById(R.id.itemParentTitle));
        parentTitle.setText(parents.get(groupPosition).getParentTitle());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_personal_record_child, parent, false);
        }
        // The child is read straight from the parent's sub list, so both positions must be in
        // range.
        IPersonalRecordChild child = parents.get(groupPosition).getSubList().get(childPosition);
        TextView tvTitle1 = ((TextView) view.findViewById(R.id.tvTitle1));
        TextView tvTitle2 = ((TextView) view.findViewById(R.id.tvTitle2));
        TextView tvTitle3 = ((TextView) view.findViewById(R.id.tvTitle3));
        TextView tvTitle4 = ((TextView) view.findViewById(R.id.tvTitle4));
        TextView tvTitle5 = ((TextView) view.findViewById(R.id.tvTitle5));
        TextView tvTitle6 = ((TextView) view.findViewById(R.id.tvTitle6));
        TextView tvTitle7 = ((TextView) view.findViewById(R.id.tvTitle7));
        TextView tvTitle8 = ((TextView) view.findViewById(R.id.tvTitle8));
        TextView tvTitle9 = ((TextView) view.findViewById(R.id.tvTitle9));

        // A child flagged empty hides every line except tvTitle2, which shows a fixed no-data
        // message.
        if (child.isShowEmpty()) {
            tvTitle1.setVisibility(View.GONE);
            tvTitle2.setVisibility(View.VISIBLE);
            tvTitle2.setText("暂无数据");
            tvTitle3.setVisibility(View.GONE);
            tvTitle4.setVisibility(View.GONE);
            tvTitle5.setVisibility(View.GONE);
            tvTitle6.setVisibility(View.GONE);
            tvTitle7.setVisibility(View.GONE);
            tvTitle8.setVisibility(View.GONE);
            tvTitle9.setVisibility(View.GONE);
        } else {
            // A line is visible only when isEmptyOrNullText rejects its title. For example, a
            // child with only titles 1 and 2 set shows two lines and hides seven.
            tvTitle1.setVisibility(MyStringUtil.isEmptyOrNullText(child.getTitle1()) ? View.GONE : View.VISIBLE);
            tvTitle2.setVisibility(MyStringUtil.isEmptyOrNullText(child.getTitle2()) ? View.GONE : View.VISIBLE);
            tvTitle3.setVisibility(MyStringUtil.isEmptyOrNullText(child.getTitle3()) ? View.GONE : View.VISIBLE);
            tvTitle4.setVisibility(MyStringUtil.isEmptyOrNullText(child.getTitle4()) ? View.GONE : View.VISIBLE);
            tvTitle5.setVisibility(MyStringUtil.isEmptyOrNullText(child.getTitle5()) ? View.GONE : View.VISIBLE);
            tvTitle6.setVisibility(MyStringUtil.isEmptyOrNullText(child.getTitle6()) ? View.GONE : View.VISIBLE);
            tvTitle7.setVisibility(MyStringUtil.isEmptyOrNullText(child.getTitle7()) ? View.GONE : View.VISIBLE);
            tvTitle8.setVisibility(MyStringUtil.isEmptyOrNullText(child.getTitle8()) ? View.GONE : View.VISIBLE);
            tvTitle9.setVisibility(MyStringUtil.isEmptyOrNullText(child.getTitle9()) ? View.GONE : View.VISIBLE);

            // The text is title + "：" + content. A null content is shown as empty, so title "A"
            // with null content gives "A：".
            tvTitle1.setText(MyStringUtil.concatStrings(new String[]{child.getTitle1() + "：" + (child.getContent1() == null ? "" : child.getContent1())}));
            // Text is written to all nine lines, including hidden ones; a hidden line keeps its
            // text but stays GONE and takes no space.
            tvTitle2.setText(MyStringUtil.concatStrings(new String[]{child.getTitle2() + "：" + (child.getContent2() == null ? "" : child.getContent2())}));
            tvTitle3.setText(MyStringUtil.concatStrings(new String[]{child.getTitle3() + "：" + (child.getContent3() == null ? "" : child.getContent3())}));
            tvTitle4.setText(MyStringUtil.concatStrings(new String[]{child.getTitle4() + "：" + (child.getContent4() == null ? "" : child.getContent4())}));
            tvTitle5.setText(MyStringUtil.concatStrings(new String[]{child.getTitle5() + "：" + (child.getContent5() == null ? "" : child.getContent5())}));
            tvTitle6.setText(MyStringUtil.concatStrings(new String[]{child.getTitle6() + "：" + (child.getContent6() == null ? "" : child.getContent6())}));
            tvTitle7.setText(MyStringUtil.concatStrings(new String[]{child.getTitle7() + "：" + (child.getContent7() == null ? "" : child.getContent7())}));
            tvTitle8.setText(MyStringUtil.concatStrings(new String[]{child.getTitle8() + "：" + (child.getContent8() == null ? "" : child.getContent8())}));
            tvTitle9.setText(MyStringUtil.concatStrings(new String[]{child.getTitle9() + "：" + (child.getContent9() == null ? "" : child.getContent9())}));
        }

        return view;
    }

    @Override
    public boolean isEmpty() {
        // Always false, so the list never switches to its empty view, even with no groups.
        return false;
    }
}

/*
 * Displays one leave or make-up leave entry, which the caller passes whole in the arguments, so no
 * network request is made. onCreate sets up the action bar and reads the entry. onCreateView finds
 * the text views, and bindData copies the entry into them. Tapping the trip bill opens its trip
 * detail screen, and tapping the file name opens a download dialog for its path.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CheckedOffList;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.text.ParseException;

/**
 * 补假/休假单详情页
 */

public class CheckedOffdetailFragment extends Fragment implements View.OnClickListener {
    private TextView holyDescView,holyDaysView,btripListView,kindView,staffView,regDateView,fileView;
    private CheckedOffList.ListContent content;
    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        setHasOptionsMenu(true);
        // The up arrow is shown only when the host activity declares a parent. The host is cast to
        // BaseVolleyActivity to reach its action bar.
        if(NavUtils.getParentActivityName(getActivity())!=null){
            ((BaseVolleyActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((BaseVolleyActivity)getActivity()).getSupportActionBar().setTitle(R.string.qingjiaDetail);
        // The entry is read from the arguments under the key that newInstance uses, so the
        // fragment should be created through newInstance.
        content = (CheckedOffList.ListContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.CheckedOffdetailFragment.EXTRA_VALUE");
        super.onCreate(pSavedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_checked_offdetail,container,false);
        holyDescView= (TextView) v.findViewById(R.id.checked_off_detail_holyDesc);
        holyDaysView= (TextView) v.findViewById(R.id.checked_off_detail_holyDays);
        btripListView= (TextView) v.findViewById(R.id.checked_off_detail_btripList);
        kindView= (TextView) v.findViewById(R.id.checked_off_detail_kind);
        staffView= (TextView) v.findViewById(R.id.checked_off_detail_staff);
        fileView= (TextView) v.findViewById(R.id.checked_off_detail_fileOriginalName);
        regDateView= (TextView) v.findViewById(R.id.checked_off_detail_regDate);
        bindData();
        return v;
    }

    private void bindData() {
        holyDescView.setText(content.getHolyDesc());
        holyDaysView.setText(content.getHolyDays());
        btripListView.setText(content.getBtripListName());
        // The kind code is translated through CheckListFragment.holyKindNames; a code that is not
        // in that map gives null.
        String kindName= CheckListFragment.holyKindNames.get(content.getHolyKindCode());
        kindView.setText(kindName);
        staffView.setText(content.getStaffName());
        fileView.setText(content.getFileOriginalName());
        // The registration date is cut down to yyyy-MM-dd. If parsing fails, the stack trace is
        // printed and the field keeps its layout text.
        try {
            regDateView.setText(MyDateUtil.reformatDate(content.getRegDate(),"yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only these two views respond to taps, and onClick handles both.
        btripListView.setOnClickListener(this);
        fileView.setOnClickListener(this);
    }

    public static Fragment newInstance(CheckedOffList.ListContent listContent){
        Bundle bundle=new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.CheckedOffdetailFragment.EXTRA_VALUE",listContent);
        Fragment fragment=new CheckedOffdetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem pItem) {
        switch (pItem.getItemId()){
            // The up button finishes the host activity, and the item still goes to the superclass
            // afterwards.
            case android.R.id.home:
                getActivity().finish();
                break;

        }
        return super.onOptionsItemSelected(pItem);
    }

    @Override
    public void onClick(View pView) {
        switch (pView.getId()){
            case R.id.checked_off_detail_btripList:
                String code=content.getBtripListCode();
                // A missing trip bill code shows a toast instead of opening the trip screen.
                // Otherwise the code goes under the extra key that CheckedOffTripDetailActivity
                // forwards to its fragment.
                if(TextUtils.isEmpty(code)){
                    ToastUtil.showResToast(R.string.tripNoBillFormat);
                }else{
                    Intent intent=new Intent(getActivity(),CheckedOffTripDetailActivity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.CheckedOffTripDetailFragment.EXTRA_ITEM",code);
                    startActivity(intent);
                }
                break;
            case R.id.checked_off_detail_fileOriginalName:
                String filePath=content.getFilePath();
                // An empty file path makes the tap do nothing; otherwise the download dialog gets
                // an empty first argument and the path.
                if(!TextUtils.isEmpty(filePath)){
                    DialogFragment fragment=ExtraDownLoadDialogFragment.newInstance("",filePath);
                    fragment.show(getActivity().getSupportFragmentManager(),"");
                }
                break;
        }
    }
}

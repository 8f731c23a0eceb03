/*
 * Lets the user edit a receipt search filter and returns it to the caller. The Query arrives
 * through the fragment arguments, and each of four rows shows one of its fields. Tapping a row
 * opens a date picker or a dictionary dialog, and the dialog's request code picks the field to
 * update. Results arrive in onActivityResult, which updates both the Query and the row text. The
 * done action returns the whole Query as EXTRA_QUERY with RESULT_OK and finishes; home finishes
 * without setting a result.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.Query;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class ReceiptQueryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Edited in place by dialog results and returned as a whole by the done action.
     */
    private Query mQuery;
    private SingleLineViewNew mDataStatusView;//票据状态
    private SingleLineViewNew mRegisterTimeView;//出票时间
    private SingleLineViewNew mReceiptStartTimeView;//收票起始时间
    private SingleLineViewNew mReceiptEndTimeView;//收票终止时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.conditional_inquiry);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_query, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        mQuery = (Query) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_QUERY");
        // Null when the caller sent no filter. An empty Query keeps the rows and the setters
        // usable.
        if (mQuery == null) {
            mQuery = new Query();
        }
        //票据状态
        mDataStatusView = (SingleLineViewNew) view.findViewById(R.id.single_line_View1);
        //出票时间
        mRegisterTimeView = (SingleLineViewNew) view.findViewById(R.id.single_line_View2);
        //收票起始时间
        mReceiptStartTimeView = (SingleLineViewNew) view.findViewById(R.id.single_line_View3);
        //收票终止时间
        mReceiptEndTimeView = (SingleLineViewNew) view.findViewById(R.id.single_line_View4);

        // Rows show display values rather than keys. The two receipt dates are stored and shown as
        // the same yyyy-MM-dd text.
        mDataStatusView.setTextContent(mQuery.getDataStatusValue());
        mRegisterTimeView.setTextContent(mQuery.getRegisterTimeValue());
        mReceiptStartTimeView.setTextContent(mQuery.getReceiptStartTime());
        mReceiptEndTimeView.setTextContent(mQuery.getReceiptEndTime());

        mDataStatusView.setOnClickContentListener(this);
        mRegisterTimeView.setOnClickContentListener(this);
        mReceiptStartTimeView.setOnClickContentListener(this);
        mReceiptEndTimeView.setOnClickContentListener(this);

    }

    @Override
    public void onClick(View v) {
        // The tag carries the tapped row's view id; a tag that is not an Integer is ignored.
        if (v.getTag() instanceof Integer) {
            int id = (int) v.getTag();
            // Maps each row to a dialog type: status 2, register time 3, start date 0, end date 1.
            switch (id) {
                case R.id.single_line_View1:
                    showDialog(2);
                    break;
                case R.id.single_line_View2:
                    showDialog(3);
                    break;
                case R.id.single_line_View3:
                    showDialog(0);
                    break;
                case R.id.single_line_View4:
                    showDialog(1);
                    break;
            }
        }
    }

    /**
     * 根据类型显示日期或字典选择对话框
     *
     * @param which 对话框类型，同时作为请求码
     */
    public void showDialog(int which) {
        DialogFragment dialog;
        switch (which) {
            case 0:
                // Opens the picker at the chosen start date, parsed from its stored text.
                Date startTime = MyDateUtil.parseFlexible(mQuery.getReceiptStartTime());
                dialog = BaseYMDTimeDialogFragment.newInstance(startTime);
                break;
            case 1:
                Date endTime = MyDateUtil.parseFlexible(mQuery.getReceiptEndTime());
                dialog = BaseYMDTimeDialogFragment.newInstance(endTime);
                break;
            case 2:
                // Dictionary dialogs are picked by dictionary name, and their results carry a
                // CustomerDialog in extra_value.
                dialog = ReceiptDictDialogFragment.newInstance("flow_form_dataStatus");
                break;
            case 3:
                dialog = ReceiptDictDialogFragment.newInstance("regDate");
                break;
            default:
                ToastUtil.showToast("显示对话框错误");
                return;
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // The type doubles as the request code, so onActivityResult on this fragment gets back 0
        // to 3.
        dialog.setTargetFragment(this, which);
        dialog.show(fragmentManager, "");
    }

    public static Fragment newInstance(Query query) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.EXTRA_QUERY", query);
        // The Query travels as a serializable argument and is read back in initViews.
        Fragment fragment = new ReceiptQueryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_payment_query, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Returns the edited Query, which the receipt list reads under request code 1.
            case R.id.action_done:
                Intent intent = new Intent();
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_QUERY", mQuery);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            case android.R.id.home:
                getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled dialog leaves the filter and the rows unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0:
                String onlyStartTime = extractDate(data);
                mQuery.setReceiptStartTime(onlyStartTime);
                mReceiptStartTimeView.setTextContent(onlyStartTime);
                break;
            case 1:
                String onlyEndTime = extractDate(data);
                mQuery.setReceiptEndTime(onlyEndTime);
                mReceiptEndTimeView.setTextContent(onlyEndTime);
                break;
            case 2:
                CustomerDialog dataStatus = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                // Key and display value are stored together so the request parameter and the row
                // text match.
                mQuery.setDataStatusKey(dataStatus.getId());
                mQuery.setDataStatusValue(dataStatus.getName());
                mDataStatusView.setTextContent(dataStatus.getName());
                break;
            case 3:
                CustomerDialog registerTime = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                mQuery.setRegisterTimeValue(registerTime.getName());
                mQuery.setRegisterTimeKey(registerTime.getId());
                mRegisterTimeView.setTextContent(registerTime.getName());
                break;
            default:
                ToastUtil.showToast("显示对话框错误");
                break;
        }
    }

    private String extractDate(Intent data) {
        String onlyDate;
        Date time = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
        // Drops the time of day and keeps year-month-day, the same text the picker parses back
        // when reopened.
        onlyDate = DateUtil.formatDate(time, "yyyy-MM-dd");
        return onlyDate;
    }


}

/*
 * Lets the user set a begin date, an end date and a groom type as query filters, and hands them
 * back to the calling activity. Starting values arrive as an ExtraValueContent under the
 * EXTRA_CONTENT argument key: slot 1 is the begin date, slot 2 the end date and slot 3 the groom
 * type. onCreate stores them and onCreateView shows them once the views are bound. Tapping a date
 * icon opens a BaseYMDTimeDialogFragment aimed at this fragment, and its result comes back through
 * onActivityResult, keyed by request code. The OK menu item packs the current field texts into a
 * new ExtraValueContent, in the same slots and under the same key, and finishes the host with
 * RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class AgricultureGroomQueryFragment extends Fragment {
    @BindView(R.id.tv_BeginregDate)
    TextView tvBeginregDate;
    @BindView(R.id.ib_BeginregDate)
    ImageView ibBeginregDate;
    @BindView(R.id.tv_EndregDate)
    TextView tvEndregDate;
    @BindView(R.id.ib_EndregDate)
    ImageView ibEndregDate;
    @BindView(R.id.et_groomType)
    EditText etGroomType;
    private String groomType;
    /**
     * Request codes passed to the date dialog as its target request code; onActivityResult uses
     * them to decide whether the returned date fills the begin field or the end field.
     */
    private final int beginDateRequestCode = 1;
    private final int endDateRequestCode = 2;
    private String beginDate;
    private String endDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The host must be a BaseVolleyActivity, or this cast throws ClassCastException.
        BaseVolleyActivity activity = (BaseVolleyActivity) getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(R.string.title_activity_query_agri_groom);
            }
        }
        // getArguments() is non-null only when the fragment is built through newInstance; a
        // missing content object leaves all three fields null, so the views start empty.
        ExtraValueContent valueContent = (ExtraValueContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.AgricultureGroomQueryFragment.EXTRA_CONTENT");
        if (valueContent != null) {

            this.beginDate = valueContent.getExtName1();
            this.endDate = valueContent.getExtName2();
            this.groomType = valueContent.getExtName3();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_agriculture_query_groom, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Leaving by the home button finishes without calling setResult, so the caller
                // receives the default RESULT_CANCELED and no filter values.
                getActivity().finish();
                break;
            case R.id.menu_query_ok:
                ExtraValueContent valueContent = new ExtraValueContent();
                // The values are read from the views rather than the fields, so text typed into
                // the groom type box is included even though groomType itself is never updated
                // from it.
                valueContent.setExtName1(tvBeginregDate.getText().toString());
                valueContent.setExtName2(tvEndregDate.getText().toString());
                valueContent.setExtName3(etGroomType.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("com.velvenor.managebuilding.ui.AgricultureGroomQueryFragment.EXTRA_CONTENT", valueContent);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agriculture_query_groom, container, false);
        // Binding must come before showValues, because the view fields stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this, view);
        showValues();
        return view;
    }

    private void showValues() {
        tvBeginregDate.setText(beginDate);
        tvEndregDate.setText(endDate);
        etGroomType.setText(groomType);
    }

    /**
     * With no ids here, the click wiring comes from the binding class, which routes only the two
     * date icons to this method.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_BeginregDate:
                showDatePicker(beginDateRequestCode);
                break;
            case R.id.ib_EndregDate:
                showDatePicker(endDateRequestCode);
                break;
            default:
                break;
        }
    }

    private void showDatePicker(int requestCode) {
        DialogFragment dialogFragment = null;
        switch (requestCode) {
            case beginDateRequestCode:
                dialogFragment = new BaseYMDTimeDialogFragment();
                break;
            case endDateRequestCode:
                dialogFragment = new BaseYMDTimeDialogFragment();
                break;
            default:
                break;
        }
        android.support.v4.app.FragmentManager fm = getFragmentManager();
        // Setting this fragment as the target routes the dialog's result to onActivityResult below
        // with the same request code.
        dialogFragment.setTargetFragment(this,requestCode);
        dialogFragment.show(fm,"");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == beginDateRequestCode) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // The picked Date is stored as a year-month-day string, which is the same text
                // that is shown and later returned by the OK item.
                this.beginDate = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                tvBeginregDate.setText(beginDate);
            }
            if(requestCode == endDateRequestCode) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                this.endDate = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                tvEndregDate.setText(endDate);
            }
        }
    }

    /**
     * Use this factory so onCreate finds its arguments; the content may be null, which starts the
     * form empty.
     */
    public static AgricultureGroomQueryFragment newInstance(ExtraValueContent content){
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.AgricultureGroomQueryFragment.EXTRA_CONTENT",content);
        AgricultureGroomQueryFragment fragment = new AgricultureGroomQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }

}

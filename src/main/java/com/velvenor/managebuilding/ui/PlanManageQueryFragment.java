/*
 * Lets the user edit a set of query conditions: a begin date, an end date and two chosen people.
 * It then returns them to the caller. The starting values arrive as an ExtraValueContent argument
 * and are copied into fields in onCreate, then shown by setupViews. Each value is replaced through
 * a date dialog or a person-picker activity, and onActivityResult tells the replies apart by four
 * request codes. The refresh menu action packs the fields into a new ExtraValueContent under the
 * same extra key, sets RESULT_OK and finishes. The home action finishes without setting a result.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class PlanManageQueryFragment extends BaseFragment {
    /**
     * One key serves three places: the activity's starting intent, this fragment's arguments and
     * the returned result intent. It is built from the activity's simple name, so all three must
     * use this constant.
     */
    protected static final String extraContent = PlanManageQueryActivity.class.getSimpleName() + "EXTRA_CONTENT";
    @BindView(R.id.tv_beginplanStartTime)
    SingleLineViewNew tvBeginplanStartTime;
    @BindView(R.id.tv_endplanStartTime)
    SingleLineViewNew tvEndplanStartTime;
    @BindView(R.id.tv_excjobno)
    SingleLineViewNew tvExcjobno;
    @BindView(R.id.tv_corjobno)
    SingleLineViewNew tvCorjobno;
    /**
     * Hold whatever the caller passed at first. Once the user picks a date, they hold a yyyy-MM-dd
     * string.
     */
    private String beginDate;
    private String endDate;
    /**
     * The job code is sent to the multiple-person search as its current value and replaced by the
     * code that search returns.
     */
    private String excJobCode;
    private String excName;
    private String corJobNo;
    private String corName;
    /**
     * These codes serve as both the dialog target codes and the activity request codes, so they
     * must stay distinct for onActivityResult to route each reply.
     */
    private final int requestBeginTime=0;
    private final int requestEndTime=1;
    private final int requestExcPerson=2;
    private final int requestCorPerson=3;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.search_condition);
        // Expects arguments set by newInstance with non-null content, because the getters below
        // are called on it directly.
        ExtraValueContent content=(ExtraValueContent) getArguments().getSerializable(extraContent);
        beginDate=content.getExtName1();
        endDate=content.getExtName2();
        excName=content.getExtName3();
        excJobCode=content.getExtCode3();
        corName=content.getExtName4();
        corJobNo=content.getExtCode4();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.toolbar_refresh,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                getActivity().finish();
                return true;
            // The refresh item acts as the confirm button. It returns both the display names and
            // the codes, so the caller gets back the full set it passed in.
            case R.id.action_bar_refresh:
                ExtraValueContent content=new ExtraValueContent();
                content.setExtName1(beginDate);
                content.setExtName2(endDate);
                content.setExtName3(excName);
                content.setExtCode3(excJobCode);
                content.setExtName4(corName);
                content.setExtCode4(corJobNo);
                Intent intent=new Intent();
                intent.putExtra(extraContent, content);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_cost_search_condition,container,false);
        // Binding must happen before setupViews, since the four row fields are only assigned here.
        ButterKnife.bind(this,view);
        setupViews();
        return view;
    }
    /**
     * Shows the current values in the four rows and makes each row's content open its own picker.
     */
    public void setupViews(){
        tvBeginplanStartTime.setTextContent(beginDate);
        tvEndplanStartTime.setTextContent(endDate);
        tvExcjobno.setTextContent(excName);
        tvCorjobno.setTextContent(corName);
        tvBeginplanStartTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(requestBeginTime);
            }
        });
        tvEndplanStartTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(requestEndTime);
            }
        });
        tvExcjobno.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The multiple-person search gets the current job code under its EXTRA_JOB key,
                // and its reply is matched by requestExcPerson.
                Intent intent=new Intent(getActivity(),SearchPersonMultipleActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM","com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB",excJobCode);
                startActivityForResult(intent,requestExcPerson);
            }
        });
        tvCorjobno.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other person row, this search receives no current value, and it
                // replies with a CustomerDialog.
                Intent intent=new Intent(getActivity(),SearchPersonActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM","com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent,requestCorPerson);
            }
        });
    }
    /**
     * Only the two date codes are passed in, and the dialog is built only for those cases. Each
     * dialog starts at the stored date string as parsed by parseFlexible.
     */
    private void showDatePicker(int requestCode){
        DialogFragment dialog = null;
        switch (requestCode)
          {
            case requestBeginTime:
                dialog= BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(beginDate));
                break;
            case requestEndTime:
                dialog=BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(endDate));
                break;
             default:
                 break;
          }
        FragmentManager fm = getFragmentManager();
        // Targeting this fragment with the request code makes the dialog's answer arrive in
        // onActivityResult under that same code.
        dialog.setTargetFragment(PlanManageQueryFragment.this, requestCode);
        dialog.show(fm, "");
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK are ignored, so cancelling a picker leaves the previous value
        // and row text as they were.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode==requestBeginTime){
                Date beginDate1 = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // The picked Date is stored back as a yyyy-MM-dd string, the same form later
                // parsed when the dialog reopens.
                beginDate= MyDateUtil.formatWithPattern(beginDate1, "yyyy-MM-dd");
                tvBeginplanStartTime.setTextContent(beginDate);
            }
            if(requestCode==requestEndTime){
                Date endDate1 = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                endDate=MyDateUtil.formatWithPattern(endDate1,"yyyy-MM-dd");
                tvEndplanStartTime.setTextContent(endDate);
            }
            if(requestCode==requestExcPerson){
                // The name is shown in the row, and the job code is kept for the returned content
                // and for the next search.
                excName=data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                excJobCode=data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                tvExcjobno.setTextContent(excName);
            }
            if(requestCode==requestCorPerson){
                // The single-person search returns a whole CustomerDialog, which supplies both the
                // displayed name and the job number.
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                corName=customerDialog.getName();
                corJobNo=customerDialog.getJobNo();
                tvCorjobno.setTextContent(corName);
            }
        }
    }
    /**
     * Wraps the condition content in the arguments Bundle under extraContent, which is where
     * onCreate reads it.
     */
    public static PlanManageQueryFragment newInstance(ExtraValueContent content) {
        Bundle args = new Bundle();
        args.putSerializable(extraContent, content);
        PlanManageQueryFragment fragment = new PlanManageQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

/*
 * Provides a filter form for company events: it reads an ExtraValueContent from its arguments,
 * shows its begin date, end date, event category and person in four rows, and lets each row be
 * changed. Tapping a date or category row opens a dialog that targets this fragment. Tapping the
 * person row starts SearchPersonActivity. Both kinds of result come back through onActivityResult,
 * keyed by the index constants used as request codes. The confirm menu item packs the current
 * fields into a new ExtraValueContent and finishes the activity with RESULT_OK.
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

public class CompanyEventsQueryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The same key is used for the arguments bundle in newInstance and for the result intent
     * extra, so a caller reads the returned filter with this key.
     */
    protected static final String EXTRA_CONTENT_KEY = CompanyEventsQueryActivity.class
            .getSimpleName() + "EXTRA_CONTENT";
    @BindView(R.id.tv_beginoccurrenceTime)
    SingleLineViewNew tvBeginoccurrenceTime;
    @BindView(R.id.tv_endoccurrenceTime)
    SingleLineViewNew tvEndoccurrenceTime;
    @BindView(R.id.tv_eventCategory)
    SingleLineViewNew tvEventCategory;
    @BindView(R.id.tv_chargePerson)
    SingleLineViewNew tvChargePerson;
    private String beginDate;
    private String endDate;
    /**
     * These indices double as request codes, both for dialogs (through setTargetFragment) and for
     * startActivityForResult, so they must stay distinct or onActivityResult would update the
     * wrong field.
     */
    private final int beginDateIndex = 0;
    private final int endDateIndex = 1;
    private final int eventCategoryIndex = 2;
    private final int chargePersonIndex = 3;

    private String eventCategoryName;
    private String eventCategoryId;
    private String chargePersonJobNo;
    private String chargePersonName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.title_company_events_all_query);
        // The arguments must carry an ExtraValueContent under EXTRA_CONTENT_KEY, as newInstance
        // sets up; without it content is null and the reads below fail.
        ExtraValueContent content = (ExtraValueContent) getArguments().getSerializable(EXTRA_CONTENT_KEY);
        // Slot layout: name1 is the begin date, name2 the end date, name3 and code3 the category
        // name and id, name4 and code4 the person name and job number.
        beginDate = content.getExtName1();
        endDate = content.getExtName2();
        eventCategoryName = content.getExtName3();
        eventCategoryId = content.getExtCode3();
        chargePersonName = content.getExtName4();
        chargePersonJobNo = content.getExtCode4();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_unread_approval_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // This ID represents the Home or Up button.
                getActivity().finish();
                break;
            case R.id.menu_item_ok:
                // A fresh object is built with the same slot layout onCreate reads, so the caller
                // can pass it straight back into newInstance to reopen the form with these values.
                ExtraValueContent content = new ExtraValueContent();
                content.setExtName1(beginDate);
                content.setExtName2(endDate);
                content.setExtName3(eventCategoryName);
                content.setExtCode3(eventCategoryId);
                content.setExtName4(chargePersonName);
                content.setExtCode4(chargePersonJobNo);
                Intent i = new Intent();
                i.putExtra(EXTRA_CONTENT_KEY, content);
                getActivity().setResult(Activity.RESULT_OK, i);
                getActivity().finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_company_events_query, container, false);
        ButterKnife.bind(this, v);
        // This must run after ButterKnife.bind, because the row fields are null until binding
        // fills them.
        bindViewContent();
        return v;
    }

    public void bindViewContent() {
        tvBeginoccurrenceTime.setTextContent(beginDate);
        tvEndoccurrenceTime.setTextContent(endDate);
        tvEventCategory.setTextContent(eventCategoryName);
        tvChargePerson.setTextContent(chargePersonName);
        tvBeginoccurrenceTime.setOnClickContentListener(this);
        tvEndoccurrenceTime.setOnClickContentListener(this);
        tvEventCategory.setOnClickContentListener(this);
        tvChargePerson.setOnClickContentListener(this);
    }


    @Override
    public void onClick(View v) {
        // The tag of the clicked content view is compared against the row ids; a view whose tag is
        // not an Integer, or matches no row, is ignored.
        if (v.getTag() instanceof Integer) {
            switch ((int) v.getTag()) {
                case R.id.tv_beginoccurrenceTime:
                    showPicker(beginDateIndex);
                    break;
                case R.id.tv_endoccurrenceTime:
                    showPicker(endDateIndex);
                    break;
                case R.id.tv_eventCategory:
                    showPicker(eventCategoryIndex);
                    break;
                case R.id.tv_chargePerson:
                    Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                    // The person picker is opened in its common form; its result returns with
                    // request code chargePersonIndex.
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                            "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                    startActivityForResult(intent, chargePersonIndex);
                    break;
            }
        }

    }

    private void showPicker(int requestCode) {
        DialogFragment dialog = null;
        switch (requestCode) {
            case beginDateIndex:
                // The current date string is parsed so the picker opens on the value already
                // chosen.
                dialog = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(beginDate));
                break;
            case endDateIndex:
                dialog = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(endDate));
                break;
            case eventCategoryIndex:
                dialog = new EventCategoryDialogFragment();
                break;
            default:
                break;
        }
        FragmentManager fm = getFragmentManager();
        // Making this fragment the target is what routes the dialog's choice to onActivityResult
        // with the given request code.
        dialog.setTargetFragment(CompanyEventsQueryFragment.this, requestCode);
        dialog.show(fm, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results change nothing, so the previous values stay shown and are returned on
        // confirm.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == beginDateIndex) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // The picked Date is stored as a yyyy-MM-dd string, the same string form that is
                // shown and returned to the caller.
                beginDate = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                tvBeginoccurrenceTime.setTextContent(beginDate);
            }
            if (requestCode == endDateIndex) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                endDate = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                tvEndoccurrenceTime.setTextContent(endDate);
            }
            if (requestCode == eventCategoryIndex) {
                // The category dialog returns a CustomerDialog whose id and name are both kept,
                // the id for the query and the name for display.
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                eventCategoryId = customerDialog.getId();
                eventCategoryName = customerDialog.getName();
                tvEventCategory.setTextContent(eventCategoryName);
            }
            if (requestCode == chargePersonIndex) {
                // For a person, the job number, not the id, is kept alongside the name.
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                chargePersonName = customerDialog.getName();
                chargePersonJobNo = customerDialog.getJobNo();
                tvChargePerson.setTextContent(chargePersonName);
            }
        }
    }

    /**
     * Use this factory rather than the constructor so the arguments that onCreate needs are always
     * set.
     */
    public static CompanyEventsQueryFragment newInstance(ExtraValueContent content) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_CONTENT_KEY, content);
        CompanyEventsQueryFragment fragment = new CompanyEventsQueryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Lets the user edit the finance-find filters, then returns them to the caller as an activity
 * result. onCreate reads the incoming ExtraValueContent from the arguments, and onCreateView shows
 * those values once the views are bound. The date and type buttons open dialog fragments whose
 * replies come back through onActivityResult under the request codes below. The confirm menu item
 * packs the shown values, plus the title typed in the EditText, into a new ExtraValueContent, sets
 * RESULT_OK and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class FinanceFindQueryFragment extends Fragment {
    private String beginRegDate;
    private String endRegDate;
    @BindView(R.id.et_title)
    EditText etTitle;
    /**
     * mTypeCode and mTypeName form a pair. They are loaded together from the arguments and
     * replaced together when the type dialog returns.
     */
    private String mTypeCode;
    private String mTypeName;
    @BindView(R.id.ib_beginreg_date)
    ImageView ibBeginregDate;
    @BindView(R.id.ib_discover_introduction)
    ImageView ibDiscoverIntroduction;
    @BindView(R.id.ib_endreg_date)
    ImageView ibEndregDate;
    @BindView(R.id.tv_beginreg_date)
    TextView tvBeginregDate;
    @BindView(R.id.tv_discover_introduction)
    TextView tvDiscoverIntroduction;
    @BindView(R.id.tv_endreg_date)
    TextView tvEndregDate;
    private String title;
    /**
     * These request codes are given to the dialogs as target request codes and matched again in
     * onActivityResult, so they must stay distinct.
     */
    private final int requestBeginDate = 1;
    private final int requestEndDate = 2;
    private final int requestDiscoverType = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The cast requires the host to be a BaseVolleyActivity. The title and up arrow are set
        // only when it has an action bar.
        BaseVolleyActivity baseVolleyActivity = (BaseVolleyActivity) getActivity();
        if (baseVolleyActivity != null) {
            ActionBar supportActionBar = baseVolleyActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setTitle(R.string.terminal_query);
            }
        }
        // The arguments must be set, as newInstance does. A null content leaves every filter field
        // null, and the views then show empty text.
        ExtraValueContent extraValueContent = (ExtraValueContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.FinanceFindQueryFragment.EXTRA_CONTENT");
        if (extraValueContent != null) {
            this.beginRegDate = extraValueContent.getExtName1();
            this.endRegDate = extraValueContent.getExtName2();
            this.mTypeCode = extraValueContent.getExtCode3();
            this.mTypeName = extraValueContent.getExtName3();
            this.title = extraValueContent.getExtName4();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_defect_query, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            getActivity().finish();
        } else if (menuItem.getItemId() == 2131758272) {
            ExtraValueContent extraValueContent = new ExtraValueContent();
            extraValueContent.setExtName1(this.tvBeginregDate.getText().toString());
            extraValueContent.setExtName2(this.tvEndregDate.getText().toString());
            extraValueContent.setExtName3(this.mTypeName);
            extraValueContent.setExtCode3(this.mTypeCode);
            extraValueContent.setExtName4(this.etTitle.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("com.velvenor.managebuilding.ui.FinanceFindQueryFragment.EXTRA_CONTENT", extraValueContent);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finance_find_query, container, false);
        // Binding has to come before fillFields, which writes into the bound views.
        ButterKnife.bind(this, view);
        fillFields();
        return view;
    }

    private void fillFields() {
        this.tvBeginregDate.setText(this.beginRegDate);
        this.tvEndregDate.setText(this.endRegDate);
        this.tvDiscoverIntroduction.setText(this.mTypeName);
        this.etTitle.setText(this.title);
    }

    @OnClick
    public void onClick(View view) {
        int requestCode;
        switch (view.getId()) {
            case R.id.ib_beginreg_date /* 2131756189 */:
                requestCode = requestBeginDate;
                break;
            case R.id.ib_endreg_date /* 2131756191 */:
                requestCode = requestEndDate;
                break;
            case R.id.ib_discover_introduction /* 2131756623 */:
                requestCode = requestDiscoverType;
                break;
            default:
                return;
        }
        showPicker(requestCode);
    }

    /**
     * Both date buttons open the same date dialog type, so only the request code tells
     * onActivityResult which date to update. Setting this fragment as the target with that code is
     * what routes the dialog's result back here.
     */
    private void showPicker(int requestCode) {
        DialogFragment dialogFragment = null;
        switch (requestCode) {
            case requestBeginDate:
                dialogFragment = new BaseYMDTimeDialogFragment();
                break;
            case requestEndDate:
                dialogFragment = new BaseYMDTimeDialogFragment();
                break;
            case requestDiscoverType:
                dialogFragment = new FinanceFindTypeDialogFragment();
                break;
        }
        FragmentManager fragmentManager = getFragmentManager();
        dialogFragment.setTargetFragment(this, requestCode);
        dialogFragment.show(fragmentManager, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results are ignored. Picked dates are stored and shown as yyyy-MM-dd text, the
        // same form the confirm step sends back.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestBeginDate) {
                this.beginRegDate = MyDateUtil.formatWithPattern((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyy-MM-dd");
                this.tvBeginregDate.setText(this.beginRegDate);
            }
            if (requestCode == requestEndDate) {
                this.endRegDate = MyDateUtil.formatWithPattern((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyy-MM-dd");
                this.tvEndregDate.setText(this.endRegDate);
            }
            // The type dialog replies with a CustomerDialog. Its name is shown, and its id becomes
            // the type code returned in ExtCode3.
            if (requestCode == requestDiscoverType) {
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                this.mTypeName = customerDialog.getName();
                this.mTypeCode = customerDialog.getId();
                this.tvDiscoverIntroduction.setText(this.mTypeName);
            }
        }
    }

    /**
     * The content is kept in the fragment arguments, so onCreate can read it, including when the
     * framework recreates the fragment.
     */
    public static FinanceFindQueryFragment newInstance(ExtraValueContent extraValueContent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.FinanceFindQueryFragment.EXTRA_CONTENT", extraValueContent);
        FinanceFindQueryFragment financeFindQueryFragment = new FinanceFindQueryFragment();
        financeFindQueryFragment.setArguments(bundle);
        return financeFindQueryFragment;
    }
}

/*
 * Shows one fee line of a reimbursement read-only, alongside the parent loan record whose status
 * decides whether the line may be deleted or edited. onCreate reads both objects from the
 * arguments, and setupViews copies eight fee fields into the inherited views and locks them.
 * Delete opens a confirmation dialog with request code 0 that leads to deleteFeeRecord, and edit
 * starts the add-list activity with request code 1; either success closes this screen with
 * RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.TravelListContent;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.HashMap;

import org.json.JSONException;

public class ShowManageReimburseListDetailFragment extends ManageReimburseListDetailFragment {
    private TravelListContent travelContent;
    /**
     * Parent record; used here only for its status and to pass on to the edit activity.
     */
    private EmployeeLoanContent loanContent;
    private String dataStatus;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // super runs before inflating here, so the positions 2 and 3 hidden below count any items
        // the parent added as well as this resource's; changing either menu shifts which items
        // those indexes hit.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(2131820579, menu);
        // menu_managel_reimburse_detail also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_edit, R.id.menu_item_flowstart, R.id.menu_item_endprocess);
        menu.getItem(2).setVisible(false).setEnabled(false);
        menu.getItem(3).setVisible(false).setEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        travelContent = (TravelListContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT");
        loanContent = (EmployeeLoanContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOAN_CONTENT");
        // The status gate reads the parent record, not the fee line.
        dataStatus =loanContent.getDataStatus();
    }
    /**
     * Each of the eight views gets one fee field and is then locked, so the detail layout cannot
     * be edited.
     */
    @Override
    protected void setupViews() {
        dateView.setTextContent(travelContent.getFEE_DATE());
        kindView.setTextContent(travelContent.getFEE_KIND());
        thirdView.setTextContent(travelContent.getFEE_AMOUNT());
        fourthView.setTextContent(travelContent.getBILL_NUM());
        fifthView.setTextContent(travelContent.getBILL_NO());
        sixthView.setTextContent(travelContent.getFEE_NODE());
        seventhView.setTextContent(travelContent.getNOTE());
        eighthView.setTextContent(travelContent.getINVESTIGATE_CONTENT());
        dateView.setInputEnabled(false);
        kindView.setInputEnabled(false);
        thirdView.setInputEnabled(false);
        fourthView.setInputEnabled(false);
        fifthView.setInputEnabled(false);
        sixthView.setInputEnabled(false);
        seventhView.setInputEnabled(false);
        eighthView.setInputEnabled(false);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                if(NavUtils.getParentActivityName(getActivity())!=null){
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_delete:
                // Only "new" or "abort" allow deletion; the dialog targets this fragment with code
                // 0, which onActivityResult maps to deleteFeeRecord.
                if ("new".equals(dataStatus)||"abort".equals(dataStatus)) {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    DialogFragment dialog = null;
                    dialog= BaseConfirmDialogFragment.newInstance(2131296967);
                    dialog.setTargetFragment(this, 0);
                    dialog.show(fm, "");

                } else {
                    Toast.makeText(getActivity(), 2131297059, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.edit_menu_item:
                if ("new".equals(dataStatus)||"abort".equals(dataStatus)) {
                    // The add-list activity receives the fee line, the parent record and a type
                    // value of 2; its OK result arrives under code 1.
                    Intent intent=new Intent(getActivity(), AddManageReimburseListActivity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT",travelContent);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE",2);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOAN_CONTENT",loanContent);
                    startActivityForResult(intent,1);
                } else {
                    Toast.makeText(getActivity(), 2131297059, Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored; code 1 closes this screen with RESULT_OK instead of
        // reloading the edited line.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 0) {
            deleteFeeRecord();
        } else if (requestCode == 1) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Deletes the fee line by its ID from the fixed table name sent as a parameter; "1" shows
     * success and closes with RESULT_OK, while "0" or a missing result shows a failure toast and
     * other results do nothing.
     */
    private void deleteFeeRecord() {
        String url= ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/deleteExtends.ht");
        HashMap<String,String> params=new HashMap<String, String>();
        params.put("id", travelContent.getID());
        params.put("tableName","imsoa.manage_fee_out");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                if(successMessage!=null&&successMessage.getResult()!=null){
                    String result = successMessage.getResult();
                    if(result.equals("0")){
                        Toast.makeText(getActivity(), 2131297139, Toast.LENGTH_SHORT).show();
                    }else if(result.equals("1")){
                        Toast.makeText(getActivity(), 2131298479, Toast.LENGTH_SHORT).show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }else{
                    Toast.makeText(getActivity(), 2131297139, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }
    /**
     * Both keys must match those onCreate reads; a missing parent record makes onCreate throw when
     * it asks for the status.
     */
    public static ShowManageReimburseListDetailFragment newInstance(TravelListContent travelContent, EmployeeLoanContent loanContent) {
        Bundle args=new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT", travelContent);
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOAN_CONTENT",loanContent);
        ShowManageReimburseListDetailFragment fragment=new ShowManageReimburseListDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

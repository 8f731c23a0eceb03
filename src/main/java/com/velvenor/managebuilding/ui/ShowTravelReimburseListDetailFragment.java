/*
 * Shows one travel-expense line read-only, with menu options to edit or delete it while the parent
 * record's data status is new or abort. It relies on the superclass's views and onCreate, then
 * reads the travel line and an EmployeeLoanContent from the arguments. Only the loan content's
 * data status is used, and only to gate the menu. Delete opens a BaseConfirmDialogFragment
 * targeting this fragment with request code 0, and edit opens AddTravelReimburseListActivity with
 * type 2 and code 1. onActivityResult turns those results into deleteTravelReimburse or a
 * RESULT_OK finish.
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
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.HashMap;

import org.json.JSONException;

public class ShowTravelReimburseListDetailFragment extends TravelReimburseListDetailFragment {
    /**
     * Line being shown; its ID is the key for deletion, and the whole object is passed to the
     * editor.
     */
    private TravelListContent travelListContent;
    private EmployeeLoanContent employeeLoanContent;
    /**
     * Status copied from employeeLoanContent in onCreate; both the delete gate and the edit gate
     * compare against it.
     */
    private String dataStatus;


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The superclass inflates first, so getItem indexes count across the whole menu: the third
        // and fourth items are hidden and disabled whichever resource they came from.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_travel_reimburse_show, menu);
        menu.getItem(2).setVisible(false).setEnabled(false);
        menu.getItem(3).setVisible(false).setEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read after the superclass onCreate; employeeLoanContent must be present,
        // since getDataStatus is called on it at once.
        super.onCreate(savedInstanceState);
        travelListContent = (TravelListContent) getArguments().getSerializable
                ("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT");
        employeeLoanContent = (EmployeeLoanContent) getArguments().getSerializable
                ("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOAN_CONTENT");
        dataStatus=employeeLoanContent.getDataStatus();

    }

    @Override
    protected void initExtraViews() {
        // The field-to-view pairing is defined only by these calls; expenseSumView is filled with
        // setText, while the rest use setTextContent.
        startDateView.setTextContent(travelListContent.getLEAVE_TIME());
        travelTypeView.setTextContent(travelListContent.getLEAVE_PLACE());
        endDateView.setTextContent(travelListContent.getARRIVE_TIME());
        travelPlaceView.setTextContent(travelListContent.getARRIVE_PLACE());
        customerView.setTextContent(travelListContent.getTRAFTOOL());
        transportFeeView.setTextContent(travelListContent.getTRAFTOOL_COST());
        trafficFeeView.setTextContent(travelListContent.getCITY_TRAFIC_FEE());
        unitPriceView.setTextContent(travelListContent.getTOFFSET_DAYS());
        daysView.setTextContent(travelListContent.getGRANT_STANDARD());
        subtotalView.setTextContent(travelListContent.getTRAVEL_OFFSET());
        mealFeeView.setTextContent(travelListContent.getTOOL_OFFSET());
        hotelFeeView.setTextContent(travelListContent.getHOTEL_FEE());
        otherFeeView.setTextContent(travelListContent.getOTHER_FEE());
        remarkView.setTextContent(travelListContent.getTCOST_BILLNUM());
        approverView.setTextContent(travelListContent.getTICKETS_NUM());
        projectView.setTextContent(travelListContent.getNOTE());
        totalAmountView.setTextContent(travelListContent.getSUM_BILL_FEE());
        expenseSumView.setText(travelListContent.getCOST_SUBTOTAL());
        noteView.setTextContent(travelListContent.getINVESTIGATE_CONTENT());
        // Input is disabled on every view filled above except subtotalView and expenseSumView.
        startDateView.setInputEnabled(false);
        endDateView.setInputEnabled(false);
        customerView.setInputEnabled(false);
        travelTypeView.setInputEnabled(false);
        travelPlaceView.setInputEnabled(false);
        transportFeeView.setInputEnabled(false);
        daysView.setInputEnabled(false);
        trafficFeeView.setInputEnabled(false);
        unitPriceView.setInputEnabled(false);
        mealFeeView.setInputEnabled(false);
        hotelFeeView.setInputEnabled(false);
        otherFeeView.setInputEnabled(false);
        remarkView.setInputEnabled(false);
        approverView.setInputEnabled(false);
        projectView.setInputEnabled(false);
        totalAmountView.setInputEnabled(false);
        noteView.setInputEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Navigate up to the parent activity if one is declared.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.action_delete:
                // Deletion is allowed only for new or abort. The confirmation dialog targets this
                // fragment with request code 0, which onActivityResult reads as a confirmed
                // deletion. Any other status, null included, shows the cannot-operate toast.
                if ("new".equals(dataStatus)|| "abort".equals
                        (dataStatus)) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    DialogFragment dialog = BaseConfirmDialogFragment.newInstance(R.string
                            .dialog_content_delete);
                    dialog.setTargetFragment(this, 0);
                    dialog.show(fragmentManager, "");
                } else {
                    Toast.makeText(getActivity(), R.string.prompt_can_not_operate, Toast
                            .LENGTH_SHORT).show();
                }
                break;
            case R.id.action_edit:
                // Edit uses the same gate and launches the editor with EXTRA_TYPE 2 and request
                // code 1.
                if ("new".equals(dataStatus)|| "abort".equals
                        (dataStatus)) {
                    Intent intent = new Intent(getActivity(), AddTravelReimburseListActivity
                            .class);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT", travelListContent);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 2);
                    startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(getActivity(), R.string.prompt_can_not_operate, Toast
                            .LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled: code 0 deletes, code 1 passes RESULT_OK on and
        // closes, and only other codes reach the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                deleteTravelReimburse();
            } else if (requestCode == 1) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void deleteTravelReimburse() {
        // The line's ID together with a table name identifies the row to remove.
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/deleteExtends.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", travelListContent.getID());
        params.put("tableName", "imsoa.r_travel_expense");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
                // Result "1" shows success, returns RESULT_OK and finishes the host; "0", a null
                // message or a null result shows failure, and any other value shows nothing.
                SuccessMessage successMessage = new Gson().fromJson(result, SuccessMessage.class);
                if (successMessage != null && successMessage.getResult() != null) {
                    String status = successMessage.getResult();
                    if (status.equals("0")) {
                        Toast.makeText(getActivity(), R.string.toast_delete_failed, Toast
                                .LENGTH_SHORT).show();
                    } else if (status.equals("1")) {
                        Toast.makeText(getActivity(), R.string.toast_delete_successed, Toast
                                .LENGTH_SHORT).show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.toast_delete_failed, Toast
                            .LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });

    }

    /**
     * Packs both objects under the keys that onCreate reads; the loan content must be supplied,
     * since onCreate dereferences it.
     */
    public static ShowTravelReimburseListDetailFragment newInstance(TravelListContent content,
                                                                    EmployeeLoanContent employeeLoanContent) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT", content);
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOAN_CONTENT", employeeLoanContent);
        ShowTravelReimburseListDetailFragment fragment = new
                ShowTravelReimburseListDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

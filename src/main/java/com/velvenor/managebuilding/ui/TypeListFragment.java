/*
 * Shows certificate types fetched from the server as a multiple-choice list and returns the picked
 * ones to the calling activity. The base list fragment requests getUrl with getparameters, and
 * resolveResponse parses the JSON array, refills one shared list and attaches the adapter through
 * showList. Tapping rows toggles the ListView's checked state. The confirm menu item reads the
 * checked rows from the adapter, joins their codes and names into two comma-separated strings and
 * finishes the activity with RESULT_OK. Confirm does nothing while the adapter is still null, so
 * nothing can be returned before a response has arrived.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.TypeListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CertificateTypeContent;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description:证书类型列表
 */
public class TypeListFragment extends BaseListFragment{
    /**
     * Backing list for the adapter; it is created on the first response and then cleared and
     * refilled in place, so it stays the same object.
     */
    private ArrayList<CertificateTypeContent> certificateTypes;

    /**
     * Supplies memberCode for the request, so onCreate must have run before getparameters is
     * called.
     */
    private CurrentUser currentUser;
    private BaseVolleyActivity activity;
    /**
     * Stays null until the first response is shown; the confirm handler checks for this.
     */
    private TypeListAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needed so onCreateOptionsMenu is called and the confirm item appears; the host must be a
        // BaseVolleyActivity, or the casts below throw ClassCastException.
        setHasOptionsMenu(true);
        activity = (BaseVolleyActivity) getActivity();
        currentUser = CurrentUser.newInstance(getActivity());
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.gongzhong_type);
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lets several rows stay checked at once, which the confirm step relies on when it scans
        // every adapter position.
        mListview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        //点击子项刷新选中状态
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rebinds the rows after the ListView has toggled the clicked position, so each
                // row's checked look catches up.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_confirm, menu);
        // menu_confirm also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_mainOption, R.id.menuConfirm, R.id.menu_item_confirm);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // With no loaded list there is nothing to return, so the activity stays open and
                // the click only reaches super.
                if (adapter != null) {
                    ArrayList<String> codeList = new ArrayList<>();
                    ArrayList<String> nameList = new ArrayList<>();
                    for (int i = 0; i < adapter.getCount(); i ++) {
                        LogUtil.logWarn("mAdapterisChecked=" + i + adapter.isItemChecked(i));
                        if (adapter.isItemChecked(i)) {
                            LogUtil.logWarn("选中的类型名==" + adapter.getItem(i).getCertificateName());
                            codeList.add(adapter.getItem(i).getCertificateCode());
                            nameList.add(adapter.getItem(i).getCertificateName());
                        }
                    }
                    StringBuilder codeBuilder = new StringBuilder();
                    StringBuilder nameBuilder = new StringBuilder();
                    // Walks the lists backwards, so the joined strings come out in reverse
                    // position order: rows 0 and 2 checked with codes A and C give "C,A". The
                    // names follow the same order, so the i-th code and the i-th name still pair
                    // up.
                    for (int i = codeList.size() - 1; i>=0; i--) {
                        // A comma goes before every element except the first one appended; with
                        // nothing checked both strings stay empty, but a result is still returned.
                        if (codeBuilder.length() > 0) {
                            codeBuilder.append(",").append(codeList.get(i));
                        } else {
                            codeBuilder.append(codeList.get(i));
                        }

                        if (nameBuilder.length() > 0) {
                            nameBuilder.append(",").append(nameList.get(i));
                        } else {
                            nameBuilder.append(nameList.get(i));
                        }
                    }
                    Intent intent = new Intent();
                    // The receiver has to read the two results under these exact key strings.
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchDepatrtCollectFragment.EXTRA_CERTIFICATE_CODES",
                            codeBuilder.toString());
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchDepatrtCollectFragment.EXTRA_CERTIFICATE_NAMES",
                            nameBuilder.toString());
                    // The result is set before finish so it reaches the caller; the log calls
                    // after finish still run because finish only schedules the close.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    LogUtil.logWarn("codeBuilder===" + codeBuilder);
                    LogUtil.logWarn("nameBuilder===" + nameBuilder);
                }

                break;
        }
        // Confirm also falls through to super, so the base class sees every selected item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getUrl() {
        return "/portalUI/oaManagement/standard/expenseManagement/cCertificateKindMain/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberCode", currentUser.getMemberCode());
        // Fixed filters sent with every request; only memberCode varies. The order fields sort by
        // LISTKIND_CODE and then order_no, ascending.
        params.put("isPaging", "0");
        params.put("style", "tree");
        params.put("nodeKind", "02");
        params.put("certificateType", "oa");
        params.put("orderField", "LISTKIND_CODE,order_no");
        params.put("orderSeq", "asc");
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // Expects a top-level JSON array; each element becomes one CertificateTypeContent and is
        // copied into a fresh list first.
        CertificateTypeContent[] certificateTypesArr = gson.fromJson(
                response,CertificateTypeContent[].class);
        ArrayList<CertificateTypeContent> certificateTypes1 = new ArrayList<>();
        for (int i = 0; i < certificateTypesArr.length; i ++) {
            certificateTypes1.add(certificateTypesArr[i]);
        }

        if (certificateTypes == null) {
            certificateTypes = new ArrayList<>();
        }

        // Clearing and refilling the same list, rather than replacing it, keeps the object first
        // handed to the adapter current on later refreshes.
        certificateTypes.clear();
        certificateTypes.addAll(certificateTypes1);

        showList(certificateTypes);
    }

    private void showList(ArrayList<CertificateTypeContent> typeList) {
        // The adapter is built only once, around the first list; later calls reattach it and
        // notify it of the refilled data.
        if (adapter == null) {
            adapter = new TypeListAdapter(getActivity(), typeList);
        }
        setListAdapter(adapter);
        (((TypeListAdapter) getListAdapter())).notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Shows a paged list of the current user's attendance requisitions fetched from the server, and
 * sends taps and menu actions to the matching detail or creation screens. onCreate sets the job
 * number, an empty date and an empty mobile status. It also starts an async fetch of holiday kind
 * names into a static map that other screens read. The base list class posts getparameters to
 * getUrl and hands the body to resolveResponse, which adds rows to one shared list behind a single
 * adapter. Results from the detail, search and create screens come back through onActivityResult,
 * which updates the filters and reloads from the first page.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.RequisitionListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DictionaryTreeContent;
import com.velvenor.managebuilding.entity.RequisitionSimpleOriginal;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class CheckListFragment extends BaseListFragment {

    /**
     * Search filters returned by the search screen under request code 2; null until the first
     * search, and their ids are sent only when present.
     */
    private CustomerDialog dataStatusFilter, typeFilter;
    /**
     * Maps a dictionary attribute value to a display name. It is static, so it outlives this
     * fragment and is read by CheckOffFragment when it labels a loaded leave form. It is filled
     * asynchronously, so lookups made before the response arrives find nothing.
     */
    public static final HashMap<String, String> holyKindNames = new HashMap<>();
    private BaseVolleyActivity activity;
    private RequisitionListAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private ArrayList<RequisitionSimpleOriginal> requisitions;
    private String recordDate;
    private String jobNo;
    private String mobileDataStatus;


    @Override
    protected int setPageSize() {
        // Five rows per page request.
        return 5;
    }

    @Override
    public void initData() {
        super.initData();
        // Paging lets showRequisitions tell the first page, which replaces the rows, from later
        // pages, which append.
        setIsPaging(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // These fields are assigned before super.onCreate runs, and getparameters reads jobNo,
        // recordDate and mobileDataStatus on every request.
        activity = (BaseVolleyActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // The Up arrow is shown only when the host activity declares a parent activity.
            if (NavUtils.getParentActivityName(activity) != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            actionBar.setTitle(R.string.title_activity_check_list);
        }
        jobNo = CurrentUser.newInstance(getActivity()).getJobNumber();
        // Empty strings rather than null, so these keys are always sent with a value.
        recordDate = "";
        mobileDataStatus = "";
        // Fired once per fragment creation; each response adds to the shared map and overwrites
        // keys already present.
        loadHolyKindNames();
        super.onCreate(savedInstanceState);
    }

    private void loadHolyKindNames() {
        String url = ApiConst.buildUrl("/ZTree/TreeNodeData/getDictionaryTree.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("dictFlg", "hrHolyKindCode");
        params.put("memCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                // Each dictionary node adds its custom attribute as the key and its name as the
                // value; a later node with the same attribute replaces an earlier one.
                DictionaryTreeContent[] items = new Gson().fromJson(response, DictionaryTreeContent[].class);
                for (DictionaryTreeContent dc : items) {
                    holyKindNames.put(dc.getCustomAttrs(), dc.getName());
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        // A filter key is sent only when both the filter and its id are non-null, so a search that
        // returns no filter drops the key entirely.
        if (dataStatusFilter != null && dataStatusFilter.getId() != null) {
            params.put("dataStatus", dataStatusFilter.getId());
        }
        if (typeFilter != null && typeFilter.getId() != null) {
            params.put("type", typeFilter.getId());
        }
        params.put("recordDate", recordDate);
        params.put("jobNo", jobNo);
        params.put("dataStatusMobile", mobileDataStatus);
        // Sent as a fixed value on every request.
        params.put("ifNewOver", "2");
        return params;
    }

    @Override
    public String getUrl() {
        return "/platform/mobile/mobileTask/getNewRAttendList.ht";
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // List positions are one ahead of the data index, so position 1 selects
        // requisitions.get(0).
        RequisitionSimpleOriginal selected = requisitions.get(position - 1);
        String attendType = selected.getAttendType();
        String taskDoId = selected.getId();
        String dataStatus = selected.getDataStatus();
        String ifAllowSupplement = selected.getIfAllowSupplement();
        String interrupt = "";
        // Only rows in waitCheck status pass their run id on as the interrupt value; all others
        // send an empty string.
        if ("waitCheck".equalsIgnoreCase(dataStatus)) {
            interrupt = selected.getRunId();
        }
        String file = "";
        // The attachment name is forwarded only for holy rows.
        if ("holy".equalsIgnoreCase(attendType)) {
            file = selected.getAccessoryName();
        }
        // "overnew" is matched ignoring case, while "outnew" must match exactly. Both open a list
        // screen in type 1 with the tapped row, and every other type goes to the generic detail
        // screen.
        if ("overnew".equalsIgnoreCase(attendType)) {
            CheckOverListActivity.newInstance(CheckListFragment.this,
                    CheckOverListActivity.class, new BaseParams().setItem(selected).setType(1), 1);
        } else if ("outnew".equals(attendType)) {
            CheckOutListActivity.newInstance(CheckListFragment.this,
                    CheckOutListActivity.class, new BaseParams().setItem(selected).setType(1), 1);
        } else {
            openCheckDetail(attendType, taskDoId, interrupt, file, dataStatus, ifAllowSupplement);
        }
        super.onListItemClick(l, v, position, id);
    }

    private void openCheckDetail(String attendType, String taskDoId, String interrupt, String file, String dataStatus, String ifAllowSupplement) {
        // Uses request code 1, the same code the list screens use, so an OK result from any of
        // them reaches the refresh branch of onActivityResult.
        Intent intent = new Intent(getActivity(), CheckDetailActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_REQUISITION_ID", taskDoId);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", attendType);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_INTERRUPT", interrupt);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_FILE", file);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_DATASTATUS", dataStatus);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_IFALLOW", ifAllowSupplement);
        startActivityForResult(intent, 1);
    }

    @Override
    public void resolveResponse(String response) {
        Type type = new TypeToken<ArrayList<RequisitionSimpleOriginal>>() {
        }.getType();
        showRequisitions(new Gson().fromJson(response, type));
    }

    private void showRequisitions(ArrayList<RequisitionSimpleOriginal> response) {
        // Created lazily on the first response.
        if (requisitions == null) {
            requisitions = new ArrayList<>();
        }
        // With paging on, page 1 replaces the old rows, for example after a refresh; pages 2 and
        // later append, so 5 rows grow to 10.
        if (isPaging() && getCurrentPage() == 1) {
            requisitions.clear();
        }
        requisitions.addAll(response);
        // The adapter is built once around the same list object; later responses only trigger a
        // change notification.
        if (adapter == null) {
            adapter = new RequisitionListAdapter(activity, requisitions);
            setListAdapter(adapter);
        }
        ((RequisitionListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_check_list, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menuitem_add:
                FragmentManager fm = getActivity()
                        .getSupportFragmentManager();
                RequisitionChooseDialogFragment dialog =
                        new RequisitionChooseDialogFragment();
                // Request code 3 sends the chooser's pick to the creation branch of
                // onActivityResult.
                dialog.setTargetFragment(this, 3);
                dialog.show(fm, "");
                break;
            case R.id.menuitem_search:
                Intent intent = new Intent(getActivity(), RequisitionListSearchActivity.class);
                // The current filters are passed in so the search screen opens with them set; it
                // returns them under the same keys.
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_DATASATUS", dataStatusFilter);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VACATION_TYPE", typeFilter);
                startActivityForResult(intent, 2);
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                // Unhandled items fall through to the base class, and its result is returned.
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            // A pick from the create chooser: its id selects the form kind and its job number
            // field carries the supplement flag.
            if (requestCode == 3) {
                CustomerDialog cd = (CustomerDialog) data
                        .getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                String id = cd.getId();
                String isSupplement = cd.getJobNo();
                // Over and out picks build a blank record with a random UUID id and status new,
                // then open the list screen in type 2. Any other id is treated as an attend type
                // and opened on the detail screen with no record id.
                if ("over".equals(id)) {
                    RequisitionSimpleOriginal selected = new RequisitionSimpleOriginal();
                    selected.setIfAllowSupplement(isSupplement);
                    selected.setId(UUID.randomUUID().toString());
                    selected.setDataStatus("new");
                    // A supplement flag of "T", in any case, gives overtime type "0"; anything
                    // else gives "1".
                    if ("T".equalsIgnoreCase(isSupplement)) {
                        selected.setOvertimeType("0");
                    } else {
                        selected.setOvertimeType("1");
                    }
                    CheckOverListActivity.newInstance(CheckListFragment.this, CheckOverListActivity.class, new BaseParams().setItem(selected).setType(2), 1);
                } else if ("out".equals(id)) {
                    RequisitionSimpleOriginal selected = new RequisitionSimpleOriginal();
                    selected.setIfAllowSupplement(isSupplement);
                    selected.setId(UUID.randomUUID().toString());
                    selected.setDataStatus("new");
                    if ("T".equalsIgnoreCase(isSupplement)) {
                        selected.setIfLaterWrite("F");
                    } else {
                        selected.setIfLaterWrite("F");
                    }
                    CheckOutListActivity.newInstance(CheckListFragment.this, CheckOutListActivity.class, new BaseParams().setItem(selected).setType(2), 1);
                } else {
                    openCheckDetail(id, "", "", "", "", isSupplement);
                }
            } else {
                if (requestCode == 2) {
                    dataStatusFilter = (CustomerDialog) data
                            .getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_DATASATUS");
                    typeFilter = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VACATION_TYPE");
                }
                // OK results under codes 1 and 2 reload from the top, so new or edited records and
                // new filters show at once.
                refreshFromTop();
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}

/*
 * Lets the user pick one plan kind from a searchable list and hands it back to the calling
 * activity. getUrl and getparameters describe the request, and resolveResponse parses the reply
 * into planKinds and shows it. Typing in the header search box swaps in an adapter built from a
 * filtered copy of that list. Tapping a row puts the chosen PlanKind in the result Intent under
 * EXTRA_ITEM and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.SPlanKindManager;
import com.velvenor.managebuilding.entity.SPlanKindManager.PlanKind;

import java.util.ArrayList;
import java.util.HashMap;

public class PlanKindListFragment extends BaseListFragment {
    private EditText searchEditText;
    /**
     * Full unfiltered list from the last response; filtering reads from it but never changes its
     * contents.
     */
    private ArrayList<PlanKind> planKinds;
    /**
     * Adapter currently shown, which may hold a filtered subset; row clicks index into it, not
     * into planKinds.
     */
    private PlanKindAdapter adapter;
    /**
     * Result Intent key for the chosen PlanKind: the class simple name followed by .EXTRA_ITEM.
     */
    public static final String EXTRA_ITEM = PlanKindListFragment.class.getSimpleName() + ".EXTRA_ITEM";

    public static PlanKindListFragment newInstance() {
        return new PlanKindListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onOptionsItemSelected receives presses of the Up button enabled below.
        setHasOptionsMenu(true);
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.choose_plan_kind);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDivider(null);
        View header = getLayoutInflater(savedInstanceState).inflate(R.layout.list_fragment_search, null, false);
        searchEditText = (EditText)header.findViewById(R.id.etContent_list_fragment_search);
        searchEditText.setHint(2131298292);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing is ignored until a non-empty list has loaded, so filterByName never runs
                // against a null planKinds.
                if (planKinds != null && planKinds.size() != 0) {
                    String name = s.toString().trim();
                    // Blank or whitespace-only input restores the full list; anything else filters
                    // by the trimmed text.
                    if (name.equals("")) {
                        showPlanKinds(planKinds);
                    } else {
                        filterByName(name);
                    }
                    // Puts focus back in the header search box after the list adapter has been
                    // replaced.
                    searchEditText.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mListview.addHeaderView(header);
    }

    @Override
    public String getUrl() {
        return "/platform/mobile/mobileTask/getPlanKindCode.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        // Asks for a single page of up to 1000 entries, so the whole selection arrives in one
        // response with no further paging.
        params.put("curPage", "1");
        params.put("pageSize", "1000");
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        SPlanKindManager manager = gson.fromJson(response, SPlanKindManager.class);
        // A null parse leaves planKinds as it was; showPlanKinds then substitutes an empty list if
        // it is still null.
        if (manager != null) planKinds = manager.getDataList();
        showPlanKinds(planKinds);
    }

    /**
     * The parameter shadows the field. The field is first made non-null, then a null argument
     * falls back to it, so each call builds a fresh adapter on a non-null list.
     */
    private void showPlanKinds(ArrayList<PlanKind> planKinds) {
        if (this.planKinds == null) this.planKinds = new ArrayList<>();
        if (planKinds == null) planKinds = this.planKinds;
        adapter = new PlanKindAdapter(getActivity(), planKinds);
        setListAdapter(adapter);
        ((PlanKindAdapter) getListAdapter()).notifyDataSetChanged();
    }

    public void filterByName(String name) {
        ArrayList<PlanKind> result = new ArrayList<>();
        // Case-sensitive substring match that keeps the original order; filtering for B keeps Plan
        // B but not plan b.
        for (int i = 0; i < planKinds.size(); i++)
            if (planKinds.get(i).getPlanKindName().contains(name)) result.add(planKinds.get(i));
        showPlanKinds(result);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The first two list rows carry no plan kind and are ignored. Data row n sits at position
        // n + 2, so position 5 selects adapter item 3.
        if (position < 2) {
            return;
        }
        PlanKind chosenplanKind = adapter.getItem(position - 2);
        Intent intent = new Intent();
        // PlanKind must be Serializable or Parcelable for putExtra to accept it.
        intent.putExtra(EXTRA_ITEM, chosenplanKind);
        // The result is set before finish so the caller receives RESULT_OK together with this
        // Intent.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes the screen without setting a result, so the caller sees
                // RESULT_CANCELED.
                getActivity().finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}

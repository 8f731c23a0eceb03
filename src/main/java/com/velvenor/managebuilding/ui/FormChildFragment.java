/*
 * Shows the name/value rows of one or more child form groups as a detail list. onCreate reads the
 * groups from the arguments, strips every "@T" marker from names and values, and flattens the rows
 * into details. It also copies each group's first row into headerDetails. onCreateView then hands
 * both lists to FormChildAdapter, and the Up action only finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.FormChildAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.FormChildDetail;
import com.velvenor.managebuilding.entity.FormDetail;

import java.util.ArrayList;

public class FormChildFragment extends Fragment
{
    private ListView                   listView;
    private ArrayList<FormDetail>      details;
    private ArrayList<FormDetail>      headerDetails;

    /**
     * Stores the groups as a Serializable argument under the same key that onCreate reads back, so
     * they survive re-creation of the fragment.
     */
    public static FormChildFragment newInstance(ArrayList<ArrayList<FormChildDetail>> details)
    {
        FormChildFragment fragment = new FormChildFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.Fragment.EXTRA_CHILD_DETAL", details);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_form_child, container, false);
        BaseVolleyActivity activity = (BaseVolleyActivity) getActivity();
        // Requires the host to be a BaseVolleyActivity with a support action bar; the cast fails
        // otherwise.
        activity.getSupportActionBar().setTitle(R.string.detail);
        listView = (ListView) view.findViewById(R.id.lv_main);
        FormChildAdapter adapter = new FormChildAdapter(getActivity(), details, headerDetails);
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setHasOptionsMenu(true);
        // The Up arrow is shown only when the manifest declares a parent activity for the host.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            if (NavUtils.getParentActivityName(getActivity()) != null)
            {
                ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        ArrayList<ArrayList<FormChildDetail>> childDetails = (ArrayList) getArguments().getSerializable
                ("com.velvenor.managebuilding.Fragment.EXTRA_CHILD_DETAL");
        details = new ArrayList<>();
        headerDetails = new ArrayList<>();
        // Example: a group [(a@T, 1), (b, 2)] yields details (a,1),(b,2) and headerDetails (a,1).
        for(ArrayList<FormChildDetail> detail : childDetails)
        {
            for(FormChildDetail childDetail : detail)
            {
                String name = childDetail.getName();
                String value = childDetail.getValue();
                // Both name and value must be non-null, since replace is called on each.
                String n = name.replace("@T", "");
                String v = value.replace("@T", "");
                // Compares by equals, not by index, so a later row equal to the first row also
                // lands in headerDetails; for an empty group the inner loop never runs, so get(0)
                // is not reached.
                if(detail.get(0).equals(childDetail))
                {
                    headerDetails.add(new FormDetail(n, v));
                }
                details.add(new FormDetail(n, v));
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Up finishes this activity rather than navigating to the declared parent, which
                // returns to whatever screen opened it.
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}

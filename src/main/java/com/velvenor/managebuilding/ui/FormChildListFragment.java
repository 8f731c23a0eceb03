/*
 * Shows child form groups as a table, one row per group, and opens FormChildActivity with the
 * group the user taps. onCreate reads the groups from the arguments. In onViewCreated, when at
 * least one group exists, buildColumns turns each group into a TableColomn and chooses the header
 * columns, and both go to BaseTableListAdapter. buildColumns changes the groups lists in place by
 * removing rows named with "title", so a tap sends the trimmed group.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseTableListAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.FormChildDetail;
import com.velvenor.managebuilding.entity.TableColomn;
import com.velvenor.managebuilding.utils.BeanRefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FormChildListFragment extends Fragment
{
    private ListView                   listView;
    public ArrayList<ArrayList<FormChildDetail>> groups;

    public static FormChildListFragment newInstance(ArrayList<ArrayList<FormChildDetail>> groups)
    {
        FormChildListFragment fragment = new FormChildListFragment();
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.Fragment.EXTRA_CHILD_LIST", groups);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setHasOptionsMenu(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            if (NavUtils.getParentActivityName(getActivity()) != null)
            {
                ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        groups = (ArrayList) getArguments().getSerializable("com.velvenor.managebuilding.Fragment.EXTRA_CHILD_LIST");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_form_child_list, container, false);
        BaseVolleyActivity activity = (BaseVolleyActivity) getActivity();
        activity.getSupportActionBar().setTitle(R.string.tab_head_title);
        listView = (ListView) view.findViewById(R.id.lv_form_child_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(FormChildListFragment.this.getActivity(), FormChildActivity.class);
                // Wraps the tapped group in a one-element outer list, the shape FormChildFragment
                // expects; position indexes groups directly, one table row per group.
                ArrayList<ArrayList<FormChildDetail>> details = new ArrayList<>();
                details.add(groups.get(position));
                intent.putExtra("com.velvenor.managebuilding.Fragment.EXTRA_CHILD_DETAL", details);
                FormChildListFragment.this.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // With null or empty groups, no adapter is set and the list stays empty.
        if(groups != null && groups.size() != 0)
        {

            ArrayList<TableColomn> list = new ArrayList<>();

            LinkedHashMap<String, String> headerMap = new LinkedHashMap<>();

            buildColumns(list, headerMap);

            BaseTableListAdapter<TableColomn> adapter = new BaseTableListAdapter<TableColomn>(
                    getActivity(), list, headerMap, new TableColomn());
            listView.setAdapter(adapter);
        }
    }

    public void buildColumns(ArrayList<TableColomn> list, LinkedHashMap<String, String> headerMap)
    {
        // Step one drops every row whose name contains "title" from each group; the index steps
        // back after each removal so the row that slid into its place is still checked.
        for (ArrayList<FormChildDetail> detail : groups)
        {
            for (int i = 0; i < detail.size(); i++)
            {
                if(detail.get(i).getName().contains("title"))
                {
                    detail.remove(i);
                    --i;
                }
            }
        }
        for(ArrayList<FormChildDetail> detail : groups)
        {
            // Step two puts each remaining value under colomnN by its position (row 0 fills
            // colomn0, row 1 fills colomn1, and so on) and hands the map with the item to
            // BeanRefUtil.fillFromMap.
            TableColomn item = new TableColomn();
            Map<String, String> map = new HashMap<>();
            for(int i = 0; i < detail.size(); i++)
            {
                map.put("colomn" + i, detail.get(i).getValue());
                String name = detail.get(i).getName();
                // A name such as "Amount@T" marks a header column: the text before "@T" becomes
                // the title mapped to that position, e.g. "Amount@T" at index 2 gives Amount ->
                // colomn2; the first group to use a title keeps it.
                if(name.contains("@T"))
                {
                    String key = name.substring(0, name.indexOf("@T"));
                    if(!headerMap.containsKey(key))
                    {
                        headerMap.put(key, "colomn" + i);
                    }
                }
            }
            BeanRefUtil.fillFromMap(item, map);
            list.add(item);
        }
        // Without any "@T" names, and only when the first group still has more than two rows after
        // title removal, the first three of its rows become the headers under their full names;
        // otherwise the header map stays empty.
        if(headerMap.size() == 0)
        {
            if(groups.get(0).size() > 2)
            {
                for(int i = 0; i < 3; i++)
                {
                    headerMap.put(groups.get(0).get(i).getName(), "colomn" + i);
                }
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null)
                {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}

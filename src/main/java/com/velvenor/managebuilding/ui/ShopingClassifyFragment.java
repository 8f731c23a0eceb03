/*
 * Shows a two-pane goods category picker, with top-level kinds in the left list and the children
 * of the selected kind in the right list. onCreateView starts the kinds request and binds the two
 * lists. The response builds both adapters and fills the right pane from the kind at
 * selectedIndex. Left-list taps then swap childList's contents in place and notify rightAdapter,
 * so they rely on the response having set typeList and rightAdapter. onDestroyView releases the
 * bindings, which nulls the list fields that the response handler checks.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ShopingClassRightsecondAdapter;
import com.velvenor.managebuilding.adapter.ShopingTypeLeftAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ShopingType;
import com.velvenor.managebuilding.entity.ShopingTypeOriginal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopingClassifyFragment extends BaseFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.ml_fs_left)
    ListView mlFsLeft;
    @BindView(R.id.mg_fs_right)
    ListView mgFsRight;
    private ShopingTypeLeftAdapter leftAdapter;
    private ShopingClassRightsecondAdapter rightAdapter;
    private ArrayList<ShopingType> typeList;
    private ArrayList<ShopingType.ChildrenBeanX> childList;

    /**
     * Index of the kind whose children fill the right list; it starts at the first kind and
     * changes only on a tap on a different kind.
     */
    private int
            selectedIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shoping_classify, container, false);
        // The request is sent before binding, but its reply comes through a callback whose handler
        // checks mlFsLeft before using any view.
        loadTypes();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void loadTypes() {
        String url = "/velvenorUI/shoppingMallManagement/standard/goodsManage/shoppingGoodsKind/getMobileStandardKind.ht";
        url = ApiConst.buildUrl(url);
        // The kinds request sends no parameters.
        HashMap<String, String> mParams = new HashMap<>();
        mActivity.volleyPost(url, mParams, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                // After onDestroyView unbinds, mlFsLeft is null, so a reply arriving then is
                // dropped.
                if (mlFsLeft == null) {
                    return;
                }
                // Fresh lists and adapters are built on every reply, replacing any earlier ones.
                typeList = new ArrayList<>();
                childList = new ArrayList<>();
                Gson gson = new Gson();
                ShopingTypeOriginal bean = gson.fromJson(response, ShopingTypeOriginal.class);
                ArrayList<ShopingType> tmp = bean.getRows();
                typeList.clear();
                typeList.addAll(tmp);

                leftAdapter = new ShopingTypeLeftAdapter(mActivity, typeList);
                mlFsLeft.setAdapter(leftAdapter);
                leftAdapter.notifyDataSetChanged();
                // Keeps a stored index inside the new kinds list, e.g. an empty list leaves the
                // right pane empty.
                if (selectedIndex < typeList.size()) {
                    List<ShopingType.ChildrenBeanX> listTemp = typeList.get(selectedIndex).getChildren();
                    if (listTemp != null) {
                        childList.addAll(listTemp);
                    }
                }
                rightAdapter = new ShopingClassRightsecondAdapter(mActivity, childList);
                mgFsRight.setAdapter(rightAdapter);
                rightAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        mlFsLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the kind already selected does nothing; otherwise the right list is
                // refilled in place from the tapped kind, and null children leave it empty.
                if (position != selectedIndex) {
                    List<ShopingType.ChildrenBeanX> listTemp = typeList.get(position).getChildren();
                    childList.clear();
                    if (listTemp != null) {
                        childList.addAll(listTemp);
                    }
                    rightAdapter.notifyDataSetChanged();
                    selectedIndex = position;
                }
            }
        });
        mlFsLeft.setDividerHeight(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

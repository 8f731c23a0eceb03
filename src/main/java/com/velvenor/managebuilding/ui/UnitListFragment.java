/*
 * Lists the measurement-unit conversions of one material, fetched from the server and shown
 * without row dividers. newInstance stores the material id in the arguments, onCreate reads it
 * back, and getparameters sends it with the inherited member code. resolveResponse unwraps the
 * rows of the JSON envelope into the list and installs a new adapter each time. The Up button
 * closes the hosting activity.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.MaterialMunitAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.MaterialMunit;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Describe:计量单位列表
 */
public class UnitListFragment extends BaseListFragment{
    /**
     * Argument key for the material id, prefixed with the class's simple name.
     */
    public static final String EXTRA_CONTENT
            = UnitListFragment.class.getSimpleName() + "EXTRA_CONTENT";
    private String materialId;
    private ArrayList<MaterialMunit> materials;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        // The fragment must be created through newInstance; otherwise getArguments returns null
        // and this line throws.
        materialId = getArguments().getString(EXTRA_CONTENT);
        // Created here so resolveResponse can clear and refill it on every response.
        materials = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean mOnOptionsItemSelected = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up finishes the host activity and still passes the item to super, returning
                // super's answer.
                getActivity().finish();
                mOnOptionsItemSelected = super.onOptionsItemSelected(item);
                break;
            default:
                mOnOptionsItemSelected = super.onOptionsItemSelected(item);
        }
        return mOnOptionsItemSelected;
    }

    public static UnitListFragment newInstance(String materialId) {
        Bundle b = new Bundle();
        b.putString(EXTRA_CONTENT, materialId);

        UnitListFragment fragment = new UnitListFragment();
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public String getUrl() {
        return "/portalUI/customerRelationship/standard/customer/rUnitConversion/getListWithStandard.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("materialId", materialId);
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        // Requests page 1 with 1000 rows, so at most the first 1000 conversions of the material
        // are shown.
        params.putParam("page", "1");
        params.putParam("rows", "1000");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        BaseOriginal<MaterialMunit> baseOriginal = gson.fromJson(response,
                new TypeToken<BaseOriginal<MaterialMunit>>() {
                }.getType());

        materials.clear();
        materials.addAll(baseOriginal.getRows());
        // A new adapter wraps the same refilled list on every response.
        setListAdapter(new MaterialMunitAdapter(mActivity, materials));
    }
}

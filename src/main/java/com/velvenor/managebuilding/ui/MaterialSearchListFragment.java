/*
 * Loads material-kind tree nodes from the tree endpoint and shows them through the multi-choice
 * search base class with select mode 1. Request flags and ids come from the MaterialSearchParams
 * passed in, or from a default instance. Every response replaces the whole list, since this
 * fragment does not page. A single chosen node goes back under EXTRA_VALUE, while a list choice
 * returns an empty intent.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MaterialSearchAdapter;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.base.BaseMultiSearchListFragment;
import com.velvenor.managebuilding.entity.MaterialSearchParams;
import com.velvenor.managebuilding.entity.MaterielLomContent;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class MaterialSearchListFragment extends BaseMultiSearchListFragment {
    public static final String EXTRA_VALUE = MaterialSearchListFragment.class.getSimpleName() + "EXTRA_VALUE";
    private MaterialSearchParams params;


    public MaterialSearchListFragment() {

    }

    @Override
    protected Intent getSelectIntent(Object object) {
        // Casts to MaterielLomContent, the row type this fragment loads into its lists.
        return buildResultIntent((MaterielLomContent) object);
    }

    @Override
    protected BaseMultiChoiceAdapter initAdapter() {
        return createAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set after the base view is created, from a fixed string resource.
        setTitleCustom(R.string.selectMaterial);
    }

    @Override
    public void initData() {
        super.initData();
        // Uses a default MaterialSearchParams when the passed parameters are missing or of another
        // type, so params is never null.
        params = mBaseParams instanceof MaterialSearchParams ?
                (MaterialSearchParams) mBaseParams : new MaterialSearchParams();
    }

    @Override
    protected String[] setQueryField() {
        // Fields of each row that the base search matches against.
        return new String[]{"name", "extParam", "flag", "customAttrs"};
    }

    protected MaterialSearchAdapter createAdapter() {
        return new MaterialSearchAdapter(mActivity, mList, null);
    }

    @Override
    protected Intent getSelectIntent(ArrayList list) {
        // A list choice returns an intent with no extras.
        return new Intent();
    }

    protected Intent buildResultIntent(MaterielLomContent selectedType) {
        Intent result;
        if (selectedType == null) {
            result = new Intent();
        } else {
            result = new Intent();
            // A null selection gives an intent without EXTRA_VALUE.
            result.putExtra(EXTRA_VALUE, selectedType);
        }
        return result;
    }

    @Override
    public int getSelectMode() {
        return 1;
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getMaterialKindTree.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // String.valueOf turns each boolean flag into "true" or "false", so all three flags are
        // sent on every request.
        paramsNotEmpty.putParam("ifContainProduct", String.valueOf(params.isIfContainProduct()));
        paramsNotEmpty.putParam("ifContainKind", String.valueOf(params.isIfContainKind()));
        paramsNotEmpty.putParam("ifLastKind", String.valueOf(params.isIfLastKind()));
        paramsNotEmpty.putParam("customerId", params.getCustomerId());
        // The kind id is sent as the code prefix filter materialKindCodeLike.
        paramsNotEmpty.putParam("materialKindCodeLike", params.getKindId());
        paramsNotEmpty.putParam("storageId", params.getStorageId());
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("dataStatus", "publish");
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        MaterielLomContent[] content = gson.fromJson(response, MaterielLomContent[].class);
        // Gson returns null for an empty body; it is replaced by an empty array, so the lists are
        // cleared rather than the parse failing.
        content = content == null ? new MaterielLomContent[0] : content;
        ArrayList<MaterielLomContent> contents = new ArrayList<>(Arrays.asList(content));

        // Every response replaces the contents of all three lists.
        mListOriginal.clear();
        mList.clear();
        mListTemp.clear();
        mListOriginal.addAll(contents);
        mList.addAll(contents);
        mListTemp.addAll(contents);
        setAdapter();
    }
}

/*
 * Shows the forum categories for the circle whose sub-code is stored in shared preferences under
 * KEY_FORUM_SUBCODE. The list is loaded through the BaseListFragment hooks getUrl, getparameters
 * and resolveResponse, and is rendered with CompanyForumTypeAdapter. A search header and taps on
 * list rows both open AgricultureServiceSecondActivity with a CompanyForumType extra: "query"
 * marks a keyword search and "all" marks a chosen row. An options-menu item opens a dialog whose
 * text is posted as a new crop type for the same sub-code. The title, the list query and the add
 * request all read that one preference key, so they refer to the same circle.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CompanyForumTypeAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompanyForumType;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class AgricultureCircleFragment extends BaseListFragment
{
    /**
     * Text field in the list header; its text is copied into keyword only when the search button
     * is pressed with non-empty input.
     */
    private EditText keywordInput;
    /**
     * Holds the last submitted search text; onCreate sets it to an empty string.
     */
    private String keyword;
    /**
     * Kept as a field so that both the cancel button and the network response callback can dismiss
     * the dialog that showAddTypeDialog built.
     */
    private AlertDialog addTypeDialog;
    /**
     * Set only in showForumTypes after a list response, and onListItemClick reads rows from it, so
     * row taps depend on resolveResponse having run first.
     */
    private CompanyForumTypeAdapter forumTypeAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setBack(true);
        // The title depends on the stored sub-code: "02" and "01" each select a title string, and
        // any other value, including the empty default, leaves the title unset by this method.
        if("02".equalsIgnoreCase(SharedPreferencesUtil.readString(mActivity,"KEY_FORUM_SUBCODE","")))
        {
            setTitleCustom("农机服务圈");
        }
        if("01".equalsIgnoreCase(SharedPreferencesUtil.readString(mActivity,"KEY_FORUM_SUBCODE","")))
        {
            setTitleCustom("农作物圈");
        }
        keyword = "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The header takes list position 0, which is why onListItemClick subtracts the header
        // count before it indexes the adapter.
        View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.bw_flight_header_item,null,false);
        keywordInput = (EditText) headerView.findViewById(R.id.keyword);
        keywordInput.setHint(R.string.search);
        TextView searchButton = (TextView) headerView.findViewById(R.id.search_button);
        mListview.addHeaderView(headerView);
        searchButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Empty input shows a toast and starts nothing. Otherwise the keyword is sent as
                // the name of an otherwise empty CompanyForumType.
                if(!TextUtils.isEmpty(keywordInput.getText().toString()))
                {
                    keyword = keywordInput.getText().toString();
                    CompanyForumType forumType = new CompanyForumType();
                    forumType.setName(keyword);
                    Intent intent = new Intent(getActivity(), AgricultureServiceSecondActivity.class);
                    intent.putExtra(AgricultureServiceSecondFragment.extraValue,forumType);
                    intent.putExtra(AgricultureServiceSecondFragment.extraFrom, "query");
                    startActivity(intent);
                }
                else ToastUtil.showResToast(R.string.search);
            }
        });
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_add_crop_type,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Home closes the host activity and the add item opens the dialog; both fall through to
        // return true to mark the event as handled, while any other id goes to the superclass.
        switch(item.getItemId())
        {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.add_crop_type:
                showAddTypeDialog();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showAddTypeDialog()
    {
        // Reuses this dialog layout; its EditText with id pwd serves as the crop-name input.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.bw_dialog_finance_service_update_pwd,null);
        final EditText input = (EditText) dialogView.findViewById(R.id.pwd);
        addTypeDialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.search)
                .setView(dialogView).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        // Passes the raw text through unchanged, because addCropType does the
                        // emptiness check.
                        addCropType(input.getText().toString());
                    }
                }).setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        addTypeDialog.dismiss();
                    }
                }).create();
        addTypeDialog.show();
    }

    private void addCropType(String cropName)
    {
        // An empty name shows a toast and sends no request. By then the dialog has already closed,
        // because AlertDialog buttons dismiss it when tapped.
        if(TextUtils.isEmpty(cropName))
        {
            ToastUtil.showResToast(R.string.search);
            return;
        }
        String url = ApiConst.buildUrl("/ZTree/TreeNodeData/addCropType.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("cropName", cropName);
        // Sends the same sub-code that the list query uses, so the new type is filed under the
        // circle being viewed.
        params.putParam("subCode", SharedPreferencesUtil.readString(mActivity,"KEY_FORUM_SUBCODE",""));
        // The progress indicator shown here is dismissed in onVolleyResponse.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError volleyError)
            {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                MyUtils.dismissProgress();
                addTypeDialog.dismiss();
                try
                {
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    // A result of "1" shows a message that the type was added and is awaiting
                    // review. Any other result shows errorResponseValue, as does any exception
                    // from parsing or from a null result, which the catch block handles.
                    if(successMessage.getResult().equals("1"))
                    {
                        ToastUtil.showToast("添加成功,正在审核中!");
                    }
                    else
                    {
                        ToastUtil.showResToast(R.string.errorResponseValue);
                    }
                }
                catch (Exception e)
                {
                    LogUtil.logThrowable("error",e);
                    ToastUtil.showResToast(R.string.errorResponseValue);
                }
            }
        });
    }

    @Override
    public String getUrl()
    {
        // Endpoint for the first-level category list; the request sends the parameters built in
        // getparameters.
        return "/ZTree/TreeNodeData/getFirstMenu.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Sends a fixed dictFlg value together with the stored sub-code.
        params.putParam("dictFlg","topicKindDataWJ");
        params.putParam("subCode", SharedPreferencesUtil.readString(mActivity,"KEY_FORUM_SUBCODE",""));
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response)
    {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic ArrayList<CompanyForumType> type at
        // runtime, so Gson builds CompanyForumType elements instead of generic maps.
        Type itemType = new TypeToken<ArrayList<CompanyForumType>>()
        {
        }.getType();
        showForumTypes( gson.fromJson(response, itemType));
    }
    private void showForumTypes(List<CompanyForumType> forumTypes)
    {
        // Gson returns null for an empty response body; that case is replaced with an empty list
        // so the adapter always receives a list.
        if(forumTypes==null)forumTypes=new ArrayList<CompanyForumType>();
        // Each response builds a new adapter, which replaces the previous one and its rows.
        forumTypeAdapter = new CompanyForumTypeAdapter(getActivity(),forumTypes,false);
        setListAdapter(forumTypeAdapter);
        ((CompanyForumTypeAdapter)this.getListAdapter()).notifyDataSetChanged();
    }
    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        // Taps on the header are ignored. With one header, position 3 maps to adapter item 2.
        if(position>=mListview.getHeaderViewsCount())
        {
            CompanyForumType forumType = forumTypeAdapter.getItem(position - mListview.getHeaderViewsCount());
            Intent intent = new Intent(getActivity(), AgricultureServiceSecondActivity.class);
            intent.putExtra(AgricultureServiceSecondFragment.extraValue,forumType);
            intent.putExtra(AgricultureServiceSecondFragment.extraFrom,"all");
            startActivity(intent);
            super.onListItemClick(l, v, position, id);
        }
    }
}

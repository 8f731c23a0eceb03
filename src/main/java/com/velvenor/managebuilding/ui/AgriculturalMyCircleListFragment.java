/*
 * Shows the current user's circles as a list and lets them create a new one. The fragment gives
 * BaseListFragment the request path, the parameters and the parser through getUrl, getparameters
 * and resolveResponse. Each successful parse replaces the contents of circles and installs a fresh
 * MyCircleListAdapter. The add menu item opens a dialog whose OK button posts the typed name, and
 * a successful reply calls volleyPost() to reload the list. Tapping a row opens the members screen
 * with request code 1, and a RESULT_OK return reloads the list.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MyCircleListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.MyCircle;
import com.velvenor.managebuilding.entity.MyCircleOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class AgriculturalMyCircleListFragment extends BaseListFragment{
    private final int mode=1;
    /**
     * Created in onCreate and reused for the life of the fragment. Row clicks index into it, so it
     * must hold the same rows the current adapter shows.
     */
    private ArrayList<MyCircle>circles;
    /**
     * Kept in a field so the reply to the add request can close the dialog once the server
     * answers.
     */
    private AlertDialog dialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.my_circle);
        circles=new ArrayList<>();
    }
    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/circle/getMyAddCircle.ht";
    }

    /**
     * Both values come from the current user and the saved forum sub-code. The sub-code falls back
     * to an empty string when none was saved.
     */
    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("jobno", CurrentUser.newInstance(getActivity()).getJobNumber());
        params.put("subCode", SharedPreferencesUtil.readString(getActivity(), "KEY_FORUM_SUBCODE", ""));
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson=new Gson();
        MyCircleOriginal original=gson.fromJson(response, MyCircleOriginal.class);
        // Only a result of 1 with a non-null rows list counts as success. In any other case the
        // old rows stay and a failure toast is shown.
        if (original.getResult() == 1 && original.getRows() != null) {
            circles.clear();
            circles.addAll(original.getRows());
            // A new adapter is set on each refresh, over the same list object.
            setListAdapter(new MyCircleListAdapter(getActivity(),circles));
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.circle_public, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value=true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation runs only when the activity declares a parent. Otherwise the tap
                // is still consumed, because value stays true.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.action_add_circle:
                showAddCircleDialog();
                break;
            default:
                value = super.onOptionsItemSelected(item);
        }
        return value;
    }

    /**
     * Inflates the layout with the name field and builds the dialog. Cancel only dismisses it,
     * while OK reads the text at click time and hands it to addCircle.
     */
    private void showAddCircleDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.layout_add_circle, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_circle_name);
        dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.add_circle).setView(view)
                .setPositiveButton(R.string.true_ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick
                                    (DialogInterface dialog, int which) {
                                addCircle(editText.getText().toString());
                            }


                        }
                ).setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick
                                    (DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                ).create();
        dialog.show();
    }

    /**
     * Posts the new circle name through the host activity, sent exactly as typed.
     */
    private void addCircle(String name) {
        String url=ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/circle/addCircle.ht");
        HashMap<String,String> parmas=new HashMap<>();
        parmas.put("cirName",name);
        // The progress indicator shown here is dismissed first thing in the success callback.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, parmas, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                dialog.dismiss();
                SuccessMessage successMessage;
                Gson gson = new Gson();
                try {
                    successMessage = gson.fromJson(response, SuccessMessage.class);
                    // The add reply carries its result as a string, so only "1" means success,
                    // unlike the list reply, which is compared as the number 1. For example, "1"
                    // shows the success toast and reloads, "0" shows the failure toast, and
                    // unparsable text falls into the catch below.
                    if (successMessage.getResult().equals("1")) {
                        ToastUtil.showResToast(R.string.succee_submit);
                        // The call is qualified so it reaches the fragment's volleyPost, which
                        // refetches the list, rather than a method of the anonymous callback.
                        AgriculturalMyCircleListFragment.this.volleyPost();
                    } else {
                        ToastUtil.showResToast(R.string.fail_submit);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.fail_submit);
                }
            }
        });
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
        // The click position is one ahead of the index in circles, so position 1 maps to
        // circles.get(0).
        MyCircle circle=circles.get(position-1);
        Intent intent=new Intent(getActivity(),MyCircleMembersPagerActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.MyCircleMembersListFragment.EXTRA_VALUE",circle);
        // Request code 1 ties this launch to the reload in onActivityResult.
        startActivityForResult(intent,1);
        super.onListItemClick(l, v, position, id);
    }

    /**
     * Only RESULT_OK is handled. Request codes 0 and 1 both trigger volleyPost() to reload, and
     * super receives the result only in that case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode==0){
                volleyPost();
            }
            if(requestCode==1){
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
}

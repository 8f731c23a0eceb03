/*
 * Lists the circles the current user has joined, lets the user create a circle through a name
 * dialog, and opens a circle's pager screen on tap. getparameters sends the user's job number. On
 * each successful reply, resolveResponse replaces the backing list and installs a fresh adapter.
 * Creating a circle posts the name and, on success, calls volleyPost to fetch the list again.
 * Returning from the circle screen with RESULT_OK also reloads the list, which is how a circle the
 * user has just left drops out of it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.velvenor.managebuilding.entity.MyCircle;
import com.velvenor.managebuilding.entity.MyCircleOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CompanyWeiboMyCircleListFragment extends BaseListFragment {

    /**
     * Backing list for the adapter; created in onCreate so it exists before any response arrives.
     */
    private ArrayList<MyCircle> circles;
    private final int mode = 1;
    /**
     * Kept in a field so both the cancel button and the addCircle response can dismiss the same
     * dialog.
     */
    private AlertDialog dialog;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.my_circle);
        circles = new ArrayList<>();
    }

    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/imsoa/circleOa/getMyAddCircle.ht";
    }

    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("jobno",mCurrentUser.getJobNumber());
        return params;
    }

    public void resolveResponse(String response) {
        Gson gson = new Gson();
        MyCircleOriginal myCircleOriginal = gson.fromJson(response, MyCircleOriginal.class);
        // Here the result is an int compared with 1, unlike the string "1" checked on
        // SuccessMessage; a null rows list also counts as failure.
        if (myCircleOriginal.getResult() == 1 && myCircleOriginal.getRows() != null) {
            // Clearing before adding keeps repeated loads from duplicating circles.
            circles.clear();
            circles.addAll(myCircleOriginal.getRows());
            // A new adapter is set on every successful load rather than an existing one being
            // notified.
            setListAdapter(new MyCircleListAdapter<>(getActivity(), circles));
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_company_weibo_circle,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()){
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_item_add:
                showAddCircleDialog();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void showAddCircleDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent because the dialog supplies the container through setView.
        View circle_name = inflater.inflate(R.layout.pop_circle,null);
        final EditText circleName = (EditText)circle_name.findViewById(R.id.editTextCircle);

        dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.activity_company_weibo_my_circles_add_circle_title)
                .setView(circle_name)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Whatever text was typed, including an empty string, is sent as the
                        // circle name.
                        addCircle(circleName.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The outer field is named explicitly because the listener's own dialog
                        // parameter shadows it.
                        CompanyWeiboMyCircleListFragment.this.dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    private void addCircle(String cirName){
        // The path goes through ApiConst.buildUrl before posting, whereas getUrl returns the bare
        // path.
        String uri = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/imsoa/circleOa/addCircle.ht");

        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("cirName", cirName);
        // The progress indicator shown here is closed first thing when the response arrives,
        // together with the name dialog.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(uri, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                dialog.dismiss();
                // Parse errors and a missing result are caught here, logged, and reported with the
                // same failure toast as a non-"1" result.
                try{
                    Gson gson = new Gson();
                    SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                    if (message.getResult().equals("1")){
                        ToastUtil.showResToast(R.string.toast_success);
                        // Reloads the list so the new circle appears.
                        volleyPost();
                    }else {
                        ToastUtil.showResToast(R.string.toast_failed_get_data);
                    }
                }catch (Exception e){
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.toast_failed_get_data);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Subtracting one assumes exactly one row sits above the first circle; with that, position
        // 1 maps to circles[0].
        MyCircle mycircle = circles.get(position - 1);
        Intent i = new Intent(getActivity(),CompanyWeiboMyCirclePagerActivity.class);
        i.putExtra("com.velvenor.managebuilding.ui.MyCircleMembersListFragment.EXTRA_VALUE",mycircle);
        // Request code 1 matches the branch in onActivityResult that reloads the list.
        startActivityForResult(i,1);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored entirely, including the super call.
        if (resultCode == Activity.RESULT_OK){
            // Codes 0 and 1 both reload the list; any other code only reaches super.
            if (requestCode == 0){
                volleyPost();
            }
            if (requestCode == 1){
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

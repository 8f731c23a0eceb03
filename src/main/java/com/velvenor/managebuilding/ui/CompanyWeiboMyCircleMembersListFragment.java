/*
 * Shows the members of one circle, which arrives as a serialized MyCircle in the fragment
 * arguments, so instances must come from newInstance. getparameters sends the circle id, and
 * resolveResponse replaces the member list and installs a new adapter. The add action opens a
 * person search whose result is posted to add that member, followed by a refresh. The quit action
 * asks for confirmation and, on success, sets RESULT_OK on the host activity and finishes it.
 * Tapping a member opens the forum list for that person.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MyCircleMembersListAdapter;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.MyCircle;
import com.velvenor.managebuilding.entity.MyCircleMembers;
import com.velvenor.managebuilding.entity.MyCircleMembersOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CompanyWeiboMyCircleMembersListFragment extends BaseListFragment {

    /**
     * These request codes tell apart the two results handled in onActivityResult: the person
     * search (0) and the quit confirmation (1).
     */
    private final int searchRequestCode = 0;
    private final int quitRequestCode = 1;

    private ArrayList<MyCircleMembers> members;
    private MyCircle circle;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the add and quit actions from the inflated menu appear.
        setHasOptionsMenu(true);
        setBack(true);
        // Requires the arguments set by newInstance; without them getArguments returns null and
        // this line fails.
        circle = (MyCircle)getArguments().getSerializable("com.velvenor.managebuilding.ui.MyCircleMembersListFragment.EXTRA_VALUE");
        members = new ArrayList<>();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_company_weibo_my_circle_member,menu);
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
                Intent mi = new Intent(getActivity(),SearchPersonMultipleActicity.class);
                // Opens the search in its common mode; the chosen job number comes back under the
                // EXTRA_JOB key read in onActivityResult.
                mi.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(mi,searchRequestCode);
                break;
            case R.id.menu_item_quit_circle:
                DialogFragment quit_confirm_dialog = BaseConfirmDialogFragment.newInstance("是否确认退出此圈子?");
                FragmentManager manager1 = getFragmentManager();
                // Targeting this fragment with quitRequestCode lets onActivityResult recognise the
                // confirmation.
                quit_confirm_dialog.setTargetFragment(this,quitRequestCode);
                quit_confirm_dialog.show(manager1,"");
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/imsoa/circleExtOa/getCircleList.ht";
    }

    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mainid",circle.getId());
        return params;
    }

    public void resolveResponse(String response) {
        Gson gson = new Gson();
        MyCircleMembersOriginal membersOriginal = gson.fromJson(response,MyCircleMembersOriginal.class);
        // On failure, including a null rows list, the members already shown are left unchanged.
        if (membersOriginal.getResult() == 1 && membersOriginal.getRows() != null){
            members.clear();
            members.addAll(membersOriginal.getRows());
            setListAdapter(new MyCircleMembersListAdapter<>(getActivity(), members));
        }else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Subtracting one assumes a single row above the first member; position 1 maps to
        // members[0].
        MyCircleMembers memeber = members.get(position - 1);
        Intent i = new Intent(getActivity(),CompanyWeiboForumListActivity.class);
        // Source "person" plus the member's job number lets the forum screen show that member's
        // posts.
        i.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM","person");
        i.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO",memeber.getJobno());
        startActivity(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK){
            if(requestCode == searchRequestCode){
                // The search screen returns one job number, which is passed straight to addMember.
                String jobNo= data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                addMember(jobNo);
            }
            if (requestCode == quitRequestCode){
                // Reached only when the confirm dialog reports OK, so cancelling does nothing.
                quitCircle();
            }
            // Super runs only for OK results.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void quitCircle(){
        final String uri = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/imsoa/circleExtOa/quitCircle.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // The circle to leave is identified by its id under the key "id".
        paramsNotEmpty.putParam("id",circle.getId());
        // Labelled progress indicator, dismissed when the response arrives.
        MyUtils.showProgress(getActivity(),"退出圈子");
        mActivity.volleyPost(uri, paramsNotEmpty.getParams(), createQuitCallback());
    }

    private VolleyResponse createQuitCallback(){
        return new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                SuccessMessage message = gson.fromJson(response,SuccessMessage.class);
                // Success requires a parsed message whose result trims to "1", ignoring case.
                if (message != null && MyStringUtil.equalsTrimmedIgnoreCase("1",message.getResult())){
                    ToastUtil.showResToast(R.string.toast_success);
                    // Setting RESULT_OK before finishing lets the circles list, which started this
                    // screen with request code 1, reload and drop the circle.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }else {
                    ToastUtil.showResToast(R.string.toast_failed_get_data);
                }
            }
        };
    }

    private void addMember(String jobNo){
        String uri = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/imsoa/circleExtOa/addToCircle.ht");

        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("jobNo", jobNo);
        paramsNotEmpty.putParam("mainId",circle.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(uri, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                SuccessMessage message = gson.fromJson(response,SuccessMessage.class);
                // The server's message is shown whether or not the add succeeded; a null parse
                // shows nothing at all.
                if (message != null){
                    ToastUtil.showToast(message.getMessage());
                    if (MyStringUtil.equalsTrimmedIgnoreCase("1", message.getResult())){
                        // Only a successful add refreshes the list.
                        refreshFromTop();
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Stores the circle under the same key that onCreate reads and that the pager activity
     * receives from the circles list.
     */
    public static CompanyWeiboMyCircleMembersListFragment newInstance(MyCircle value) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.MyCircleMembersListFragment.EXTRA_VALUE",value);
        CompanyWeiboMyCircleMembersListFragment fragment = new CompanyWeiboMyCircleMembersListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

/*
 * Lists the members of one circle and offers adding members or leaving the circle. The circle
 * arrives as a serializable argument, and getUrl and getparameters request its members by circle
 * id. The add action opens MyCircleMembersAddActivity for a result and reloads the list on
 * RESULT_OK. The edit action shows a confirmation dialog targeted at this fragment. On RESULT_OK,
 * quitCircle posts the leave request and closes the host with RESULT_OK.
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
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class MyCircleMembersListFragment extends BaseListFragment {
    /**
     * These request codes let onActivityResult tell apart the add screen (0) and the quit
     * confirmation dialog (1).
     */
    private final int requestCodeAdd = 0;
    private final int requestCodeQuit = 1;
    /**
     * Rows backing the list, cleared and refilled on each successful load.
     */
    private ArrayList<MyCircleMembers> members;
    /**
     * The circle shown. Its id drives the member query, the add screen and the quit request.
     */
    private MyCircle circle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setBack(true);
        Bundle bundle = getArguments();
        // This key must match the one newInstance writes.
        circle = (MyCircle) bundle.getSerializable("com.velvenor.managebuilding.ui.MyCircleMembersListFragment.EXTRA_VALUE");
        members = new ArrayList<>();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The fragment_crop_add_cycle menu supplies action_add_cycle and action_edit_cycle. Here
        // the edit item leads to leaving the circle.
        inflater.inflate(R.menu.fragment_crop_add_cycle, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home simply closes the host activity instead of navigating Up.
                getActivity().finish();
                result = true;
                break;
            case R.id.action_add_cycle:
                Intent intent = new Intent(getActivity(), MyCircleMembersAddActivity.class);
                // Uses the same key string that MyCircleMembersAddFragment reads for its circle
                // id.
                intent.putExtra("com.velvenor.managebuilding.ui.MyCircleMembersAddFragment.EXTRA_CIRCLEID", circle.getId());
                startActivityForResult(intent, requestCodeAdd);
                result = true;
                break;
            case R.id.action_edit_cycle:
                DialogFragment f = BaseConfirmDialogFragment.newInstance("是否确认退出此圈子?");
                FragmentManager fm = getFragmentManager();
                // With this fragment as target under requestCodeQuit, the dialog's answer can
                // reach onActivityResult with code 1.
                f.setTargetFragment(this, requestCodeQuit);
                f.show(fm, "");
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/circleExt/getCircleList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        // Members are queried by circle id under the lowercase key mainid, while the add request
        // uses mainId.
        map.put("mainid", circle.getId());
        return map;
    }

    @Override
    public void resolveResponse(String result) {
        MyCircleMembersOriginal data = new Gson().fromJson(result, MyCircleMembersOriginal.class);
        // If the result is not 1 or rows are missing, the old list stays and a failure toast
        // appears.
        if (data.getResult() == 1 && data.getRows() != null) {
            members.clear();
            members.addAll(data.getRows());
            MyCircleMembersListAdapter adapter = new MyCircleMembersListAdapter(getActivity(), members);
            setListAdapter(adapter);
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on. Any other code, such as RESULT_CANCELED from backing out of
        // the add screen, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeAdd) {
                // Runs the list request again so newly added members appear.
                volleyPost();
            }
            if (requestCode == requestCodeQuit) {
                quitCircle();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Posts the circle id under the key id to the quit endpoint, showing a progress dialog first.
     * Result "1" closes the host with RESULT_OK; any other result or a parse error shows the
     * failure toast.
     */
    private void quitCircle() {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/circleExt/quitCircle.ht");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", circle.getId());
        MyUtils.showProgress(getActivity(), "退出圈子");
        mActivity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                try {
                    SuccessMessage dataBack = new Gson().fromJson(response, SuccessMessage.class);
                    String result = dataBack.getResult();
                    if (result.equals("1")) {
                        ToastUtil.showResToast(R.string.action_commit_success);
                        // Reports RESULT_OK to whatever started the host activity before closing
                        // it.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        ToastUtil.showResToast(R.string.action_commit_failed);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.action_commit_failed);
                }
            }
        });
    }

    /**
     * Stores the circle with putSerializable, which requires MyCircle to be Serializable.
     */
    public static MyCircleMembersListFragment newInstance(MyCircle circle) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.MyCircleMembersListFragment.EXTRA_VALUE", circle);
        MyCircleMembersListFragment fragment = new MyCircleMembersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

}

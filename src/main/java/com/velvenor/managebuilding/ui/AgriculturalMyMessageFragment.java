/*
 * Lists the friend requests addressed to the current user and lets them accept one. The list
 * request sends only the saved forum sub-code. resolveResponse fills friends and binds
 * MyMessageListAdapter with this fragment as its callback. A click in a row reaches onViewClicked,
 * which reads the row index from the view's tag and posts the acceptance; a reply of "1" reloads
 * the list.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.MyFriend;
import com.velvenor.managebuilding.entity.MyFriendOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class AgriculturalMyMessageFragment extends BaseListFragment implements MyMessageListAdapter.Callback{
    private ArrayList<MyFriend>friends;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.associate_message);
        friends=new ArrayList<>();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myFriendOrFollow/getToAddMeList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // An empty string is sent when no sub-code was saved.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("subCode", SharedPreferencesUtil.readString(mActivity,
                "KEY_FORUM_SUBCODE", ""));
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson=new Gson();
        MyFriendOriginal original=gson.fromJson(response, MyFriendOriginal.class);
        // Success needs result 1 and non-null rows. Otherwise the old rows stay and a failure
        // toast shows.
        if (original.getResult() == 1 && original.getRows() != null) {
            friends.clear();
            friends.addAll(original.getRows());
            setListAdapter(new MyMessageListAdapter(getActivity(),friends,this));
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onViewClicked(View v) {
        // The tag must hold the row index as an Integer, and a missing tag makes the unboxing
        // fail. Unlike the row clicks in the other lists, no offset is applied, so tag 0 is
        // friends.get(0).
        int position=(Integer)v.getTag();
        MyFriend information=friends.get(position);
        // The sender of the request is identified by getMyjobno, and that value is what the accept
        // call sends.
        agreeFriend(information.getMyjobno());
    }

    /**
     * Sends the sender's job number and the saved sub-code. The progress indicator shown here is
     * closed at the start of the reply.
     */
    private void agreeFriend(String jobno) {
        String url= ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myFriendOrFollow/AgreetoaddFriend.ht");
        ParamsNotEmpty params=new ParamsNotEmpty();
        params.putParam("jobno",jobno);
        params.putParam("subCode",SharedPreferencesUtil.readString(mActivity,
                "KEY_FORUM_SUBCODE", ""));
        MyUtils.showProgress(getActivity(), "加为好友");
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                SuccessMessage successMessage;
                Gson gson=new Gson();
                try
                {
                    successMessage=gson.fromJson(response, SuccessMessage.class);
                    // Result "1" shows success and reloads the list. Any other value shows the
                    // generic failure, and a parse error is logged and shown the same way.
                    if(successMessage.getResult().equals("1"))
                    {
                        ToastUtil.showResToast(R.string.succee_submit);
                        AgriculturalMyMessageFragment.this.volleyPost();
                    }
                    else
                    {
                        ToastUtil.showResToast(R.string.fail_submit);
                    }
                }
                catch(Exception e)
                {
                    LogUtil.logThrowable("error",e);
                    ToastUtil.showResToast(R.string.fail_submit);
                }
            }
        });
    }


}

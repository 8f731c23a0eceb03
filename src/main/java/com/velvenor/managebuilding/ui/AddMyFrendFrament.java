/*
 * Finds a user by account and adds them as a friend. A header holding an input field and a search
 * button triggers the base list's volleyPost, which uses getUrl and getparameters. resolveResponse
 * refills the friends list and binds a new adapter. Tapping a result stores it in selectedFriend
 * and opens a confirm dialog aimed at this fragment. The dialog's RESULT_OK calls addFriend.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MySeachFriendListAdapter;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.MySeachFriend;
import com.velvenor.managebuilding.entity.MySeachFriendOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

/**添加好友
 * 
 *
 */
public class AddMyFrendFrament extends BaseListFragment{
	
    private TextView searchButton;
    private EditText accountInput;
    private ArrayList<MySeachFriend> friends;
    private MySeachFriendListAdapter friendAdapter;
    /**
     * Set on a row tap and read by addFriend, so a confirm result must follow a tap.
     */
    private MySeachFriend selectedFriend;//添加好友时选中的好友

    /**
     * This value is given to the dialog as its target request code; onActivityResult compares
     * against the literal 0.
     */
    private final int requestCode = 0;
    
    @Override
    protected void isPostStart(boolean isRefresh, boolean isShowProgress) {
        super.isPostStart(false, true);
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);
        setTitleCustom(R.string.addMyFrend);
        friends = new ArrayList<MySeachFriend>();
        // The adapter is built over the friends list that resolveResponse refills.
        friendAdapter = new MySeachFriendListAdapter<MySeachFriend>(getActivity(), friends);
	    setListAdapter(friendAdapter);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The search header is added in onViewCreated, after the inherited mListview exists.
		View searchView = getLayoutInflater(savedInstanceState).inflate(R.layout.view_add_my_frend_header, null, false);
		accountInput = (EditText) searchView.findViewById(R.id.accountInput);
		searchButton = (TextView) searchView.findViewById(R.id.btSearch);
		mListview.addHeaderView(searchView);
		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty account only shows a prompt and sends no request.
				if (!TextUtils.isEmpty(accountInput.getText().toString())) {
					volleyPost();
				} else {
					ToastUtil.showToast("请输入账号");
				}
				
			}
		});
	}
	
	@Override
	public String getUrl() {
	    String url = "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myFriendOrFollow/findUserByAccount.ht";
	    return url;
	}

	@Override
	public HashMap<String, String> getparameters() {
		HashMap<String, String> parame = new HashMap<String, String>();
		// The account is read from the input when the request is built.
		parame.put("toAddNumber", accountInput.getText().toString());
		return parame;
	}
	
	@Override
	public void resolveResponse(String response) {
	    Gson gsonObject = new Gson();
	    MySeachFriendOriginal message = gsonObject.fromJson(response, MySeachFriendOriginal.class);
        // Only a result of 1 counts as success; if rows are null, the server message is shown and
        // the list is emptied.
        if(message.getResult()== 1) {
            if (message.getRows() != null) {
            	ArrayList<MySeachFriend> rows = message.getRows();
            	friends.clear();
            	friends.addAll(rows);
            	// A new adapter is built and set on each response instead of notifying the old
            	// one.
            	friendAdapter = new MySeachFriendListAdapter<MySeachFriend>(getActivity(), friends);
        	    setListAdapter(friendAdapter);
            } else {
            	ToastUtil.showToast(message.getMessage());
            	friends.clear();
        	    friendAdapter = new MySeachFriendListAdapter<MySeachFriend>(getActivity(), friends); 
        	    setListAdapter(friendAdapter);
            }
        } else {
        	ToastUtil.showToast("获取列表失败");
        }
	}
	
   // 列表前有两个头部视图，位置需减二
   @Override
   public void onListItemClick(ListView l, View v, int pos, long id) {
   	// Taps on the header rows, positions 0 and 1, are ignored.
   	if (pos >= 2) {
   		selectedFriend = friends.get(pos - 2);
   		showAddFriendDialog();
   	}
   	super.onListItemClick(l, v, pos, id);
   }
   
   private void showAddFriendDialog(){
    	DialogFragment dialog=BaseConfirmDialogFragment.newInstance("是否确定添加为好友?", 
    			R.string.isAddMyFrend);
    	FragmentManager fm=getFragmentManager();
    	// The target fragment makes the dialog's result return to this fragment's onActivityResult
    	// with code 0.
    	dialog.setTargetFragment(this, requestCode);
    	dialog.show(fm, "");
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
        	if (requestCode == 0) {
        		addFriend();
        	}
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    private void addFriend() {
    	String params;
		params = "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myFriendOrFollow/addToMyFriend.ht";
		params = ApiConst.buildUrl(params);
		ParamsNotEmpty paramsObject = new ParamsNotEmpty();
        // The parameters are sent directly as form fields, not wrapped in a JSON string.
        paramsObject.putParam("toAddJobno", selectedFriend.getJobNo());
        paramsObject.putParam("friendOrFollow", "T");
        // subCode is read from shared preferences under KEY_FORUM_SUBCODE, with empty text as the
        // default.
        paramsObject.putParam("subCode", SharedPreferencesUtil.
		    readString(mActivity, "KEY_FORUM_SUBCODE", ""));
		MyUtils.showProgress(getActivity(), "请求添加好友");
		 mActivity.volleyPost(params, paramsObject.getParams(), new VolleyResponse() {
		
		@Override
		public void onVolleyResponse(String response) throws JSONException {
			// The progress dialog is dismissed before parsing, so it closes on every response.
			MyUtils.dismissProgress();
			try {
				Gson gson = new Gson();
			    SuccessMessage message = gson.fromJson(response, 
				    SuccessMessage.class);
			    // Any result other than "1" counts as failure, and so does any exception while
			    // parsing or reading the result, which is logged.
			    if (message.getResult().equals("1")) {
				    ToastUtil.showResToast(R.string.saveSuccess);
			    } else {
			    	ToastUtil.showResToast(R.string.saveFailed);
			    }
			} catch (Exception e) {
				LogUtil.logThrowable("error", e);
				ToastUtil.showResToast(R.string.saveFailed);
			}
		}
		
		@Override
		public void onVolleyError(VolleyError error) {}
	});
    }
}

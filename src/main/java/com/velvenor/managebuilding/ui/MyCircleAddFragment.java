/*
 * Form screen that creates a circle from a name typed into one text field. The add menu item
 * rejects an empty name and otherwise calls addCircle, which posts the name through the hosting
 * BaseVolleyActivity. A reply with result 1 sets RESULT_OK and finishes the activity. The home
 * item navigates up only when the activity declares a parent.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;

public class MyCircleAddFragment extends Fragment
{
    /**
     * ButterKnife.bind fills this field in onCreateView, and it stays null until then.
     */
    @BindView(R.id.etCircleName)
    EditText etCircleName;

    /**
     * Cast from the host in onCreate, so the fragment must live in a BaseVolleyActivity or the
     * cast throws ClassCastException.
     */
    private BaseVolleyActivity activity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed before this fragment gets onCreateOptionsMenu and onOptionsItemSelected calls.
        setHasOptionsMenu(true);
        activity = (BaseVolleyActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_menu_agricultural_my_follow_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean isSuper = true;
        switch (menuItem.getItemId())
        {
            case android.R.id.home:
                // When no parent is declared for the activity, home does nothing but is still
                // reported as handled.
                if (NavUtils.getParentActivityName(getActivity()) != null)
                {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_add:
                // Only an empty string is rejected, so a name made only of spaces passes this
                // check.
                if (TextUtils.isEmpty(etCircleName.getText().toString()))
                {
                    ToastUtil.showResToast(R.string.title_please_fill_circle_name);
                }else {
                    addCircle();
                }
                break;
            default: isSuper = super.onOptionsItemSelected(menuItem);break;
        }
        return isSuper;
    }

    private void addCircle() {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/circle/addCircle.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("cirName", etCircleName.getText().toString());
        // The progress shown here is dismissed first thing in the response handler.
        MyUtils.showProgressDefault(getActivity());

        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                try
                {
                    SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                    // Only the string 1 counts as success. Any other result, or a reply that
                    // cannot be parsed, shows the same server error toast.
                    if (message.getResult().equals("1"))
                    {
                        ToastUtil.showResToast(R.string.success);
                        // RESULT_OK tells the starting screen that a circle was added before this
                        // screen closes.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }else {
                        ToastUtil.showResToast(R.string.msg_error_server);
                    }
                }catch (Exception e)
                {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.msg_error_server);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_circle_add, container, false);
        // Binds etCircleName from the inflated view, which onOptionsItemSelected later reads.
        ButterKnife.bind(this, v);
        return v;
    }
}

/*
 * Lists receive-order log entries for one main order and lets the user confirm receipt or open the
 * evaluation screen. The main order id comes from the arguments and is the only request parameter
 * when present. resolveResponse replaces the whole list on success. Tapping a confirmed row, or
 * its confirm button, opens evaluation. The button on an unconfirmed row posts a confirm request,
 * and the list reloads when the server reports success.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ReceviceOrderLogAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ReceviceOrderLog;
import com.velvenor.managebuilding.entity.ReceviceOrderLogListOriginal;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ReceviceOrderLogListFragment extends BaseListFragment
        implements ReceviceOrderLogAdapter.Callback {

    private ReceviceOrderLogAdapter<ReceviceOrderLog> adapter;

    private ArrayList<ReceviceOrderLog> logs;
    /**
     * Argument key for the main order id, prefixed with the class name.
     */
    private static final String EXTRA_ITEM_KEY = ReceviceOrderLogListFragment.class.getSimpleName() + ".EXTRA_ITEM";

    private String mainId;

    public static Fragment newInstance(String mainId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ITEM_KEY, mainId);
        Fragment f = new ReceviceOrderLogListFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        // Null when the fragment is created without this argument. getparameters then falls back
        // to the base parameters, and confirmReceive sends nothing.
        mainId=bundle.getString(EXTRA_ITEM_KEY);

        logs = new ArrayList<>();
        // The adapter holds logs and calls back into onItemClick for the buttons in its rows.
        adapter = new ReceviceOrderLogAdapter<>(mActivity, logs,this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListAdapter(adapter);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/receviceOrderLog/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> paramers = null;
        if (null == mainId) {
            paramers = super.getparameters();
        }else {
            paramers=new HashMap<>();
            paramers.put("mainId", mainId);
        }
        return paramers;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        ReceviceOrderLogListOriginal original = gson.fromJson(response, ReceviceOrderLogListOriginal.class);
        // A null parse, missing rows or a result other than 1 keeps the current list and shows a
        // toast.
        if (null == original || null==original.getRows() || original.getResult() != 1) {
            ToastUtil.showToast("获取列表失败");
        } else {
            // Replaces rather than appends, so the list shows only the latest response.
            logs.clear();
            logs.addAll(original.getRows());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Subtracts the header count so the click position indexes the adapter.
        ReceviceOrderLog item = adapter.getItem(position - mListview.getHeaderViewsCount());
        // Only rows whose ifConfirm is T can be evaluated; other rows show a notice asking for
        // confirmation first.
        if (null != item && "T".equals(item.getIfConfirm())) {
            EvaluateLogListActivity.start(this, mActivity, item, 0);
        } else {
            ToastUtil.showResToast(R.string.title_activity_need_confirm);
        }
    }

    @Override
    public void onItemClick(View view) {
        if (null != view) {
            switch (view.getId()) {
                case R.id.tvConfirmOrder:
                    // Buttons without a log tag are ignored.
                    if (view.getTag() instanceof ReceviceOrderLog) {
                        ReceviceOrderLog log = (ReceviceOrderLog) view.getTag();
                        if (null != log) {
                            if ("T".equals(log.getIfConfirm())) {
                                EvaluateLogListActivity.start(this, mActivity, log, 0);
                            } else {
                                confirmReceive(log.getId());
                            }
                        }

                    }
                    break;
            }
        }
    }

    private void confirmReceive(String id) {
        // Needs both the log id and the main order id; without either, no request is sent.
        if (null != id && null!=mainId) {
            String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/receviceOrderLog/confirmReceive.ht");
            HashMap<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("mainOrderId", mainId);
            mActivity.volleyPost(url, map, new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError error) {
                    ToastUtil.showResToast(R.string.operation_fail);
                }

                @Override
                public void onVolleyResponse(String response) throws JSONException {
                    Gson gson = new Gson();
                    Base o = gson.fromJson(response, Base.class);
                    ToastUtil.showToast(o.getMessage());
                    // The server message is shown either way. A result of 1 means success, and the
                    // list is then reloaded to pick up the change.
                    if (1 == o.getResult()) {
                        ReceviceOrderLogListFragment.this.volleyPost();
                    }
                }
            });
        }
    }


}

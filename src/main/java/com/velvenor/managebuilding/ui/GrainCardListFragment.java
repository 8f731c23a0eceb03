/*
 * Shows a grain card's total value and its rows after checking the card number and password
 * against the server by polling. When the view is built, it asks the server for the user's bound
 * card; if one comes back, both fields are filled and a query starts. startQuery shows a progress
 * dialog that cannot be cancelled and starts a Timer that calls requestCardInfo every two seconds
 * on the UI thread. Polling ends through stopQuery on a result of 1 or 0, on a failed request, or
 * after twenty seconds. The card number kept in params marks the bound card: binding sets it,
 * unbinding clears it, and both restart the query.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.GrainCardAdapter;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.GrainCard;
import com.velvenor.managebuilding.entity.GrainCardOriginal;
import com.velvenor.managebuilding.entity.GrainCardParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class GrainCardListFragment extends BaseListFragment {

    /**
     * Holds the bound card number. A blank value means no card is bound: unbindCard refuses to
     * run, and a successful query offers bindCard instead.
     */
    private GrainCardParams params;
    /**
     * Replaced by the rows of each successful query.
     */
    private ArrayList<GrainCard> grainCards;
    private GrainCardAdapter adapter;
    /**
     * The poll that is running, or null when none is. requestCardInfo compares its captured timer
     * against this field to drop replies from a stopped or replaced poll.
     */
    private Timer timer;
    /**
     * The tag under which startQuery shows the progress dialog, so stopQuery can find it and
     * dismiss it.
     */
    private static final String progressDialogTag = GrainCardListFragment.class.getSimpleName() +
            ".PROGRESS";
    /**
     * Set by each startQuery and checked against the twenty-second limit when replies arrive.
     */
    private long queryStartTime;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.iv_clear_card_number)
    ImageView ivClearCardNumber;
    @BindView(R.id.iv_clear_password)
    ImageView ivClearPassword;
    @BindView(R.id.iv_visible_password)
    ImageView ivVisiblePassword;

    @Override
    public void initData() {
        super.initData();
        // Falls back to empty params when the activity passed some other type, so the card number
        // starts blank and the card counts as unbound.
        params = mBaseParams instanceof GrainCardParams ? (GrainCardParams) mBaseParams : new
                GrainCardParams();
        grainCards = new ArrayList<>();
        adapter = new GrainCardAdapter(mActivity, grainCards);
        // The base list request is turned off; data arrives only through the explicit posts below,
        // so getUrl, getparameters and resolveResponse stay empty.
        setIsForbiddenVolley(true);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.grainCard);
        // The header is inflated against the list but not attached, so addHeaderView can add it.
        // Fields are bound from this header view, so all seven ids must exist in the header
        // layout.
        View viewHead = getLayoutInflater(savedInstanceState).inflate(R.layout.header_grain_card_list,
                mListview, false);
        ButterKnife.bind(this, viewHead);
        mListview.addHeaderView(viewHead);
        // The header is added before the adapter is set, which older ListView versions require.
        setListAdapter(adapter);
        // Must run after binding, because it also attaches watchers to the bound fields.
        loadCardNumber();
        // Shows zero until a query succeeds.
        tvTotal.setText("0.00");
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQuery();
            }
        });
        ivVisiblePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between masked and visible text: a field that is currently a visible
                // password becomes masked, and any other type becomes visible. The icon below is
                // then chosen from the new type.
                etPassword.setInputType(etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ?
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ivVisiblePassword.setImageResource(etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ?
                        R.drawable.ic_visibility_light_blue_300_24dp : R.drawable.ic_visibility_off_grey_400_24dp);
            }
        });
        // Both clear buttons start hidden. The text watchers show each one only while its field
        // holds text.
        ivClearCardNumber.setVisibility(View.GONE);
        ivClearPassword.setVisibility(View.GONE);

        ivClearCardNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCardNumber.setText("");
            }
        });
        ivClearPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPassword.setText("");
            }
        });
    }

    private void loadCardNumber() {
        String url = "/velvenorUI/intelligentFarmbyWJ/standard/baseManage/liangshiBankinfo/getCardNumByUser.ht";
        url = ApiConst.buildUrl(url);
        HashMap<String, String> params = new HashMap<>();
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                GrainCardOriginal grainCardOriginal = new Gson().fromJson(response, GrainCardOriginal.class);
                // Result 1 fills both fields and starts polling at once. Result 0 shows the server
                // message. Other results and request errors leave the fields empty.
                if (grainCardOriginal.getResult() == 1) {
                    GrainCardListFragment.this.params.setCardNum(grainCardOriginal.getCardNum());
                    etCardNumber.setText(grainCardOriginal.getCardNum());
                    etPassword.setText(grainCardOriginal.getPwd());
                    startQuery();
                }
                if (grainCardOriginal.getResult() == 0) {
                    ToastUtil.showToast(grainCardOriginal.getMessage());
                }
            }
        });
        etCardNumber.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClearCardNumber.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        etPassword.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClearPassword.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public HashMap<String, String> getparameters() {
        return new HashMap<>();
    }

    @Override
    public void resolveResponse(String response) {

    }

    private void startQuery() {
        // The card number is checked before the password, so an empty card number is reported
        // first.
        if (MyStringUtil.isEmptyView(etCardNumber)) {
            ToastUtil.showToast("卡号不能为空!");
        } else if (MyStringUtil.isEmptyView(etPassword)) {
            ToastUtil.showToast("请输入密码!");
        } else {
            // A running poll is stopped before its timer field is replaced, so only one poll ever
            // runs.
            if (timer != null) {
                stopQuery();
            }
            timer = new Timer();
            queryStartTime = System.currentTimeMillis();
            MyProgressDialog dialog = MyProgressDialog.newInstance("正在查询,请稍后...");
            dialog.setCancelable(false);
            showDialog(dialog, 0, progressDialogTag);
            // Delay 0 and period 2000 send the first request at once and then one every two
            // seconds. TimerTask runs on the Timer's own thread, so each tick hops to the UI
            // thread, because requestCardInfo reads views and posts requests.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            requestCardInfo();
                        }
                    });
                }
            }, 0, 2000);
        }
    }

    private void requestCardInfo() {
        String url = "/velvenorUI/intelligentFarmbyWJ/standard/baseManage/liangshiBankinfo/requestLiangshiCardInfo.ht";
        url = ApiConst.buildUrl(url);
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The fields are read on every tick, so edits made during polling change the later
        // requests.
        params.putParam("cardNum", etCardNumber.getText().toString());
        params.putParam("pwd", etPassword.getText().toString());
        // The captured timer marks which poll this request belongs to.
        final Timer requestTimer = timer;
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {
                // A failure ends polling only if it belongs to the current poll, so a late error
                // from an older poll cannot stop a newer one.
                if (requestTimer == timer) {
                    stopQuery();
                }
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                // Drops replies that arrive after polling stopped or after a newer query replaced
                // this one.
                if (timer == null || requestTimer != timer) {
                    return;
                }
                GrainCardOriginal grainCardOriginal = new Gson().fromJson(response, GrainCardOriginal.class);
                // A query started at 0 s whose reply arrives at 20.5 s shows the timeout message
                // and stops polling.
                if (System.currentTimeMillis() - queryStartTime > 20000) {
                    ToastUtil.showToast("查询超时!");
                    stopQuery();
                }
                // Any result other than 1 or 0 leaves the timer running for another try.
                if (grainCardOriginal.getResult() == 1) {
                    stopQuery();
                    tvTotal.setText(MyStringUtil.defaultAmount(grainCardOriginal.getTotalWorthMoney()));
                    grainCards = grainCardOriginal.getRows();
                    // A new adapter is built because grainCards now refers to the rows list from
                    // the response.
                    adapter = new GrainCardAdapter(mActivity, grainCards);
                    setListAdapter(adapter);
                    // A successful check of an unbound card leads straight to the bind prompt.
                    if (MyStringUtil.isBlank(GrainCardListFragment.this.params.getCardNum())) {
                        bindCard();
                    }
                }
                if (grainCardOriginal.getResult() == 0) {
                    stopQuery();
                    ToastUtil.showToast(grainCardOriginal.getMessage());
                }
            }
        });
    }

    /**
     * Leaves the timer alone if none is running. Cancelling stops further runs, but a request
     * already sent still delivers its response.
     */
    private void stopQuery() {
        // Dismissing by the same tag closes the dialog that startQuery opened.
        dismissDialog(progressDialogTag);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the views are torn down stops further ticks from reading fields that
        // no longer exist.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void isPostStart(boolean isRefresh, boolean isLoadMore) {
        // Ignores its arguments and always passes false, true to the base class.
        super.isPostStart(false, true);
    }

    @Override
    protected boolean isForbiddenRefresh() {
        // Refresh is forbidden because data only arrives through explicit queries.
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Ids 1 and 2 are the ones onOptionsItemSelected dispatches to bindCard and unbindCard.
        MenuUtil.addMenuItem(menu, 1, R.string.bindCard)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuUtil.addMenuItem(menu, 2, R.string.unbind)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation finishes with RESULT_OK, so the caller can tell the screen was left
            // normally.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (item.getItemId() == 1) {
            bindCard();
        } else if (item.getItemId() == 2) {
            unbindCard();
        } else {
            // Unknown items go to the base class; handled items return true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void unbindCard() {
        // Unbinding needs a bound card number; a blank one only shows a prompt.
        if (MyStringUtil.isBlank(params.getCardNum())) {
            ToastUtil.showToast("请先绑定储粮卡!");
        } else {
            BaseConfirmDialogFragment dialogFragment = BaseConfirmDialogFragment.newInstance("是否确认解绑储粮卡?");
            dialogFragment.setCallBack(new BaseConfirmDialogFragment.CallBack() {
                @Override
                public void select() {
                    String url = "/velvenorUI/intelligentFarmbyWJ/standard/baseManage/liangshiBankinfo/unbindcardInfoToUser.ht";
                    url = ApiConst.buildUrl(url);
                    ParamsNotEmpty params = new ParamsNotEmpty();
                    params.putParam("cardNum", GrainCardListFragment.this.params.getCardNum());
                    mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                        @Override
                        public void onVolleyError(VolleyError volleyError) {

                        }

                        @Override
                        public void onVolleyResponse(String response) throws JSONException {
                            GrainCardOriginal grainCardOriginal = new Gson().fromJson(response, GrainCardOriginal.class);
                            ToastUtil.showToast(grainCardOriginal.getMessage());
                            if (grainCardOriginal.getResult() == 1) {
                                // After clearing, the fields still hold the card and password, so
                                // polling resumes. Its success then finds no bound card and offers
                                // bindCard.
                                GrainCardListFragment.this.params.setCardNum("");
                                startQuery();
                            }
                        }
                    });
                }

                @Override
                public void selectCancle() {

                }
            });
            showDialog(dialogFragment, 0);
        }
    }

    private void bindCard() {
        // Binding uses the values typed into the fields, not the stored card number, so both
        // fields must be filled.
        if (MyStringUtil.isEmptyView(etCardNumber)) {
            ToastUtil.showToast("请输入卡号!");
        } else if (MyStringUtil.isEmptyView(etPassword)) {
            ToastUtil.showToast("请输入密码!");
        } else {
            BaseConfirmDialogFragment dialogFragment = BaseConfirmDialogFragment.newInstance("是否绑定该储粮卡?");
            dialogFragment.setCallBack(new BaseConfirmDialogFragment.CallBack() {
                @Override
                public void select() {
                    String url = "/velvenorUI/intelligentFarmbyWJ/standard/baseManage/liangshiBankinfo/bindcardInfoToUser.ht";
                    url = ApiConst.buildUrl(url);
                    ParamsNotEmpty params = new ParamsNotEmpty();
                    params.putParam("cardNum", etCardNumber.getText().toString());
                    params.putParam("pwd", etPassword.getText().toString());
                    MyUtils.showProgressDefault(mActivity);
                    mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                        @Override
                        public void onVolleyError(VolleyError volleyError) {

                        }

                        @Override
                        public void onVolleyResponse(String response) throws JSONException {
                            GrainCardOriginal grainCardOriginal = new Gson().fromJson(response, GrainCardOriginal
                                    .class);
                            ToastUtil.showToast(grainCardOriginal.getMessage());
                            if (grainCardOriginal.getResult() == 1) {
                                // Stores the trimmed number that was typed. The restarted query
                                // then sees a bound card and does not prompt again.
                                GrainCardListFragment.this.params.setCardNum(etCardNumber.getText().toString().trim());
                                startQuery();
                            }
                        }
                    });
                }

                @Override
                public void selectCancle() {

                }
            });
            showDialog(dialogFragment, 0);
        }
    }
}

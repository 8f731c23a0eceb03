/*
 * Builds the "me" tab: a list whose header shows the current user's picture, name, mobile and an
 * invite QR code, whose body holds menu entries fetched from the server, and whose footer holds a
 * logout button. initData creates the shared menus list and starts the request, and initView
 * builds the header and footer, wraps that same list in the adapter and wires the taps. The
 * request callback refills the list in place and reveals the logout button. A scan action in the
 * options menu reads an invite QR code and posts the code back as the user's referrer.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PersonMenuChildAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.AppManager;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.entity.GuideMenuNew;
import com.velvenor.managebuilding.receiver.AlarmReceiver;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.HintUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.king.zxing.util.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PersonMenuFragment extends BaseFragment {
    /**
     * Its positions include the header row, so every adapter index is the list position minus the
     * header count.
     */
    ListView listView;
    private PersonMenuChildAdapter adapter;
    /**
     * Shared with the adapter; after initData it is only cleared and refilled, never reassigned,
     * so the adapter keeps seeing the current entries.
     */
    private ArrayList<GuideMenu> menus;
    /**
     * Assigned in setupHeaderAndFooter and kept hidden until the menu request finishes.
     */
    private Button logoutButton;

    /**
     * These five views live in the header layout and are bound in setupHeaderAndFooter, so they
     * stay null until that method has run.
     */
    @BindView(R.id.ivPicture)
    ImageView mIvPicture;
    @BindView(R.id.tvFullname)
    TextView mTvFullname;
    @BindView(R.id.tvMobile)
    TextView mTvMobile;
    @BindView(R.id.rlAllInfo)
    RelativeLayout mRlAllInfo;
    @BindView(R.id.ivQrCode)
    ImageView mIvQrCode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listview_ptr_tab, container, false);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, handing the hint helper the adapter that holds the menu entries
        // loaded so far.
        HintUtil.loadHintForArray(mActivity, adapter);
    }


    @Override
    public void initData() {
        super.initData();
        // The list must exist before initView, which builds the adapter around it. loadMenus'
        // callback also uses the adapter and logoutButton from initView, so both must be set by
        // the time the response arrives.
        menus = new ArrayList<>();
        loadMenus();
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.list);
        setTitleCustom(R.string.label_me);
        // Must run before setAdapter and before mIvQrCode is used below, because the header views
        // are bound inside this call.
        setupHeaderAndFooter();
        adapter = new PersonMenuChildAdapter(mActivity, menus, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the header, so taps on the header fall below the count and are
                // ignored. With one header, a tap at position 3 opens adapter item 2.
                if (position >= listView.getHeaderViewsCount()) {
                    final GuideMenu menu = (GuideMenu) adapter.getItem(position - listView.getHeaderViewsCount());
                    ConfigUtil.openMenu(mActivity, menu);
                }
            }
        });
        listView.setAdapter(adapter);

        // Encodes "invite:" plus the user's invitation code, sized at 48dp converted to pixels.
        // onActivityResult accepts only scans that carry this same prefix.
        Bitmap bitmap = CodeUtils.createQRCode("invite:" + mCurrentUser.getInvitationCode(), MyUtils.dpToPx(mActivity, 48.0F));
        mIvQrCode.setImageBitmap(bitmap);
        mIvQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, MyInviteCodeDetailActivity.class));
            }
        });

    }


    private void loadMenus() {
        // Posts a fixed alias to the menu endpoint. The callback runs later, so any field it
        // touches must already be set when it fires.
        String url = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/getFirstElements_v180628.ht");
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("alias", "3003");
        mActivity.volleyPost(url, parameters, new VolleyResponse() {

            @Override
            public void onVolleyResponse(String response) {
                // Shown on success, on a server refusal and on a network error alike, so logout
                // becomes available once the request ends either way.
                logoutButton.setVisibility(View.VISIBLE);
                BaseOriginal<GuideMenuNew> mainOriginal = new Gson().fromJson(response,
                        new TypeToken<BaseOriginal<GuideMenuNew>>() {
                        }.getType());

                // A result of 0 is a refusal: the server message is shown and the current entries
                // are left untouched.
                if (mainOriginal.getResult() == 0) {
                    ToastUtil.showToast(mainOriginal.getMessage());
                } else {
                    menus.clear();
                    ArrayList<GuideMenuNew> guideMenuNews = new ArrayList<>();
                    // Top-level groups named top or bottom, as judged by equalsTrimmed, are
                    // dropped, and only the remaining groups contribute their children.
                    for (GuideMenuNew guideMenuNew : mainOriginal.getRows()) {
                        if (!MyStringUtil.equalsTrimmed("top", guideMenuNew.getName()) &&
                                !MyStringUtil.equalsTrimmed("bottom", guideMenuNew.getName())) {
                            guideMenuNews.add(guideMenuNew);
                        }
                    }
                    // Flattens the children in server order. For example, rows top, A with two
                    // children, bottom and B with one child yield three entries: A's two, then B's
                    // one.
                    for (int i = 0; i < guideMenuNews.size(); i++) {
                        menus.addAll(guideMenuNews.get(i).getChildren());
                    }
                    // The shared list was edited in place, so a notify is enough to redraw it.
                    adapter.notifyDataSetChanged();
                }

            }


            @Override
            public void onVolleyError(VolleyError error) {
                logoutButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 设置头部尾部
     */
    @SuppressLint("SetTextI18n")
    protected void setupHeaderAndFooter() {
        // Both views are inflated with listView as parent for layout params but not attached. The
        // header is then bound so the annotated fields point into it.
        View headerView = mActivity.getLayoutInflater().inflate(R.layout.at_person_menu_header, listView, false);
        View footerView = mActivity.getLayoutInflater().inflate(R.layout.at_main_menu_footer, listView, false);
        ButterKnife.bind(this, headerView);

        listView.addHeaderView(headerView);
        listView.addFooterView(footerView, null, false); // no menu row: a tap beside the logout button threw

        logoutButton = (Button) footerView.findViewById(R.id.mainMenuLogoutBtn);
        // Stays hidden until loadMenus' callback makes it visible.
        logoutButton.setVisibility(View.GONE);
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the alarm, closes the tracked activities and marks the user logged out
                // before the login screen is started.
                AlarmReceiver.cancelAlarm(getActivity());
                AppManager.getInstance().finishAllActivity();
                mCurrentUser.setLogin(false);
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }

        });

        // Filled once from mCurrentUser when the header is built.
        PictureUtil.loadImageDefault(mCurrentUser.getPicture(), mIvPicture);
        mTvFullname.setText(mCurrentUser.getRealName());
        mTvMobile.setText(mCurrentUser.getMobile());
        mRlAllInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the user's own record, keyed by job number, as editable with type 1 and
                // request code 0.
                BaseVolleyActivity.newInstance(PersonMenuFragment.this, PersonalInfoNewActivity.class,
                        new BaseParams().setType(1).setReadOnly(false).setCode(mCurrentUser.getJobNumber()), 0);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.scan, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int itemId = item.getItemId();
        // Request code 1 ties this launch to the scan branch in onActivityResult.
        if (itemId == R.id.ivScan) {
            startActivityForResult(new Intent(mActivity, MyCaptureActivity.class), 1);
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled here; any other result goes only
        // to super.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String result = data.getStringExtra("SCAN_RESULT");
            // "invite:AB12" becomes "AB12" and is submitted. Text without the prefix is shown in a
            // toast together with the raw scan.
            if (!result.startsWith("invite:")) {
                ToastUtil.showToast("无法解析邀请码" + result);
            } else {
                result = result.replace("invite:", "");
                submitInviteCode(result);
            }
        }
    }

    private void submitInviteCode(String invitationCode) {
        // Checked by isEmptyOrNullText: a failing code ends here with a toast and no request. A
        // scan of just "invite:" leaves an empty code and stops here.
        if (MyStringUtil.isEmptyOrNullText(invitationCode)) {
            ToastUtil.showToast("邀请码不能为空");
            return;
        }
        String url = ApiConst.buildUrl("/platform/system/sysUser/updateReferrer.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("invitationCode", invitationCode);
        // The progress indicator is shown before the post is sent.
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                // On success the server message is shown, with the hint string passed as the
                // default; otherwise the message goes to a failure toast.
                if (base.isSuccess()) {
                    ToastUtil.showToastWithDefault(base.getMessage(), getString(R.string.hint));
                } else {
                    ToastUtil.showFailureToast(base.getMessage());
                }
            }
        });
    }
}

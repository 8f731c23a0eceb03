/*
 * Decides where the app goes at launch and, for a user with saved credentials, logs in again
 * before moving on. onCreate picks one of three routes: the intro banner on a first run, an
 * automatic login, or the login screen. The login posts the stored credentials through the host
 * activity. handleLoginResponse then either stores the session cookie and the returned profile and
 * opens the guide menu, or falls back to the login screen. Every route finishes the host activity,
 * so Back never returns to the splash.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.Login;
import com.velvenor.managebuilding.entity.SerializableCookie;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

import java.io.File;
import java.net.HttpCookie;
import java.util.HashMap;

public class SplashFragment extends Fragment {
    /**
     * Host activity, cast in onCreate; if it is not a BaseVolleyActivity the cast throws. It
     * provides volleyPost and is finished on every route.
     */
    private BaseVolleyActivity activity;
    private CurrentUser currentUser;
    @BindView(2131757808)
    ImageView mIvSplash;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.activity = ((BaseVolleyActivity) getActivity());
        this.currentUser = CurrentUser.newInstance(getActivity());
        // The first launch shows the intro banner instead of logging in.
        if (SharedPreferencesUtil.readBoolean(this.activity, "IS_FIRST_STAR", true)) {
            // The flag is cleared before leaving, so the banner appears only once. With no stored
            // value the default of true counts as a first run.
            SharedPreferencesUtil.writeBoolean(this.activity, "IS_FIRST_STAR", false);
            startActivity(new Intent(getActivity(), SplashBannerActivity.class));
            this.activity.finish();
        } else if (this.currentUser.isLogin()) {
            login();
        } else {
            goToLogin();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130969162, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Fallback for no network, a Volley error, or an unsuccessful or unreadable reply. It shows a
     * message, opens LoginActivity and ends the host activity.
     */
    private void goToLogin() {
        Toast.makeText(getActivity(), 2131296538, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getActivity(), LoginActivity.class));
        this.activity.finish();
    }

    private void login() {
        if (!MyUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), 2131297649, Toast.LENGTH_SHORT).show();
            goToLogin();
        } else {
            // Cookies are cleared first, so the session cookie read after a successful reply
            // belongs to this login and not to an older one.
            RequestManager.clearCookies();
            String urlLogin = ApiConst.buildUrl("/mobileLogin.ht");
            HashMap<String, String> params = new HashMap<>();
            params.put("username", this.currentUser.getName());
            params.put("password", this.currentUser.getPassword());
            params.put("phoneIdentifyNumber", MyUtils.getDeviceId2(getActivity()));
            // A reply is handled in onResponse and any Volley error sends the user to the login
            // screen. onVolleyResponse does nothing for this request.
            this.activity.volleyPost(urlLogin, params, new VolleyResponse() {
                @Override
                public void onResponse(String response) {
                    handleLoginResponse(response);
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    goToLogin();
                }

                @Override
                public void onVolleyResponse(String s) {
                }
            });
        }
    }

    private void handleLoginResponse(String response) {
        LogUtil.logWarnTagged("SplashFragment", "response=" + response);
        try {
            // Keep the splash visible briefly before moving on.
            Thread.sleep(1000L);
            Login login = new Gson().fromJson(response, Login.class);
            // The checks guard against a null parse result and against a missing success flag,
            // which as a Boolean would throw when unboxed.
            if ((login != null) && (login.isSuccess() != null) && (login.isSuccess()))
            {
                HttpCookie cookie = RequestManager.getSessionCookie();
                if (cookie != null) {
                    // The session cookie is serialized to cache.xinpuda under FileUtil's root
                    // directory. When no cookie was captured, nothing is written and the login
                    // still succeeds.
                    FileUtil.writeObject(new SerializableCookie(cookie), new File(FileUtil.getRootDir(), "cache.xinpuda"));
                }
                // The stored name and password are kept and the rest of the profile comes from the
                // reply. The numeric userId becomes text by string concatenation, so an id of 42
                // is stored as "42".
                this.currentUser.update(this.currentUser.getName(),
                        this.currentUser.getPassword(),
                        login.getUserName(),
                        login.getUserId() + "", login.getMemberCode(),
                        login.getJobNo(),
                        login.getPicture(),
                        login.getPhoneIdentifyNumber(),
                        login.getDeptCode(),
                        login.getPushClientId(),
                        login.getDeptName(),
                        login.getKeypositionName(),
                        login.getEmail(),
                        login.getMemberName(),
                        login.getManageOrgName(),
                        login.getManageOrgCode(),
                        login.getMobile(),
                        login.getInvitationCode(),
                        true,
                        login.getIdcardDataStatus());
                CurrentUser.newInstance(this.activity).setShopId(login.getShopId());
                CurrentUser.newInstance(this.activity).setShopStatus(login.getShopStatus());
                // The API base URL and the credentials are saved through MyUtils only in develop
                // mode.
                if ((MyUtils.isDevelopMode(this.activity)) && (this.currentUser != null)) {
                    MyUtils.savePath(ApiConst.mainUrl);
                    MyUtils.saveNameEntry(this.currentUser.getName(), this.currentUser.getPassword());
                }
                goToGuide();
                return;
            }
            goToLogin();
            return;
        } catch (Exception e) {
            LogUtil.logErrorWithThrowable("SplashFragment", "errorMsg", e);
            goToLogin();
        }
    }

    /**
     * Success route: opens GuideMenuActivity and ends the host activity.
     */
    private void goToGuide() {
        startActivity(new Intent(getActivity(), GuideMenuActivity.class));
        this.activity.finish();
    }
}

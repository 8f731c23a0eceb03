/*
 * Shows the login form, pre-filled from the stored CurrentUser, and posts the typed account and
 * password to the mobile login endpoint. The login button and the keyboard Done action both run
 * login(), which checks the input and calls requestLogin(). The reply arrives through the host's
 * volleyPost, and handleLoginResponse() stores the user profile and session cookie before it opens
 * the guide menu and finishes the host. The register, password-retrieval and random-code links
 * start other screens with request codes 2, 1 and 0. onActivityResult() refills the form from
 * register or retrieval results and logs in again.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.Login;
import com.velvenor.managebuilding.entity.RetrievePasswordParams;
import com.velvenor.managebuilding.entity.SerializableCookie;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.io.File;
import java.net.HttpCookie;
import java.util.HashMap;

public class LoginFragment extends Fragment {
    protected static final String TAG = LoginFragment.class.getSimpleName();
    private View rootView;
    private EditText accountInput;
    private EditText passwordInput;
    /**
     * Set from the stored user in onCreate, then overwritten with the trimmed input on every
     * login() call and read by requestLogin() and handleLoginResponse().
     */
    private String savedAccount;
    private String savedPassword;
    /**
     * Built once in initViews and cancelable; the request callbacks check isShowing(), so closing
     * the dialog abandons the reply.
     */
    private android.app.ProgressDialog progressDialog;
    /**
     * Host activity, cast in onCreate; a host that is not a SingleFragmentActivity throws
     * ClassCastException there. It supplies volleyPost and is finished after a successful login.
     */
    private SingleFragmentActivity baseActivity;
    private CurrentUser currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Credentials are read here, before onCreateView, so initViews can put them into the
        // inputs.
        currentUser = CurrentUser.newInstance(getActivity());
        savedAccount = currentUser.getName();
        savedPassword = currentUser.getPassword();
        baseActivity = (SingleFragmentActivity) getActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View view) {
        accountInput = (EditText) view.findViewById(R.id.accountInput);
        passwordInput = (EditText) view.findViewById(R.id.passwordInput);
        // Done consumes the action and logs in just like the button; other actions return false
        // and keep their default handling.
        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        });
        accountInput.setText(savedAccount);
        passwordInput.setText(savedPassword);

        initRegisterLink(view);
        initRandomCodeLink(view);
        initTestEntry(view);

        view.findViewById(R.id.loginButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        TextView retrieveLink = (TextView) view.findViewById(R.id.tv_retrievePassword);
        retrieveLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the trimmed account typed so far to the retrieval screen; request code 1
                // brings its result back to onActivityResult.
                RetrievePasswordParams params = new RetrievePasswordParams();
                String account = MyStringUtil.getTrimmedText(accountInput);
                params.setAccout(account);
                BaseVolleyActivity.newInstance(LoginFragment.this, RetrievePasswordActivity.class, params, 1);
            }
        });

        progressDialog = new android.app.ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.progressMessage_login));
        progressDialog.setCancelable(true);
    }

    /**
     * 显示测试入口
     */
    private void initTestEntry(View view) {
        // Called again from login() after the develop flag flips, so both branches set visibility
        // explicitly; INVISIBLE hides the entry but keeps its layout space.
        TextView testEntry = (TextView) view.findViewById(R.id.testEntry);
        if (MyUtils.isDevelopMode(baseActivity)) {
            testEntry.setVisibility(View.VISIBLE);
            testEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(baseActivity, TestActivity.class));
                }
            });
        } else {
            testEntry.setVisibility(View.INVISIBLE);
        }
    }

    private void initRegisterLink(View view) {
        TextView registerLink = (TextView) view.findViewById(R.id.tv_register);
        registerLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(LoginFragment.this, RegisterDetailActivity.class, null, 2);
            }
        });
    }


    private void initRandomCodeLink(View view) {
        TextView loginByRandomCodeLink = (TextView) view.findViewById(R.id.tv_loginByRandomCode);
        loginByRandomCodeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(LoginFragment.this, RandomCodeLoginActivity.class, null, 0);
            }
        });
    }

    /**
     * Trims both inputs into savedAccount and savedPassword, then checks them in order. An empty
     * account shows a toast and stops; otherwise the develop switch is checked, and an empty
     * password shows a toast. Only with both present is requestLogin() called. Example: account "
     * bob " with an empty password stores "bob" and shows the empty-password toast.
     */
    private void login() {
        savedAccount = accountInput.getText().toString().trim();
        savedPassword = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(savedAccount)) {
            Toast.makeText(getActivity(), R.string.emptyAccount, Toast.LENGTH_SHORT).show();
            accountInput.setFocusable(true);
        } else {
            // the account "#.dev" toggles the test entry
            if (savedAccount.equalsIgnoreCase("#.dev")) {
                // Flips the stored flag and redraws the test entry at once; the login attempt
                // still goes on below when a password was typed.
                MyUtils.setDevelopMode(baseActivity, !MyUtils.isDevelopMode(baseActivity));
                initTestEntry(rootView);
            }
            if (TextUtils.isEmpty(savedPassword)) {
                Toast.makeText(getActivity(), R.string.emptyPassword2, Toast.LENGTH_SHORT)
                        .show();
                passwordInput.setFocusable(true);
            } else {
                requestLogin();
            }
        }
    }

    /**
     * Clearing cookies first means the session cookie read after a successful reply is not one
     * left from an earlier login. The network check runs before the dialog is shown, so an offline
     * attempt only shows a toast.
     */
    private void requestLogin() {
        RequestManager.clearCookies();
        String url = ApiConst.buildUrl("/mobileLogin.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("username", savedAccount);
        params.put("password", savedPassword);
        if (!MyUtils.isNetworkAvailable((Context) getActivity())) {
            ToastUtil.showResToast(R.string.networkError);
            return;
        }
        progressDialog.show();
        baseActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                // The reply is handled only while the dialog is still showing; if the user
                // cancelled it, even a successful login is ignored.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    handleLoginResponse(response);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Parses the JSON into Login; success needs isSuccess() to be non-null and true, and otherwise
     * the server's msg is toasted. On success the user record is updated with the typed password
     * rather than one from the server, and shop id and status are stored. The session cookie is
     * then written to a file under FileUtil's root directory before the guide menu opens. A null
     * parse result, as from an empty reply, does nothing; any exception, malformed JSON included,
     * is logged and shows the generic error toast.
     */
    private void handleLoginResponse(String response) {
        LogUtil.logWarnTagged(TAG, "response=" + response);
        MyUtils.dismissProgress();
        try {
            Gson gson = new Gson();
            Login login = gson.fromJson(response, Login.class);
            if (login != null) {
                if (login.isSuccess() != null && login.isSuccess() == true) {
                    Toast.makeText(getActivity(), R.string.loginSuccess, Toast.LENGTH_SHORT).show();
                    currentUser.update(login.getAccount(), savedPassword, login.getUserName(), login.getUserId() + "", login.getMemberCode(), login.getJobNo(), login.getPicture(), login.getPhoneIdentifyNumber(), login.getDeptCode(), login.getPushClientId(), login.getDeptName(), login.getKeypositionName(), login.getEmail(), login.getMemberName(), login.getManageOrgName(), login.getManageOrgCode(), login.getMobile(), login.getInvitationCode(), true, login.getIdcardDataStatus());
                    CurrentUser.newInstance(baseActivity).setShopId(login.getShopId());
                    CurrentUser.newInstance(baseActivity).setShopStatus(login.getShopStatus());
                    // Read after the reply, so it is the cookie set by this login; nothing is
                    // written when no cookie was received.
                    HttpCookie sessionCookie = RequestManager.getSessionCookie();
                    if (sessionCookie != null) {
                        FileUtil.writeObject(new SerializableCookie(sessionCookie), new File(FileUtil.getRootDir(), "cache.xinpuda"));
                    }
                    // Develop mode also saves the server base URL and these credentials through
                    // MyUtils.
                    if (MyUtils.isDevelopMode(baseActivity)) {
                        MyUtils.savePath(ApiConst.mainUrl);
                        MyUtils.saveNameEntry(savedAccount, savedPassword);
                    }
                    openGuideMenu();
                } else {
                    Toast.makeText(getActivity(), login.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            LogUtil.logErrorWithThrowable(TAG, "errorMsg", e);
            Toast.makeText(getActivity(), R.string.errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finishing the host means the back button in the guide menu does not lead back to this login
     * screen.
     */
    private void openGuideMenu() {
        startActivity(new Intent(getActivity(), GuideMenuActivity.class));
        baseActivity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 opens the guide menu whatever the result code.
        if (requestCode == 3) {
            openGuideMenu();
        }
        // Register (2) and retrieval (1) results carry a username and password that are typed into
        // the form before login() runs, so empty values still go through its checks; request code
        // 0 has no branch here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2 && data != null) {
                String username = data.getStringExtra(RegisterFragment.EXTRA_USERNAME);
                String password = data.getStringExtra(RegisterFragment.EXTRA_PASSWORD);
                accountInput.setText(username);
                passwordInput.setText(password);
                login();
            }
            if (requestCode == 1 && data != null) {
                String username = data.getStringExtra(RetrievePasswordFragment.EXTRA_USERNAME);
                String password = data.getStringExtra(RetrievePasswordFragment.EXTRA_PASSWORD);
                accountInput.setText(username);
                passwordInput.setText(password);
                login();
            }
        }
    }
}

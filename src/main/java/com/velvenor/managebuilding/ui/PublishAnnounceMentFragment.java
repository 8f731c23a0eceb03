/*
 * Builds the form for creating an announcement on top of PublishAnnounceBaseFragment, and uses
 * that base class's views, selections and volleyActivity. A random uploadId created in onCreate is
 * sent as "id" in every request, so a follow-up call names the same record as the save. Two menu
 * items check the same five fields in the same order, ask for confirmation, and then call
 * saveAnnouncement with mode 5 or mode 6. In mode 5 a successful save finishes the activity at
 * once. In mode 6 a successful save first triggers showKindPicker, which posts the id to a second
 * endpoint and finishes the activity when that call succeeds.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

/**
 * 发布公文
 */

public class PublishAnnounceMentFragment extends PublishAnnounceBaseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.createAnnouncement);
        // A new id is made each time the fragment is created, and both saveAnnouncement and
        // showKindPicker send it as "id".
        uploadId = UUID.randomUUID().toString();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.publishknowledge, menu);
        // Index 1 is the second item of the publishknowledge menu, so this relies on the menu
        // having at least two items in that order.
        MenuItem saveAndUpdateItem = menu.getItem(1);
        saveAndUpdateItem.setTitle(R.string.saveAndNotClose);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_resolved:
                // The checks run in this order: kind, title, content, keywords, then level. The
                // first empty one shows its own toast and stops. A rating of 0 means no level was
                // picked, so any non-zero rating passes.
                if (!TextUtils.isEmpty(kindView.getTextContent().trim())) {
                    if (!TextUtils.isEmpty(titleView.getTextContent().trim())) {
                        if (!TextUtils.isEmpty(contentView.getTextContent().trim())) {
                            if (!TextUtils.isEmpty(keywordsView.getTextContent().trim())) {
                                if (mRbLevel.getRating() != 0) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setTitle(R.string.menu_Title);
                                    builder.setMessage(R.string.OpenPublishMessage);
                                    builder.setPositiveButton(R.string.dlg_button_sure, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Mode 5 tells saveAnnouncement to show the server
                                            // message and finish the activity when the save
                                            // succeeds.
                                            saveAnnouncement(5);
                                        }
                                    });
                                    builder.setNegativeButton(R.string.dlg_button_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                } else {
                                    ToastUtil.showToast("请选择公文级别!");
                                }

                            } else {
                                ToastUtil.showResToast(R.string.keywordsIsNotEmpty);
                            }
                        } else {
                            ToastUtil.showResToast(R.string.KnowledgeContentNotEmpty);
                        }
                    } else {
                        ToastUtil.showResToast(R.string.KnowledgeTitleNotEmpty);
                    }
                } else {
                    ToastUtil.showResToast(R.string.ChooseKinds);
                }
                break;


            // The validation is the same as for menu_item_resolved. Only the confirmation text and
            // the mode (6) differ, and mode 6 chains into showKindPicker after the save.
            case R.id.menu_item_save_sign:
                if (!TextUtils.isEmpty(kindView.getTextContent().trim())) {
                    if (!TextUtils.isEmpty(titleView.getTextContent().trim())) {
                        if (!TextUtils.isEmpty(contentView.getTextContent().trim())) {
                            if (!TextUtils.isEmpty(keywordsView.getTextContent().trim())) {
                                if (mRbLevel.getRating() != 0) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setTitle(R.string.menu_Title);
                                    builder.setMessage(R.string.SaveAnnouncementMessage);
                                    builder.setPositiveButton(R.string.dlg_button_sure, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            saveAnnouncement(6);
                                        }
                                    });
                                    builder.setNegativeButton(R.string.dlg_button_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                } else {
                                    ToastUtil.showToast("请选择公文级别!");
                                }

                            } else {
                                ToastUtil.showResToast(R.string.keywordsIsNotEmpty);
                            }
                        } else {
                            ToastUtil.showResToast(R.string.KnowledgeContentNotEmpty);
                        }
                    } else {
                        ToastUtil.showResToast(R.string.KnowledgeTitleNotEmpty);
                    }
                } else {
                    ToastUtil.showResToast(R.string.ChooseKinds);
                }
                break;

            // The activity navigates up only when the manifest declares a parent activity;
            // otherwise the home press does nothing here.
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:
                break;
        }
        // Every item, handled or not, still reaches the superclass, and its return value is what
        // the menu system receives.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The mode i decides what happens when the server returns "1": 5 finishes with RESULT_OK, 6
     * calls showKindPicker, and any other value does nothing.
     */
    private void saveAnnouncement(final int i) {
        MyUtils.showProgressResId(getActivity(), R.string.committing);
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/saveMobileAnnouncementInfo.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", uploadId);
        paramsNotEmpty.putParam("type", "mobile");
        paramsNotEmpty.putParam("docKindName", selectedKindName);
        paramsNotEmpty.putParam("docKindCode", selectedKindCode);
        // Because both menu paths already require keywords, this check always passes when it is
        // reached from the menu.
        if (!TextUtils.isEmpty(keywordsView.getTextContent().trim())) {//关键词：选填，参数：docKeyWords
            paramsNotEmpty.putParam("docKeyWords", keywordsView.getTextContent().trim());
        }
        paramsNotEmpty.putParam("noticeTitle", titleView.getTextContent().trim());
        paramsNotEmpty.putParam("dataNoticeBegin", "");
        paramsNotEmpty.putParam("dataNoticeEnd", "");
        paramsNotEmpty.putParam("ckEditor", contentView.getTextContent().trim());
        if (!TextUtils.isEmpty(remarkView.getTextContent().trim())) {//备注，选填：参数：remark
            paramsNotEmpty.putParam("remark", remarkView.getTextContent().trim());
        }
        paramsNotEmpty.putParam("memberCode", memberCode);
        paramsNotEmpty.putParam("dataStatus", "new");
        paramsNotEmpty.putParam("systemIndex", "5");
        paramsNotEmpty.putParam("ifRemindReader", "F");
        // filePath comes from the base fragment, and the original file name sent to the server is
        // taken from that path.
        paramsNotEmpty.putParam("filePath", filePath);
        paramsNotEmpty.putParam("fileOriginalName", FileUtil.getFileName(filePath));
        // The cast binds before the multiplication, so a rating of 3.5 gives (int)3.5 = 3, then 3
        // * 20 = 60, sent as "60". Five stars gives "100".
        paramsNotEmpty.putParam("docLevel", "" + (int) mRbLevel.getRating() * 20);

        volleyActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                MyUtils.showToastResId(getActivity(), R.string.netVisitFail);

            }

            @Override
            public void onVolleyResponse(String arg0) throws JSONException {
                // The reply is parsed into SuccessMessage. Result "1" means success and "0" shows
                // the server's message; any other result causes no visible reaction.
                SuccessMessage successMessage = new Gson().fromJson(arg0, SuccessMessage.class);
                String result = successMessage.getResult();
                String message = successMessage.getMessage();

                if ("1".equalsIgnoreCase(result)) {
                    if (5 == i) {
                        ToastUtil.showToast(message);
                        MyUtils.dismissProgress();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else if (6 == i) {
                        // The progress indicator from this request is not dismissed here.
                        // showKindPicker shows its own indicator and dismisses it when its reply
                        // arrives.
                        showKindPicker();
                    }

                }
                if ("0".equalsIgnoreCase(result)) {
                    MyUtils.showToast(getActivity(), message);
                }
            }
        });
    }

    /**
     * Posts the same uploadId with isList "1" to the run endpoint. Result "1" shows the message
     * and finishes with RESULT_OK, and "0" shows the server message.
     */
    private void showKindPicker() {
        MyUtils.showProgressResId(getActivity(), R.string.dealing);
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/run.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("isList", "1");
        params.put("id", uploadId);
        volleyActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String arg0) throws JSONException {
                // The progress indicator is dismissed as soon as any reply arrives, before the
                // result is checked.
                MyUtils.dismissProgress();
                SuccessMessage successMessage = new Gson().fromJson(arg0, SuccessMessage.class);
                String result = successMessage.getResult();
                final String message = successMessage.getMessage();

                if ("1".equalsIgnoreCase(result)) {
                    ToastUtil.showToast(message);
                    MyUtils.dismissProgress();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                if ("0".equalsIgnoreCase(result)) {
                    MyUtils.showToast(getActivity(), message);
                    MyUtils.showToast(getActivity(), message);
                }
            }

            @Override
            public void onVolleyError(VolleyError arg0) {
                MyUtils.showToastResId(getActivity(), 2131298418);
                // The Volley error is logged next to the toast so the cause can be found.
                LogUtil.logInfo("arg0===" + arg0);
            }
        });
        // This runs right after the request is queued, not after the reply, so it logs only the
        // outgoing parameters.
        LogUtil.logInfo("params===" + params);
    }
}

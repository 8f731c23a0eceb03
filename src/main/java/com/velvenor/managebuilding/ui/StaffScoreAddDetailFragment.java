/*
 * Shows one staff reward and punishment score record and lets the user edit, submit, withdraw or
 * delete it on the server. The record arrives as a fragment argument. setupViews fills the form
 * views inherited from StaffScoreBaseFragment, and onCreateOptionsMenu picks the menu and dataMode
 * from the record's data status. Menu actions check the form, and save, submit and delete ask for
 * confirmation first. They then call updateData, setDataStatus or deleteData, each of which posts
 * to its own endpoint and, on a result of 1, sets RESULT_OK and closes the activity. deptCode, set
 * in onCreate, is passed to the reward kind picker.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.PersonalScoreList;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;

public class StaffScoreAddDetailFragment extends StaffScoreBaseFragment {
    /**
     * Set in onCreateOptionsMenu: 2 for a new or sent-back record, 1 for a submitted one, and left
     * at 0 for any other status. It decides what the second menu action does.
     */
    private int dataMode;
    /**
     * The record being shown, read from the arguments. The submit check compares the form against
     * it to detect unsaved edits.
     */
    private PersonalScoreList.PersonalScoreContent scoreContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(2131297165);
        // The key matches the one newInstance writes. With no such argument the record is null and
        // the deptCode step below is skipped.
        this.scoreContent = ((PersonalScoreList.PersonalScoreContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.StaffScoreAddDetailFragment.EXTRA_VALUE"));
        if (this.scoreContent != null) {
            // The record's inOrgCode becomes the department code handed to the reward kind picker.
            this.deptCode = this.scoreContent.getInOrgCode();
        }
    }

    @Override
    protected void setupViews() {
        this.optionalLayout.setVisibility(View.VISIBLE);
        this.appOrgView.setVisibility(View.VISIBLE);
        this.rewardKindView.setTextContent(this.rewardKindName);
        this.staffNameView.setTextContent(this.scoreContent.getInStaffName());
        this.rewardKindView.setTextContent(this.scoreContent.getRewardKindName());
        // An empty reward or punishment value is shown as 0, the same default the submit check
        // uses when it compares for unsaved edits.
        if (TextUtils.isEmpty(this.scoreContent.getRewValue())) {
            this.rewardValueView.setTextContent(String.valueOf(0));
        } else {
            this.rewardValueView.setTextContent(this.scoreContent.getRewValue());
        }
        if (TextUtils.isEmpty(this.scoreContent.getPunValue())) {
            this.punishValueView.setTextContent(String.valueOf(0));
        } else {
            this.punishValueView.setTextContent(this.scoreContent.getPunValue());
        }
        this.rewardComView.setTextContent(this.scoreContent.getRewardCom());
        // Several views hold fields unrelated to their names: deptNameView the registering staff
        // name, scoreTypeView the registration date, staffCodeView the status label, limitView the
        // checker and effectDateView the check date.
        this.deptNameView.setTextContent(this.scoreContent.getRegStaffName());
        this.appOrgView.setTextContent(this.scoreContent.getInOrgName());
        this.scoreTypeView.setTextContent(this.scoreContent.getRegDate());
        // The status is matched ignoring case. A status other than new, publish, submit or newback
        // leaves the label unset.
        if ("new".equalsIgnoreCase(this.scoreContent.getDataStatus())) {
            this.staffCodeView.setTextContent(getResources().getString(2131297058));
        } else if ("publish".equalsIgnoreCase(this.scoreContent.getDataStatus())) {
            this.staffCodeView.setTextContent(getResources().getString(2131296433));
        } else if ("submit".equalsIgnoreCase(this.scoreContent.getDataStatus())) {
            this.staffCodeView.setTextContent(getResources().getString(2131296434));
        } else if ("newback".equalsIgnoreCase(this.scoreContent.getDataStatus())) {
            // newback takes its label from DataStatus instead of from a string resource.
            this.staffCodeView.setTextContent(DataStatus.getDataStatusName(DataStatus.NEWBACK));
        }
        this.limitView.setTextContent(this.scoreContent.getCheckStaffName());
        this.effectDateView.setTextContent(this.scoreContent.getCheckDate());
        this.remarkView.setTextContent(this.scoreContent.getRemark());
        // The staff name is never editable here, whatever the status.
        this.staffNameView.setInputEnabled(false);
        // Published or submitted records are read-only.
        if (("publish".equalsIgnoreCase(this.scoreContent.getDataStatus())) || ("submit".equalsIgnoreCase(this.scoreContent.getDataStatus()))) {
            this.staffNameView.setInputEnabled(false);
            this.rewardKindView.setInputEnabled(false);
            this.rewardValueView.setInputEnabled(false);
            this.punishValueView.setInputEnabled(false);
            this.rewardComView.setInputEnabled(false);
            this.remarkView.setInputEnabled(false);
        }
        // Picking a reward kind opens ScoreContentListActivity with deptCode as an extra. Request
        // code 1 marks the result of this pick.
        this.rewardKindView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StaffScoreAddDetailFragment.this.getActivity(), ScoreContentListActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.ScoreContentListFragment.EXTRA_DEPTCODE", StaffScoreAddDetailFragment.this.deptCode);
                StaffScoreAddDetailFragment.this.startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AlertDialog.Builder builder;
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            // Save action. The checks run in order and the first failure shows its message: both
            // values present, a comment present, the reward not above currentRewardValue, the
            // punishment not above currentPunishValue, and the reward not above maxLimitScore when
            // that is set.
            case 2131758247:
                if ((TextUtils.isEmpty(this.rewardValueView.getTextContent())) || (TextUtils.isEmpty(this.punishValueView.getTextContent()))) {
                    ToastUtil.showResToast(2131297159);
                    return handled;
                }
                if (TextUtils.isEmpty(this.rewardComView.getTextContent())) {
                    ToastUtil.showResToast(2131297164);
                    return handled;
                }
                // parseIntOr falls back to 0. A current value of 5 against an entry of 8 blocks
                // the save, and a non-numeric current value counts as 0 and blocks any positive
                // entry.
                if ((!TextUtils.isEmpty(this.rewardValueView.getTextContent())) && (MyStringUtil.parseIntOr(this.currentRewardValue, 0) < MyStringUtil.parseIntOr(this.rewardValueView.getTextContent(), 0))) {
                    ToastUtil.showResToast(2131296658);
                    return handled;
                }
                if ((!TextUtils.isEmpty(this.punishValueView.getTextContent())) && (MyStringUtil.parseIntOr(this.currentPunishValue, 0) < MyStringUtil.parseIntOr(this.punishValueView.getTextContent(), 0))) {
                    ToastUtil.showResToast(2131296659);
                    return handled;
                }
                // Compared as doubles: with a limit of 10, a reward of 12.5 is rejected and 10 is
                // accepted.
                if ((!TextUtils.isEmpty(this.maxLimitScore)) && (Double.parseDouble(this.maxLimitScore) < Double.parseDouble(this.rewardValueView.getTextContent()))) {
                    ToastUtil.showResToast(2131296402);
                    return handled;
                }
                // updateData posts the edits only after the user confirms; Cancel just dismisses
                // the dialog.
                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(2131298230);
                builder.setMessage(2131297340);
                builder.setPositiveButton(2131296804, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StaffScoreAddDetailFragment.this.updateData();
                    }
                });
                builder.setNegativeButton(2131296653, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            // Status action. In mode 2 it submits after a check and a dialog, in mode 1 it sets
            // the status back to new at once with no dialog, and in mode 0 it does nothing.
            case 2131758248:
                // The edit check ignores case, treats empty stored values as 0, and trims the
                // entered values and comment but not the name or kind. For example, a stored empty
                // reward matches an entry of 0, and a stored comment of "Late" matches " late ".
                if (2 == this.dataMode) {
                    // Submitting is only allowed once the edits have been saved.
                    if ((this.scoreContent.getInStaffName().equalsIgnoreCase(this.staffNameView.getTextContent())) && (this.scoreContent.getRewardKindName().equalsIgnoreCase(this.rewardKindView.getTextContent())) && ((TextUtils.isEmpty(this.scoreContent.getRewValue()) ? String.valueOf(0) : this.scoreContent.getRewValue()).equalsIgnoreCase(this.rewardValueView.getTextContent().trim())) && ((TextUtils.isEmpty(this.scoreContent.getPunValue()) ? String.valueOf(0) : this.scoreContent.getPunValue()).equalsIgnoreCase(this.punishValueView.getTextContent().trim())) && (this.scoreContent.getRewardCom().equalsIgnoreCase(this.rewardComView.getTextContent().trim()))) {
                        builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(2131298230);
                        builder.setMessage(2131298218);
                        builder.setPositiveButton(2131296804, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Status 2 is sent as submit.
                                StaffScoreAddDetailFragment.this.setDataStatus(2);
                            }
                        });
                        builder.setNegativeButton(2131296653, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        break;
                    }
                    // Reached when any compared field differs from the loaded record.
                    ToastUtil.showResToast(2131297184);
                    break;
                }
                if (1 == this.dataMode) {
                    setDataStatus(1);
                }
                break;
            // Delete action; deleteData runs only after the dialog is confirmed.
            case 2131758249:
                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(2131298230);
                builder.setMessage(2131297339);
                builder.setPositiveButton(2131296804, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StaffScoreAddDetailFragment.this.deleteData();
                    }
                });
                builder.setNegativeButton(2131296653, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            // Opens ScoreMsgListActivity for this record by setting its id on mBaseParams before
            // passing them on.
            case 2131758312:
                this.mBaseParams.setId(this.scoreContent.getId());
                BaseVolleyActivity.newInstance(this, ScoreMsgListActivity.class, this.mBaseParams, 0);
                break;
            default:
                break;
        }
        // Cases that break end here with super's result. The early returns after a failed check
        // return false and skip super.
        handled = super.onOptionsItemSelected(item);
        return handled;
    }

    /**
     * Posts the record id as ids to the delete endpoint. A result of 1 shows the server message,
     * sets RESULT_OK and closes the activity; a result of 0 shows the message and stays; any other
     * result only hides the progress dialog.
     */
    private void deleteData() {
        HashMap<String, String> params = new HashMap<>();
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/delForAndroid.ht");
        params.put("ids", this.scoreContent.getId());
        MyUtils.showProgressDefault(getActivity());
        this.mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                MyUtils.showToastResId(StaffScoreAddDetailFragment.this.getActivity(), 2131296968);
            }

            @Override
            public void onVolleyResponse(String response)
                    throws JSONException {
                MyUtils.dismissProgress();
                // Gson maps the reply to SuccessMessage, and response is reused to hold its result
                // code.
                SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                response = message.getResult();
                String msg = message.getMessage();
                if ("1".equalsIgnoreCase(response)) {
                    ToastUtil.showToast(msg);
                    MyUtils.dismissProgress();
                    StaffScoreAddDetailFragment.this.getActivity().setResult(Activity.RESULT_OK);
                    StaffScoreAddDetailFragment.this.getActivity().finish();
                }
                if ("0".equalsIgnoreCase(response)) {
                    MyUtils.showToast(StaffScoreAddDetailFragment.this.getActivity(), msg);
                }
            }
        });
    }

    /**
     * Posts a status change for this record: 1 is sent as new, 2 as submit, and any other value
     * sends no dataStatus. The id is wrapped in single quotes, unlike the plain id that deleteData
     * and updateData send. The reply is handled as in deleteData.
     */
    private void setDataStatus(int status) {
        HashMap<String, String> params = new HashMap<>();
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/setDataStatus.ht");
        params.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        params.put("ids", "'" + this.scoreContent.getId() + "'");
        if (1 == status) {
            params.put("dataStatus", "new");
        }
        if (2 == status) {
            params.put("dataStatus", "submit");
        }
        MyUtils.showProgressDefault(getActivity());
        this.mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                MyUtils.showToastResId(StaffScoreAddDetailFragment.this.getActivity(), 2131298473);
            }

            @Override
            public void onVolleyResponse(String response)
                    throws JSONException {
                MyUtils.dismissProgress();
                SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                response = message.getResult();
                String msg = message.getMessage();
                if ("1".equalsIgnoreCase(response)) {
                    ToastUtil.showToast(msg);
                    MyUtils.dismissProgress();
                    StaffScoreAddDetailFragment.this.getActivity().setResult(Activity.RESULT_OK);
                    StaffScoreAddDetailFragment.this.getActivity().finish();
                }
                if ("0".equalsIgnoreCase(response)) {
                    MyUtils.showToast(StaffScoreAddDetailFragment.this.getActivity(), msg);
                }
            }
        });
    }

    /**
     * Posts the edited values for this record's id. The reply is handled as in deleteData.
     */
    private void updateData() {
        HashMap<String, String> params = new HashMap<>();
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/updateForAndroid.ht");
        params.put("id", this.scoreContent.getId());
        params.put("rewValue", this.rewardValueView.getTextContent());
        params.put("punValue", this.punishValueView.getTextContent());
        // If the kind shown differs from the record's, the kind held in the rewardKindName and
        // rewardKindCode fields is sent. Otherwise the record's own kind name and code are sent
        // again.
        if (!this.scoreContent.getRewardKindName().equalsIgnoreCase(this.rewardKindView.getTextContent())) {
            params.put("rewardKindName", this.rewardKindName);
            params.put("rewardKindCode", this.rewardKindCode);
        } else {
            params.put("rewardKindName", this.scoreContent.getRewardKindName());
            params.put("rewardKindCode", this.scoreContent.getRewardKindCode());
        }
        // Only the comment is trimmed; both values are sent as typed.
        params.put("rewardCom", this.rewardComView.getTextContent().trim());
        // remark is sent when the record had one, even if the field is now empty, or when a new
        // one was typed. When both are empty the key is left out.
        if (!TextUtils.isEmpty(this.scoreContent.getRemark())) {
            params.put("remark", this.remarkView.getTextContent());
        } else if (!TextUtils.isEmpty(this.remarkView.getTextContent())) {
            params.put("remark", this.remarkView.getTextContent());
        }
        MyUtils.showProgressDefault(getActivity());
        this.mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                MyUtils.showToastResId(StaffScoreAddDetailFragment.this.getActivity(), 2131298265);
            }

            @Override
            public void onVolleyResponse(String response)
                    throws JSONException {
                MyUtils.dismissProgress();
                SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                response = message.getResult();
                String msg = message.getMessage();
                if ("1".equalsIgnoreCase(response)) {
                    ToastUtil.showToast(msg);
                    MyUtils.dismissProgress();
                    StaffScoreAddDetailFragment.this.getActivity().setResult(Activity.RESULT_OK);
                    StaffScoreAddDetailFragment.this.getActivity().finish();
                }
                if ("0".equalsIgnoreCase(response)) {
                    MyUtils.showToast(StaffScoreAddDetailFragment.this.getActivity(), msg);
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // new and newback get the full menu and mode 2. submit keeps only the second item,
        // retitled, and mode 1. Any other status inflates no menu and leaves the mode at 0.
        if (("new".equalsIgnoreCase(this.scoreContent.getDataStatus())) || ("newback".equalsIgnoreCase(this.scoreContent.getDataStatus()))) {
            inflater.inflate(2131820620, menu);
            this.dataMode = 2;
        } else if ("submit".equalsIgnoreCase(this.scoreContent.getDataStatus())) {
            inflater.inflate(2131820620, menu);
            // Items are reached by position, so reordering the menu resource changes which items
            // are hidden and retitled.
            menu.getItem(0).setVisible(false);
            menu.getItem(1).setTitle(2131298236);
            menu.getItem(2).setVisible(false);
            this.dataMode = 1;
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Builds the fragment with the record stored under the key that onCreate reads.
     */
    public static Fragment newInstance(PersonalScoreList.PersonalScoreContent content) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.StaffScoreAddDetailFragment.EXTRA_VALUE", content);
        StaffScoreAddDetailFragment fragment = new StaffScoreAddDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}

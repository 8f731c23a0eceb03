/*
 * Displays SysUser people as rows with an avatar, a good-review count and a name, and fills the
 * rest by role. Rows whose keyposition code matches labor show level, years, place and skill
 * introduction, while other rows show CooperUnitName and WageManName. Each row also wires four
 * icons. The certificate icon opens PersonalInfoPicsActivity with role-specific params. The
 * add-friend icon posts to the server, the message icon opens MessageSendActivity, and the phone
 * icon opens a yes/no dialog. Navigation, dialogs and the network call all use the base class's
 * context field as the activity.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.SysUser;
import com.velvenor.managebuilding.ui.AssuranceActivity;
import com.velvenor.managebuilding.ui.MessageSendActivity;
import com.velvenor.managebuilding.ui.MessageSendFragment;
import com.velvenor.managebuilding.ui.PersonalInfoPicsActivity;
import com.velvenor.managebuilding.ui.PersonalInfoPicsFragment;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.RoundImageView;

import java.util.ArrayList;

public class LaborerAdapter extends BaseButterKnifeAdapter {
    public LaborerAdapter(BaseVolleyActivity context, ArrayList dataList) {
        super(context, dataList);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView(Object entity, BaseViewHolder holder, int pos) {
        // Items must be SysUser, or this cast throws ClassCastException. All binding happens in
        // bindItem.
        bindItem((SysUser) entity, holder, pos);
    }

    @Override
    protected int setLayoutId() {
        return 2130968697;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Every listener is replaced on each bind and captures this row's entity, so a recycled row
     * always acts on the person it currently shows.
     */
    @SuppressLint("SetTextI18n")
    protected void bindItem(final SysUser entity, BaseViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        PictureUtil.loadImageWithPlaceholder(entity.getPicture(), holder.mIvPicture, 2130837900);
        // The label reads 好评： (good reviews) followed by WageSelfDefine2 as text, with "0" passed
        // to toStringOr as the fallback.
        holder.mTvWageSelfDefine2.setText("好评：" + MyStringUtil.toStringOr(entity.getWageSelfDefine2(), "0"));
        holder.mTvFullnameMobile.setText(entity.getFullname());
        // Rows are recycled, so both branches set the same views: skill visibility, level, years
        // line, place and certificate click. This keeps state from one role from leaking into a
        // row of the other.
        if (MyStringUtil.equalsTrimmedIgnoreCase("labor", entity.getKeypositionCode())) {
            //labor
            holder.mTvSkillIntroduction.setVisibility(View.VISIBLE);
            holder.mTvLevelItem.setText(entity.getLevelItem());
            // The years line is AgreeProbitionTime followed by 年 (year), with "0" used through
            // ifEmptyUse when the value is empty. For example, a value of 3 gives 3年.
            holder.mTvAgreeProbitionTime.setText(MyStringUtil.concatStrings(new String[]{MyStringUtil.ifEmptyUse(entity.getAgreeProbitionTime(), "0"), "年"}));
            holder.mTvJoinInPlace.setVisibility(View.VISIBLE);
            holder.mTvJoinInPlace.setText(entity.getJoinInPlace());
            holder.mIvCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Labor certificates open only when HasCredentials matches "T". Otherwise a
                    // toast says this person has not uploaded credentials.
                    if (MyStringUtil.equalsTrimmed(entity.getHasCredentials(), "T")) {
                        // The params carry a title from a fixed string resource, the JobNo, the
                        // code "02" and a true flag.
                        BaseParams baseParams = PersonalInfoPicsFragment.createParams(context.getString(2131296673), entity.getJobNo(), "02", true);
                        BaseVolleyActivity.newInstance(context, PersonalInfoPicsActivity.class, baseParams, 0);
                    } else {
                        ToastUtil.showToast("当前人未上传证件");
                    }
                }
            });
        } else {
            holder.mTvSkillIntroduction.setVisibility(View.GONE);
            holder.mTvLevelItem.setText(entity.getCooperUnitName());
            holder.mTvAgreeProbitionTime.setText(entity.getWageManName());
            holder.mTvJoinInPlace.setVisibility(View.GONE);
            holder.mIvCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-labor rows always open the pictures screen, with code "04" and a
                    // different title string, and never check HasCredentials.
                    BaseParams baseParams = PersonalInfoPicsFragment.createParams(context.getString(2131297442), entity.getJobNo(), "04", true);
                    BaseVolleyActivity.newInstance(context, PersonalInfoPicsActivity.class, baseParams, 0);
                }
            });
        }
        // The skill introduction text is set on every row, including rows where the view was just
        // hidden.
        holder.mTvSkillIntroduction.setText(entity.getSkillIntroduction());
        // When IsFriend matches "T", the already-friend icon is chosen, the friend marker is shown
        // and the add button is disabled. Any other value leaves the button active with the other
        // icon.
        holder.mIvAddFriend.setImageResource(MyStringUtil.equalsTrimmed("T", entity.getIsFriend()) ? 2130837985 : 2130837830);
        holder.mIsFriend.setVisibility(MyStringUtil.equalsTrimmed("T", entity.getIsFriend()) ? View.VISIBLE : View.GONE);
        holder.mIvAddFriend.setEnabled(!MyStringUtil.equalsTrimmed("T", entity.getIsFriend()));
        holder.mIvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the account rather than the JobNo used by the other actions. addFriend
                // rejects a blank value.
                addFriend(entity.getAccount());
            }
        });
        holder.mIvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message screen receives this person's full name and JobNo.
                BaseParams params = MessageSendFragment.createBaseParams(entity.getFullname(), entity.getJobNo());
                BaseVolleyActivity.newInstance(context, MessageSendActivity.class, params, 0);
            }
        });
        holder.mIvPhone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LayoutInflater inflater = context.getLayoutInflater();
                // A fixed layout is inflated with no parent and used as the dialog's custom title.
                View view = inflater.inflate(2130968864, null);


                // 是 (yes) calls a fixed number through MyUtils.callPhone. 否 (no) opens
                // AssuranceActivity with this person's Mobile as the params code.
                new AlertDialog.Builder(context).setCustomTitle(view).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyUtils.callPhone(context, "13000000000");
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseParams params = new BaseParams().setCode(entity.getMobile());
                        BaseVolleyActivity.newInstance(context, AssuranceActivity.class, params, 0);
                    }
                }).create().show();
            }
        });
    }

    private void addFriend(String account) {
        // A blank account stops here with a toast saying the user account cannot be empty, before
        // any progress indicator or request.
        if (MyStringUtil.isEmptyOrNullText(account)) {
            ToastUtil.showToast("用户账号不能为空!");
            return;
        }
        String url = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/addFriends.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The current user's name is sent as creatorAccount and the row's account as userAccount.
        params.putParam("creatorAccount", CurrentUser.newInstance(context).getName());
        params.putParam("userAccount", account);
        // The progress indicator appears before the POST is sent through the activity's
        // volleyPost.
        MyUtils.showProgressDefault(context);
        context.volleyPost(url, params.getParams(), new VolleyResponse() {

            // This callback does nothing on a Volley error.
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                // Gson parses the body as Base. A result of 1 shows a fixed string resource, and
                // any other result shows the server's message.
                Base base = new Gson().fromJson(response, Base.class);
                if (1 == base.getResult()) {
                    ToastUtil.showResToast(2131296393);
                } else {
                    ToastUtil.showToast(base.getMessage());
                }
            }
        });
    }

    @Override
    public boolean isEmpty() {
        // Always false, so an AdapterView treats this list as non-empty even with zero items and
        // never shows its empty view.
        return false;
    }

    /**
     * Inner holder built on the base holder. Its fields stay package-private so
     * LaborerAdapter$ViewHolder_ViewBinding can assign them.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_picture)
        RoundImageView mIvPicture;
        @BindView(R.id.tv_workload)
        TextView mTvWageSelfDefine2;
        @BindView(R.id.tv_fullname_mobile)
        TextView mTvFullnameMobile;
        @BindView(R.id.iv_certificate)
        ImageView mIvCertificate;
        @BindView(R.id.tv_level_item)
        TextView mTvLevelItem;
        @BindView(R.id.tv_agree_probition_time)
        TextView mTvAgreeProbitionTime;
        @BindView(R.id.tv_join_in_place)
        TextView mTvJoinInPlace;
        @BindView(R.id.iv_add_friend)
        ImageView mIvAddFriend;
        @BindView(R.id.iv_message)
        ImageView mIvMessage;
        @BindView(R.id.iv_phone)
        ImageView mIvPhone;
        @BindView(R.id.iv_is_friend)
        ImageView mIsFriend;
        @BindView(R.id.tv_skill_introduction)
        TextView mTvSkillIntroduction;

        ViewHolder(View view) {
            super(view);
        }
    }
}

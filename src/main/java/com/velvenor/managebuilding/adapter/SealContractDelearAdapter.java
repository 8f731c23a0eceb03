/*
 * Shows DealerUserSealContract rows in the same layout as SealContractAdapter, but with the
 * actions for ended and returned contracts. The base adapter calls initView per item, and initView
 * hands the cast item to bindItem. bindItem fills text, status label and logo, then hides both
 * buttons. It turns on buttons only for status end (confirm return) and back (damage assessment
 * and late fee). Button labels for back depend on the contract's ifDamage and ifLate flags. A
 * click goes to the Callback only when one was given.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DealerUserSealContract;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;

public class SealContractDelearAdapter extends BaseButterKnifeAdapter {
    private Callback callback;


    @Override
    protected void initView(Object obj, BaseViewHolder holder, int position) {
        // Items must be DealerUserSealContract; any other type makes this cast throw.
        bindItem((DealerUserSealContract) obj, holder, position);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_seal_contract_only;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * contract is final so the listeners below can capture it directly.
     */
    protected void bindItem(final DealerUserSealContract contract, BaseViewHolder baseViewHolder,
                            int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        holder.tvOrderNo.setText(context.getString(R.string.ensealCode,
                MyStringUtil.defaultNoData(contract.getContractName())));
        // "0" is passed as the fallback text when the rent is missing.
        holder.tvOperationDesc.setText("租金（元）：" + MyStringUtil.toStringOr(contract.getRealRent(), "0"));
        holder.tvOrderTime.setText(contract.getRegDate());
        String dataStatus = contract.getDataStatus();

        // For status newback, the status name on the contract object is replaced with "contract
        // terminated", so the label below shows that text.
        if (MyStringUtil.equalsTrimmedIgnoreCase("newback", dataStatus)) {
            contract.setDataStatusName("合同终止");
        }

        MyUtils.setStatusTextWithLabel(context, holder.tvPlanStatus, contract.getDataStatus(),
                contract.getDataStatusName());
        PictureUtil.loadImage(contract.getPicturePath(), holder.ivLogo, 0, R.drawable.bg_default_seal_logo, 0);

        // Both buttons start hidden so a recycled row from another status never keeps a stale
        // visible button. The cases below turn on only what they need.
        holder.btnOne.setVisibility(View.GONE);
        holder.btnTwo.setVisibility(View.GONE);
        // null becomes "" because switching on a null String throws NullPointerException.
        switch (contract.getDataStatus() == null ? "" : contract.getDataStatus()) {
            // end shows a single confirm-return button.
            case "end":
                holder.btnOne.setVisibility(View.VISIBLE);
                holder.btnOne.setText("确认归还");
                holder.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onConfirmReturn(contract);
                        }
                    }
                });
                break;
            // back shows two buttons whose labels reflect flags compared with "T". An ifDamage of
            // "T" gives the "damage assessed" label; any other value, null included, gives "assess
            // damage".
            case "back":
                holder.btnOne.setVisibility(View.VISIBLE);
                holder.btnOne.setText(MyStringUtil.equalsTrimmedIgnoreCase("T", contract.getIfDamage()) ? "已定损" : "定损");
                holder.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onDamage(contract);
                        }
                    }
                });
                holder.btnTwo.setVisibility(View.VISIBLE);
                // The same rule applies to ifLate: "T" shows "late fee paid", otherwise "pay late
                // fee".
                holder.btnTwo.setText(MyStringUtil.equalsTrimmedIgnoreCase("T", contract.getIfLate()) ? "已交滞纳金" : "交滞纳金");
                holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onOverdue(contract);
                        }
                    }
                });
                break;
            // Repeats the hiding done before the switch, so any other status leaves both buttons
            // hidden.
            default:
                holder.btnOne.setVisibility(View.GONE);
                holder.btnTwo.setVisibility(View.GONE);
        }
    }

    /**
     * The callback receives the row's contract when one of its action buttons is clicked.
     */
    public SealContractDelearAdapter(BaseVolleyActivity context, ArrayList<DealerUserSealContract> list, Callback callback) {
        super(context, list);
        this.callback = callback;
    }

    /**
     * Holds one row's views; SealContractDelearAdapter$ViewHolder_ViewBinding fills these fields
     * by id.
     */
    protected class ViewHolder extends BaseButterKnifeAdapter.BaseViewHolder {
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_operation_desc)
        TextView tvOperationDesc;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_plan_status)
        TextView tvPlanStatus;
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.btn_two)
        TextView btnTwo;
        @BindView(R.id.btn_one)
        TextView btnOne;

        ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Each method receives the contract of the clicked row, and is invoked only if a callback was
     * passed to the constructor.
     */
    public interface Callback {
        /**
         * 确认归还
         *
         * @param contract 印章合同
         */
        void onConfirmReturn(DealerUserSealContract contract);

        /**
         * 定损
         *
         * @param contract 印章合同
         */
        void onDamage(DealerUserSealContract contract);

        /**
         * 交滞纳金
         *
         * @param contract 印章合同
         */
        void onOverdue(DealerUserSealContract contract);
    }
}

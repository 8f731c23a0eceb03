/*
 * Shows DealerUserSealContract rows in the item_seal_contract_only layout and gives each row one
 * action button chosen by its data status. The base adapter takes the layout from setLayoutId and
 * holders from initHolder, and calls initView for each item. initView casts the item and passes it
 * to bindItem. bindItem fills the name, rent, date, status label and logo, then uses the status to
 * set the button's label and click handler. A click hands that row's contract to the Callback
 * given at construction.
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

public class SealContractAdapter extends BaseButterKnifeAdapter {
    /**
     * Receives the button clicks; it is set once in the constructor.
     */
    private Callback callback;


    @Override
    protected void initView(Object obj, BaseViewHolder holder, int position) {
        // Every list item must be a DealerUserSealContract, or this cast throws
        // ClassCastException.
        bindItem((DealerUserSealContract) obj, holder, position);
    }

    public SealContractAdapter(BaseVolleyActivity context, ArrayList<DealerUserSealContract> list, Callback callback) {
        super(context, list);
        this.callback = callback;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_seal_contract_only;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindItem(DealerUserSealContract contract, BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        holder.tvOrderNo.setText(context.getString(R.string.ensealCode,
                MyStringUtil.defaultNoData(contract.getContractName())));
        // Shows the rent label followed by the rent; "0" is passed as the fallback text for a
        // missing rent.
        holder.tvOperationDesc.setText("租金（元）：" + MyStringUtil.toStringOr(contract.getRealRent(), "0"));
        holder.tvOrderTime.setText(contract.getRegDate());
        String dataStatus = contract.getDataStatus();

        // For status newback, the status name is overwritten on the contract object itself with
        // "contract terminated" before the label below reads it.
        if (MyStringUtil.equalsTrimmedIgnoreCase("newback", dataStatus)) {
            contract.setDataStatusName("合同终止");
        }

        MyUtils.setStatusTextWithLabel(context, holder.tvPlanStatus, contract.getDataStatus(),
                contract.getDataStatusName());
        PictureUtil.loadImage(contract.getPicturePath(), holder.ivLogo, 0, R.drawable.bg_default_seal_logo, 0);
        // A final copy lets the anonymous listeners capture this row's contract. Each rebind of a
        // recycled row installs new listeners holding the current contract.
        final DealerUserSealContract connectSeal = contract;

        // A null status is mapped to "" because a switch on a null String throws
        // NullPointerException; "" then falls into default.
        switch (contract.getDataStatus() == null ? "" : contract.getDataStatus()) {
            // new shows a submit-order button.
            case "new":
                holder.btnOne.setVisibility(View.VISIBLE);
                holder.btnOne.setText("提交订单");
                holder.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onSubmit(connectSeal);
                    }
                });
                break;
            // publish shows an unlock button.
            case "publish":
                holder.btnOne.setVisibility(View.VISIBLE);
                holder.btnOne.setText("解锁");
                holder.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onUnlock(connectSeal);
                        }
                    }
                });
                break;
            // begin shows a lock button.
            case "begin":
                holder.btnOne.setVisibility(View.VISIBLE);
                holder.btnOne.setText("上锁");
                holder.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onLock(connectSeal);
                        }
                    }
                });
                break;
            // Any other status, null included, hides both buttons.
            default:
                holder.btnOne.setVisibility(View.GONE);
                holder.btnTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one row's views. SealContractAdapter$ViewHolder_ViewBinding fills these fields from
     * the ids named here.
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
     * Each method receives the contract of the row whose button was clicked.
     */
    public interface Callback {
        void onSubmit(DealerUserSealContract contract);

        void onLock(DealerUserSealContract contract);

        void onUnlock(DealerUserSealContract contract);
    }
}

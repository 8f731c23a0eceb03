/*
 * Shows, creates and edits one purchase expense line (a TravelListContent) that belongs to a
 * parent EmployeeLoanContent record. buildParams packs the line, its parent and a mode into params
 * that initData unpacks. Mode 2 stamps a new line with a fresh ID and registration details, mode 1
 * shows the line with inputs disabled, and mode 3 is the editable screen opened from mode 1.
 * initView fills the fields from the line and wires the date picker, the attachment upload and
 * download, and a live price-times-quantity total. The options menu then drives saveItem and
 * deleteItem, which post to the server; a successful save finishes the screen with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SimpleReturnResponse;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.PurchaseFeeSubDetailParams;
import com.velvenor.managebuilding.entity.TravelListContent;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.UUID;

public class PurchaseFeeSubDetailFragment extends BaseFragment
{
    /**
     * Unpacked in initData and not null afterwards; its type selects the mode used by initData,
     * initView and the menu.
     */
    private PurchaseFeeSubDetailParams params;
    /**
     * The line being shown; the date and upload callbacks edit it in place, and saveItem edits it
     * before serialising it.
     */
    private TravelListContent item;
    /**
     * Parent record; supplies the kind code, the editability check for edit and delete, and the
     * mainId sent on save.
     */
    private EmployeeLoanContent mainItem;
    private String kindCode;//来源小类
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.slv_FEE_DATE)
    SingleLineViewNew mSlvFEEDATE;
    @BindView(R.id.slv_MATERIAL_NAME)
    SingleLineViewNew mSlvMATERIALNAME;
    @BindView(R.id.slv_MPRICE)
    SingleLineViewNew mSlvMPRICE;
    @BindView(R.id.slv_MNUMBER)
    SingleLineViewNew mSlvMNUMBER;
    @BindView(R.id.slv_MSUM_PRICE)
    SingleLineViewNew mSlvMSUMPRICE;
    @BindView(R.id.slv_FILE_ORIGINAL_NAME)
    SingleLineViewNew mSlvFILEORIGINALNAME;
    @BindView(R.id.slv_FEE_NODE)
    MultiLinesViewNew mSlvFEENODE;
    @BindView(R.id.slv_MATERIAL_TYPE_NAME)
    SingleLineViewNew mSlvMATERIALTYPENAME;
    @BindView(R.id.slv_MUNIT)
    SingleLineViewNew mSlvMUNIT;

    /**
     * Bundles the line, its parent and the mode (1 view, 2 new, 3 edit, as this class uses them)
     * so the launched screen's initData can read them back; onOptionsItemSelected calls it with
     * mode 3 to open the edit screen.
     */
    public static PurchaseFeeSubDetailParams buildParams(TravelListContent item, EmployeeLoanContent mainItem, int type)
    {
        PurchaseFeeSubDetailParams params = new PurchaseFeeSubDetailParams();
        params.setItem(item);
        params.setItemMain(mainItem);
        params.setType(type);
        return params;
    }

    @Override
    public void initData()
    {
        super.initData();
        // Falls back to an empty params object, and the next two lines fall back to empty
        // entities, so later getters on params, item and mainItem do not hit null.
        params = mBaseParams instanceof PurchaseFeeSubDetailParams ? (PurchaseFeeSubDetailParams) mBaseParams : new PurchaseFeeSubDetailParams();
        item = params.getItem() == null ? new TravelListContent() : params.getItem();
        mainItem = params.getItemMain() == null ? new EmployeeLoanContent() : params.getItemMain();
        kindCode = mainItem.getMobileKindCode();
        // Mode 2 is a new line. It gets a random UUID as its ID first, so the attachment upload,
        // which is keyed on item.getID(), and the save both have an ID. It is linked to the parent
        // through MAINID, takes the parent's document type and data status, records the current
        // user as registrant, and takes today's date formatted yyyy-MM-dd.
        if(params.getType() == 2)
        {
            item.setID(UUID.randomUUID().toString());
            item.setMAINID(mainItem.getId());
            item.setSUBDOCTYPE(mainItem.getCertificateName());
            item.setSUBDOCTYPEID(mainItem.getCertificateCode());
            item.setREG_STAFF_ID(mCurrentUser.getJobNumber());
            item.setREG_STAFF_NAME(mCurrentUser.getRealName());
            item.setREG_DATE(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
            item.setDATA_STATUS(mainItem.getDataStatus());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_purchase_fee_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.purchaseDetail);
        // The material type and unit rows are shown only for kind codes that
        // EmployeeLoanContent.isWholeType accepts; saveItem does not copy these two rows back, so
        // they only show what the line already holds.
        if(EmployeeLoanContent.isWholeType(kindCode))
        {
            mSlvMATERIALTYPENAME.setVisibility(View.VISIBLE);
            mSlvMUNIT.setVisibility(View.VISIBLE);
        }
        // In view mode every input under the root layout is disabled; the edit menu item opens a
        // separate mode 3 screen instead of unlocking this one.
        if(params.getType() == 1)
        {
            MyViewUtil.setInputEnabledAll(mLlRoot, false);
        }
        mSlvMATERIALTYPENAME.setTextContent(item.getMATERIAL_TYPE_NAME());
        mSlvMUNIT.setTextContent(item.getMUNIT());
        mSlvFEEDATE.setTextContent(item.getFEE_DATE());
        mSlvMATERIALNAME.setTextContent(item.getMATERIAL_NAME());
        mSlvMPRICE.setTextContent(item.getMPRICE());
        mSlvMNUMBER.setTextContent(item.getMNUMBER());

        // The total is shown as stored on the line and is only recalculated once a price or
        // quantity edit fires priceWatcher.
        mSlvMSUMPRICE.setTextContent(item.getMSUM_PRICE());

        mSlvFILEORIGINALNAME.setTextContent(item.getFILE_ORIGINAL_NAME());
        mSlvFEENODE.setTextContent(item.getFEE_NODE());

        // Recomputes the total on every text change in price or quantity; the other two callbacks
        // are left empty.
        TextWatcher priceWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                updateSumPrice();
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        };

        // The date row is set only through the picker, and a null date leaves the current value
        // alone; the chosen date is written to item at once because saveItem does not read this
        // row.
        mSlvFEEDATE.getTvContent().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDialog(BaseDialogFragment.newInstance(null, new BaseYMDTimeDialogFragment().setCallBack(new BaseYMDTimeDialogFragment.CallBack()
                {
                    @Override
                    public void select(Date date)
                    {
                        if(date != null)
                        {
                            item.setFEE_DATE(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                            mSlvFEEDATE.setTextContent(item.getFEE_DATE());
                        }
                    }
                })));
            }
        });
        // Attachment flow in two steps: the picker dialog returns the file as base64, and only a
        // non-empty result is uploaded, tied to this line's ID and to the same table name that
        // deleteItem uses. A non-empty returned file ID becomes FILE_PATH, and the displayed name
        // is derived from it.
        mSlvFILEORIGINALNAME.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false).setCallback(new ExtraUpLoadDialogFragment.Callback()
                {
                    @Override
                    public void onResult(String fileName, String base64, int attachNo)
                    {
                        if(!MyStringUtil.isEmptyOrNullText(base64))
                        {
                            showDialog(FileUploadDialgFragment.newInstance(base64, item.getID(), "imsoa.manage_material", false).setCallBack(new FileUploadDialgFragment.CallBack()
                            {
                                @Override
                                public void onUploaded(String fileId)
                                {
                                    if(!MyStringUtil.isEmptyOrNullText(fileId))
                                    {
                                        item.setFILE_PATH(fileId);
                                        item.setFILE_ORIGINAL_NAME(FileUtil.getFileName(fileId));
                                        mSlvFILEORIGINALNAME.setTextContent(item.getFILE_ORIGINAL_NAME());
                                    }
                                }
                            }), 0);
                        }
                    }
                }), 0);
            }
        });

        // Download is offered only while a file name is displayed, and it fetches by FILE_PATH
        // rather than by the shown name.
        mSlvFILEORIGINALNAME.setOnClickDownloadListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(!TextUtils.isEmpty(mSlvFILEORIGINALNAME.getTextContent()))
                {
                    showDialog(ExtraDownLoadDialogFragment.newInstance("", item.getFILE_PATH()), 0);
                }
            }
        });

        // The watchers are attached after the initial setTextContent calls, so filling the form
        // does not overwrite the stored total; price listens on its inner TextView, while quantity
        // uses the widget's own addTextWatcher.
        mSlvMPRICE.getTvContent().addTextChangedListener(priceWatcher);
        mSlvMNUMBER.addTextWatcher(priceWatcher);
    }

    /**
     * Menu ids are 3 edit, 4 delete and 6 save. A read-only params object gets only delete;
     * otherwise mode 2 gets save, mode 1 gets edit plus delete in the overflow, and mode 3 gets
     * save plus delete in the overflow.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        if(params.isReadOnly())
        {
            MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        else
        {
            if(params.getType() == 2)
            {
                MenuUtil.addMenuItem(menu, 6, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
            if(params.getType() == 1)
            {
                MenuUtil.addMenuItem(menu, 3, R.string.edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            }
            if(params.getType() == 3)
            {
                MenuUtil.addMenuItem(menu, 6, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = false;
        if(item == null)
        {
            result = false;
        }
        else
        {
            // Edit and delete are refused with a toast when the parent record is not editable, and
            // returning true stops any further handling; save is not checked here.
            if((3 == item.getItemId() || 4 == item.getItemId()) && !mainItem.isEditable())
            {
                ToastUtil.showResToast(R.string.noPermissionDeleteNotice);
                return true;
            }
            if(6 == item.getItemId())
            {
                saveItem();
            }
            // Edit opens a new screen in mode 3 for this same line with request code 7, which
            // onActivityResult watches for.
            if(3 == item.getItemId())
            {
                PurchaseFeeSubDetailActivity.newInstance(this, PurchaseFeeSubDetailActivity.class, buildParams(this.item, mainItem, 3), 7);
            }
            if(4 == item.getItemId())
            {
                // Delete runs only after the user confirms; cancelling does nothing.
                showDialog(BaseConfirmDialogFragment.newInstance(R.string.confirmDelete).setCallBack(new BaseConfirmDialogFragment.CallBack()
                {
                    @Override
                    public void select()
                    {
                        deleteItem();
                    }

                    @Override
                    public void selectCancle()
                    {
                    }
                }));
            }
            // Every non-null item also reaches super after any action above, and super's return
            // value is what this method returns.
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Deletes the line on the server by its ID and table name; the response is handed to
     * SimpleReturnResponse.
     */
    private void deleteItem()
    {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/deleteExtends.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", item.getID());
        params.putParam("tableName", "imsoa.manage_material");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new SimpleReturnResponse(mActivity));
    }


    private void saveItem()
    {
        if(item == null)
        {
            return;
        }
        // Stops with a toast, before the line is touched, when any input under the root layout
        // fails MyViewUtil.isAllValid.
        if(!MyViewUtil.isAllValid(mLlRoot))
        {
            ToastUtil.showResToast(R.string.inputComplete);
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileSaveExtends.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Copies the free-text rows back into the line; the date and attachment fields were
        // already written by their callbacks, and material type and unit are not copied.
        item.setMATERIAL_NAME(mSlvMATERIALNAME.getTextContent());
        item.setMPRICE(mSlvMPRICE.getTextContent());
        item.setMNUMBER(mSlvMNUMBER.getTextContent());
        item.setMSUM_PRICE(mSlvMSUMPRICE.getTextContent());

        item.setFEE_NODE(mSlvFEENODE.getTextContent());
        // The whole line is sent as one JSON string, with the registrant's job number and the
        // parent ID as separate parameters.
        paramsNotEmpty.putParam("json", new Gson().toJson(item));
        paramsNotEmpty.putParam("regJobNo", mCurrentUser.getJobNumber());
        paramsNotEmpty.putParam("mainId", mainItem.getId());

        MyUtils.showProgressDefault(getActivity());

        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String s)
            {
                Base base = new Gson().fromJson(s, Base.class);
                // Only result 1 counts as success: it returns RESULT_OK to the caller and closes
                // the screen. Any other value shows the server message and keeps the form open.
                if(1 != base.getResult())
                {
                    ToastUtil.showFailureToast(base.getMessage());
                }
                else
                {
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError)
            {
            }
        });
    }

    /**
     * The total is quantity times price, and text that fails to parse counts as the 0 fallback.
     * For example, price 12.5 and quantity 4 pass 50.0 to formatDouble, and an empty quantity
     * gives 0.
     */
    private void updateSumPrice()
    {
        Double mNUMBER = MyStringUtil.parseDoubleOr(mSlvMNUMBER.getTextContent(), 0d);
        Double mPRICE = MyStringUtil.parseDoubleOr(mSlvMPRICE.getTextContent(), 0d);
        mSlvMSUMPRICE.setTextContent(MyStringUtil.formatDouble(mPRICE * mNUMBER));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Child screens that were cancelled or failed are ignored.
        if(resultCode != Activity.RESULT_OK)
        {
            return;
        }
        switch(requestCode)
        {
            // Request code 7 is the mode 3 edit screen; once it has saved, this view screen also
            // closes with RESULT_OK so the result reaches its own caller.
            case 7:
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
                break;
            default:
                break;
        }
    }
}

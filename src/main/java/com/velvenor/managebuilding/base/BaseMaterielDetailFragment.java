/*
 * Base form for entering one material line. onCreateView binds the fields, then lets the subclass
 * fill them through initMaterialData. The two image buttons open MaterielDialogFragment pickers,
 * first for a category and then for an item within it, and the chosen entry comes back through
 * onActivityResult keyed by request code. One TextWatcher on quantity and unit price keeps the
 * total field up to date. Subclasses set the title in onCreate, before any view exists, and can
 * reuse showDialog for delete and save confirmations.
 */
package com.velvenor.managebuilding.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.MaterielLomContent;
import com.velvenor.managebuilding.ui.MaterielDialogFragment;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.NumberUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

public abstract class BaseMaterielDetailFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Last picked category or item, replaced on each pick; it starts as an empty object so it is
     * never null.
     */
    protected   MaterielLomContent content = new MaterielLomContent();
    /**
     * Sent to both pickers; kindId is set by a category pick and scopes the item picker, while
     * mainMaterialCode scopes the category picker.
     */
    protected   String             customerId = "";
    protected   String             storageId = "";
    protected   String             mainMaterialCode = "";
    protected   String             kindId = "";
    protected   String             kindName = "";
    protected TextView                           tvMaterielCategory;  //物资分类
    protected TextView                           tvMaterielName;  //物资名称
    protected TextView                           tvMaterielCode;  //物资编码
    protected TextView                           tvMaterielSelfCode;  //物资自定义编码
    protected TextView                           tvMaterielType;  //规格型号
    protected TextView                           tvBaseApartment;  //计量单位
    protected EditText                           tvUnitPrice;  //单价
    protected EditText                           etNumber;  //数量
    protected EditText                           etNotes;  //备注
    protected EditText                           etallPrice;  //总价
    protected ImageView                 ibMaterielCategory;  //选择物资分类
    protected ImageView                 ibMaterielName;  //选择物资名称

    /**
     * Request codes passed to showDialog and returned to onActivityResult.
     */
    protected final static int CHOOSE_MATERIE   = 0;
    protected final static int DETAIL_MATERIEL  = 1;
    protected final static int DELETE_MATERIEL  = 2;
    protected final static int SAVE_MATERIEL    = 3;
    protected final static int CHOOSE_CATEGORY  = 4;

    /**
     * Attached to both quantity and unit price, so editing either field, or setting it in code,
     * recomputes the total.
     */
    private TextWatcher textWatcher = new TextWatcher()
    {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            try
            {
                LogUtil.logWarn("onTextChanged==" + etNumber.getText().toString());
                Double numberIn,priceIn;
                // Empty fields count as zero; text that is not a number, such as a lone dot,
                // throws, is caught below and leaves the total unchanged.
                numberIn = (Double) (TextUtils.isEmpty(etNumber.getText().toString()) ? 0.0 : Double.parseDouble(etNumber.getText().toString()));
                priceIn = (Double) (TextUtils.isEmpty(tvUnitPrice.getText().toString()) ? 0.0 : Double.parseDouble(tvUnitPrice.getText().toString()));

                // Totals above 100000000 are capped at that value; otherwise, for example, 2.5
                // times 4 gives normalizeNumber(10.0).
                if(numberIn * priceIn > 100000000)
                {
                    etallPrice.setText("100000000");
                }else
                {
                    etallPrice.setText(NumberUtil.normalizeNumber(priceIn * numberIn));
                }

            } catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
            LogUtil.logWarn("beforeTextChanged==" + etNumber.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            LogUtil.logWarn("beforeTextChanged==" + etNumber.getText().toString());

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTitle runs here, before onCreateView, so it must not touch the fields bound there.
        setTitle();
    }

    /**
     * 设置标题
     */
    protected abstract void setTitle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_materiel_detail, container,
                false);



        tvMaterielCategory = (TextView) v.findViewById(R.id.tvMaterielCategory);//物资分类
        tvMaterielName = (TextView) v.findViewById(R.id.tvMaterielName);//物资名称
        tvMaterielCode = (TextView) v.findViewById(R.id.tvMaterielCode);//物资编码
        tvMaterielSelfCode = (TextView) v.findViewById(R.id.tvMaterielSelfCode);//物资自定义编码
        tvMaterielType = (TextView) v.findViewById(R.id.tvMaterielType);//物资型号
        tvBaseApartment = (TextView) v.findViewById(R.id.tvBaseApartment);//物资单位
        tvUnitPrice = (EditText) v.findViewById(R.id.tvUnitPrice);//物资单价
        etNumber = (EditText) v.findViewById(R.id.etNumber);//物资数量
        etNotes = (EditText) v.findViewById(R.id.etNotes);//物资备注
        etallPrice = (EditText) v.findViewById(R.id.etallPrice);//物资总价
        ibMaterielCategory = (ImageView) v.findViewById(R.id.ibMaterielCategory);//选择物资分类
        ibMaterielName = (ImageView) v.findViewById(R.id.ibmaterielName);//选择物资名称
        ibMaterielName.setOnClickListener(this);
        ibMaterielCategory.setOnClickListener(this);
        // The watcher is attached before initMaterialData, so values set there also fill in the
        // total.
        etNumber.addTextChangedListener(textWatcher);
        tvUnitPrice.addTextChangedListener(textWatcher);

        // Runs after every field is bound, so subclasses can fill them here.
        initMaterialData();

        return v;
    }

    protected abstract void initMaterialData();


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.ibMaterielCategory:
                showDialog(CHOOSE_CATEGORY);
            break;
            case R.id.ibmaterielName:
                // An item can be picked only after a category, since the item picker is scoped by
                // kindId.
                if(TextUtils.isEmpty(tvMaterielCategory.getText().toString())){
                    ToastUtil.showResToast(R.string.warnOfSelectMaterielCategory);
                    break;
                }
            showDialog(CHOOSE_MATERIE);
            break;
        }
    }

    /**
     * 展示dialog的通用方式，如果参数一致，则调用这个，否则，子类自己实现
     * @param requestCode requestCode
     */
    protected void showDialog(int requestCode){
        // Unknown codes create no dialog; the target fragment is set so the pick or confirmation
        // returns here with the same code.
        DialogFragment fragment = null;
        switch(requestCode){
            case DELETE_MATERIEL:{
                new BaseRestartDialogFragment();
                // The delete and save cases only differ in the message shown next to the confirm
                // button.
                fragment = BaseRestartDialogFragment.newInstance(R.string.warnOfDeleteM,R.string.btnOfOkText);
            }
            break;
            case SAVE_MATERIEL:{
                new BaseRestartDialogFragment();
                fragment = BaseRestartDialogFragment.newInstance(R.string.warnOfCommit,R.string.btnOfOkText);
            }
            break;
            case CHOOSE_CATEGORY:{
                fragment = new MaterielDialogFragment();
                Bundle bundle = new Bundle();
                // The category picker gets type "0" with mainMaterialCode as kindId; the item
                // picker below gets type "1" with the picked kindId.
                bundle.putSerializable("type", "0");
                bundle.putSerializable("customerId", customerId);
                bundle.putSerializable("storageId", storageId);
                bundle.putSerializable("kindId", mainMaterialCode);
                fragment.setArguments(bundle);
            }
            break;
            case CHOOSE_MATERIE: {
                fragment = new MaterielDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("type", "1");
                bundle.putSerializable("customerId", customerId);
                bundle.putSerializable("storageId", storageId);
                bundle.putSerializable("kindId", kindId);
                fragment.setArguments(bundle);
            }
            break;

        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fragment != null) {
            fragment.setTargetFragment(this, requestCode);
            fragment.show(fm, "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    //dialog回传
    {

        // Only RESULT_OK results are handled. The chosen item arrives under the
        // "com.velvenor.managebuilding.ui.extra_value" key.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_MATERIE) {//选择物资
                content = (MaterielLomContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");

                tvMaterielName.setText(content.getName());
                tvMaterielCode.setText(content.getCustomAttrs());
                tvMaterielSelfCode.setText(content.getFlag());
                tvMaterielType.setText(content.getExtParam());//规格型号
                tvBaseApartment.setText(content.getExtParam2());//基本单位
                // A reference price on the item locks the unit price field; without one the field
                // stays editable.
                if(!TextUtils.isEmpty(content.getExtParam4())){
                    tvUnitPrice.setEnabled(false);
                }else{
                    tvUnitPrice.setEnabled(true);
                }
                // Setting the price fires the watcher, so the total updates with the current
                // quantity.
                tvUnitPrice.setText(content.getExtParam4());//参考单价
            }
            if (requestCode == CHOOSE_CATEGORY) {//选择分类
                content = (MaterielLomContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                tvMaterielCategory.setText(content.getName());
                // kindId scopes the next item pick, and the item fields and quantity are cleared
                // because they belonged to the old category; the watcher then recomputes the total
                // from empty inputs.
                kindId = content.getId();
                kindName = content.getName();
                tvMaterielName.setText("");
                tvMaterielCode.setText("");
                tvMaterielSelfCode.setText("");
                tvMaterielType.setText("");
                tvBaseApartment.setText("");
                tvUnitPrice.setText("");
                etNumber.setText("");
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

/*
 * Edits one crop-information sub record that belongs to a main record. The detail base class
 * decides which mode to show. In view mode all five fields are filled and locked. In edit mode
 * they are filled, and the type-name row opens a search list under request code 4. In add mode
 * only that listener is attached. The search result fills the name, number, unit and
 * technical-parameter rows, and sets the hidden cropInfoTypeCode. save posts all fields to the
 * saveOne endpoint, and submit posts the record id to delById. In pageType 1 a menu item (id 5)
 * opens a log-update screen under request code 6, and a successful return closes the host activity
 * with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.LocaleWorkCropInfoSub;
import com.velvenor.managebuilding.entity.SimpleDetailParams;
import com.velvenor.managebuilding.entity.rProductsListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.UUID;

public class LocaleWorkCropInfoSubDetailFragment extends SimpleDetailFragment implements View.OnClickListener {

    @BindView(R.id.sl_cropInfoTypeName)
    SingleLineView slCropInfoTypeName;
    @BindView(R.id.sl_cropInfoNo)
    SingleLineView slCropInfoNo;
    @BindView(R.id.sl_cropInfoNum)
    SingleLineView slCropInfoNum;
    @BindView(R.id.sl_technicalParam)
    SingleLineView slTechnicalParam;
    @BindView(R.id.sl_cropInfoMunit)
    SingleLineView slCropInfoMunit;
    /**
     * Not shown in any row. It is set from the loaded model or the search result, then sent by
     * save.
     */
    private String cropInfoTypeCode;

    @Override
    protected void showDetail(BaseModel model) {
        showReadOnly((LocaleWorkCropInfoSub) model);
    }

    @Override
    protected void showEditForm(BaseModel model) {
        showEditable((LocaleWorkCropInfoSub) model);
    }

    @Override
    protected void bindData(BaseModel resultModel) {
        onFieldsFilled((LocaleWorkCropInfoSub) resultModel);
    }

    @Override
    protected SimpleDetailParams getParams() {
        SimpleDetailParams simpleDetailParams = new SimpleDetailParams();
        simpleDetailParams.setLayoutId(R.layout.fragment_locale_work_crop_info_sub_detail);
        simpleDetailParams.setTitleId(R.string.landWorkName);
        return simpleDetailParams;
    }

    @Override
    protected void setupViews() {

    }

    protected void showReadOnly(LocaleWorkCropInfoSub model) {
        fillFields(model);
        // All five rows are made read-only.
        slCropInfoMunit.setInputEnabled(false);
        slCropInfoNo.setInputEnabled(false);
        slCropInfoNum.setInputEnabled(false);
        slCropInfoTypeName.setInputEnabled(false);
        slTechnicalParam.setInputEnabled(false);
    }

    protected void showEditable(LocaleWorkCropInfoSub model) {
        fillFields(model);
        // Only the type-name row gets a click listener. The other rows are left as they are.
        bindClickListeners();
    }

    @Override
    protected void showAddForm() {
        bindClickListeners();
    }

    protected void fillFields(LocaleWorkCropInfoSub model) {
        slCropInfoMunit.setTextContent(model.getCropInfoMunit());
        slCropInfoNo.setTextContent(model.getCropInfoNo());
        // cropInfoNum is converted with toStringSafe before display, while the other four fields
        // are set as they are.
        slCropInfoNum.setTextContent(MyStringUtil.toStringSafe(model.getCropInfoNum()));
        slCropInfoTypeName.setTextContent(model.getCropInfoTypeName());
        slTechnicalParam.setTextContent(model.getTechnicalParam());
        cropInfoTypeCode = model.getCropInfoTypeCode();
    }

    protected void onFieldsFilled(LocaleWorkCropInfoSub model) {

    }

    protected void bindClickListeners() {
        slCropInfoTypeName.setOnClickContentListener(this);
    }

    @Override
    public void onClick(View view) {
        // A content click is recognised by the clicked view's tag, which must be an Integer equal
        // to the row id sl_cropInfoTypeName.
        if (view.getTag() instanceof Integer && (int) view.getTag() == R.id.sl_cropInfoTypeName) {
            openCropInfoSearch();
        }
    }

    private void openCropInfoSearch() {
        // Request code 4 must match the check in onActivityResult.
        BaseVolleyActivity.newInstance(this, CropInfoSearchListActivity.class, null, 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if ((requestCode == 4) && data != null) {
                // Reads the picked search item under the base search list's extra key. The
                // product's type becomes the number, and its id becomes cropInfoTypeCode.
                rProductsListMain result = (rProductsListMain) data.getSerializableExtra("com.velvenor.managebuilding.base.BaseSearchListFragment.EXTRA_ITEM");
                slCropInfoTypeName.setTextContent(result.getProductName());
                slCropInfoNo.setTextContent(result.getMtype());
                cropInfoTypeCode = result.getId();
                slCropInfoMunit.setTextContent(result.getMunit());
                slTechnicalParam.setTextContent(result.getMainFunctionDesc());
            }
            // Request code 6 comes from the log-update item in onOptionsItemSelected.
            if (requestCode == 6) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        }
    }

    @Override
    protected void save() {
        // A crop type name is the only required field. Without it a toast is shown and nothing is
        // posted.
        if (slCropInfoTypeName.isContentEmpty()) {
            ToastUtil.showResToast(R.string.warningCropName);
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/localeWorkCropInfoSub/saveOne.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainId", mBaseParams.getId());
        // Type 2 sends a new random UUID as the id. Any other type reuses the loaded item's id.
        params.putParam("id", mBaseParams.getType() == 2 ? UUID.randomUUID().toString() : ((LocaleWorkCropInfoSub) item).getId());
        params.putParam("cropInfoTypeCode", cropInfoTypeCode);
        params.putParam("cropInfoTypeName", slCropInfoTypeName.getTextContent());
        params.putParam("cropInfoNo", slCropInfoNo.getTextContent());
        params.putParam("cropInfoNum", slCropInfoNum.getTextContent());
        params.putParam("technicalParam", slTechnicalParam.getTextContent());
        params.putParam("cropInfoMunit", slCropInfoMunit.getTextContent());
        MyUtils.showProgressDefault(mActivity);
        // The reply goes to SimpleDetailResponse.
        mActivity.volleyPost(url, params.getParams(), new SimpleDetailResponse());
    }

    @Override
    protected void submit() {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/localeWorkCropInfoSub/delById.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // With no loaded item, nothing is posted and nothing is shown.
        if (item != null) {
            params.putParam("id", ((LocaleWorkCropInfoSub) item).getId());
            MyUtils.showProgressDefault(mActivity);
            mActivity.volleyPost(url, params.getParams(), new SimpleDetailResponse());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only in pageType 1, a log-update item with id 5 is added at order 0.
        if (pageType == 1) {
            int orderNo = 0;
            menu.add(0, 5, orderNo, getString(R.string.logUpdate));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()) {
            case 5:
                BaseParams mParams=new BaseParams();
                // Here the MenuItem parameter shadows the field, so this.item is the loaded
                // record. Its id is passed to the log-update screen, which is opened under request
                // code 6.
                mParams.setId(((LocaleWorkCropInfoSub)this.item).getId());
                OperationSubLogUpdateActivity.newInstance(this,OperationSubLogUpdateActivity.class,mParams,6);
                break;
            default:
                // Any other id is handled by the base class, and its result is returned.
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }
}

/*
 * A generic base screen for showing, adding or editing one model item. The page type in
 * mBaseParams decides the mode, and the item also comes from there. The subclass's getParams
 * supplies the layout, the title resource and the response class. initView sets the title, runs
 * the one show method that fits the mode, and then always calls bindData and setupViews. The edit
 * action reopens the same activity in edit mode under request 500. An OK result from that screen
 * closes this one with OK too. Two Volley callbacks are offered: one closes the screen when the
 * server reports result 1, the other parses a fresh item with the stored response class and
 * rebinds it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.base.BaseObject;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SimpleDetailParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

public abstract class SimpleDetailFragment<T extends BaseModel> extends BaseFragment {
    protected int pageType;
    private int layoutId;
    private int titleId;
    private Class<? extends BaseObject> modelClass;
    /**
     * Holds whatever the launcher put in mBaseParams (SimpleListFragment passes null for add).
     * SimpleInitResponse replaces it when the server returns data.
     */
    protected T item;

    public SimpleDetailFragment() {
    }

    @Override
    public void initData() {
        super.initData();
        SimpleDetailParams params = getParams();
        // The cast is unchecked, so an item of another model type only fails later, with a
        // ClassCastException inside a subclass method.
        item = (T) mBaseParams.getItem();
        pageType = mBaseParams.getType();

        // onCreateView inflates this id, so getParams must return a valid layout resource.
        layoutId = params.getLayoutId();
        titleId = params.getTitleId();
        modelClass = params.getClassOriginal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View rootView = inflater.inflate(layoutId, container, false);
        // Subclass fields annotated for ButterKnife are usable only after this bind.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // page types: 1 = view, 2 = add, 3 = edit
        if (pageType == 2) {
            // Add and edit put the action string before the title resource, while the detail view
            // puts the title first and the detail string second.
            setTitleCustom(MyStringUtil.getStringResources(R.string.newly, titleId));
        } else if (pageType == 3) {
            setTitleCustom(MyStringUtil.getStringResources(R.string.edit, titleId));
        } else {
            setTitleCustom(MyStringUtil.getStringResources(titleId, R.string.detail));
        }

        // These are separate checks. A type outside 1 to 3 gets the detail title and no show call,
        // yet bindData and setupViews still run.
        if (pageType == 2) {
            showAddForm();
        }
        if (pageType == 3) {
            showEditForm(item);
        }
        if (pageType == 1) {
            showDetail(item);
        }
        // In add mode the item passed here may be null, so bindData must tolerate that.
        bindData(item);
        setupViews();
    }

    protected abstract void showDetail(T item);

    protected abstract void showAddForm();

    protected abstract void showEditForm(T item);

    protected abstract void bindData(T item);

    protected abstract void setupViews();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 500 is the request code startEdit uses. When the edit screen reports OK, this view
            // screen also finishes with OK, so a list that opened it can reload.
            if (requestCode == 500) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Edit and add screens get the save menu; the view screen gets the edit menu.
        if (pageType == 2 || pageType == 3) {
            inflater.inflate(R.menu.menu_save, menu);
            // menu_save also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.menu_item_save, R.id.menu_item_save_assess, R.id.item_save,
                    R.id.action_delete, R.id.save, R.id.menuItemSave);
        }
        if (pageType == 1) {
            inflater.inflate(R.menu.menu_edit, menu);
            // menu_edit also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.menuItemAddResident, R.id.mi_save, R.id.mi_delete);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ifHandled = true;
        switch (item.getItemId()) {
            case R.id.action_save:
                save();
                break;
            case R.id.action_edit:
                startEdit();
                break;
            case R.id.action_submit:
                submit();
                break;
            default:
                // Ids not handled here go to the base class, whose result is returned unchanged.
                ifHandled = super.onOptionsItemSelected(item);
                break;
        }
        return ifHandled;
    }

    protected abstract void save();

    protected abstract void submit();

    public void startEdit() {
        // This changes the shared mBaseParams before launching; this fragment's own pageType is
        // not changed.
        mBaseParams.setType(3);
        mBaseParams.setItem(item);
        // Relaunches the current activity class in edit mode with the current item; the result
        // comes back through onActivityResult with code 500.
        BaseVolleyActivity.newInstance(SimpleDetailFragment.this, mActivity.getClass(), mBaseParams, 500);
    }

    protected abstract SimpleDetailParams getParams();

    /**
     * Callback for save or submit requests: the server message is always toasted, and only result
     * 1 closes the screen with OK. Network errors show the generic server error toast.
     */
    protected class SimpleDetailResponse extends VolleyResponse {
        @Override
        public void onVolleyResponse(String s) {
            Base base = new Gson().fromJson(s, Base.class);
            ToastUtil.showToast(base.getMessage());
            if (base.getResult() == 1) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        }

        @Override
        public void onVolleyError(VolleyError volleyError) {
            ToastUtil.showResToast(R.string.server_error);
        }
    }

    /**
     * Callback for loading an item. The response is parsed with the class from getParams, and its
     * data becomes the item and is rebound. Errors are silent, because ifToastError returns false
     * and onVolleyError is empty.
     */
    protected class SimpleInitResponse extends VolleyResponse {
        @Override
        public void onVolleyResponse(String s) {
            Class clazz = modelClass;
            Class clazzOriginal = clazz;
            Object object = new Gson().fromJson(s, clazzOriginal);
            // The response class must be a BaseObject subclass whose data is a BaseModel, or these
            // casts throw ClassCastException.
            BaseObject rsp = (BaseObject) object;
            BaseModel model = (BaseModel) rsp.getData();
            // When the response carries no data, the current item and views stay as they are.
            if (model != null) {
                item = (T) model;
                bindData(item);
            }
        }

        @Override
        public boolean ifToastError() {
            return false;
        }

        @Override
        public void onVolleyError(VolleyError volleyError) {

        }

    }
}

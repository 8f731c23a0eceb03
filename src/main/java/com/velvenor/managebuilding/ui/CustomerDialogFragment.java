/*
 * Shows a pick list of options loaded from the server, where an integer type chooses what is
 * loaded: customer units, products, customer statuses, contact modes, info sources or vacation
 * types. newInstance stores the type and an optional customer property in the arguments, and
 * onCreate reads them and starts loadData at once. The request goes through the host
 * BaseVolleyActivity. Its response is sent to the parse method for that type, which turns the JSON
 * into a list of CustomerDialog name/value items and calls showDialogList. showDialogList replaces
 * the first dialog with a list dialog, and a tap hands the chosen item to the CallBack and to the
 * target fragment.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerInfoSource;
import com.velvenor.managebuilding.entity.CustomerType;
import com.velvenor.managebuilding.entity.CustomerUnit;
import com.velvenor.managebuilding.entity.CustomerUnitOriginal;
import com.velvenor.managebuilding.entity.CustomerUnitStatu;
import com.velvenor.managebuilding.entity.HolyType;
import com.velvenor.managebuilding.entity.Product;
import com.velvenor.managebuilding.entity.ProductOriginal;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Must be created through newInstance, because onCreate reads the arguments without a null check,
 * and must be hosted by a BaseVolleyActivity, because onCreate casts the host to that type.
 */
public class CustomerDialogFragment extends DialogFragment {
    /**
     * Selects both the endpoint and params in loadData and the parse method in the response
     * handler; the recognised values are 0 to 5 and 9.
     */
    private int type;
    /**
     * Optional listener, set through setCallBack; it is held only in this field and not in the
     * arguments bundle.
     */
    private CallBack callBack;
    /**
     * Host activity, cast in onCreate; its volleyPost performs the request.
     */
    private BaseVolleyActivity activity;
    /**
     * The first dialog, built in onCreateDialog; it is dismissed when the request fails or when a
     * parsed list is about to be shown.
     */
    private AlertDialog dialog;
    /**
     * Sent as textField1 only for type 2; it is an empty string when the fragment was created
     * through newInstance(int).
     */
    private String customerProperty;
    /**
     * Created on the first showDialogList call and refilled on later calls, so every list dialog
     * shares one adapter.
     */
    private ArrayAdapter<CustomerDialog> adapter;

    /**
     * Builds the first dialog around a layout resource that has no list. The dialog is kept in the
     * field so that loadData's callbacks can dismiss it later.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(getActivity().getLayoutInflater().inflate(2130968865, null));
        // Create the AlertDialog object and return it
        dialog = builder.create();
        // The returned dialog becomes this fragment's dialog, and the list itself is shown later
        // in a second AlertDialog.
        return dialog;
    }

    /**
     * Runs before onCreateDialog, so the request is already under way when the first dialog is
     * built.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Throws a NullPointerException if no arguments were set, which is why callers must use
        // newInstance.
        type = getArguments().getInt("com.velvenor.managebuilding.ui.extra_type");
        customerProperty = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_CUSTOMERPROPERTY");
        // Throws a ClassCastException when the host activity is not a BaseVolleyActivity.
        activity = (BaseVolleyActivity)getActivity();
        loadData();
        super.onCreate(savedInstanceState);
    }

    /**
     * Picks the endpoint and params for the current type and posts the request through the host
     * activity. When no network is available it shows only a toast, sends nothing and leaves the
     * first dialog open.
     */
    private void loadData() {
        if (!MyUtils.isNetworkAvailable((Context) getActivity())) {
            Toast.makeText(getActivity(), 2131297649, Toast.LENGTH_SHORT).show();
        } else {
            // Each case below overwrites this URL with ApiConst.buildUrl applied to a server path.
            String url = "";
            HashMap<String, String> params = new HashMap<>();
            // Types 2, 3, 4 and 9 share the dictionary-tree endpoint and differ only in dictFlg;
            // type 5 uses another endpoint whose key is spelled dictFlag.
            switch (type) {
                // Asks for published customers, marked for selection and sorted ascending by
                // district_code.
                case 0:
                    url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerMain/getList_andriod.ht");
                    params.put("dataStatus", "publish");
                    params.put("select", "true");
                    params.put("orderField", "district_code");
                    params.put("orderSeq", "asc");
                    break;
                // The products list is requested with no parameters.
                case 1:
                    url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/products/rProductsListMain/getList_andriod.ht");
                    break;
                case 2:
                    url = ApiConst.buildUrl("/ZTree/TreeNodeData/getDictionaryTree_andriod.ht");
                    params.put("dictFlg", "customerStatus");
                    // Narrows the customer status dictionary by the customer property passed to
                    // newInstance.
                    params.put("textField1", customerProperty);
                    LogUtil.logWarn("客户状态params===" + params);
                    break;
                // Asks for the customerContactMode dictionary, which the response handler parses
                // with parseTypes.
                case 3:
                    url = ApiConst.buildUrl("/ZTree/TreeNodeData/getDictionaryTree_andriod.ht");
                    params.put("dictFlg", "customerContactMode");
                    break;
                // Types 4 and 9 send identical requests, but the response handler parses type 4
                // with parseSources and type 9 with parseStatuses.
                case 4:
                    url = ApiConst.buildUrl("/ZTree/TreeNodeData/getDictionaryTree_andriod.ht");
                    params.put("dictFlg", "customerInfoFrom");
                    break;
                case 9:
                    url = ApiConst.buildUrl("/ZTree/TreeNodeData/getDictionaryTree_andriod.ht");
                    params.put("dictFlg", "customerInfoFrom");
                    break;
                // Asks for the hrVacationType dictionary, which parseHolyTypes reads as TEXT/ID
                // pairs.
                case 5:
                    url = ApiConst.buildUrl("/platform/mobile/mobileTask/getByDictFlagJsonMobile.ht");
                    params.put("dictFlag", "hrVacationType");
                    break;
            }
            // The callbacks read the type field again to pick a parser, so the type must not
            // change while the request is in flight.
            activity.volleyPost(url, params, new VolleyResponse() {
                // On failure the first dialog is closed and no message or list is shown.
                @Override
                public void onVolleyError(VolleyError error) {
                    dialog.dismiss();
                }

                // Declared to throw JSONException, but each parse method catches its own
                // exceptions.
                @Override
                public void onVolleyResponse(String arg0) throws JSONException {
                    LogUtil.logWarnTagged("CustomerUnitDialogFragment", "response=" + arg0);
                    // Must stay in step with the switch in loadData: each type's response shape
                    // has to match the parser chosen here.
                    switch (type) {
                        case 0:
                            parseUnits(arg0);
                            break;
                        case 1:
                            parseProducts(arg0);
                            break;
                        case 2:
                            parseStatuses(arg0);
                            break;
                        case 9:
                            parseStatuses(arg0);
                            break;
                        case 3:
                            parseTypes(arg0);
                            break;
                        case 4:
                            parseSources(arg0);
                            break;
                        case 5:
                            parseHolyTypes(arg0);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Parses an object whose rows are customer units into items named by customer name with the
     * unit id as value. A null object or null rows shows nothing and leaves the first dialog open.
     */
    private void parseUnits(String arg0) {
        try {
            // A parse failure is caught below and only logged, so the user sees no list and no
            // error.
            CustomerUnitOriginal customerUnitOriginal = new Gson().fromJson(arg0,
                    CustomerUnitOriginal.class);
            if (customerUnitOriginal != null && customerUnitOriginal.getRows() != null) {
                List<CustomerUnit> units = customerUnitOriginal.getRows();
                ArrayList<CustomerDialog> customerDialogs = new ArrayList<>();
                // With an empty rows list, an empty list dialog is still shown.
                for (int i = 0; i < units.size(); i++) {
                    customerDialogs.add(new CustomerDialog(units.get(i).getCustomerName(), units
                            .get(i).getId()));
                }
                showDialogList(customerDialogs);
            }
        } catch (Exception e) {
            LogUtil.logErrorWithThrowable("CustomerUnitDialogFragment", "Exception", e);
        }
    }

    /**
     * Like parseUnits, but each product becomes an item with an empty value, so a listener
     * receives only the product name.
     */
    private void parseProducts(String arg0) {
        try {
            ProductOriginal customerTypeOriginal = new Gson().fromJson(arg0, ProductOriginal.class);
            if (customerTypeOriginal != null && customerTypeOriginal.getRows() != null) {
                List<Product> customerTypeList = customerTypeOriginal.getRows();
                ArrayList<CustomerDialog> customerDialogs = new ArrayList<>();
                for (int i = 0; i < customerTypeList.size(); i++) {
                    // The value is always "", so the listener cannot tell two products apart when
                    // they have the same name.
                    customerDialogs.add(new CustomerDialog(customerTypeList.get(i)
                            .getProductName(), ""));
                }
                showDialogList(customerDialogs);
            }
        } catch (Exception e) {
            LogUtil.logErrorWithThrowable("CustomerUnitDialogFragment", "Exception", e);
        }
    }

    /**
     * Expects a top-level JSON array rather than an object with rows. Each element becomes an item
     * named by getName with getCustomAttrs as its value. A null or empty array shows nothing.
     */
    private void parseStatuses(String arg0) {
        try {
            CustomerUnitStatu[] customerUnitStatu = new Gson().fromJson(arg0,
                    CustomerUnitStatu[].class);
            if (customerUnitStatu != null && customerUnitStatu.length > 0) {
                ArrayList<CustomerDialog> customerDialogs = new ArrayList<>();
                for (int i = 0; i < customerUnitStatu.length; i++) {
                    customerDialogs.add(new CustomerDialog(customerUnitStatu[i].getName(),
                            customerUnitStatu[i].getCustomAttrs()));
                }
                showDialogList(customerDialogs);
            }
        } catch (Exception e) {
            LogUtil.logErrorWithThrowable("CustomerUnitDialogFragment", "Exception", e);
        }
    }

    /**
     * Reads the same array shape as parseStatuses, but into CustomerInfoSource elements. It is
     * used only for type 4.
     */
    private void parseSources(String arg0) {
        // Logs the raw response before parsing.
        LogUtil.logWarn("客户状态arg0===" + arg0);
        try {
            CustomerInfoSource[] customerInfoSource = new Gson().fromJson(arg0,
                    CustomerInfoSource[].class);
            // An empty array shows no dialog, and the first dialog stays open.
            if (customerInfoSource != null && customerInfoSource.length > 0) {
                ArrayList<CustomerDialog> customerDialogs = new ArrayList<>();
                for (int i = 0; i < customerInfoSource.length; i++) {
                    customerDialogs.add(new CustomerDialog(customerInfoSource[i].getName(),
                            customerInfoSource[i].getCustomAttrs()));
                }
                showDialogList(customerDialogs);
            }
        } catch (Exception e) {
            LogUtil.logErrorWithThrowable("CustomerUnitDialogFragment", "Exception", e);
        }

    }

    /**
     * Same array-to-items mapping as parseStatuses, applied to the contact-mode dictionary (type
     * 3).
     */
    private void parseTypes(String arg0) {
        try {
            // A response that is not a JSON array throws here; the exception is caught and logged,
            // and no list appears.
            CustomerType[] customerType = new Gson().fromJson(arg0, CustomerType[].class);
            if (customerType != null && customerType.length > 0) {
                ArrayList<CustomerDialog> customerDialogs = new ArrayList<>();
                for (int i = 0; i < customerType.length; i++) {
                    customerDialogs.add(new CustomerDialog(customerType[i].getName(), customerType[i]
                            .getCustomAttrs()));
                }
                showDialogList(customerDialogs);
            }
        } catch (Exception e) {
            LogUtil.logErrorWithThrowable("CustomerUnitDialogFragment", "Exception", e);
        }
    }

    /**
     * Maps vacation types to items whose name comes from getTEXT and whose value comes from getID.
     */
    private void parseHolyTypes(String arg0) {
        try {
            HolyType[] holyTypes = new Gson().fromJson(arg0, HolyType[].class);
            if (holyTypes != null && holyTypes.length > 0) {
                ArrayList<CustomerDialog> customerDialogs = new ArrayList<>();
                // Keeps the server's order, and that order sets the row positions used by the
                // click handler.
                for (HolyType holyType : holyTypes) {
                    customerDialogs.add(new CustomerDialog(holyType.getTEXT(), holyType.getID()));
                }
                showDialogList(customerDialogs);
            }
        } catch (Exception e) {
            LogUtil.logErrorWithThrowable("CustomerUnitDialogFragment", "Exception", e);
        }
    }

    /**
     * Closes the first dialog and shows a new AlertDialog listing the items. A tap reports the
     * item to the CallBack and, when one is set, to the target fragment.
     */
    private void showDialogList(ArrayList<CustomerDialog> items) {
        // Dismissed before the list appears, so only one dialog is on screen at a time.
        dialog.dismiss();
        // The adapter is built only once. On later calls its contents are replaced, so the
        // dialog's click handler always reads the current items.
        if (adapter == null) {
            // The overridden getView draws every row, so the single-choice layout passed here is
            // not used for drawing rows.
            adapter = new ArrayAdapter<CustomerDialog>(getActivity(),
                    android.R.layout.select_dialog_singlechoice, items) {
                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    CustomerDialog item = getItem(position);
                    // Reuses a recycled row when one is given and inflates simple_list_item_1 only
                    // for new rows.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(getContext()).inflate(android.R.layout
                                .simple_list_item_1, parent, false);
                    }
                    // A row shows only the item's name; the value is never displayed.
                    TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
                    textView.setText(item.getName());
                    return convertView;
                }
            };
        } else {
            // Replaces the old contents in place rather than building a new adapter.
            adapter.clear();
            adapter.addAll(items);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // An item tap on an adapter-backed AlertDialog also closes that dialog.
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The which index is the row position, for example 0 for the first parsed item.
                CustomerDialog item = adapter.getItem(which);
                // Both deliveries can happen for the same tap: first the callback, then the target
                // fragment.
                if (callBack != null) {
                    callBack.onCustomerSelected(item);
                }
                // A target fragment set by the caller receives the item as if it were an activity
                // result, with the target request code and RESULT_OK.
                if (getTargetFragment() != null) {
                    Intent intent = new Intent();
                    // The chosen CustomerDialog travels under extra_value in the result intent.
                    intent.putExtra("com.velvenor.managebuilding.ui.extra_value", item);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity
                            .RESULT_OK, intent);
                }
            }
        });
        // This second dialog is created outside the fragment's own dialog, so the fragment does
        // not manage it.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Uses an empty customer property, which matters only for type 2.
     */
    public static CustomerDialogFragment newInstance(int type) {
        return newInstance(type, "");
    }

    /**
     * Packs the type and the property into the arguments that onCreate reads; setCallBack can be
     * chained on the result.
     */
    public static CustomerDialogFragment newInstance(int type, String customerProperty) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.velvenor.managebuilding.ui.extra_type", type);
        bundle.putString("com.velvenor.managebuilding.ui.EXTRA_CUSTOMERPROPERTY", customerProperty);
        CustomerDialogFragment fragment = new CustomerDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public CustomerDialogFragment setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Implemented by callers that want the chosen item delivered directly rather than through
     * onActivityResult.
     */
    public static interface CallBack {
        void onCustomerSelected(CustomerDialog customerDialog);
    }
}

/*
 * Lets the user create or edit an appointment order, then save it, pay its deposit, or submit it.
 * newInstance stores the order being edited in the arguments. onCreate reads that order and fixes
 * the order id and number, and onCreateView binds the views and fills the form. The menu calls
 * saveOrder, which checks the form and posts it; after a successful save it closes the screen,
 * opens payment, or calls submitOrder. The date, map and region pickers return through
 * onActivityResult, which writes the chosen values into the form, or submits the order after
 * payment.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BookOrderInfo;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.PayAndBackParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SysDistrict;
import com.velvenor.managebuilding.entity.SysDistrictListOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class AppointmentOrderUpdateFragment extends Fragment
{
    /**
     * Form views assigned by ButterKnife.bind in onCreateView; they are null before that call, so
     * fillForm and saveOrder must only run once the view exists.
     */
    @BindView(R.id.tvOperationTime)
    SingleLineViewNew tvOperationTime;
    @BindView(R.id.tvAppointTaskDesc)
    MultiLinesViewNew tvAppointTaskDesc;
    @BindView(R.id.tvOperationLocation)
    SingleLineViewNew tvOperationLocation;
    @BindView(R.id.tvCooperativeRegion)
    SingleLineViewNew tvCooperativeRegion;
    @BindView(R.id.tvLandArea)
    SingleLineViewNew tvLandArea;
    @BindView(R.id.tvContacts)
    SingleLineViewNew tvContacts;
    @BindView(R.id.tvContactPhone)
    SingleLineViewNew tvContactPhone;
    @BindView(R.id.tvRegionX)
    SingleLineViewNew tvRegionX;
    @BindView(R.id.tvRegionY)
    SingleLineViewNew tvRegionY;
    @BindView(R.id.tvBookAccount)
    SingleLineViewNew tvBookAccount;
    @BindView(R.id.tvBookDeposit)
    SingleLineViewNew tvBookDeposit;

    /**
     * Identity sent with every save. A new order gets a fresh UUID and a time-based number in
     * onCreate, while an edited order keeps the values of the order passed in.
     */
    private String orderId, bookNo;
    /**
     * Host activity, cast in onCreate; it must be a BaseVolleyActivity because every network call,
     * result and finish goes through it.
     */
    private BaseVolleyActivity activity;
    /**
     * Order passed through newInstance; null means create mode, which decides both the title and
     * how fillForm fills the form.
     */
    private BookOrderInfo bookOrder;
    private FragmentManager fragmentManager;
    private CurrentUser currentUser;
    /**
     * District code of the chosen cooperative region. It is kept apart from the displayed name
     * because no view holds it, and it is sent as cooperativeRegionCode on save.
     */
    private String cooperativeRegionCode;

    /**
     * Wraps the order in the arguments bundle under the same key onCreate reads back; pass null to
     * create a new order.
     */
    public static Fragment newInstance(BookOrderInfo item)
    {
        Fragment fragment = new AppointmentOrderUpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.intelligentFarmbyWJ.EXTRA_ITEM", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressWarnings("VariableNotUsedInsideIf")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected of this fragment are
        // not called, so the save and submit items would not show.
        setHasOptionsMenu(true);
        bookOrder = (BookOrderInfo) getArguments().getSerializable("com.velvenor.intelligentFarmbyWJ.EXTRA_ITEM");
        activity = (BaseVolleyActivity) getActivity();
        fragmentManager = activity.getSupportFragmentManager();
        currentUser = CurrentUser.newInstance(activity);

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // orderId and bookNo are set only inside this action bar branch. If the activity had
            // no action bar, orderId would stay null, and saveOrder and submitOrder would return
            // without doing anything.
            if (bookOrder == null)
            {
                // The random UUID becomes the id the order is saved under, and MyDateUtil derives
                // bookNo from the current time.
                orderId = UUID.randomUUID().toString();
                bookNo = MyDateUtil.generateTimestampId();
                actionBar.setTitle(MyStringUtil.concatStrings(new String[]{getString(R.string.create), getString(R
                        .string.appointmentOrder)}));
            } else
            {
                actionBar.setTitle(MyStringUtil.concatStrings(new String[]{getString(R.string.editor), getString(R
                        .string.appointmentOrder)}));
                orderId = bookOrder.getId();
                bookNo = bookOrder.getBookNo();
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_appointment_order_update, container,
                false);
        ButterKnife.bind(this, view);
        // Must follow bind, because fillForm writes into the bound views.
        fillForm(bookOrder);
        return view;
    }

    /**
     * Wires the three picker rows. For an existing order it also copies the order's values into
     * the views; for a new order it prefills only the booking account, with the signed-in user's
     * name.
     */
    private void fillForm(BookOrderInfo item)
    {
        tvOperationTime.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String dateString = tvOperationTime.getTextContent();
                // The current text is parsed so the dialog opens on the date already shown;
                // request code 1 routes the picked date back to onActivityResult.
                showDatePicker(MyDateUtil.parseDate(dateString), 1);
            }
        });

        tvOperationLocation.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String address = tvOperationLocation.getTextContent();
                String regionX = tvRegionX.getTextContent();
                String regionY = tvRegionY.getTextContent();
                // Passes the current address and coordinates so the map picker can start from
                // them; its result comes back under request code 5.
                SelectLocationMapActivity.startForResult(AppointmentOrderUpdateFragment.this,
                        activity, 5, address, regionX, regionY);
            }
        });

        tvCooperativeRegion.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                chooseRegion();
            }
        });

        if (item == null)
        {
            tvBookAccount.setTextContent(currentUser.getName());
        } else
        {
            tvAppointTaskDesc.setTextContent(item.getBookWordDesc());
            // The server's date-time is shown as a date only, matching the yyyy-MM-dd text the
            // picker writes; saveOrder turns it back into a date-time.
            tvOperationTime.setTextContent(MyDateUtil.formatDate(MyDateUtil.parseDateTime(item
                    .getBookWorkDate())));
            tvContacts.setTextContent(item.getLinkmanName());
            tvContactPhone.setTextContent(item.getLinkmanPhone());

            tvLandArea.setTextContent(String.valueOf(item.getWorkArea()));
            tvBookDeposit.setTextContent(item.getBookDeposit());
            tvBookAccount.setTextContent(item.getBookAccountNo());
            tvCooperativeRegion.setTextContent(item.getCooperativeRegion());
            // No view shows the region code, so it is kept in a field and sent back unchanged
            // unless a new region is picked.
            cooperativeRegionCode = item.getCooperativeRegionCode();

            setLocation(item.getWorkAddress(), item.getRegionX(), item.getRegionY());
        }
    }

    /**
     * Keeps the address and both coordinates together; it is used both when loading an order and
     * when the map picker returns.
     */
    private void setLocation(String address, String regionX, String regionY)
    {
        tvOperationLocation.setTextContent(address);
        tvRegionX.setTextContent(regionX);
        tvRegionY.setTextContent(regionY);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.action_return, menu);
        // Index 1 is the second item of the inflated action_return menu, and its title is replaced
        // with the submit string, so the menu resource must keep that item in second place.
        menu.getItem(1).setTitle(R.string.submit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean isConsume = true;
        switch (item.getItemId())
        {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.action_return:
                saveOrder(2);
                break;
            case R.id.action_submit:
                saveOrder(3);
                break;
            default:
                isConsume = super.onOptionsItemSelected(item);
        }
        return isConsume;
    }

    /**
     * action is 2 to save and close, or 3 to save and then submit. The response callback captures
     * it and decides what follows a successful save.
     */
    private void saveOrder(final int action)
    {

        // orderId is set in onCreate; an empty id means there is no order to save.
        if (TextUtils.isEmpty(orderId))
        {
            return;
        }

        final String bookAccountNo = tvBookAccount.getTextContent();
        final String bookWorkDate = tvOperationTime.getTextContent();
        final String bookWordDesc = tvAppointTaskDesc.getTextContent();
        final String workAddress = tvOperationLocation.getTextContent();
        final String workArea = tvLandArea.getTextContent();
        final String linkmanName = tvContacts.getTextContent();
        final String linkmanPhone = tvContactPhone.getTextContent();
        final String cooperativeRegion = tvCooperativeRegion.getTextContent();
        final String regionX = tvRegionX.getTextContent();
        final String regionY = tvRegionY.getTextContent();
        final String bookDeposit = tvBookDeposit.getTextContent();

        // Only these eight fields are required; the coordinates and the deposit are not checked.
        boolean isPass = true;
        isPass = isPass && !TextUtils.isEmpty(bookAccountNo);
        isPass = isPass && !TextUtils.isEmpty(bookWorkDate);
        isPass = isPass && !TextUtils.isEmpty(bookWordDesc);
        isPass = isPass && !TextUtils.isEmpty(workAddress);
        isPass = isPass && !TextUtils.isEmpty(workArea);
        isPass = isPass && !TextUtils.isEmpty(cooperativeRegion);
        isPass = isPass && !TextUtils.isEmpty(linkmanName);
        isPass = isPass && !TextUtils.isEmpty(linkmanPhone);

        if (!isPass)
        {
            // Shows a toast and stops before any request is made.
            ToastUtil.showToast("请填写完整!");
            return;
        }

        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenance" +
                "Manager/bookOrderInfo/appSave.ht");

        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", orderId);
        params.putParam("bookNo", bookNo);
        params.putParam("jobNo", CurrentUser.newInstance(getActivity()).getJobNumber());
        params.putParam("bookAccountNo", bookAccountNo);
        // Every save posts the status new; submitOrder later posts the status submit.
        params.putParam("dataStatus", "new");
        // The form holds only a yyyy-MM-dd date, so it is parsed as a date and formatted back as a
        // full date-time for the server.
        params.putParam("bookWorkDate", MyDateUtil.formatDateTimeStrict(MyDateUtil.parseDate
                (bookWorkDate)));
        params.putParam("bookWordDesc", bookWordDesc);
        params.putParam("workAddress", workAddress);
        params.putParam("regionX", regionX);
        params.putParam("regionY", regionY);
        params.putParam("workArea", workArea);
        params.putParam("cooperativeRegion", cooperativeRegion);
        // Read from the field, not from a view; for a new order it is null until a region is
        // picked.
        params.putParam("cooperativeRegionCode", cooperativeRegionCode);
        params.putParam("linkmanName", linkmanName);
        params.putParam("linkmanPhone", linkmanPhone);
        params.putParam("bookDeposit", bookDeposit);

        MyUtils.showProgressDefault(activity);
        activity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError error)
            {
                ToastUtil.showToast("保存失败!");
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                Gson gson = new Gson();
                // The response is parsed into Base. A result other than 1 counts as failure, and
                // so does an empty body, which Gson parses to null.
                Base item = gson.fromJson(response, Base.class);
                if (item == null || item.getResult() != 1)
                {
                    ToastUtil.showToast("保存失败!");
                    return;
                }

                ToastUtil.showToast("保存成功");
                // RESULT_OK is set before branching, so the caller sees a change even if the
                // activity then closes or the later submit step fails.
                activity.setResult(Activity.RESULT_OK);
                if (action == 2)
                {
                    activity.finish();
                }

                // A deposit that parses to 0 skips payment and is submitted at once. For example,
                // "50" gives 50.0, which opens payment with payMuch "50.0".
                double dBookDeposit;
                dBookDeposit = MyStringUtil.parseDoubleOr(bookDeposit, 0);

                if (action == 3)
                {
                    // a non-zero deposit has to be paid before the order is submitted
                    if (dBookDeposit != 0)
                    {
                        // Each payment launch builds a new record with a fresh UUID, linked to
                        // this order through orderId as mainId and bookNo as bookOrderNo.
                        PayAndBackParams params = new PayAndBackParams();
                        params.setId(UUID.randomUUID().toString());
                        params.setEditable(false);
                        params.setMainId(orderId);
                        params.setPayMuch(dBookDeposit + "");
                        params.setMoneyType("1");
                        params.setBookOrderNo(bookNo);
                        params.setOrderType("order");
                        // Request code 4 makes onActivityResult call submitOrder only when payment
                        // returns RESULT_OK, so the order is submitted only after it is paid.
                        PayAndBackActivity.newInstance(AppointmentOrderUpdateFragment.this,
                                PayAndBackActivity.class, params, 4);
                    } else
                    {
                        submitOrder();
                    }
                }
            }
        });
    }

    /**
     * Posts the order id with status submit. On success it sets RESULT_OK and closes the activity;
     * on failure it only shows a toast and leaves the form open.
     */
    private void submitOrder()
    {

        if (TextUtils.isEmpty(orderId))
        {
            return;
        }

        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenance" +
                "Manager/bookOrderInfo/submit.ht");
        HashMap<String, String> params = new HashMap<>();
        // The key is ids, and this call sends just the one order id.
        params.put("ids", orderId);
        params.put("memberCode", CurrentUser.newInstance(activity).getMemberCode());
        params.put("dataStatus", "submit");

        MyUtils.showProgressResId(activity, R.string.pleaseWait);
        activity.volleyPost(url, params, new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError error)
            {
                ToastUtil.showToast("提交失败");
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                Gson gson = new Gson();
                Base item = gson.fromJson(response, Base.class);
                if (item == null || item.getResult() != 1)
                {
                    ToastUtil.showToast("提交订单失败");
                    return;
                }
                ToastUtil.showToast("提交订单成功");
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }

    /**
     * Opens the address tree picker at a fixed root district, and the pick comes back under
     * request code 6. The root item and the pcode of the first query use the same code, so the two
     * must change together.
     */
    private void chooseRegion()
    {
        SimpleTreeListParams params = new SimpleTreeListParams();
        params.setItem(new SysDistrict("中国", "100"));
        params.setChildField("code");
        params.setParentField("pcode");
        params.setTitleField("districtName");
        params.setTitle("选择地址");
        params.setClassOriginal(SysDistrictListOriginal.class);
        params.setUrl("/platform/mobile/mobileCommon/getDistrict.ht");
        params.setParamsNotEmpty(new ParamsNotEmpty().putParam("pcode", "100").putParam
                ("memberCode", ""));
        BaseVolleyActivity.newInstance(this, AddressTreeListActivity.class, params, 6);
    }

    /**
     * The dialog targets this fragment, so its result reaches onActivityResult with the given
     * request code; only code 1 is passed here.
     */
    protected void showDatePicker(Date date, int requestCode)
    {
        DialogFragment dialog = BaseYMDTimeDialogFragment.newInstance(date);
        dialog.setTargetFragment(this, requestCode);
        dialog.show(fragmentManager, "");
    }

    /**
     * Dispatches on the request code: 1 is the date, 4 is a finished payment, 5 is the map
     * location and 6 is the region. Any result other than RESULT_OK, such as the user backing out,
     * leaves the form unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }
        if (requestCode == 1 && data != null)
        {
            Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
            // Written as yyyy-MM-dd, the same shape that fillForm shows and that saveOrder parses
            // with parseDate.
            tvOperationTime.setTextContent(DateFormat.format("yyyy-MM-dd", date)
                    .toString());
        }
        if (requestCode == 4)
        {
            // Payment returned OK, so the saved order is now submitted.
            submitOrder();
        }
        if (requestCode == 5)
        {
            // The map returns latitude and longitude; latitude goes to regionX and longitude to
            // regionY.
            String regionX = data.getStringExtra(SelectLocationMapFragment.EXTRA_LAT);
            String regionY = data.getStringExtra(SelectLocationMapFragment.EXTRA_LON);
            String place = data.getStringExtra(SelectLocationMapFragment.EXTRA_ADDRESS);
            setLocation(place, regionX, regionY);
        }
        if (requestCode == 6)
        {
            Intent intent = data;
            // The picked district is read from the params object returned under EXTRA_PARAMS; its
            // name is shown, and its code is kept for saving.
            SimpleTreeListParams params = (SimpleTreeListParams) intent.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
            SysDistrict item = (SysDistrict) params.getItem();
            tvCooperativeRegion.setTextContent(item.getDistrictName());
            cooperativeRegionCode = item.getCode();
        }
    }
}

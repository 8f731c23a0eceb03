/*
 * Drives one screen for viewing, adding or editing a single follow-up log entry that belongs to a
 * customer need. onCreate reads the arguments packed by newInstance, fixes the mode in type, and
 * seeds ids, codes and file paths either from the existing entry or, in add mode, from the need.
 * bindViews then fills the views, wires the pickers, and locks the inputs in view mode. Picker,
 * date, person and file results come back through onActivityResult; file choices are uploaded
 * first, and myUpLoadHandler stores the returned server paths. Save posts view text together with
 * those stored codes and paths, and delete posts only the id.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyPost;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerContact;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerNeed;
import com.velvenor.managebuilding.entity.CustomerType;
import com.velvenor.managebuilding.entity.CustomerUnitStatu;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.apache.http.Header;

public class CustomerContactFragment extends BaseFragment {
    /**
     * Mode codes read from the EXTRA_TYPE argument. Any other value, including the default 0 when
     * the argument is absent, is a read-only view: the menu offers edit and delete, and the file
     * rows download instead of upload.
     */
    private static final int LIST_TYPE_EDIT = 1;
    private static final int LIST_TYPE_ADD = 2;
    /**
     * Each value is both a dictionary category passed to CustomerDialogFragment and a tag kept in
     * dialogType, so onActivityResult knows which field a picked item belongs to.
     */
    private static final int DICT_CATEGORY_CUSTOMER_STATUS_ID = 2;
    private static final int DICT_CATEGORY_CUSTOMER_CONTACT_MODE_ID = 3;
    /**
     * Request codes for showDialog and startActivityForResult; onActivityResult branches on them,
     * so they must stay distinct. Both dictionary pickers share REQUEST_CONTACT_SELECT and are
     * told apart by dialogType.
     */
    private static final int REQUEST_CONTACT_SELECT = 0;
    private static final int REQUEST_CONTACT_EDIT = 1;
    private static final int REQUEST_CONTACT_TIME = 7;
    private static final int REQUEST_TO_CUSTOMER = 8;
    private static final int REQUEST_FROM_CUSTOMER = 9;
    private static final int REQUEST_APP_FILE = 10;
    private static final int REQUEST_ADD_JOIN_STAFF = 11;

    /**
     * Existing entry being viewed or edited. fillViews and the edit and delete paths dereference
     * it outside add mode, so it must be non-null there.
     */
    private CustomerContact contact;
    /**
     * Parent need. onCreate and fillViews dereference it in add mode, and a successful save with
     * the property box checked changes its property code.
     */
    private CustomerNeed customerNeed;
    String customerNeedId;
    /**
     * Entry id sent on save and delete, and used as the owner key for uploads. In add mode it is a
     * fresh UUID, so files can be uploaded before the entry exists on the server.
     */
    private String contactId = "";
    private int type;
    /**
     * Set just before a dictionary picker opens, because both pickers return with the same request
     * code.
     */
    private int dialogType;

    /**
     * Codes sent on save, kept apart from the display names in the views; setCustomerStatus and
     * setContactMode update code and name together.
     */
    private String customerStatus;
    private String contactMode;
    /**
     * Server paths returned by uploads, or taken from the existing entry; onCreate turns null into
     * "" for these three fields.
     */
    protected String toCustomerPath;
    protected String fromCustomerPath;
    protected String appFileSavePaths;
    /**
     * Codes of the joined staff; the views show only the names. Unlike the fields above, it is not
     * defaulted to "" when the entry holds null.
     */
    private String joinStaffCodes;

    private SingleLineViewNew customerNameView;
    private SingleLineViewNew belongDistrictView;
    private SingleLineViewNew salesNameView;
    private SingleLineViewNew needProductDescView;
    private SingleLineViewNew customerStatusView;
    private SingleLineViewNew fundEstimateView;
    private SingleLineViewNew customerNamesPhoneView;
    private SingleLineViewNew customerPhoneView;
    private SingleLineViewNew contactModeView;
    private SingleLineViewNew contactTimeView;
    private MultiLinesViewNew commDescView;
    private SingleLineViewNew toCustomerDocView;
    private SingleLineViewNew fromCustomerDocView;
    private SingleLineViewNew otherDescView;
    private SingleLineViewNew appFileView;
    private SingleLineViewNew joinStaffView;
    private CheckBox propertyCheckBox;
    /**
     * The host activity, set in onAttach. It is only called after a successful save with the
     * property box checked.
     */
    private CallBack callBack;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the hosting activity does not implement CallBack.
        callBack = (CallBack) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment holds no reference to the activity once detached.
        callBack = null;
    }

    /**
     * Lets the host learn that a save changed the need's property code to "formal".
     */
    public interface CallBack {
        void onCustomerNeedChanged(CustomerNeed customerNeed);
    }

    /**
     * Builds the fragment with its arguments; the keys must match those read in onCreate. The int
     * type is boxed to an Integer, which getInt reads back, and needId is read with getString.
     */
    public static Fragment newInstance(CustomerContact contact, int type, String needId,
            CustomerNeed customerNeed) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_CONSTOMER_CONTACT", contact);
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_TYPE", type);
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_NEED_ID", needId);
        args.putSerializable("com.velvenor.managebuilding.ui.CustomerContactFragment"
                + ".EXTRA_CUSTOMER_NEED", customerNeed);

        CustomerContactFragment fragment = new CustomerContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_customer_contact_sub, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Finds every row view, then fills the rows and wires the listeners. Filling needs type and
     * the seeded fields, which onCreate sets before the view is created.
     */
    private void bindViews(View view) {
        customerNameView = (SingleLineViewNew) view.findViewById(R.id.tvSlCustomerName);
        belongDistrictView = (SingleLineViewNew) view.findViewById(R.id
                .tvSlBelongDistrict);
        salesNameView = (SingleLineViewNew) view.findViewById(R.id.tvSlSalesName);
        needProductDescView = (SingleLineViewNew) view.findViewById(R.id
                .tvSlNeedProductDesc);
        customerStatusView = (SingleLineViewNew) view.findViewById(R.id
                .tvSlCustomerStatusText);
        fundEstimateView = (SingleLineViewNew) view.findViewById(R.id.tvSlFundEstimate);
        customerNamesPhoneView = (SingleLineViewNew) view.findViewById
                (R.id.tvSlCustomerNamesPhone);
        customerPhoneView = (SingleLineViewNew) view.findViewById(R.id
                .tvSlCustomerPhone);
        contactModeView = (SingleLineViewNew) view.findViewById(R.id.tvSlContactModeText);
        contactTimeView = (SingleLineViewNew) view.findViewById(R.id.tvSlContactTime);
        commDescView = (MultiLinesViewNew) view.findViewById(R.id.tvSlCommDesc);
        toCustomerDocView = (SingleLineViewNew) view.findViewById(R.id
                .tvSlToCustomerDocname);
        fromCustomerDocView = (SingleLineViewNew) view.findViewById(R.id
                .tvSlFromCustomerDocname);
        otherDescView = (SingleLineViewNew) view.findViewById(R.id.tvSlOtherDesc);
        appFileView = (SingleLineViewNew) view.findViewById(R.id.tvSlAppFileNames);
        joinStaffView = (SingleLineViewNew) view.findViewById(R.id.tvSlJoinStaffNames);

        propertyCheckBox = (CheckBox) view.findViewById(R.id.cbCheckProperty);
        fillViews();
        setClickListeners();
        // Only mode 0 locks the text and picker rows. The three file rows stay enabled because
        // their click handlers download files in view mode.
        if (type == 0) {
            joinStaffView.setInputEnabled(false);
            customerStatusView.setInputEnabled(false);
            fundEstimateView.setInputEnabled(false);
            customerNamesPhoneView.setInputEnabled(false);
            customerPhoneView.setInputEnabled(false);
            contactModeView.setInputEnabled(false);
            contactTimeView.setInputEnabled(false);
            commDescView.setInputEnabled(false);
            otherDescView.setInputEnabled(false);
            joinStaffView.setInputEnabled(false);
        }
    }

    private void setClickListeners() {
        // Status picker; the chosen item returns in onActivityResult under REQUEST_CONTACT_SELECT.
        customerStatusView.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before the dialog opens, since the shared request code cannot tell
                // the two pickers apart.
                dialogType = DICT_CATEGORY_CUSTOMER_STATUS_ID;
                showDialog(CustomerDialogFragment.newInstance(DICT_CATEGORY_CUSTOMER_STATUS_ID, "all"), REQUEST_CONTACT_SELECT);
            }
        });
        contactModeView.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogType = DICT_CATEGORY_CUSTOMER_CONTACT_MODE_ID;
                showDialog(CustomerDialogFragment.newInstance(DICT_CATEGORY_CUSTOMER_CONTACT_MODE_ID), REQUEST_CONTACT_SELECT);
            }
        });
        contactTimeView.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Date picker; onActivityResult formats the returned Date into the contact time
                // row.
                showDialog(new BaseYMDTimeDialogFragment(), REQUEST_CONTACT_TIME);
            }
        });

        toCustomerDocView.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In add and edit modes a click starts a file choice that ends in an upload;
                // otherwise it offers the file already stored on the entry for download.
                if (type == LIST_TYPE_ADD || type == LIST_TYPE_EDIT) {
                    startFileChooser(REQUEST_TO_CUSTOMER);
                } else {
                    if (contact != null) {
                        showFileDownload(contact.getToCustomerPath());
                    }
                }
            }
        });

        fromCustomerDocView.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == LIST_TYPE_ADD || type == LIST_TYPE_EDIT) {
                    startFileChooser(REQUEST_FROM_CUSTOMER);
                } else {
                    if (contact != null) {
                        showFileDownload(contact.getFromCustomerPath());
                    }
                }
            }
        });

        appFileView.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == LIST_TYPE_ADD || type == LIST_TYPE_EDIT) {
                    startFileChooser(REQUEST_APP_FILE);
                } else {
                    if (contact != null) {
                        showFileDownload(contact.getAppFileSavePaths());
                    }
                }
            }
        });

        joinStaffView.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multi-person search; the result carries both names and job codes, handled under
                // REQUEST_ADD_JOIN_STAFF.
                Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", "");
                startActivityForResult(intent, REQUEST_ADD_JOIN_STAFF);
            }
        });
    }

    /**
     * Add mode pre-fills from the need's latest contact details; the other modes show the stored
     * entry. The status, mode, description and document rows are left empty in add mode, apart
     * from what the dictionary load fills in.
     */
    private void fillViews() {
        fillNeedInfo(customerNeed);
        if (LIST_TYPE_ADD == type) {
            joinStaffView.getTvContent().setText(customerNeed.getJoinStaffNames());
            // Asynchronous; when the responses arrive they replace the status and contact mode
            // codes that onCreate copied from the need.
            loadDictionaries();
            fundEstimateView.getTvContent().setText(customerNeed.getFundEstimate());
            customerNamesPhoneView.getTvContent().setText(customerNeed.getNearCustomerName());
            customerPhoneView.getTvContent().setText(customerNeed.getNearCustomerPhone());
            contactTimeView.getTvContent().setText(customerNeed.getNearContactDate());
        } else {
            joinStaffView.getTvContent().setText(contact.getJoinStaffNames());
            customerNamesPhoneView.getTvContent().setText(contact.getCustomerNamesPhone());
            customerPhoneView.getTvContent().setText(contact.getCustomerPhone());
            customerStatusView.getTvContent().setText(contact.getCustomerStatusText());
            contactModeView.getTvContent().setText(contact.getContactModeText());
            fundEstimateView.getTvContent().setText(contact.getFundEstimate());
            contactTimeView.getTvContent().setText(contact.getContactTime());
            commDescView.getTvContent().setText(contact.getCommDesc());
            toCustomerDocView.getTvContent().setText(contact.getToCustomerDocname());
            fromCustomerDocView.getTvContent().setText(contact.getFromCustomerDocname());
            otherDescView.getTvContent().setText(contact.getOtherDesc());
            appFileView.getTvContent().setText(contact.getAppFileNames());
        }
    }

    private void loadDictionaries() {
        // Asks for the customer status list and applies its first entry; an error response leaves
        // the fields as onCreate set them.
        new VolleyPost(this, mActivity).requestCustomerUnitStatus("all", new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) {
                // The code comes from getCustomAttrs, not from an id field. Indexing element 0
                // needs the response to hold at least one entry.
                CustomerUnitStatu customerUnitStatu = new Gson().fromJson(result, CustomerUnitStatu[].class)[0];
                setCustomerStatus(customerUnitStatu.getCustomAttrs(), customerUnitStatu.getName());
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
        new VolleyPost(this, mActivity).requestCustomerType(new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) {
                // Same pattern for contact modes: the first entry's custom attribute becomes the
                // contactMode code, and its name is shown.
                CustomerType customerType = new Gson().fromJson(result, CustomerType[].class)[0];
                setContactMode(customerType.getCustomAttrs(), customerType.getName());
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    /**
     * Fills the read-only header rows from the need; a null need leaves them as inflated.
     */
    protected void fillNeedInfo(CustomerNeed need) {
        if (need != null) {
            customerNameView.getTvContent().setText(need.getCustomerName());
            belongDistrictView.getTvContent().setText(need.getBelongDistrict());
            salesNameView.getTvContent().setText(need.getSalesName());
            needProductDescView.getTvContent().setText(need.getNeedProductDesc());
            // The property box is shown in add and edit modes only for a need whose trimmed
            // property code equals "disposition". Checking it makes the save send isUpdate and
            // then mark the need "formal". In view mode its visibility is left as the layout has
            // it.
            if (type == LIST_TYPE_ADD || type == LIST_TYPE_EDIT) {
                propertyCheckBox.setVisibility(need.getCustomerPropertyCode() != null
                        && MyStringUtil.equalsTrimmed(("disposition"), need.getCustomerPropertyCode()) ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The entry is read before the mode, so add mode below can overwrite whatever it seeded.
        contact = (CustomerContact) args.getSerializable("com.velvenor.managebuilding.ui.EXTRA_CONSTOMER_CONTACT");
        customerNeed = (CustomerNeed) args.getSerializable(
                "com.velvenor.managebuilding.ui.CustomerContactFragment.EXTRA_CUSTOMER_NEED");
        if (contact != null) {
            contactId = contact.getId();
            // Null values become "" so later string use and the save parameters do not meet null.
            customerNeedId = (contact.getCustomerNeedId() == null) ? "" : contact.getCustomerNeedId();
            contactMode = (contact.getContactMode() == null) ? "" : contact.getContactMode();
            customerStatus = (contact.getCustomerStatus() == null) ? "" : contact.getCustomerStatus();
            appFileSavePaths = contact.getAppFileSavePaths() == null ? "" : contact.getAppFileSavePaths();
            toCustomerPath = contact.getToCustomerPath() == null ? "" : contact.getToCustomerPath();
            fromCustomerPath = contact.getFromCustomerPath() == null ? "" : contact.getFromCustomerPath();
            joinStaffCodes = contact.getJoinStaffCodes();
        }

        // getInt gives 0 when the key is absent, which puts the screen in view mode.
        type = args.getInt("com.velvenor.managebuilding.ui.EXTRA_TYPE");
        if (type == LIST_TYPE_ADD) {
            // Add mode has no entry yet, so it takes a new random id and seeds status, contact
            // mode and staff codes from the need. customerNeed must be non-null here.
            contactId = UUID.randomUUID().toString();
            customerNeedId = args.getString("com.velvenor.managebuilding.ui.EXTRA_NEED_ID");
            customerStatus = customerNeed.getCustomerStatus();
            contactMode = customerNeed.getCustomerInfoFrom();
            joinStaffCodes = customerNeed.getJoinStaffCodes();
            appFileSavePaths = "";
            toCustomerPath = "";
            fromCustomerPath = "";
            setTitleCustom("添加推进日志");
        } else if (type == LIST_TYPE_EDIT) {
            setTitleCustom("修改推进日志");
        } else {
            setTitleCustom("推进日志");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Editable modes get a save item; view mode gets edit and delete instead.
        if (type == LIST_TYPE_ADD || type == LIST_TYPE_EDIT) {
            inflater.inflate(R.menu.menu_save, menu);
            // menu_save also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.menu_item_save_assess, R.id.item_save, R.id.action_save, R.id.action_delete,
                    R.id.save, R.id.menuItemSave);
        } else {
            inflater.inflate(R.menu.menu_edit_save, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handle = true;
        // Only used by the edit check below; delete compares against the base class's user
        // instead.
        CurrentUser currentUser = CurrentUser.newInstance(getActivity());
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_item_save:
                validateAndSave();
                break;
            case R.id.menu_item_edit:
                // Only the staff member who registered the entry may edit it; the job number is
                // compared with the entry's registering staff id.
                if (!currentUser.getJobNumber().equals(contact.getRegStaffId())) {
                    Toast.makeText(getActivity(), R.string.can_not_edit, Toast.LENGTH_SHORT).show();
                    break;
                }
                // Editing happens in a new activity started in edit mode. When it returns OK,
                // onActivityResult also finishes this screen so the caller gets RESULT_OK.
                Intent intent = new Intent(getActivity(), CustomerContactActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_CONSTOMER_CONTACT", contact);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", LIST_TYPE_EDIT);
                intent.putExtra("com.velvenor.managebuilding.ui.CustomerContactFragment.EXTRA_CUSTOMER_NEED",
                        customerNeed);
                startActivityForResult(intent, REQUEST_CONTACT_EDIT);
                break;
            case R.id.menu_item_delete:
                confirmDelete();
                break;
            default:
                handle = super.onOptionsItemSelected(item);
        }
        return handle;
    }

    /**
     * Checks ownership, then connectivity, and only then asks for confirmation; either failed
     * check shows a toast and stops.
     */
    private void confirmDelete() {
        if (!mCurrentUser.getJobNumber().equals(contact.getRegStaffId())) {
            Toast.makeText(getActivity(), R.string.can_not_edit, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!MyUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), R.string.networkUnavailable, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setMessage(R.string.are_you_sure_to_delete)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                            int which) {
                        // Only the positive button deletes; the negative button has no listener
                        // and just closes the dialog.
                        deleteContact();
                    }
                }).show();
    }

    /**
     * Posts only the id. A result of "1" sets RESULT_OK and closes the screen; any other result
     * shows the server message, or a default text if it has none.
     */
    private void deleteContact() {
        String url = ApiConst
                .buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerContactSub/del.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", contactId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) {
                try {
                    // Dismissed first, so the progress indicator closes whatever the parse
                    // outcome.
                    MyUtils.dismissProgress();
                    SuccessMessage successMessage = new Gson().fromJson(result, SuccessMessage.class);
                    if (successMessage.getResult().equals("1")) {
                        Toast.makeText(getActivity(), R.string.save_success, Toast.LENGTH_SHORT)
                                .show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        ToastUtil.showToastWithDefault(successMessage.getMessage(), getString(R
                                .string.data_load_error));
                    }
                } catch (JsonSyntaxException ex) {
                    LogUtil.logErrorWithThrowable("CustomerContactFragment", "error=" + ex, ex);
                    Toast.makeText(getActivity(), R.string.data_load_error, Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // A network error just closes the progress indicator; no message is shown.
                MyUtils.dismissProgress();
            }
        });
    }

    /**
     * Accepts any MIME type. CATEGORY_OPENABLE limits the choice to content that can be opened as
     * a stream, and the request code tells onActivityResult which field the file is for.
     */
    private void startFileChooser(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        Intent destIntent = Intent.createChooser(intent, getString(R.string.choooe_file));
        startActivityForResult(destIntent, requestCode);
    }

    /**
     * Resolves the returned content URI to a file-system path through FileUtil.getPath. If it
     * cannot be resolved it shows a toast and returns "", which uploadFile then ignores.
     */
    private String getChosenFilePath(Intent data) {
        String filePath = "";
        String path = FileUtil.getPath(getActivity(), data.getData());
        File chosenFile = null;
        if (path != null) {
            chosenFile = new File(path);
        }

        if (chosenFile == null) {
            Toast.makeText(getActivity(), R.string.choose_file_error, Toast.LENGTH_SHORT).show();
        } else {
            filePath = chosenFile.getAbsolutePath();
        }
        return filePath;
    }

    private void showFileDownload(String filePath) {
        // An empty path means the entry has no such file, so nothing is shown.
        if (!TextUtils.isEmpty(filePath)) {
            ExtraDownLoadDialogFragment.newInstance("", filePath)
                    .show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Uploads under the entry's contactId. The handler gets the request code so it knows which
     * path field the returned server path belongs to, and the row to show its name.
     */
    private void uploadFile(String path, int requestCode, TextView textView) {
        if (!TextUtils.isEmpty(path)) {
            FileNetWorkUtil fileNetWorkUtile = new FileNetWorkUtil(getActivity());
            fileNetWorkUtile.uploadFileWithCategory(path,
                    "/Util/FileDownUploadController/fileUpload.ht", "r_customer_contact_sub ", contactId,
                    new myUpLoadHandler(requestCode, textView), false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored entirely, including the call to super. The checks are
        // separate ifs, so each request code reaches only its own block.
        if (resultCode == Activity.RESULT_OK) {
            // Only this branch checks data for null; the branches below read data directly.
            if (requestCode == REQUEST_CONTACT_SELECT && data != null) {
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra(
                        "com.velvenor.managebuilding.ui.extra_value");
                switch (dialogType) {
                    case DICT_CATEGORY_CUSTOMER_STATUS_ID:
                        // The picked item's id becomes the code sent on save, and its name is
                        // shown in the row.
                        setCustomerStatus(customerDialog.getId(), customerDialog.getName());
                        break;
                    case DICT_CATEGORY_CUSTOMER_CONTACT_MODE_ID:
                        setContactMode(customerDialog.getId(), customerDialog.getName());
                        break;
                    default:
                        break;
                }
            }
            if (requestCode == REQUEST_CONTACT_EDIT) {
                // The edit screen saved, so this view screen closes with OK and the caller can
                // refresh.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            if (requestCode == REQUEST_CONTACT_TIME) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // The pattern gives a four-digit year, then two-digit month and day, joined by
                // hyphens.
                String value = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                contactTimeView.getTvContent().setText(value);
            }
            if (requestCode == REQUEST_TO_CUSTOMER) {
                // The row text is not set here; it changes only when the upload succeeds.
                String path = getChosenFilePath(data);
                uploadFile(path, REQUEST_TO_CUSTOMER, toCustomerDocView.getTvContent());
            }
            if (requestCode == REQUEST_FROM_CUSTOMER) {
                String path = getChosenFilePath(data);
                uploadFile(path, REQUEST_FROM_CUSTOMER, fromCustomerDocView.getTvContent());
            }
            if (requestCode == REQUEST_APP_FILE) {
                String path = getChosenFilePath(data);
                uploadFile(path, REQUEST_APP_FILE, appFileView.getTvContent());
            }
            if (requestCode == REQUEST_ADD_JOIN_STAFF) {
                // Names go to the row and codes to the field; the local joinStaffCodes shadows the
                // field, hence the this. prefix.
                String joinStaffNames = data.getStringExtra(
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                String joinStaffCodes = data.getStringExtra(
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                joinStaffView.getTvContent().setText(joinStaffNames);
                this.joinStaffCodes = joinStaffCodes;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Keeps the code sent on save and the name shown in sync; used by the status picker and the
     * dictionary load.
     */
    protected void setCustomerStatus(String id, String name) {
        customerStatus = id;
        customerStatusView.getTvContent().setText(name);
    }

    /**
     * Same pairing for contact mode, fed by its picker and by the dictionary load in add mode.
     */
    protected void setContactMode(String id, String name) {
        contactMode = id;
        contactModeView.getTvContent().setText(name);
    }

    /**
     * Needs connectivity, then a non-blank contact person, contact time and communication
     * description; only then does it save.
     */
    private void validateAndSave() {
        if (!MyUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), R.string.networkUnavailable, Toast.LENGTH_SHORT)
                    .show();
        } else {
            boolean isEmpty = false;
            if (isViewEmpty(customerNamesPhoneView.getTvContent())
                    || isViewEmpty(contactTimeView.getTvContent()) || isViewEmpty(commDescView
                    .getTvContent())) {
                isEmpty = true;
            }
            if (isEmpty) {
                Toast.makeText(getActivity(), R.string.item_can_not_empty, Toast.LENGTH_SHORT)
                        .show();
            } else {
                saveContact();
            }
        }
    }

    /**
     * Trims first, so a field holding only spaces counts as empty, for example "   " becomes "".
     */
    private boolean isViewEmpty(TextView textView) {
        return textView.getText().toString().trim().isEmpty();
    }

    /**
     * Sends codes and server paths from fields, and the remaining values as text read from the
     * rows. The document names are derived from the stored paths, not from the row text, so a
     * failed upload leaves the previous name and path in place.
     */
    private void saveContact() {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst
                .buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerContactSub/save_andriod.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", contactId);
        params.putParam("customerNeedId", customerNeedId);
        params.putParam("customerStatus", customerStatus);
        params.putParam("customerStatusText", customerStatusView.getTvContent().getText()
                .toString());
        params.putParam("fundEstimate", fundEstimateView.getTvContent().getText().toString());
        params.putParam("customerNamesPhone", customerNamesPhoneView.getTvContent().getText
                ().toString());
        params.putParam("customerPhone", customerPhoneView.getTvContent().getText().toString());
        params.putParam("contactMode", contactMode);
        params.putParam("contactTime", contactTimeView.getTvContent().getText
                ().toString());
        // Only the description is trimmed; the other text fields go out as typed.
        params.putParam("commDesc", commDescView.getTvContent().getText().toString().trim());
        // A name that FileUtil cannot derive from the path is sent as "".
        params.putParam("toCustomerDocname", FileUtil.getFileName(toCustomerPath) == null ? "" :
        FileUtil.getFileName(toCustomerPath));
        params.putParam("toCustomerPath", toCustomerPath);
        params.putParam("fromCustomerDocname", FileUtil.getFileName(fromCustomerPath) == null ? "" :
        FileUtil.getFileName(fromCustomerPath));
        params.putParam("fromCustomerPath", fromCustomerPath);
        params.putParam("otherDesc", otherDescView.getTvContent().getText().toString());
        params.putParam("appFileNames", FileUtil.getFileName(appFileSavePaths) == null ? "" : FileUtil.getFileName
        (appFileSavePaths));
        params.putParam("appFileSavePaths", appFileSavePaths);
        params.putParam("joinStaffCodes", joinStaffCodes);
        params.putParam("joinStaffNames", joinStaffView.getTextContent());
        // isUpdate is added only when the box is checked, so whenever it is sent its value is
        // "true".
        if (propertyCheckBox.isChecked()) {
            params.putParam("isUpdate", String.valueOf(propertyCheckBox.isChecked()));
        }
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) {
                try {
                    MyUtils.dismissProgress();
                    SuccessMessage successMessage = new Gson().fromJson(result, SuccessMessage.class);
                    // "0" shows the server message or a default text. "1" confirms the save and
                    // closes the screen. Any other result only dismisses the progress indicator.
                    if (successMessage != null && successMessage.getResult() != null) {
                        String flag = successMessage.getResult();
                        if (flag.equals("0")) {
                            ToastUtil.showToastWithDefault(successMessage.getMessage(), getString(R
                                    .string.data_load_error));
                        } else if (flag.equals("1")) {
                            ToastUtil.showResToast(R.string.save_success);
                            // The local copy of the need is marked "formal" and passed to the host
                            // before the screen closes.
                            if (propertyCheckBox.isChecked()) {
                                customerNeed.setCustomerPropertyCode("formal");
                                callBack.onCustomerNeedChanged(customerNeed);
                            }
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        ToastUtil.showResToast(R.string.data_load_error);
                    }
                } catch (JsonSyntaxException ex) {
                    LogUtil.logErrorWithThrowable("CustomerContactFragment", "error=" + ex, ex);
                    ToastUtil.showResToast(R.string.data_load_error);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    /**
     * One instance per upload. fileType is the request code that picks which path field receives
     * the result, and fileView is the row that shows the file name.
     */
    private class myUpLoadHandler extends AsyncHttpResponseHandler {
        private int fileType;
        private TextView fileView;

        public myUpLoadHandler(int fileType, TextView fileView) {
            super();
            this.fileType = fileType;
            this.fileView = fileView;
        }

        @Override
        public void onStart() {
            // The progress indicator opens when the request starts; onFailure and onSuccess close
            // it.
            MyUtils.showProgressDefault(getActivity());
            super.onStart();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                Throwable error) {
            MyUtils.dismissProgress();
            ToastUtil.showResToast(R.string.file_upload_failed);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            MyUtils.dismissProgress();
            // The body is decoded with the platform's default charset.
            String result = new String(responseBody);
            LogUtil.logWarn("arg2==" + result);
            try {
                SuccessMessage message = new Gson().fromJson(result, SuccessMessage.class);
                // A body that parses to null gets an error toast and then also reaches the else
                // branch below.
                if (message == null) {
                    MyUtils.dismissProgress();
                    ToastUtil.showResToast(R.string.response_error);
                }
                // On success the message field carries the server path of the stored file. The row
                // shows only the name derived from it, and the full path goes into the field
                // chosen by fileType.
                if (message != null && message.getResult() != null && message.getResult().equals("1")) {
                    ToastUtil.showResToast(R.string.file_upload_success);
                    String path = message.getMessage();
                    fileView.setText(FileUtil.getFileName(path));
                    switch (fileType) {
                        case REQUEST_TO_CUSTOMER:
                            toCustomerPath = path;
                            break;
                        case REQUEST_FROM_CUSTOMER:
                            fromCustomerPath = path;
                            break;
                        case REQUEST_APP_FILE:
                            appFileSavePaths = path;
                            break;
                        default:
                            break;
                    }
                } else {
                    MyUtils.dismissProgress();
                    // Shows the server's message on a rejected upload, or an empty text when
                    // nothing was parsed.
                    ToastUtil.showToast(message != null ? message.getMessage() : "");
                }
            } catch (JsonSyntaxException | Resources.NotFoundException ex) {
                ex.printStackTrace();
                ToastUtil.showResToast(R.string.file_upload_failed);
            }
        }

    }
}

/*
 * Lets the user add a department to the current customer: an organisation name, a duty text, and a
 * manager and a director picked from member dialogs, all sent in one POST. The record id (a random
 * UUID) and orgId are fixed once in onCreate, so a retried save posts the same ids. Each pick
 * button opens either a member picker or a removal confirmation, and the dialog's answer returns
 * through onActivityResult under the same request code. A save of type 6 finishes the activity
 * with RESULT_OK. Type 7 first saves and then calls publish to change the record's status.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.SimpleDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerRelationKeyDepartment;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;
import java.util.UUID;

public class CustomerRelationAddDepartmentFragment extends BaseFragment {
   protected static final String TAG = CustomerRelationAddDepartmentFragment.class.getName();
   private EditText dutyEdit;
   /**
    * Read from shared preferences once, in onCreate. An absent value becomes an empty string.
    */
   private String customerId;
   private TextView directorView;
   private EditText orgNameEdit;
   /**
    * Creation time in whole seconds. For example, a currentTimeMillis of 1234567 gives "1234",
    * because integer division drops the milliseconds.
    */
   private String orgId;
   /**
    * The same id is posted by save and then quoted into publish's ids, which ties the two requests
    * to one record.
    */
   private String recordId;
   private TextView managerView;

   public static Fragment newInstance(CustomerRelationKeyDepartment.DepartMentList item) {
      Bundle args = new Bundle();
      args.putSerializable("com.velvenor.managebuilding.ui.extra_department", item);
      Fragment fragment = new CustomerRelationAddDepartmentFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setBack(true);
      setTitleCustom(MyStringUtil.getStringResources(new int[]{R.string.addDepartment, R.string.department}));
      this.customerId = SharedPreferencesUtil.readString(getActivity(), "CUSTOMER_ID", "");
      this.orgId = String.valueOf(System.currentTimeMillis() / 1000);
      this.recordId = UUID.randomUUID().toString();
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      // The menu resource is inflated by its numeric id before items are hidden, since hideItems
      // can only act on items already in the menu.
      inflater.inflate(2131820562, menu);
      // menu_customer_relation_add_department also holds other screens' items, which do nothing here.
      MenuUtil.hideItems(menu, R.id.menu_item_ok, R.id.menu_confirm);
      super.onCreateOptionsMenu(menu, inflater);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.fragment_document_detail_file_list_dialog, container, false);
      this.orgNameEdit = (EditText) v.findViewById(R.id.edtDef1);
      this.managerView = (TextView) v.findViewById(R.id.tvName1);
      ImageView imageViewEmpleado = (ImageView) v.findViewById(R.id.picture7);
      this.dutyEdit = (EditText) v.findViewById(R.id.edtName6);
      this.directorView = (TextView) v.findViewById(R.id.tvName4);
      ImageView imageViewEmpleadoresponsableEstudio = (ImageView) v.findViewById(R.id.picture5);
      // An empty manager field opens the member picker (request 1). A filled one asks whether to
      // remove the current name (request 5), whose answer is handled in onActivityResult.
      imageViewEmpleado.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (TextUtils.isEmpty(managerView.getText().toString().trim())) {
               showDialog(1);
            } else {
               showDialog(5);
            }
         }
      });
      // The director button follows the same pattern with request 2 for picking and 4 for removal.
      imageViewEmpleadoresponsableEstudio.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (TextUtils.isEmpty(directorView.getText().toString().trim())) {
               showDialog(2);
            } else {
               showDialog(4);
            }
         }
      });
      // The configuration named by this screen's string is applied only after all views are found,
      // so it can retitle or hide any of them.
      DynamicConfigLab dynamicConfigLab = DynamicConfigLab.getInstance(this.mActivity, getString(R.string.activityCustomerRelationDepartment));
      dynamicConfigLab.applyTitles(v);
      dynamicConfigLab.applyVisibility(v);
      return v;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
         // A blank or whitespace-only organisation name stops the save with a toast. Note that
         // save still sends the untrimmed text, so "  A " is posted as is.
         case R.id.menu_item_save /*2131758272*/:
            if (TextUtils.isEmpty(this.orgNameEdit.getText().toString().trim())) {
               ToastUtil.showResToast(R.string.orgnameIsNull);
               break;
            }
            save(6);
            break;
         case 16908332:
            getActivity().finish();
            break;
      }
      // The superclass result is returned for every item, including the two handled here.
      return super.onOptionsItemSelected(item);
   }

   /**
    * Builds a POST with all eight keys (id, orgId, orgName, dutyDescript, customerName,
    * customerId, managerName, directorName). Blank optional values are sent as empty strings
    * rather than omitted. The type only decides what happens after a "1" reply: 6 finishes the
    * screen and 7 goes on to publish.
    */
   private void save(final int type) {
      String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerOrgList/save_andriod.ht");
      HashMap<String, String> map = new HashMap();
      String orgName = this.orgNameEdit.getText().toString();
      String duty = this.dutyEdit.getText().toString();
      // Unlike customerId, the customer name is read from preferences on every save, so it
      // reflects the value stored at that moment.
      String customerName = SharedPreferencesUtil.readString(getActivity(), "CUSTOMER_NAME", "");
      String manager = this.managerView.getText().toString();
      String director = this.directorView.getText().toString();
      map.put("id", this.recordId);
      map.put("orgId", this.orgId);
      map.put("orgName", orgName);
      if (!TextUtils.isEmpty(duty)) {
         map.put("dutyDescript", duty);
      } else {
         map.put("dutyDescript", "");
      }
      if (!TextUtils.isEmpty(customerName)) {
         map.put("customerName", customerName);
      } else {
         map.put("customerName", "");
      }
      if (!TextUtils.isEmpty(this.customerId)) {
         map.put("customerId", this.customerId);
      } else {
         map.put("customerId", "");
      }
      if (!TextUtils.isEmpty(manager)) {
         map.put("managerName", manager);
      } else {
         map.put("managerName", "");
      }
      if (!TextUtils.isEmpty(director)) {
         map.put("directorName", director);
      } else {
         map.put("directorName", "");
      }
      // This progress indicator is dismissed in the response and error callbacks.
      MyUtils.showProgressDefault(this.mActivity);
      this.mActivity.volleyPost(url, map, new VolleyResponse() {
         @Override
         public void onVolleyResponse(String response) {
            try {
               // Dismissing first guarantees the indicator closes on every path below, including
               // the parse failure caught at the end.
               MyUtils.dismissProgress();
               SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
               // An empty body can parse to null, and a reply without a result field leaves it
               // null. Both cases count as a failure.
               if (successMessage == null || successMessage.getResult() == null) {
                  ToastUtil.showResToast(R.string.operation_failed);
                  return;
               }
               String result = successMessage.getResult();
               // Only "1" and "0" get feedback. Any other result string closes the progress
               // indicator without a message.
               if (result.equals("1")) {
                  if (6 == type) {
                     ToastUtil.showResToast(R.string.saveSucess);
                     // The reply can arrive after the fragment is detached, so setting the result
                     // and finishing happen only while an activity is still attached.
                     if (CustomerRelationAddDepartmentFragment.this.getActivity() != null) {
                        CustomerRelationAddDepartmentFragment.this.getActivity().setResult(Activity.RESULT_OK);
                        CustomerRelationAddDepartmentFragment.this.mActivity.finish();
                     }
                  } else if (7 == type) {
                     CustomerRelationAddDepartmentFragment.this.publish(7);
                  }
               } else if (result.equals("0")) {
                  ToastUtil.showResToast(R.string.operation_failed);
               }
            } catch (JsonSyntaxException e) {
               e.printStackTrace();
               ToastUtil.showResToast(R.string.operation_failed);
            }
         }

         @Override
         public void onVolleyError(VolleyError volleyError) {
         }
      });
   }

   /**
    * Marks the saved record as published. It is reached only from a successful type-7 save, so the
    * record already exists on the server under recordId.
    */
   private void publish(final int type) {
      MyUtils.showProgressDefault(getActivity());
      String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerOrgList/changeDataStatus.ht");
      HashMap<String, String> map = new HashMap();
      // The id is wrapped in single quotes. For example, recordId abc is sent as 'abc'.
      map.put("ids", "'" + this.recordId + "'");
      map.put("newDataStatus", "publish");
      this.mActivity.volleyPost(url, map, new VolleyResponse() {
         @Override
         public void onVolleyResponse(String response) {
            try {
               MyUtils.dismissProgress();
               SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
               if (successMessage == null || successMessage.getResult() == null) {
                  Toast.makeText(CustomerRelationAddDepartmentFragment.this.getActivity(), R.string.operation_failed, Toast.LENGTH_SHORT).show();
                  return;
               }
               String result = successMessage.getResult();
               // A "0" reply shows a failure toast and leaves the screen open. Any result other
               // than "0" or "1" is ignored.
               if (result.equals("0")) {
                  Toast.makeText(CustomerRelationAddDepartmentFragment.this.getActivity(), R.string.operation_failed, Toast.LENGTH_SHORT).show();
                  return;
               } else if (result.equals("1")) {
                  // The only caller passes 7, so a successful publish shows the saved toast, then
                  // sets RESULT_OK and finishes the activity.
                  if (6 == type) {
                     Toast.makeText(CustomerRelationAddDepartmentFragment.this.getActivity(), R.string.saveSucess, Toast.LENGTH_SHORT).show();
                     CustomerRelationAddDepartmentFragment.this.getActivity().setResult(Activity.RESULT_OK);
                     CustomerRelationAddDepartmentFragment.this.getActivity().finish();
                  } else if (7 == type) {
                     Toast.makeText(CustomerRelationAddDepartmentFragment.this.getActivity(), R.string.saveSucess, Toast.LENGTH_SHORT).show();
                  }
                  CustomerRelationAddDepartmentFragment.this.getActivity().setResult(Activity.RESULT_OK);
                  CustomerRelationAddDepartmentFragment.this.mActivity.finish();
                  return;
               } else {
                  return;
               }
            } catch (JsonSyntaxException e) {
               e.printStackTrace();
               ToastUtil.showResToast(R.string.operation_failed);
            }
         }

         @Override
         public void onVolleyError(VolleyError volleyError) {
         }
      });
   }

   /**
    * Maps a request code to a dialog: 1 and 2 open the member picker, 4 and 5 open a removal
    * confirmation, and 7 opens a publish confirmation. Any other code shows nothing. Setting the
    * target fragment with that code is what routes the dialog's result back to onActivityResult
    * here.
    */
   private void showDialog(int requestCode) {
      DialogFragment dialogFragment = null;
      switch (requestCode) {
         case 1:
            dialogFragment = new CustomerMemberDialogFragment();
            break;
         case 2:
            dialogFragment = new CustomerMemberDialogFragment();
            break;
         case 4:
            dialogFragment = SimpleDialogFragment.newInstance(R.string.msgTitle, R.string.msgRemoveObject, 0, 2131296760);
            break;
         case 5:
            dialogFragment = SimpleDialogFragment.newInstance(R.string.msgTitle, R.string.msgRemoveObject, 0, 2131296760);
            break;
         case 7:
            dialogFragment = BaseConfirmDialogFragment.newInstance(R.string.publish);
            break;
      }
      FragmentManager fm = getActivity().getSupportFragmentManager();
      if (dialogFragment != null) {
         dialogFragment.setTargetFragment(this, requestCode);
         dialogFragment.show(fm, "");
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Cancelled or failed dialogs fall through untouched, so the fields keep their current text.
      if (resultCode == Activity.RESULT_OK) {
         switch (requestCode) {
            case 1:
               // The picker returns a CustomerDialog under extra_value, and only its name is
               // written to the field.
               this.managerView.setText(((CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value")).getName());
               break;
            case 2:
               this.directorView.setText(((CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value")).getName());
               break;
            case 4:
               // The choice defaults to 1 when absent. A choice of 1 reopens the director picker
               // to replace the name, and any other value clears it. For example, a choice of 0
               // empties the director field.
               if (data.getIntExtra("com.velvenor.managebuilding.EXTRA_CHOICE", 1) != 1) {
                  this.directorView.setText("");
                  break;
               } else {
                  showDialog(2);
                  break;
               }
            case 5:
               // The same rule applies to the manager: a choice of 1 reopens picker 1, and
               // anything else clears the field.
               if (data.getIntExtra("com.velvenor.managebuilding.EXTRA_CHOICE", 1) != 1) {
                  this.managerView.setText("");
                  break;
               } else {
                  showDialog(1);
                  break;
               }
            case 7:
               // A confirmed publish first saves as type 7, and save then calls publish once the
               // server replies "1".
               save(7);
               break;
         }
         super.onActivityResult(requestCode, resultCode, data);
      }
   }
}

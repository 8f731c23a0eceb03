/*
 * Shows a progress dialog while contacts of the current user's organisation are fetched, then
 * opens a separate multi-choice list dialog of those contacts. The chosen contacts' ids and names
 * are joined with commas and handed to the target fragment through onActivityResult. The progress
 * dialog is the DialogFragment's own dialog, while the list dialog is a plain AlertDialog built in
 * showContacts. The listView field links that list dialog to its OK handler.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.MessageContact;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class SendMessageDialogFragment extends DialogFragment {
    private BaseVolleyActivity activity;
    private AlertDialog dialog;
    private CurrentUser user;
    private ArrayAdapter<MessageContact> adapter;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host activity must be a BaseVolleyActivity, because of the cast; the load starts
        // here, before super.onCreate.
        user = CurrentUser.newInstance(getActivity());
        activity = (BaseVolleyActivity) getActivity();
        loadContacts();
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Only a progress layout with no buttons, so this dialog stays up until a response or an
        // error dismisses it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.progressbar, null);
        builder.setView(view);
        dialog = builder.create();
        return dialog;
    }

    private void loadContacts() {
        String url = ApiConst.buildUrl("/platform/system/sysOrg/getUserOrg.ht");
        HashMap<String, String> param = new HashMap<>();
        // Requests the users of the organisation identified by the current member code.
        param.put("type", "user");
        param.put("orgCode", user.getMemberCode());
        activity.volleyPost(url, param, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                // The error toast comes from VolleyResponse; the progress dialog is closed here.
                dialog.dismiss();
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                parseContacts(response);
            }
        });
    }

    private void parseContacts(String response) {
        try {
            Type listType = new TypeToken<ArrayList<MessageContact>>() {
            }.getType();
            // Gson maps the body directly to a list; a null or empty list returns without showing
            // anything.
            ArrayList<MessageContact> contacts = new Gson().fromJson(response, listType);
            if (contacts == null || contacts.size() == 0) {
                return;
            }
            showContacts(contacts);
        } catch (Exception e) {

        }
    }

    private void showContacts(ArrayList<MessageContact> contacts) {
        // Closes the progress dialog before the list dialog appears.
        dialog.dismiss();
        // The adapter is reused on later loads, with its rows replaced.
        if (adapter == null) {
            adapter = new ArrayAdapter<MessageContact>(getActivity(), android.R.layout.select_dialog_singlechoice, contacts) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    final MessageContact item = getItem(position);
                    if (convertView == null) {
                        // Rows use the platform multi-choice layout, so they show check boxes for
                        // CHOICE_MODE_MULTIPLE; a recycled row keeps its view and only its text
                        // changes.
                        convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.select_dialog_multichoice, parent, false);
                    }
                    TextView textView = ((TextView) convertView.findViewById(android.R.id.text1));
                    textView.setText(item.getName());
                    return convertView;
                }
            };
        } else {
            adapter.clear();
            adapter.addAll(contacts);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setAdapter(adapter, null);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StringBuilder id = new StringBuilder();
                StringBuilder name = new StringBuilder();
                // Walks from the last row to the first, so entries come out in reverse list order:
                // with rows 0 and 2 checked, row 2's id comes first.
                for (int i = adapter.getCount() - 1; i >= 0; i--) {
                    if (listView.isItemChecked(i)) {
                        // A comma goes before every entry except the first one appended, so there
                        // is no leading or trailing comma; with nothing checked both strings are
                        // empty.
                        if (id.length() > 0) {
                            id.append(",").append(adapter.getItem(i).getId());
                        } else {
                            id.append(adapter.getItem(i).getId());
                        }

                        if (name.length() > 0) {
                            name.append(",").append(adapter.getItem(i).getName());
                        } else {
                            name.append(adapter.getItem(i).getName());
                        }
                    }
                }

                // Without a target fragment the selection is discarded.
                if (getTargetFragment() != null) {
                    Intent data = new Intent();
                    data.putExtra("com.velvenor.managebuilding.ui.extra_id", id.toString());
                    data.putExtra("com.velvenor.managebuilding.ui.extra_name", name.toString());
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
                }
            }
        });
        final AlertDialog dialog = builder.create();
        // Stored in the field so the OK handler can read the checked positions when the button is
        // pressed.
        listView = dialog.getListView();
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setDivider(null);
        listView.setDividerHeight(-1);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });
        dialog.show();
    }

}

/*
 * Builds options-menu entries for activities. addReplyMenu adds an always-visible 回执 item.
 * Clicking it inflates a dialog prefilled with the current reply text, score and attached files,
 * and lets the user attach more files. On confirm it posts the reply and score through the
 * activity's Volley helper, but only when the typed reply is not blank.
 */
package com.velvenor.managebuilding.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SimpleReturnResponse;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;

import java.util.ArrayList;

public class MenuUtil {
    public static MenuItem addMenuItem(Menu menu, int itemId, int titleRes)
    {

        MenuItem menuItem = null;
        if(menu != null)
        {
            // Uses the default group and order, so the item follows those already added; titleRes
            // is a string resource id.
            menuItem = menu.add(Menu.NONE, itemId, Menu.NONE, titleRes);
            // Keeps the item in the overflow menu; a null menu returns null without adding
            // anything.
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return menuItem;
    }

    /**
     * Hides the items of a shared menu that the screen neither handles nor turns on.
     */
    public static void hideItems(Menu menu, int... itemIds)
    {
        // Every id must already be in the menu, because findItem returns null for an absent id and
        // setVisible would then throw.
        for (int itemId : itemIds)
        {
            menu.findItem(itemId).setVisible(false);
        }
    }

    public static void addReplyMenu(final BaseVolleyActivity activity, Menu menu, final String receiptResultStr, final String mainId,
                                    final String readId, final ArrayList<DdProjectSdefpropData> receiptResultFile, final String scoreStr)
    {
        // Only activity, menu and mainId are checked; if any of them is null, no item is added.
        if(activity == null || menu == null || mainId == null) return;
        menu.add("回执")
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        LayoutInflater inflater = activity.getLayoutInflater();
                        View view = inflater.inflate(R.layout.dialog_receipt, null);
                        final EditText etReceiptResult = (EditText) view.findViewById(R.id.etReply);
                        final RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
                        ImageView imageView = (ImageView) view.findViewById(R.id.ivAdd);
                        ListView listView = (ListView) view.findViewById(R.id.listView);
                        etReceiptResult.setText(receiptResultStr);
                        // Integer division converts points to stars at 20 points per star, so
                        // scoreStr "85" gives 85/20 = 4 stars.
                        ratingBar.setRating((MyStringUtil.parseIntOr(scoreStr,0)/20));
                        MyViewUtil.showFileList(activity, receiptResultFile, listView, true);
                        // The final copies let the upload click handler pass on the same list and
                        // ListView that showFileList has just rendered.
                        final ListView mListView = listView;
                        final ArrayList<DdProjectSdefpropData> mFile= receiptResultFile;

                        imageView.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                // readId is passed here and is also sent below as receiptId.
                                MyViewUtil.showFileUploadDialog(activity, readId,
                                        "imsoa.r_doc_knowledge_accesslog", mFile, mListView);
                            }
                        });
                        new AlertDialog.Builder(activity)
                                .setView(view)
                                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        String readReceiptResult = MyStringUtil.getTrimmedText(etReceiptResult);
                                        // A blank reply sends nothing, and the dialog still closes
                                        // because AlertDialog buttons dismiss it.
                                        if (!MyStringUtil.isBlank(readReceiptResult)) {
                                            String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeAccesslog/writeReadReceipt.ht");
                                            ParamsNotEmpty params = new ParamsNotEmpty();
                                            params.putParam("mainId", mainId);
                                            params.putParam("receiptId", readId);
                                            params.putParam("readReceipt",readReceiptResult);
                                            // The cast applies before the multiplication, and both
                                            // happen before concatenation, so a rating of 3.5
                                            // sends "60" and half stars are dropped.
                                            params.putParam("resultScore",""+(int)ratingBar.getRating() *20);
                                            activity.volleyPost(url, params.getParams() , new SimpleReturnResponse(activity));
                                        }
                                    }
                                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                        // Returning true marks the click as handled.
                        return true;
                    }
                }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
}

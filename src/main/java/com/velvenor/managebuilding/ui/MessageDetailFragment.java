/*
 * Shows one message's sender, date, receiver, content and optional attachment. For received
 * messages it also marks the message read, loads its reply state and lets the user send one reply.
 * onCreate reads the message and type from the fragment arguments. Type 0 hides the reply fields;
 * type 1 runs markAsRead and loadDetail from onCreateView and adds the reply menu. Tapping the
 * attachment resolves localFile and shows a SimpleDialogFragment, whose answer returns to
 * onActivityResult: request code 0 opens the file, 1 downloads it. Download progress and
 * completion share one notification, id 2, built by initNotification and updated by updateProgress
 * and showDownloadComplete.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.SimpleDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.DefaultAsyncHttpClient;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.Message;
import com.velvenor.managebuilding.entity.MessageDetailOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;

import org.apache.http.Header;

public class MessageDetailFragment extends BaseFragment
{
    protected static final String TAG = MessageDetailFragment.class.getSimpleName();

    private Message message;

    /**
     * 0 for a message the current user sent, 1 for a received one; any other value sets no title,
     * loads no detail and adds no reply menu.
     */
    private int type;

    private EditText replyEdit;

    /**
     * Trimmed reply text captured when the reply item is pressed; sendReply sends it.
     */
    private String replyContent;

    /**
     * Set from the server response in loadDetail; while true, the reply action only shows a toast.
     */
    private Boolean hasReply = false;

    private BaseVolleyActivity volleyActivity;

    /**
     * File the attachment is opened from or downloaded into. The attachment click handler sets it;
     * onActivityResult and the download callbacks read it later.
     */
    private File localFile;

    /**
     * Device path of a local copy, taken from the message; when it is empty, the displayed name
     * falls back to the message's file name.
     */
    private String androidPath;

    /**
     * Created in initNotification when a download starts; updateProgress and showDownloadComplete
     * rely on it having run.
     */
    private Notification notification;

    private NotificationManager notificationManager;

    private String fileName;

    /**
     * Send-type code of the message; TZJM and LWZP mark messages linked to a project and make the
     * resources row visible.
     */
    private String sendType;

    /**
     * Packs the message and type into the fragment arguments so they survive recreation; onCreate
     * reads them back under the same keys.
     */
    public static Fragment newInstance(Message message, int type)
    {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.extra_message", message);
        args.putInt("com.velvenor.managebuilding.ui.EXTRA_TYPE", type);
        MessageDetailFragment fragment = new MessageDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_message_detail, container, false);
        TextView textSender = (TextView) view.findViewById(R.id.textView_sender);
        TextView textDate = (TextView) view.findViewById(R.id.textView_date);
        TextView textFile = (TextView) view.findViewById(R.id.textView_files);
        View viewResources = view.findViewById(R.id.relativeLayout_detailResources);
        // message must be non-null here; onCreate has already read it from the arguments.
        sendType = message.getSendType();
        // The resources row appears only for send types TZJM or LWZP, compared trimmed and
        // ignoring case.
        viewResources.setVisibility((MyStringUtil.equalsTrimmedIgnoreCase("TZJM",
                sendType) || MyStringUtil.equalsTrimmedIgnoreCase("LWZP",
                sendType)) ? View.VISIBLE : View.GONE);
        viewResources.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // LWZP opens the recruitment detail. Any other type, which can only be TZJM
                // because the row is hidden otherwise, opens the investment detail. Both use the
                // message's project id.
                if (MyStringUtil.equalsTrimmedIgnoreCase("LWZP", sendType))
                {
                    ProjectRecruitmentDetailActivity.newInstance(volleyActivity,
                            ProjectRecruitmentDetailActivity.class,
                            new BaseParams().setId(message.getrProjectInversterId()), 0);
                } else
                {
                    ProjectInvestmentDetailActivity.newInstance(volleyActivity,
                            ProjectInvestmentDetailActivity.class,
                            new BaseParams().setId(message.getrProjectInversterId()), 0);
                }
            }
        });
        androidPath = message.getAndroidPath();
        LogUtil.logWarnTagged(TAG, "filePath=" + androidPath);

        // The shown name is the message's file name when there is no device path; otherwise it is
        // the name taken from that path.
        if (TextUtils.isEmpty(androidPath))
        {
            fileName = message.getFileName();
            textFile.setText(fileName);
        } else
        {
            fileName = FileUtil.getFileName(androidPath);
            textFile.setText(fileName);
        }

        textFile.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // An existing file at androidPath goes straight to request 0, which opens it,
                // without looking in the download directory.
                if (!TextUtils.isEmpty(androidPath))
                {
                    localFile = new File(androidPath);
                    if (localFile.exists())
                    {
                        showConfirmDialog(0);
                        return;
                    }
                }
                // With no existing androidPath file and no file name, the tap does nothing.
                if (!TextUtils.isEmpty(message.getFileName()))
                {
                    // The target is the server-provided file name inside the download directory.
                    // Canonical paths are compared, so a name whose dots or separators resolve
                    // outside that directory is refused with a failure toast.
                    File downloadDir = new File(String.valueOf(FileUtil.getDownloadDir()));
                    localFile = new File(FileUtil.getDownloadDir(), message.getFileName());
                    if (!isInsideDirectory(downloadDir, localFile))
                    {
                        localFile = null;
                        Toast.makeText(getActivity(), R.string.toast_download_fail,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Parent folders are created first so the download handler can write the file;
                    // a name containing subfolders ends up in nested folders.
                    if (!localFile.getParentFile().exists())
                    {
                        localFile.getParentFile().mkdirs();
                    }
                    // With no local copy yet, request 1 offers a download; an existing copy leads
                    // to request 0, which opens it.
                    if (!localFile.exists())
                    {
                        showConfirmDialog(1);
                    } else
                    {
                        showConfirmDialog(0);
                    }
                }
            }
        });

        TextView textReceiver = (TextView) view.findViewById(R.id.textView_receiver);
        EditText editMessage = (EditText) view.findViewById(R.id.editText_messageDetail);
        // The content field only displays the message.
        editMessage.setEnabled(false);
        replyEdit = (EditText) view.findViewById(R.id.editText_reply);
        TextView textReply = (TextView) view.findViewById(R.id.textView_replyLabel);

        // type 0: message sent by the current user, no reply possible
        if (type == 0)
        {
            replyEdit.setVisibility(View.GONE);
            textReply.setVisibility(View.GONE);
        }

        textSender.setText(getString(R.string.label_sender, message.getUserName()));
        textDate.setText(getString(R.string.label_date, message.getSendTime()));
        textReceiver.setText(getString(R.string.label_receiver, message.getReceiverName()));
        editMessage.setText(message.getContent());

        // type 1: received message
        if (type == 1)
        {
            // An ifRead value of F, in any case, means unread, so the read mark is sent.
            // loadDetail runs for every received message either way.
            if ("F".equalsIgnoreCase(message.getIfRead()))
            {
                markAsRead();
            }
            loadDetail();
        }
        return view;
    }

    /**
     * Returns true only when file's canonical path starts with base's canonical path plus a
     * separator. For example, with base /d, the file /d/a.txt passes, while /d/../x.txt and
     * /dx/a.txt fail. The added separator keeps sibling folders that share the prefix out, and an
     * IOException while resolving counts as outside.
     */
    private static boolean isInsideDirectory(File base, File file)
    {
        try
        {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e)
        {
            return false;
        }
    }

    /**
     * Posts the file name, blob and target path to the download endpoint, and the handler writes
     * the response body into localFile. The parameter only supplies the androidPath form value.
     */
    protected void downloadFile(File androidPath)
    {
        RequestParams params = new RequestParams("selcurFileName", message.getFileName());
        params.put("selcurFile", message.getFileBlob());
        params.put("androidPath", androidPath.toString());
        LogUtil.logWarnTagged(TAG, "parmas=" + params.toString());
        DefaultAsyncHttpClient.sendRequest("/Util/FileDownUploadController/fileDown.ht",
                params, new FileAsyncHttpResponseHandler(localFile)
        {
            @Override
            public void onStart()
            {
                Toast.makeText(getActivity(), R.string.toast_download_begin,
                        Toast.LENGTH_SHORT).show();
                // The notification must exist before onProgress calls updateProgress.
                initNotification();
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize)
            {
                // Progress is measured against the message's stated file length, not the handler's
                // totalSize. For example, 512000 bytes written of a length of 1024000 gives 50%.
                int max = (int) Long.parseLong(message.getFileLength());
                updateProgress(bytesWritten, max);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File
                    response)
            {
                Toast.makeText(getActivity(), R.string.toast_download_success,
                        Toast.LENGTH_SHORT).show();
                // The open-file intent becomes the tap action of the finished notification; a null
                // intent leaves it without one.
                Intent intent = FileUtil.getOpenFileIntent(localFile);
                showDownloadComplete(intent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, File file)
            {
                MyUtils.dismissProgress();
                Toast.makeText(getActivity(), R.string.toast_download_fail, Toast
                        .LENGTH_SHORT).show();
                LogUtil.logWarnTagged(TAG, "responseError=" + statusCode + throwable + file);
            }
        });

    }

    private void initNotification()
    {
        notificationManager = (NotificationManager) getActivity().getSystemService
                (Context.NOTIFICATION_SERVICE);
        // A bare notification with only an icon and ticker; updateProgress fills in its content
        // view.
        notification = new Notification();
        notification.icon = R.mipmap.ic_download;
        notification.tickerText = fileName;
    }

    private void updateProgress(long progress, long max)
    {
        // Multiplying before dividing keeps small ratios in integer math. For example, progress
        // 250 of max 1000 gives 25.
        int percent = (int) (100 * progress / max);
        DecimalFormat df = new DecimalFormat("0.00");
        // The integer percent is formatted with two decimals, so 25 is shown as 25.00.
        String pro = df.format(percent);
        RemoteViews contentView = new RemoteViews(getActivity().getPackageName(),
                R.layout.custom_notification);
        contentView.setImageViewResource(R.id.image, R.mipmap.ic_download);
        contentView.setTextViewText(R.id.textView_name, getString(R.string
                .notification_downloading) + pro + "%");
        contentView.setProgressBar(R.id.progress_bar, 100, percent, false);
        contentView.setTextViewText(R.id.textView_fileName, fileName);
        notification.contentView = contentView;
        // Reusing id 2 makes each update replace the same notification instead of adding new ones.
        notificationManager.notify(2, notification);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        message = (Message) getArguments().getSerializable("com.velvenor.managebuilding.ui.extra_message");
        // Bundle.getInt returns 0 when the key is absent, so a missing type is treated as a sent
        // message.
        type = getArguments().getInt("com.velvenor.managebuilding.ui.EXTRA_TYPE");
        // The host must be a BaseVolleyActivity, since every server request here goes through its
        // volleyPost.
        volleyActivity = (BaseVolleyActivity) getActivity();
        if (type == 1)
        {
            setTitleCustom(R.string.menu_title_message_detail);
        } else if (type == 0)
        {
            setTitleCustom(R.string.title_message_detail_self_send);
        }
    }

    /**
     * Posts the message id to the read endpoint. When the result is 1, it sets RESULT_OK on the
     * host activity so the activity's caller can see the message was read.
     */
    private void markAsRead()
    {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/platform/system/messageRead/readMsg.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("messageId", "" + message.getId());
        volleyActivity.volleyPost(url, params, new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String response)
            {
                SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                if ("1".equalsIgnoreCase(successMessage.getResult()))
                {
                    getActivity().setResult(Activity.RESULT_OK);
                }
            }

            @Override
            public void onVolleyError(VolleyError error)
            {
            }
        });
    }

    /**
     * Fetches the message detail and replaces the local message with the server copy. For a
     * received message that already has a reply, it shows that reply read-only in the reply field.
     * Any exception while applying the response is logged and stops the update; a network error
     * shows a toast and disables the reply field.
     */
    private void loadDetail()
    {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/platform/system/messageSend/msgView.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("messageId", "" + message.getId());
        volleyActivity.volleyPost(url, params, new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String response)
            {
                MyUtils.dismissProgress();
                try
                {
                    MessageDetailOriginal original = new Gson().fromJson(response,
                            MessageDetailOriginal.class);
                    // From here on, sendReply uses the id from the server copy.
                    message = original.getMessageSend();
                    hasReply = original.getHasReply();
                    if (type == 1)
                    {
                        if (hasReply)
                        {
                            String content = original.getReplyContent();
                            replyEdit.setText(content);
                            replyEdit.setEnabled(false);
                        }
                    }
                } catch (Exception e)
                {
                    LogUtil.logErrorWithThrowable(TAG, "json error", e);
                }
            }

            @Override
            public void onVolleyError(VolleyError error)
            {
                Toast.makeText(getActivity(), R.string.post_error_network, Toast
                        .LENGTH_SHORT).show();
                replyEdit.setEnabled(false);
                MyUtils.dismissProgress();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Only received messages get the reply action.
        if (type == 1)
        {
            inflater.inflate(R.menu.menu_fragment_reply, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_item_reply:
                // One reply per message: once hasReply is true, the action only reports that a
                // reply exists.
                if (hasReply)
                {
                    Toast.makeText(getActivity(), R.string.toast_replied, Toast
                            .LENGTH_SHORT).show();
                    break;
                }
                replyContent = replyEdit.getText().toString().trim();
                if (TextUtils.isEmpty(replyContent))
                {
                    Toast.makeText(getActivity(), R.string.toast_empty_replyText, Toast
                            .LENGTH_SHORT).show();
                } else
                {
                    sendReply();
                }
                break;

            case android.R.id.home:
                // Navigates up only when the activity declares a parent; otherwise the press is
                // still consumed.
                if (NavUtils.getParentActivityName(getActivity()) != null)
                {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Posts the message id and the trimmed reply. A result of 1 shows a success toast and closes
     * the activity; any other result, a missing result or malformed JSON shows a failure toast.
     */
    private void sendReply()
    {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/platform/system/messageReply/replyMsg.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + message.getId());
        params.put("content", replyContent);
        volleyActivity.volleyPost(url, params, new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String response)
            {
                try
                {
                    MyUtils.dismissProgress();
                    SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                    if (successMessage != null && successMessage.getResult() != null)
                    {
                        if (successMessage.getResult().equalsIgnoreCase("1"))
                        {
                            Toast.makeText(getActivity(), R.string.toast_replied_success, Toast
                                    .LENGTH_SHORT).show();
                            getActivity().finish();
                        } else
                        {
                            Toast.makeText(getActivity(), R.string.toast_replied_fail, Toast
                                    .LENGTH_SHORT).show();
                        }
                    } else
                    {
                        Toast.makeText(getActivity(), R.string.toast_replied_fail, Toast
                                .LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e)
                {
                    LogUtil.logErrorWithThrowable(TAG, "error=" + e, e);
                    Toast.makeText(getActivity(), R.string.toast_replied_fail, Toast
                            .LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError error)
            {
            }
        });
    }


    /**
     * Reuses the notification from initNotification, fills the bar, shows the file name and sets
     * the notification to cancel itself when tapped.
     */
    private void showDownloadComplete(Intent intent)
    {
        RemoteViews contentView = new RemoteViews(getActivity().getPackageName(),
                R.layout.custom_notification);
        contentView.setImageViewResource(R.id.image, R.mipmap.ic_download);
        contentView.setTextViewText(R.id.textView_name, fileName);
        contentView.setProgressBar(R.id.progress_bar, 100, 100, false);
        notification.contentView = contentView;
        if (intent != null)
        {
            PendingIntent contentIntent = PendingIntent.getActivity(getActivity(), 0,
                    intent, 0);
            notification.contentIntent = contentIntent;
        }
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(2, notification);
    }

    /**
     * Builds the dialog for request 0, which leads to opening the file, or request 1, which leads
     * to downloading it. The dialog targets this fragment with the same code, so its answer
     * returns through onActivityResult. Any other code shows nothing.
     */
    @SuppressWarnings("ConstantConditions")
    private void showConfirmDialog(int requestCode)
    {
        DialogFragment dialog = null;
        switch (requestCode)
        {
            case 0:
                dialog = SimpleDialogFragment.newInstance(R.string.label_operate, R
                                .string.message_exist_file, 0,
                        android.R.string.cancel);
                break;

            case 1:
                dialog = SimpleDialogFragment.newInstance(2131297277, R
                        .string.message_loss_file, 0, android.R.string.cancel);
                break;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (dialog != null)
        {
            dialog.setTargetFragment(this, requestCode);
            dialog.show(fm, "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK acts. The choice extra must equal 1, which is also its default when
        // absent but data is present. Then code 0 opens localFile and code 1 downloads into it;
        // any other result falls through to super.
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }
        switch (requestCode)
        {
            case 0:
                if (data != null && data.getIntExtra("com.velvenor.managebuilding.EXTRA_CHOICE", 1) ==
                        1)
                {
                    FileUtil.openFile(localFile, getActivity());
                    return;
                }
                break;

            case 1:
                if (data != null && data.getIntExtra("com.velvenor.managebuilding.EXTRA_CHOICE", 1) ==
                        1)
                {
                    downloadFile(localFile);
                    return;
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}

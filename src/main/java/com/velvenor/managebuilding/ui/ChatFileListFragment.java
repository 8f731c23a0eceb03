/*
 * Lists, uploads, downloads and deletes the files attached to a chat group over the inherited
 * websocket. Each request method builds a ChatMessage protobuf with the token, the Android client
 * type and a message type, puts its 4-byte length in front, shows a progress dialog and sends it.
 * Replies come back through the overridden onResource callbacks, which wrap the result in an
 * android.os.Message for the handler. The handler dismisses the dialog, then rebuilds the list
 * adapter or shows a toast, and it asks for the list again after a successful upload or delete.
 * Downloaded files are saved under FileUtil.getFileDir() and opened from there when tapped again.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ChatFileAdapter;
import com.velvenor.managebuilding.base.MyListView;
import com.velvenor.managebuilding.entity.ChatFileItem;
import com.velvenor.managebuilding.entity.ChatGroup;
import com.velvenor.managebuilding.entity.ChatMsg.ChatMessage;
import com.velvenor.managebuilding.entity.ChatMsg.ChatResource;
import com.velvenor.managebuilding.entity.ChatMsg.ClientType;
import com.velvenor.managebuilding.entity.ChatMsg.FileInfo;
import com.velvenor.managebuilding.entity.ChatMsg.MessageType;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ChatFileListFragment extends WebsoketChatBaseFragment {

    private ChatFileAdapter adapter;
    private ChatGroup group;
    /**
     * The list the adapter shows: each fetched list replaces it, and deleting a row removes that
     * item from it.
     */
    private ArrayList<ChatFileItem> fileItems;
    @BindView(R.id.iv_attach_file)
    ImageView mIvAttachFile;
    @BindView(R.id.lv_file)
    MyListView mLvFile;

    /**
     * Message codes that route each server reply to its branch in the handler, so they must stay
     * distinct.
     */
    private int fileListMsg = 1;
    private int uploadMsg = 2;
    private int deleteMsg = 3;
    private int downloadMsg = 4;

    /**
     * Created with no explicit looper, so it runs on the looper of the thread that builds the
     * fragment, and every reply callback posts to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 关闭progressDialog
            MyUtils.dismissProgress();
            // 返回请求文件列表
            if (msg.what == fileListMsg) {
                // A new adapter is built for each fetched list, so the delete callback below works
                // on the same list the view is showing.
                fileItems = (ArrayList<ChatFileItem>) msg.obj;

                adapter = new ChatFileAdapter(mActivity, fileItems, new ChatFileAdapter.Callback() {
                    @Override
                    public void onFileDelete(ChatFileItem item) {
                        if (item != null) {
                            // The delete request is sent and the row is removed locally at once,
                            // and a successful reply later reloads the whole list.
                            requestDeleteFile(item.getId());
                            fileItems.remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

                mLvFile.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            // 返回请求上传
            if (msg.what == uploadMsg) {
                String uploadResult = (String) msg.obj;

                // Success is the text "1" after trimming, and any other reply counts as failure.
                if (MyStringUtil.equalsTrimmed("1", uploadResult)) {
                    ToastUtil.showToast("文件上传成功！");
                    requestFileList();
                } else
                    ToastUtil.showToast("文件上传失败！");
            }

            if (msg.what == deleteMsg) {
                String deleteResult = (String) msg.obj;

                if (MyStringUtil.equalsTrimmed("1", deleteResult)) {
                    ToastUtil.showToast("文件删除成功！");
                    requestFileList();
                } else
                    ToastUtil.showToast("文件删除失败！");
            }
            // 返回请求下载
            if (msg.what == downloadMsg) {
                // The text here was already chosen in onResourceDownloaded and is shown as it is.
                String downloadResult = (String) msg.obj;
                ToastUtil.showToast(downloadResult);
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        // A missing item, or one that is not a ChatGroup, falls back to an empty ChatGroup, so the
        // request methods always have a group to read the id from.
        group = mBaseParams.getItem() instanceof ChatGroup ? (ChatGroup) mBaseParams.getItem() : new ChatGroup();
        fileItems = new ArrayList<ChatFileItem>();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_chat_file_list;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setTitleCustom("附件");
        // 获取文件列表
        requestFileList();
        // 设置文件列表点击事件
        mLvFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ChatFileItem item = adapter.getItem(position);

                if (item != null) {

                    // A file is looked up locally by the last part of its name: if it exists it
                    // opens straight away, and if not a download is requested and the reply saves
                    // and opens it.
                    File file = getLocalFile(item.getFileName());

                    if (!file.exists())
                        requestDownloadFile(item.getId());
                    else {

                        Intent mIntent = FileUtil.getOpenFileIntent(file);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mIntent);
                    }
                }
            }
        });
        // 设置添加附件点击事件
        mIvAttachFile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false).setCallback(new ExtraUpLoadDialogFragment.Callback() {
                    @Override
                    public void onResult(String uuid, String filePath, int fileType) {
                        // An empty path from the upload dialog is ignored.
                        if (!MyStringUtil.isEmptyOrNullText(filePath))
                            uploadFile(filePath);
                    }
                }));
            }
        });
    }

    /**
     * 上传文件
     *
     * @param filePath
     */
    private void uploadFile(String filePath) {

        // Sends the whole file inline in one message. If reading fails, the error is printed, the
        // failure toast is shown and nothing is sent.
        ChatMessage.Builder mChatMsg = ChatMessage.newBuilder();
        mChatMsg.setToken(token);
        mChatMsg.setCType(ClientType.ANDROID);
        mChatMsg.setMsgType(MessageType.RESOURCE_UPLOAD);

        ChatResource.Builder resource = ChatResource.newBuilder();
        // The upload carries the group id as owner and one FileInfo holding the file name and the
        // file's whole contents, which are read into memory.
        resource.setOwner(group.getId());

        FileInfo.Builder fileInfo = FileInfo.newBuilder();
        fileInfo.setFileName(FileUtil.getFileName(filePath));

        try {
            FileInputStream fis = new FileInputStream(filePath);
            try {
                fileInfo.setFilePayLoad(ByteString.readFrom(fis));
            } finally {
                fis.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast("文件上传失败！");
            return;
        }

        resource.addFiles(fileInfo.build());
        mChatMsg.setResource(resource.build());
        // Frame layout: a 4-byte big-endian length, then the encoded message, so a 100-byte
        // message goes out as 104 bytes starting 00 00 00 64.
        byte[] byMsg = mChatMsg.build().toByteArray();
        int nCount = byMsg.length;
        ByteBuffer buf = ByteBuffer.allocate(nCount + 4);
        buf.putInt(nCount);
        buf.put(byMsg);
        buf.flip();
        MyUtils.showProgressDefault(getActivity());
        // array() returns the whole backing array of nCount + 4 bytes, so the frame is sent
        // exactly as written.
        webSocket.send(buf.array());
    }

    /**
     * 发送获取文件列表请求
     */
    private void requestFileList() {

        ChatMessage.Builder mChatMsg = ChatMessage.newBuilder();
        mChatMsg.setToken(token);
        mChatMsg.setCType(ClientType.ANDROID);
        mChatMsg.setMsgType(MessageType.GET_RESOURCE);
        HashMap<String, String> map = new HashMap<String, String>();
        // The group id travels as JSON in extradata, for example {"owner":"g1"}.
        map.put("owner", group.getId());
        mChatMsg.setExtradata(new Gson().toJson(map));
        byte[] byMsg = mChatMsg.build().toByteArray();
        int nCount = byMsg.length;
        ByteBuffer buf = ByteBuffer.allocate(nCount + 4);
        buf.putInt(nCount);
        buf.put(byMsg);
        buf.flip();
        MyUtils.showProgressDefault(getActivity());
        webSocket.send(buf.array());
    }

    /**
     * 发请求删除文件
     *
     * @param fileIds
     */
    private void requestDeleteFile(String fileIds) {

        ChatMessage.Builder mChatMsg = ChatMessage.newBuilder();
        mChatMsg.setToken(token);
        mChatMsg.setCType(ClientType.ANDROID);
        mChatMsg.setMsgType(MessageType.DEL_RESOURCE);
        HashMap<String, String> map = new HashMap<String, String>();
        // The ids go in as one string, and the delete callback passes the id of a single item.
        map.put("fileIds", fileIds);
        mChatMsg.setExtradata(new Gson().toJson(map));
        byte[] byMsg = mChatMsg.build().toByteArray();
        int nCount = byMsg.length;
        ByteBuffer buf = ByteBuffer.allocate(nCount + 4);
        buf.putInt(nCount);
        buf.put(byMsg);
        buf.flip();
        MyUtils.showProgressDefault(getActivity());
        webSocket.send(buf.array());
    }

    /**
     * 发送请求下载文件
     *
     * @param fileIds
     */
    private void requestDownloadFile(String fileIds) {

        ChatMessage.Builder mChatMsg = ChatMessage.newBuilder();
        mChatMsg.setToken(token);
        mChatMsg.setCType(ClientType.ANDROID);
        mChatMsg.setMsgType(MessageType.DOWN_RESOURCE);
        HashMap<String, String> map = new HashMap<String, String>();
        // Same request shape as delete, but with DOWN_RESOURCE, and the answer arrives in
        // onResourceDownloaded.
        map.put("fileIds", fileIds);
        mChatMsg.setExtradata(new Gson().toJson(map));
        byte[] byMsg = mChatMsg.build().toByteArray();
        int nCount = byMsg.length;
        ByteBuffer buf = ByteBuffer.allocate(nCount + 4);
        buf.putInt(nCount);
        buf.put(byMsg);
        buf.flip();
        MyUtils.showProgressDefault(getActivity());
        webSocket.send(buf.array());
    }

    @Override
    void onResourceUpdated(ChatMessage msgBack) {
        super.onResourceUpdated(msgBack);
        // The reply's extradata is passed on as the upload result, and the handler compares it
        // with "1".
        String uploadResult = msgBack.getExtradata();
        Message message = new Message();
        message.what = uploadMsg;
        message.obj = uploadResult;
        handler.sendMessage(message);
    }

    @Override
    void onResourceDownloaded(ChatMessage msgBack) {
        super.onResourceDownloaded(msgBack);
        // Only the first file in the reply is used, and an empty payload is taken to mean the file
        // is missing. The file is saved and opened here, before the result text is posted.
        FileInfo fileInfo = msgBack.getResource().getFilesList().get(0);
        byte[] bytes = fileInfo.getFilePayLoad().toByteArray();
        Message message = new Message();
        if (bytes.length == 0)
            message.obj = "附件不存在！";
        else {

            File file = saveFile(fileInfo.getFileName(), bytes);
            if (file == null)
                message.obj = "附件下载失败！";
            else {
                message.obj = "附件下载成功！";
                Intent mIntent = FileUtil.getOpenFileIntent(file);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            }
        }
        message.what = downloadMsg;
        handler.sendMessage(message);
    }

    private File getLocalFile(String fileName) {
        // Only the last part of fileName is kept, so "a/b/report.pdf" becomes report.pdf in the
        // file directory; saving and tap lookup both use this, so their paths match.
        return new File(FileUtil.getFileDir(), new File(fileName).getName());
    }

    /**
     * Overwrites any existing file of that name. On a write failure the error is printed, the
     * partial file is removed and null is returned.
     */
    private File saveFile(String fileName, byte[] bytes) {

        File file = getLocalFile(fileName);
        FileOutputStream fout;

        try {
            fout = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fout);
            try {
                bos.write(bytes);
            } finally {
                // Closing the buffered stream flushes the bytes and closes the file stream
                // underneath.
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }

    @Override
    void onResourceDeleted(ChatMessage msgBack) {
        super.onResourceDeleted(msgBack);
        // The delete result is passed on the same way as an upload result.
        String deleteResult = msgBack.getExtradata();
        Message message = new Message();
        message.what = deleteMsg;
        message.obj = deleteResult;
        handler.sendMessage(message);
    }

    @Override
    void onResourceFetched(ChatMessage msgBack) {
        super.onResourceFetched(msgBack);
        // 关闭progressDialog
        MyUtils.dismissProgress();
        String extraData = msgBack.getExtradata();
        Gson gson = new Gson();
        // Extradata is parsed as a JSON array of items, then copied into an ArrayList because the
        // list from Arrays.asList has a fixed size and the delete callback removes items from it.
        ChatFileItem[] array = gson.fromJson(extraData, ChatFileItem[].class);
        ArrayList<ChatFileItem> list = new ArrayList<ChatFileItem>(Arrays.asList(array));
        Message message = new Message();
        message.what = fileListMsg;
        message.obj = list;
        handler.sendMessage(message);
    }
}

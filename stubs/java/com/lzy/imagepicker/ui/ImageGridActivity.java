// Stand-in for lzy ImagePicker 0.6.x (not served by any registry): only the members the app calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * The device's images (from MediaStore) in a multiple-choice list. "完成" returns the chosen ones
 * with result code 1004 under "extra_result_items" (an ArrayList of ImageItem), as the picker does.
 */
public class ImageGridActivity extends Activity {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private final ArrayList<ImageItem> images = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadImages();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ImageItem> picked = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    if (listView.isItemChecked(i)) {
                        picked.add(images.get(i));
                    }
                }
                Intent data = new Intent();
                data.putExtra(EXTRA_RESULT_ITEMS, picked);
                setResult(RESULT_CODE_ITEMS, data);
                finish();
            }
        });
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ArrayList<String> names = new ArrayList<>();
        for (ImageItem item : images) {
            names.add(item.name != null ? item.name : item.path);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.name = cursor.getString(0);
                item.path = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.mimeType = cursor.getString(3);
                images.add(item);
            }
        } catch (SecurityException e) {
            // Without the storage permission the list stays empty.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}

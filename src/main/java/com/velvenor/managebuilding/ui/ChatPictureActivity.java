/*
 * Shows one picture full screen: the activity removes the title bar, makes the window fullscreen
 * and hides the tool bar, then hands the picture extra from its intent to ChatPictureFragment.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velvenor.managebuilding.R;

public class ChatPictureActivity extends SingleFragmentActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view exists, so these calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        View view = findViewById(R.id.tool_bar);
        if (view!=null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected Fragment createFragment() {
        String extraPicture = getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_PICTURE");
        return ChatPictureFragment.newInstance(extraPicture);
    }
}

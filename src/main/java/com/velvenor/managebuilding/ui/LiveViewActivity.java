package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.monitor.bean.HiDataValue;
import com.velvenor.managebuilding.monitor.bean.LiveViewModel;
import com.velvenor.managebuilding.monitor.bean.MyCamera;

/**
 * 摄像头直播画面：the camera is picked from HiDataValue.cameraList by the "uid" extra (the callers
 * register it there first). Shows its last picture and the preset keypad of LiveViewModel.
 */
public class LiveViewActivity extends BaseVolleyActivity
{
    private MyCamera mCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_view);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        String uid = getIntent().getStringExtra("uid");
        for (MyCamera camera : HiDataValue.cameraList)
        {
            if (uid != null && uid.equals(camera.getUid()))
            {
                mCamera = camera;
                break;
            }
        }
        // Without a registered camera there is nothing to show.
        if (mCamera == null)
        {
            finish();
            return;
        }

        ImageView liveView = (ImageView) findViewById(R.id.iv_live_view);
        if (mCamera.thumbnail != null)
        {
            liveView.setImageBitmap(mCamera.thumbnail);
        }
        View root = findViewById(R.id.ll_live_view);
        LiveViewModel.getInstance().bindView(this, root, mCamera);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy()
    {
        // The callers set the flag when they open this screen.
        HiDataValue.isLiveViewOpen = false;
        super.onDestroy();
    }
}

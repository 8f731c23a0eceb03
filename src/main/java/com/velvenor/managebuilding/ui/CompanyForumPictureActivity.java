/*
 * Hosts the enlarged-picture fragment full-screen, forwarding the four picture paths and the type
 * key from its intent.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velvenor.managebuilding.R;

public class CompanyForumPictureActivity extends SingleFragmentActivity {
	@Override
	protected void onCreate(Bundle arg0) {
		// The no-title feature and the full-screen flag are set before super.onCreate because
		// window features must be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(arg0);
		
		 // The toolbar, if the layout has one, is hidden so that only the picture fills the
		 // screen.
		 getToolbar();
		 View viewToolbar = findViewById(R.id.toolbar);
		 if(viewToolbar!=null){
			 viewToolbar.setVisibility(View.GONE);
		 }
	}
	@Override
	protected Fragment createFragment() {
		return CompanyForumPictureFragment.newInstance(
				this.getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_PICTUREA"),
				this.getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_PICTUREB"),			
				this.getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_PICTUREC"),
				this.getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_PICTURED"),
				this.getIntent().getStringExtra("com.velvenor.managebuilding.ui.TYPE")
				);
	}
}

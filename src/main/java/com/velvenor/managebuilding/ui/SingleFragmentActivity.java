/*
 * Base activity that puts one fragment, made by createFragment, into the fragment container and
 * installs the toolbar as the action bar. A fragment is created only when the manager has none in
 * the container, so a restored fragment is kept rather than a second one being added.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;

public abstract class SingleFragmentActivity extends BaseVolleyActivity {
    private Fragment fragment;
    private Toolbar toolbar;

    /**
     * Subclasses may return another layout; it still needs the fragment container and, for a
     * title, the toolbar id.
     */
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        FragmentManager fm = getSupportFragmentManager();
        fragment = fm.findFragmentById(R.id.fragment_container);

        if (fragment == null) {
            fragment = createFragment();
            fm.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(R.string.app_name);
        }
        setSupportActionBar(toolbar);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    protected abstract Fragment createFragment();
}

package com.belrivel.rongtongtouzi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

/**
 * Base of the app's screens: binds the layout's views, closes the screen from the title bar's
 * back button, and opens other screens.
 */
public class BaseActivity extends Activity implements View.OnClickListener {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so it is null if read before super.onCreate runs.
        context = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View back = findViewById(R.id.back_title);
        // Layouts without back_title are allowed, and the null check skips them.
        if (back != null) {
            back.setOnClickListener(this);
        }
        // Binding comes after, so a screen that binds a click of its own to back_title keeps it.
        ButterKnife.bind(this);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Opens cls with the extras the intent carries.
     */
    public void openActivity(Class<?> cls, Intent intent) {
        // setClass replaces any target the intent already had; its extras and flags are kept.
        intent.setClass(this, cls);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only back_title is handled here, so a subclass that overrides onClick must call super to
        // keep the back button.
        if (v.getId() == R.id.back_title) {
            finish();
        }
    }
}

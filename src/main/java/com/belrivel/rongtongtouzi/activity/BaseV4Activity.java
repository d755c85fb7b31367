package com.belrivel.rongtongtouzi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

/**
 * Base of the screens that hold fragments; it binds views and handles back_title as BaseActivity does.
 */
public class BaseV4Activity extends FragmentActivity implements View.OnClickListener {

    protected Context context;
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // context and activity both refer to this screen, and both are null before onCreate runs.
        activity = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View back = findViewById(R.id.back_title);
        if (back != null) {
            back.setOnClickListener(this);
        }
        // Binding comes after the back listener, so a click the screen binds to back_title
        // replaces it.
        ButterKnife.bind(this);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Intent intent) {
        // setClass replaces any target already on the intent while keeping its extras.
        intent.setClass(this, cls);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // A subclass overriding onClick must call super to keep back_title closing the screen.
        if (v.getId() == R.id.back_title) {
            finish();
        }
    }
}

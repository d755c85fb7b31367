/*
 * Shows a dialog that either closes, or wipes the app's cache directory and its databases folder
 * and then reports a size in a toast. onCreate inflates the layout, runs two binding passes and
 * styles the window. The click handler then dispatches on the view id. The context passed to the
 * constructor is kept for file paths, toasts and the CacheUtil calls.
 */
package com.belrivel.rongtongtouzi.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.util.CacheUtil;
import com.fenrilio.helper.view.ViewBindHelper;

import java.io.File;
import cn.trinea.android.common.util.ToastUtils;

public class CacheDialog extends Dialog{


    private Context context;


    public CacheDialog(Context context) {
        super(context);
        this.context=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cache);
        // Both binding passes run after setContentView, so the views they look up already exist in
        // the decor view.
        ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) getWindow().getDecorView()));
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setType(1024);
        // A transparent window background leaves only the layout's own drawing visible instead of
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        try {
            // If the platform id resolves to no view, divider is null and the exception from
            // setBackgroundColor is caught and logged, so onCreate still completes.
            View divider = this.findViewById(getContext().getResources().getIdentifier("android:id/titleDivider",null,null));
            divider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.close_cachedialog, R.id.btn_cachedialog})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.close_cachedialog:
                dismiss();
                break;
            case R.id.btn_cachedialog:
                // Both folders are deleted first; the databases path is built from the package
                // name under the fixed data directory.
                CacheUtil.deleteFolder(context.getCacheDir().getAbsolutePath(), true);
                File file = new File("/data/data/" + context.getPackageName() + "/databases");
                CacheUtil.deleteFolder(file.getAbsolutePath(), true);
                // The toast size is measured after the deletes above, from the same two folders.
                clearCache();
                dismiss();
                break;

        }

    }

    /**
     * Sums the sizes of the cache directory and the databases folder, formats the total with
     * CacheUtil.formatSize and shows it in a toast. Errors while measuring are printed, not
     * rethrown, so click still dismisses the dialog.
     */
    private void clearCache() {
        try {
            String size = CacheUtil.formatSize(CacheUtil.getFolderSize(context.getCacheDir())
                    + CacheUtil.getFolderSize(new File("/data/data/" + context.getPackageName() + "/databases")));
            ToastUtils.show(context, "缓存文件删除成功("+size+")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}

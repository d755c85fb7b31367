/*
 * Settings screen that shows the installed version name and handles four rows: update check, cache
 * dialog, feedback screen and logout. The update path is a chain: click builds the progress
 * dialog, checkVersion asks the server for the latest version, showUpdateDialog offers a download,
 * and its callbacks drive the progress dialog. A downloaded package is installed only if
 * isSignedLikeThisApp accepts it. The download handler and progress dialog are fields because
 * those later callbacks, created at different steps, both need them.
 */
package com.belrivel.rongtongtouzi.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.VersionJson;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.belrivel.rongtongtouzi.view.CacheDialog;
import com.fenrilio.helper.request.ResultListener;
import com.fenrilio.helper.util.ToastUtil;

import java.io.File;
import java.util.Arrays;

public class SetActivity extends BaseActivity {

    @Bind(R.id.verson_set)
    TextView verson_set;
    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView title_title;

    /**
     * Set when the user accepts the update; the progress dialog's button uses it to stop the
     * download.
     */
    private HttpHandler<File> versionDownloadHandler;
    /**
     * Rebuilt on every tap of the version row, before the server is asked, so it exists by the
     * time the download callbacks show and update it.
     */
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set);

        StatusBarUtil.setTitleBar(this, title);

        title_title.setText("");
        // Shows the same value that checkVersion compares with the server's version string.
        verson_set.setText(""+getVersionName());
    }

    @OnClick({R.id.versonrl_set, R.id.cache_set, R.id.feedback_set, R.id.btn_set})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.versonrl_set:
                // The dialog is only built here; it is shown later from the download's onStart, so
                // nothing appears if no update is found.
                progressDialog = new ProgressDialog(this,
                        ProgressDialog.THEME_HOLO_DARK);
                progressDialog
                        .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setTitle("正在下载最新版本");
                progressDialog.setMax(100);
                // Not cancelable, so the only way out during a download is the button below or the
                // download ending.
                progressDialog.setCancelable(false);
                progressDialog.setButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This button can be pressed only while the dialog is showing, which
                        // happens only after a download has started, so versionDownloadHandler is
                        // set by then.
                        versionDownloadHandler.cancel();
                    }
                });
                checkVersion();
                break;
            case R.id.cache_set:
                CacheDialog cacheDialog = new CacheDialog(SetActivity.this);
                cacheDialog.show();
                break;
            case R.id.feedback_set:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.btn_set:
                // Log out: clear the stored login state
                MyApplication.preferences.setLogin(false);
                MyApplication.preferences.setUserId("");
                MyApplication.preferences.setMobile("");
                // The change is broadcast before finish(), so it goes out while this screen still
                // exists.
                sendBroadcast(new Intent("jason.broadcast.edit"));
                finish();
                break;
        }
    }

    /**
     * Fetches the server's version info asynchronously; the result arrives on the listener, not as
     * a return value.
     */
    private void checkVersion() {
        new VersionJson(new ResultListener<VersionJson.Info>() {
            @Override
            public void onSuccess(String resultString, int resultCode, final  VersionJson.Info info) {
                super.onSuccess(resultString, resultCode, info);
                // Plain string inequality, not an ordering: the server giving "1.2" while "1.3" is
                // installed still offers the download, and only an exact match such as "1.3" and
                // "1.3" shows the up-to-date toast.
                if (!info.banben.equals(getVersionName())) {
                    showUpdateDialog(info.android);
                } else {
                    ToastUtil.show(SetActivity.this, "当前已是最新版本！");
                }
            }
        }).execute(SetActivity.this);
    }

    /**
     * Reads versionName from this app's own package info.
     */
    private String getVersionName() {
        String versionName = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, "1.0" stands in, so checkVersion always has a string to
            // compare.
            versionName = "1.0";
        }
        return versionName;
    }

    /**
     * url is the download address from the server's version info; nothing is fetched unless the
     * user presses the positive button.
     */
    private void showUpdateDialog(final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("有可更新的版本");
        builder.setMessage("");
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                HttpUtils http = new HttpUtils();
                // The handler is stored so the progress dialog's button can cancel this transfer.
                versionDownloadHandler = http.download(url,
                        Environment.getExternalStorageDirectory() + "/ZHTX.apk",
                        new RequestCallBack<File>() {

                            @Override
                            public void onStart() {
                                super.onStart();

                                progressDialog.show();
                            }

                            @Override
                            public void onLoading(long total, long current,
                                                  boolean isUploading) {
                                super.onLoading(total, current, isUploading);
                                // Multiplies before dividing so the integer result is not
                                // truncated to zero too early: total 2000 and current 500 give 500
                                // * 100 / 2000 = 25.
                                int percent = (int) (current * 100 / total);
                                progressDialog.setProgress(percent);
                            }

                            @Override
                            public void onSuccess(ResponseInfo<File> responseInfo) {
                                progressDialog.dismiss();
                                File target = responseInfo.result;
                                // The file is kept and handed to the installer only when it is
                                // present and its signature check passes; otherwise it is deleted
                                // and a toast is shown.
                                if (target != null && isSignedLikeThisApp(target)) {
                                    installApk(target);
                                } else {
                                    if (target != null) {
                                        target.delete();
                                    }
                                    Toast.makeText(context, "", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {
                                progressDialog.dismiss();
                                error.printStackTrace();
                                Toast.makeText(context, "", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns true only if the archive can be parsed, declares this app's package name and has
     * exactly the same signature array as the installed app.
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
            // An archive that cannot be parsed, carries no signatures or names another package is
            // refused before the installed app is looked up.
            if (archive == null || archive.signatures == null
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element in order, so any
            // extra, missing or different signature fails the check.
            return installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the installed package counts as a mismatch, not an error.
            return false;
        }
    }

    private void installApk(File target) {

        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_VIEW);

        // Builds a file scheme URI from the file's path and tags it with the Android package
        // archive MIME type, so the system package installer handles the intent.
        intent.setDataAndType(Uri.parse("file://" + target),
                "application/vnd.android.package-archive");

        intent.addCategory(Intent.CATEGORY_DEFAULT);

        startActivityForResult(intent, 0);

    }
}

/*
 * Hosts the app's four main pages in a swipe pager with a custom tab bar and keeps a cart-count
 * badge in step with stored preferences. At startup it also offers to download and install a newer
 * build. onCreate builds the pages, picks the start page from the launching intent and registers
 * broadcast receivers that switch pages or refresh the badge; onDestroy unregisters them. Tab
 * taps, page scrolling and those receivers all restyle the bar the same way: resetTabSelection
 * first, then the matching tab's views. The update path runs checkVersion, showUpdateDialog and
 * the download callbacks, then installApk, which installs only files accepted by
 * isSignedLikeThisApp.
 */
package com.belrivel.rongtongtouzi.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belrivel.rongtongtouzi.adapter.FragmentPagerAdapterImpl;
import com.belrivel.rongtongtouzi.conn.VersionJson;
import com.belrivel.rongtongtouzi.fragment.ContactusFragment;
import com.belrivel.rongtongtouzi.fragment.HomeFragment;
import com.belrivel.rongtongtouzi.fragment.MineFragment;
import com.belrivel.rongtongtouzi.fragment.ShoppingcartFragment;
import com.belrivel.rongtongtouzi.view.NohuaViewPager;
import com.fenrilio.helper.request.ResultListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseV4Activity {

    private FragmentPagerAdapterImpl pagerAdapter;
    private List<Fragment> fragmentList;
    private HomeFragment homeFragment;
    private ShoppingcartFragment shoppingcartFragment;
    private MineFragment mineFragment;
    private ContactusFragment contactusFragment;
    private FragmentManager fragmentManager;
    /**
     * Last page index shown other than the cart page. Only click and the page listener set it, and
     * only to 0, 2 or 3; onActivityResult returns the pager to it.
     */
    private int currentTab = 0;

    @Bind(R.id.iv1_main)
    ImageView iv1_main;
    @Bind(R.id.iv2_main)
    ImageView iv2_main;
    @Bind(R.id.iv3_main)
    ImageView iv3_main;
    @Bind(R.id.iv4_main)
    ImageView iv4_main;

    /**
     * Handle of the running download, assigned when the user accepts the update; the progress
     * dialog's cancel button uses it to stop the transfer.
     */
    private HttpHandler<File> downloadHandler;
    private ProgressDialog progressDialog;
    @Bind(R.id.number_gwc)
    TextView number_gwc;
    @Bind(R.id.rb1_main)
    LinearLayout rb1_main;
    @Bind(R.id.rb2_main)
    LinearLayout rb2_main;
    @Bind(R.id.rb3_main)
    LinearLayout rb3_main;
    @Bind(R.id.rb4_main)
    LinearLayout rb4_main;
    @Bind(R.id.tv1_main)
    TextView tv1_main;
    @Bind(R.id.tv2_main)
    TextView tv2_main;
    @Bind(R.id.tv3_main)
    TextView tv3_main;
    @Bind(R.id.tv4_main)
    TextView tv4_main;
    @Bind(R.id.vp_main)
    NohuaViewPager vp_main;

    /**
     * Goes through click rather than the pager, so the cart tab's styling and badge hiding follow
     * the same path as a user tap.
     */
    private BroadcastReceiver openCartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            click(rb2_main);
        }
    };

    /**
     * Selects page index 2 the same way a tap on its tab would.
     */
    private BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            click(rb3_main);
        }
    };

    private BroadcastReceiver cartRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateCartBadge();
        }
    };

    /**
     * Moves the pager straight to page 0; the page listener's onPageScrolled then restyles the tab
     * bar to match.
     */
    private BroadcastReceiver orderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            vp_main.setCurrentItem(0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The dialog is built before checkVersion so it already exists when a download callback
        // shows it. Its max of 100 matches the whole percent computed in onLoading. Because it is
        // not cancelable, its cancel button is the dialog's only way to stop the download.
        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载最新版本");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setButton("取消下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downloadHandler.cancel();
            }
        });

        checkVersion();

        // The order of this list fixes the page indices used throughout: 0 home, 1 cart, 2 mine, 3
        // contact.
        fragmentList = new ArrayList<>();
        homeFragment = new HomeFragment();
        fragmentList.add(homeFragment);
        shoppingcartFragment = new ShoppingcartFragment();
        fragmentList.add(shoppingcartFragment);
        mineFragment = new MineFragment();
        fragmentList.add(mineFragment);
        contactusFragment = new ContactusFragment();
        fragmentList.add(contactusFragment);

        fragmentManager = getSupportFragmentManager();

        pagerAdapter = new FragmentPagerAdapterImpl(fragmentManager, fragmentList);
        vp_main.setAdapter(pagerAdapter);

        // The launching intent can choose the start page with the int extra "id"; without that
        // extra the pager opens on page 0.
        vp_main.setCurrentItem(getIntent().getIntExtra("id", 0));

        // A limit of 4 is more than the three other pages any page can have, so all four fragments
        // stay created while swiping.
        vp_main.setOffscreenPageLimit(4);

        updateCartBadge();
        registerReceiver(orderReceiver, new IntentFilter("jason.broadcast.action"));

        registerReceiver(openCartReceiver, new IntentFilter("jason.broadcast.action_openshopcar"));

        registerReceiver(orderReceiver, new IntentFilter("jason.broadcast.order"));
        registerReceiver(orderReceiver, new IntentFilter("jason.broadcast.order"));
        registerReceiver(orderReceiver, new IntentFilter("jason.broadcast.order"));
        registerReceiver(orderReceiver, new IntentFilter("jason.broadcast.order"));
        registerReceiver(orderReceiver, new IntentFilter("jason.broadcast.order"));

        registerReceiver(homeReceiver, new IntentFilter("jason.broadcast.action_home8"));

        registerReceiver(cartRefreshReceiver, new IntentFilter("jason.broadcast.actionb"));

        registerReceiver(cartRefreshReceiver, new IntentFilter("jason.broadcast.actionaddcart"));
        registerReceiver(cartRefreshReceiver, new IntentFilter("jason.broadcast.login"));

        registerReceiver(cartRefreshReceiver, new IntentFilter("jason.broadcast.edit"));
        registerReceiver(cartRefreshReceiver, new IntentFilter("jason.broadcast.actiona"));
        vp_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a swipe, with position being the leftmost
                // visible page, so the bar follows the swipe continuously rather than only once it
                // settles. Page 1 hides the badge and leaves currentTab unchanged.
                resetTabSelection();
                switch (position) {
                    case 0:
                        rb1_main.setSelected(true);
                        tv1_main.setSelected(true);
                        iv1_main.setSelected(true);
                        updateCartBadge();
                        currentTab = 0;
                        break;
                    case 1:
                        rb2_main.setSelected(true);
                        tv2_main.setSelected(true);
                        iv2_main.setSelected(true);
                        number_gwc.setVisibility(View.GONE);
                        break;
                    case 2:
                        rb3_main.setSelected(true);
                        tv3_main.setSelected(true);
                        iv3_main.setSelected(true);
                        updateCartBadge();
                        currentTab = 2;
                        break;
                    case 3:
                        rb4_main.setSelected(true);
                        tv4_main.setSelected(true);
                        iv4_main.setSelected(true);
                        updateCartBadge();
                        currentTab = 3;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Re-applies the page the pager has just reported as selected; tab styling is
                // handled in onPageScrolled.
                vp_main.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows the badge only when the stored cart count is not the string "0", the user is logged
     * in, and the cart page is not current. For example, a count of "3" on page 0 shows 3, while
     * the same count on page 1 hides the badge.
     */
    public void updateCartBadge() {

        if (!"0".equals(MyApplication.preferences.getCartCount()) && MyApplication.preferences.isLogin() && vp_main.getCurrentItem() != 1) {
            number_gwc.setVisibility(View.VISIBLE);
            number_gwc.setText(MyApplication.preferences.getCartCount());
        } else
            number_gwc.setVisibility(View.GONE);

    }

    /**
     * Shared by the four tab containers and by the open-cart and home receivers. Clearing every
     * tab first leaves exactly one tab's container, label and icon selected.
     */
    @OnClick({R.id.rb1_main, R.id.rb2_main, R.id.rb3_main, R.id.rb4_main})
    public void click(View view) {
        resetTabSelection();
        switch (view.getId()) {
            case R.id.rb1_main:
                vp_main.setCurrentItem(0);
                rb1_main.setSelected(true);
                tv1_main.setSelected(true);
                iv1_main.setSelected(true);
                updateCartBadge();
                currentTab = 0;
                break;
            case R.id.rb2_main:
                vp_main.setCurrentItem(1);
                rb2_main.setSelected(true);
                tv2_main.setSelected(true);
                iv2_main.setSelected(true);
                // The badge is hidden on the cart page, matching the page-1 condition in
                // updateCartBadge.
                number_gwc.setVisibility(View.GONE);
                break;
            case R.id.rb3_main:
                vp_main.setCurrentItem(2);
                rb3_main.setSelected(true);
                tv3_main.setSelected(true);
                iv3_main.setSelected(true);
                updateCartBadge();
                currentTab = 2;
                break;
            case R.id.rb4_main:
                vp_main.setCurrentItem(3);
                rb4_main.setSelected(true);
                tv4_main.setSelected(true);
                iv4_main.setSelected(true);
                updateCartBadge();
                currentTab = 3;
                break;
            default:
                break;
        }
    }

    public void resetTabSelection() {
        rb1_main.setSelected(false);
        rb2_main.setSelected(false);
        rb3_main.setSelected(false);
        rb4_main.setSelected(false);
        tv1_main.setSelected(false);
        tv2_main.setSelected(false);
        tv3_main.setSelected(false);
        tv4_main.setSelected(false);
        iv1_main.setSelected(false);
        iv2_main.setSelected(false);
        iv3_main.setSelected(false);
        iv4_main.setSelected(false);
    }

    /**
     * Any difference between the server's banben string and the installed versionName triggers the
     * prompt, not only a higher number. For example, installed 1.2 against server 1.1 still offers
     * info.android for download.
     */
    private void checkVersion() {
        new VersionJson(new ResultListener<VersionJson.Info>() {
            @Override
            public void onSuccess(String resultMsg, int resultCode, VersionJson.Info info) {
                super.onSuccess(resultMsg, resultCode, info);
                if (!info.banben.equals(getVersionName())) {
                    showUpdateDialog(info.android);
                }
            }
        }).execute(this);
    }

    private String getVersionName() {
        // Returned unchanged if the lookup of this package fails.
        String version = "1.0";

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // One unregisterReceiver call per receiver removes all of that receiver's registrations,
        // including orderReceiver's repeated ones from onCreate.
        unregisterReceiver(orderReceiver);
        unregisterReceiver(openCartReceiver);
        unregisterReceiver(homeReceiver);
        unregisterReceiver(cartRefreshReceiver);
        // When the activity is finishing rather than being recreated, the whole process is
        // terminated here.
        if (isFinishing()) {
            System.exit(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the installer started in installApk, or from any other request, puts the
        // pager back on currentTab.
        vp_main.setCurrentItem(currentTab);
    }

    private void showUpdateDialog(final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("有可更新的版本");
        builder.setMessage("点击\"立即下载\",立即更新");
        builder.setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HttpUtils httpUtils = new HttpUtils();
                // The package is written to the root of external storage. The callbacks below show
                // progressDialog, advance it, then dismiss it on success or failure.
                downloadHandler = httpUtils.download(url, Environment.getExternalStorageDirectory() + "/ZHTX.apk", new RequestCallBack<File>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        progressDialog.show();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                        // Multiplying by 100 in long arithmetic before dividing gives a whole
                        // percent; for example, 512000 of 2048000 bytes gives 25.
                        int progress = (int) (current * 100 / total);
                        progressDialog.setProgress(progress);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        progressDialog.dismiss();
                        File file = responseInfo.result;
                        installApk(file);
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void installApk(File file) {
        // A file that fails the signature check is deleted and reported with the same toast as a
        // failed download, so the installer is never launched for it.
        if (!isSignedLikeThisApp(file)) {
            file.delete();
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Started for a result with request code 0 so that onActivityResult can restore the
        // pager's page when the installer returns.
        intent.setDataAndType(Uri.parse("file://" + file), "application/vnd.android.package-archive");
        intent.addCategory("android.intent.category.DEFAULT");
        startActivityForResult(intent, 0);
    }

    /**
     * Accepts the file only when it parses as a package, carries at least one signature, has this
     * app's package name, and has a signature array equal to the installed one, element by element
     * and in order. With one signature on each side, the result is true exactly when those two
     * match. A failed lookup of the installed package yields false.
     */
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

}

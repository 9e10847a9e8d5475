/*
 * Base for the app's activities. Each instance registers with the application's activity stack
 * when created and unregisters when destroyed. It offers helpers for a shared action bar whose
 * fields are filled by @BindView; those helpers need binding to have happened first, or the fields
 * are still null. On creation it shows a restart prompt if the application flags a loaded patch.
 * It then asks Sophix to look for a new patch, first requesting storage permission on API 23 and
 * above when that permission is missing.
 */
package com.valmeza.dongpengapp.base;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeza.dongpengapp.BuildConfig;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.util.Logs;
import com.taobao.sophix.SophixManager;

/**
 * 功能描述: 所有Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Taken once, when the class loads, and shared by every activity.
     */
    public static DpApplication app = DpApplication.getInstance();
    @BindView(R.id.tv_left)
    protected TextView tvLeft;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.imgbtn_right)
    protected ImageButton imgbtnRight;
    @BindView(R.id.btn_right)
    protected TextView btnRight;
    @BindView(R.id.btn_right_second)
    protected TextView btn_right_second;
    @BindView(R.id.com_actionbar)
    protected RelativeLayout com_actionbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); //软键盘弹出时平移窗口
        // Paired with popActivity in onDestroy, so the stack holds only activities that have not
        // yet been destroyed.
        app.pushActivity(this);

        // While isNotice stays set, every newly created activity shows the restart prompt again.
        if (app.isNotice) {
            showDialog();
        }

        //检查读写SD的权限，用于补丁升级
        initPermissions();

    }

    /**
     * 设置ActionBar文本
     */
    protected void setActionbarTitle(String text) {
        // In DEBUG_MODE builds the suffix is appended, so "首页" is shown as "首页（测试版）".
        if (BuildConfig.DEBUG_MODE) {
            text += "（测试版）";
        }
        tvTitle.setText(text);
    }

    /**
     * 设置ActionBar的图像
     */
    protected void setActionbarImage() {
        tvTitle.setText("");
        Drawable img = getResources().getDrawable(R.mipmap.dpzhuxiaobao);
        // setCompoundDrawables draws nothing without bounds, so the drawable gets its minimum size
        // as bounds.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tvTitle.setCompoundDrawables(img, null, null, null);
    }

    /**
     * 设置ActionBar显示
     */
    protected void setActionBarVisible(Boolean leftTvVisible, Boolean imgBtnRightVisible, Boolean btnRightVisible) {
        if (leftTvVisible) {
            tvLeft.setVisibility(View.VISIBLE);
        } else {
            tvLeft.setVisibility(View.GONE);
        }

        if (imgBtnRightVisible) {
            imgbtnRight.setVisibility(View.VISIBLE);
        } else {
            imgbtnRight.setVisibility(View.GONE);
        }

        // Hiding btnRight also hides imgbtnRight whatever the second argument says. For example,
        // (true, true, false) leaves both right-hand controls gone.
        if (btnRightVisible) {
            btnRight.setVisibility(View.VISIBLE);
        } else {
            btnRight.setVisibility(View.GONE);
            imgbtnRight.setVisibility(View.GONE);
        }

    }

    /**
     * 设置ActionBar右侧文本内容
     */
    protected void setActionbarRightBtn(String text) {
        btnRight.setText(text);
    }

    /**
     * 设置ActionBar右侧图片
     */
    protected void setActionbarRightImage(int res) {
        imgbtnRight.setImageResource(res);
    }

    /**
     * ActionBar左侧图片或文字的点击事件
     */
    @OnClick(R.id.tv_left)
    protected void onclickActionbarLeftBtn() {
        // The default left action closes the activity. Subclasses override this to change it.
        finish();
    }

    /**
     * ActionBar右侧图片或文字的点击事件
     */
    @OnClick({R.id.imgbtn_right, R.id.btn_right})
    protected void onclickActionbarRightBtn() {
    }

    /**
     * 获取顶端Activity的名称
     */
    public String getRunningActivityName() {
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Takes the first entry of a one-element task list, so an empty list would throw
        // IndexOutOfBoundsException.
        String runningActivity = manager.getRunningTasks(1).get(0).topActivity.getClassName();
        return runningActivity;
    }






    /**
     * Cached so the prompt is built once per activity, and later showDialog calls only show it
     * again.
     */
    AlertDialog alertDialog;
    AlertDialog.Builder promptBuilder;
    /**
     * Matched in onRequestPermissionsResult to recognise this request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE_PERMISSION = 0;

    //6.0以上进行相应的权限请求
    private void initPermissions() {
        // Runtime permission checks exist from API 23. Below that, the patch query runs directly.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = { //补丁升级需要使用
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (checkPermissionAllGranted(mPermissionList)) {
                SophixManager.getInstance().queryAndLoadNewPatch(); //接口会主动判断当前是否有新补丁并获取
            } else {
                // The request is asynchronous. The patch query runs from
                // onRequestPermissionsResult once the user grants it.
                ActivityCompat.requestPermissions(this, mPermissionList, REQUEST_EXTERNAL_STORAGE_PERMISSION);
            }
        } else {
            SophixManager.getInstance().queryAndLoadNewPatch(); //接口会主动判断当前是否有新补丁并获取
        }
    }

    /**
     * Returns false at the first permission not granted, and true for an empty array.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE_PERMISSION:
                // Only the first result, READ_EXTERNAL_STORAGE, decides. An empty array counts as
                // a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logs.pjjlog("成功获得权限");
                    SophixManager.getInstance().queryAndLoadNewPatch();
                } else {
                    new AlertDialog.Builder(this).setMessage("未获得权限，无法获得补丁升级功能")
                            .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens this app's system details page so the user can grant
                                    // the permission by hand.
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
                break;
        }
    }


    private void showDialog() {

        // 弹框提示用户重启
        if (promptBuilder == null) {
            // The dialog is made non-cancelable, so the user can close it only through one of its
            // two buttons.
            promptBuilder = new AlertDialog.Builder(this);

            promptBuilder.setMessage("补丁加载完毕是否现在重启APP ?");

            promptBuilder.setPositiveButton("稍后重启", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // "稍后重启" closes the prompt and clears isNotice only when the static isRelaunch
                    // is true; otherwise the click does nothing.
                    if (DpApplication.isRelaunch) {
                        app.isNotice = false;
                        dialog.cancel();
                    }
                }
            })
                    .setNegativeButton("现在重启", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Both flags are cleared before restarting so the prompt is not raised
                            // again.
                            app.isRelaunch = false;
                            app.isNotice = false;
                            ReStart();

                        }
                    });
            alertDialog = promptBuilder.create();
            alertDialog.setCancelable(false);
            alertDialog.show();
        } else {
            alertDialog.show();
        }

    }

    private void ReStart() {
        // Relaunches the app's own launcher activity with CLEAR_TOP, then has Sophix end the
        // current process so the app starts fresh.
        final Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        SophixManager.getInstance().killProcessSafely();
    }






    @Override
    protected void onDestroy() {
        // The activity is unregistered before the framework's own teardown runs.
        app.popActivity(this);
        super.onDestroy();
    }
}

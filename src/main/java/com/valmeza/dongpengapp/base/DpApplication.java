/*
 * Holds process-wide state: a singleton reference, the HTTP helper, the logged-in user and group,
 * and a static stack of activities. attachBaseContext sets up hot-fix patching first, then
 * onCreate restores the saved user and initializes crash reporting, sharing, image picking and
 * cropping, logging, image loading and push. The stack is filled by pushActivity and emptied by
 * popActivity and the finish helpers, and its last entry counts as the top. Patch results needing
 * a restart are exposed through the static isRelaunch and isNotice flags.
 */
package com.valmeza.dongpengapp.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.blankj.utilcode.util.Utils;
import com.valmeza.dongpengapp.BuildConfig;
import com.valmeza.dongpengapp.api.HttpUtil;
import com.valmeza.dongpengapp.common.AppUser;
import com.valmeza.dongpengapp.common.UserGroup;
import com.valmeza.dongpengapp.login.ui.LoginActivity;
import com.valmeza.dongpengapp.util.CacheValue;
import com.valmeza.dongpengapp.util.JLog;
import com.valmeza.dongpengapp.util.Logs;
import com.valmeza.dongpengapp.util.UncaughtExceptionHandlerImpl;
import com.valmeza.dongpengapp.widget.BoxingFrescoLoader;
import com.valmeza.dongpengapp.widget.BoxingUcrop;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.tencent.bugly.Bugly;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DpApplication extends Application {


    public static final String TAG = "VolleyPatterns";
    /**
     * Assigned in onCreate, so from then on getInstance returns the object the framework created.
     */
    static DpApplication instance;
    private HttpUtil httpUtil;
    public static String NetIP = null;
    /**
     * isRelaunch and isNotice are set to true together when a loaded patch needs a restart, and
     * this class never sets them back to false.
     */
    public static boolean isRelaunch = false;
    public static boolean isNotice = false;

    public AppUser appUser;
    public UserGroup userGroup;


    public static synchronized DpApplication getInstance() {

        if (instance == null) {
            instance = new DpApplication();
        }
        return instance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs the hot-fix setup in the earliest application callback, ahead of onCreate and every
        // SDK initialized there.
        initHotfix();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        JLog.e("test", "---------------------Application onCreate");

        // Restores the user saved earlier, with the group it carries. When nothing is stored,
        // appUser stays null.
        BaseSharedPreferences<AppUser> bs = new BaseSharedPreferences<>();
        AppUser appUserSP = bs.readObject("appUser");
        if (appUserSP != null) {
            appUser = appUserSP;
            setUserGroup(appUserSP);
        }

        // The crash reporter gets a different app id for debug and release builds, chosen by
        // BuildConfig.DEBUG_MODE.
        if (BuildConfig.DEBUG_MODE)
            Bugly.init(getApplicationContext(), "YOUR_BUGLY_DEBUG_APP_ID", false);
        else
            Bugly.init(getApplicationContext(), "YOUR_BUGLY_RELEASE_APP_ID", false);

        // Only release builds install the custom uncaught-exception handler, which is given
        // LoginActivity as its class argument.
        if (!BuildConfig.DEBUG_MODE) {
            UncaughtExceptionHandlerImpl.getInstance().init(this, false, true, 0, LoginActivity.class);// 初始化程序崩溃捕获
        }


        // 调用MobSDK的init()方法初始化MobSDK
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");

        IBoxingMediaLoader loader = new BoxingFrescoLoader(this);
        BoxingMediaLoader.getInstance().init(loader);
        BoxingCrop.getInstance().init(new BoxingUcrop());

        Utils.init(this);

        // Built once from the application context and handed out by getHttpUtilInstance.
        httpUtil = HttpUtil.getHttpUtil(getApplicationContext());

        Logger.addLogAdapter(new AndroidLogAdapter());

        ImageLoaderConfiguration configuration = ImageLoaderConfiguration
                .createDefault(this);
        ImageLoader.getInstance().init(configuration);

        // Push debug mode is on in every build, whatever DEBUG_MODE says.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    public HttpUtil getHttpUtilInstance() {
        return httpUtil;
    }


    /**
     * Passes an empty string as the default when reading the cached value for key.
     */
    public static String getActivityParams(String key) {
        return CacheValue.getCacheStringValue(key, "");
    }

    public static void setActivityParams(String key, Object value) {
        CacheValue.setCacheValue(key, value);
    }


    /**
     * 获取当前Application的context
     */
    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * Activities in push order, so index size-1 is the top; the synchronized wrapper covers single
     * calls, while getTopActivity and getTopActivityName lock it for their multi-step reads.
     */
    private static List<Activity> mActivitys = Collections.synchronizedList(new LinkedList());

    public AppUser getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUser appUser) {
        this.appUser = appUser;
    }

    public UserGroup getUserGroup() {
        return userGroup;
    }

    /**
     * Takes the group from the given user rather than a group object, so passing null throws
     * NullPointerException.
     */
    public void setUserGroup(AppUser appUser) {
        this.userGroup = appUser.getUserGroup();
    }


    public void pushActivity(Activity atv) {
        mActivitys.add(atv);
        Logs.pjjlog("添加一个");
    }


    public void popActivity(Activity atv) {
        mActivitys.remove(atv);
        Logs.pjjlog("删除一个");
    }


    /**
     * Returns the last pushed activity, or null on an empty stack; unlike getTopActivity it
     * ignores isFinishing.
     */
    public static Activity currentActivity() {
        Activity atv = null;
        if (mActivitys != null && !mActivitys.isEmpty()) {
            atv = mActivitys.get(mActivitys.size() - 1);
        }

        return atv;
    }


    public static void finishCurrentActivity() {
        if (mActivitys != null && !mActivitys.isEmpty()) {
            Activity atv = mActivitys.get(mActivitys.size() - 1);
            finishActivity(atv);
        }

    }


    /**
     * Removes the activity before finishing it, so a later popActivity for the same activity finds
     * nothing to remove; a null activity or an empty stack does nothing.
     */
    public static void finishActivity(Activity atv) {
        if (mActivitys != null && !mActivitys.isEmpty() && atv != null) {
            mActivitys.remove(atv);
            atv.finish();
        }
    }

    /**
     * Matches classes with equals, so subclasses of cls are not finished.
     */
    public static void finishActivity(Class<?> cls) {
        if (mActivitys != null && !mActivitys.isEmpty()) {
            // 遍历副本，finishActivity 会从列表中移除元素
            for (Activity activity : new ArrayList<>(mActivitys)) {
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                }
            }
        }
    }

    /**
     * Finishes the newest num activities and does nothing if fewer than num exist; e.g. with 5
     * entries and num 2, indices 4 and 3 are removed, and the rest of the loop runs with n at 0.
     * Removing the last entry never shifts index i, so the next read stays valid.
     */
    public static void finishTopNumActivity(int num) {
        if (mActivitys != null && !mActivitys.isEmpty() && mActivitys.size() >= num) {//存在于栈中&&栈中activity个数要大于等于目录清除个数时操作
            int n = num;
            for (int i = mActivitys.size() - 1; i >= 0; i--) {
                if (n > 0) {//n大于0 才执行操作
                    finishActivity(mActivitys.get(i));
                    n--;
                }
            }
        }
    }

    /**
     * 查找是否存在某个activity
     */
    public static Activity findActivity(Class<?> cls) {
        // Scans from the bottom, so with several matches the oldest is returned; null when none
        // match.
        Activity targetActivity = null;
        if (mActivitys != null) {
            for (Activity activity : mActivitys) {
                if (activity.getClass().equals(cls)) {
                    targetActivity = activity;
                    break;
                }
            }
        }
        return targetActivity;
    }

    /**
     * 获取栈顶Activity（堆栈中最后一个压入的）
     */
    public Activity getTopActivity() {
        synchronized (mActivitys) {
            int lastIndex = mActivitys.size() - 1;
            if (lastIndex < 0) {
                return null;
            }
            Activity mBaseActivity;
            // A finishing top is skipped in favour of the entry below it, e.g. [A, B] with B
            // finishing gives A; a lone entry is returned even while finishing.
            if (!mActivitys.get(lastIndex).isFinishing())
                mBaseActivity = mActivitys.get(lastIndex);
            else if (lastIndex == 0)
                mBaseActivity = mActivitys.get(0);
            else
                mBaseActivity = mActivitys.get(lastIndex - 1);
            return mBaseActivity;
        }
    }

    /**
     * 获取栈顶Activity的Name信息
     */
    public String getTopActivityName() {
        // Unlike getTopActivity, this names the last entry even if it is finishing.
        synchronized (mActivitys) {
            int lastIndex = mActivitys.size() - 1;
            if (lastIndex < 0) {
                return null;
            }
            Activity mBaseActivity;
            mBaseActivity = mActivitys.get(lastIndex);
            return mBaseActivity.getClass().getName();
        }
    }

    /**
     * 结束所有的activity.
     */
    public static void finishAllActivity() {

        // Finishes every entry and only then clears the list, so the loop never sees its own
        // removals.
        if (mActivitys != null) {
            for (Activity atv : mActivitys) {
                atv.finish();
            }
            mActivitys.clear();
        }
    }


    /**
     * 初始化热修复功能
     */
    private void initHotfix() {
        // Stays "1.0" when the package lookup throws, since that exception is swallowed.
        String appVersion = "1.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setAesKey(null)
                .setEnableDebug(BuildConfig.DEBUG)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        Log.i(TAG, "mode:" + mode + ",code:" + code + ",info:" + info + ",handlePatchVersion:" + handlePatchVersion);
                        if (code == 1) {
                            Log.i(TAG, "表明补丁加载成功:");
                        } else if (code == 12) {
                            Log.i(TAG, "表明新补丁生效需要重启. 开发者可提示用户或者强制重启:");
                            isRelaunch = true;
                            isNotice = true;
                        } else if (code == 13) {
                            // 内部引擎异常, 推荐此时清空本地补丁, 防止失败补丁重复加载:
                            SophixManager.getInstance().cleanPatches();
                            Log.i(TAG, "内部引擎异常, 推荐此时清空本地补丁, 防止失败补丁重复加载:");
                        } else {
                            Log.i(TAG, "其它错误信息, 查看PatchStatus类说明:");
                        }
                    }
                }).initialize();
    }


    /**
     * 结束整个程序运行
     */
    public static void appExit() {

        // Any exception from finishing or killing the process is swallowed.
        try {
            finishAllActivity();
            android.os.Process.killProcess(android.os.Process.myPid());// 必须要放到最后（否则Activity无法finish）
        } catch (Exception e) {

        }
    }


}

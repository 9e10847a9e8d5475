/*
 * Process-wide crash handler: init installs the single instance as the default uncaught exception
 * handler and keeps the previous one. On a crash it builds a report with the time, the device and
 * the stack trace, optionally logs it, and writes it to a timestamped file. It then either
 * relaunches the configured activity and kills the process, or hands the exception to the previous
 * handler. Nothing is recorded unless init has run before the crash.
 */
package com.valmeza.dongpengapp.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 程序崩溃捕获：把异常写入应用 files/crash 目录下的文件，需要时以新任务重新打开指定界面并结束进程；
 * 不重启时交给系统原来的处理器。
 */
public class UncaughtExceptionHandlerImpl implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static UncaughtExceptionHandlerImpl instance;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private boolean mIsDebug;
    private boolean mIsRestartApp;
    private long mRestartTime;
    private Class<?> mRestartActivity;

    /**
     * Lazy singleton; synchronized so that two threads cannot create separate instances.
     */
    public static synchronized UncaughtExceptionHandlerImpl getInstance() {
        if (instance == null) {
            instance = new UncaughtExceptionHandlerImpl();
        }
        return instance;
    }

    /**
     * @param isDebug         是否同时把异常打印到日志
     * @param isRestartApp    崩溃后是否重新打开 restartActivity
     * @param restartTime     重新打开前等待的毫秒数
     * @param restartActivity 重新打开的界面
     */
    public void init(Context context, boolean isDebug, boolean isRestartApp, long restartTime, Class<?> restartActivity) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held for the life of the process.
        mContext = context.getApplicationContext();
        mIsDebug = isDebug;
        mIsRestartApp = isRestartApp;
        mRestartTime = restartTime;
        mRestartActivity = restartActivity;
        // Saved before this handler replaces it, so crashes can still be passed on when no restart
        // is configured.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String report = buildReport(ex);
        if (mIsDebug) {
            Log.e(TAG, report);
        }
        saveReport(report);
        // A restart needs both the flag and an activity class. With neither a restart nor a
        // previous handler, the method just returns after saving the report.
        if (mIsRestartApp && mRestartActivity != null) {
            if (mRestartTime > 0) {
                try {
                    // Sleeps on the crashing thread before relaunching; a restartTime of zero or
                    // less relaunches at once.
                    Thread.sleep(mRestartTime);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and goes on to relaunch straight away.
                    Thread.currentThread().interrupt();
                }
            }
            Intent intent = new Intent(mContext, mRestartActivity);
            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TASK removes the old task's activities, so the app comes back at
            // restartActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
            // On this path the previous handler is never called; killing the process ends the
            // crashed state.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private String buildReport(Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // The time is formatted in the device's default time zone; Locale.CHINA fixes how digits
        // and symbols are written.
        printWriter.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        printWriter.println("device: " + Build.BRAND + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
        // Appends the full stack trace, including its causes.
        ex.printStackTrace(printWriter);
        printWriter.close();
        return writer.toString();
    }

    private void saveReport(String report) {
        File dir = new File(mContext.getFilesDir(), "crash");
        if (!dir.exists()) {
            // The result of mkdirs is ignored; if the directory cannot be created, opening the
            // file fails and the error is only logged.
            dir.mkdirs();
        }
        // Names have one-second resolution, and FileWriter overwrites, so two crashes in the same
        // second leave only the later report.
        String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date()) + ".log";
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(new File(dir, name));
            fileWriter.write(report);
        } catch (IOException e) {
            Log.e(TAG, "save crash report failed", e);
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    Log.e(TAG, "close crash report failed", e);
                }
            }
        }
    }
}

/*
 * Password-reset screen that confirms phone ownership through an SMS code before sending the new
 * password. Tapping "get code" asks the SMS SDK to send a code to a mainland (+86) number. Tapping
 * confirm submits the entered code. The SDK reports both outcomes to one EventHandler, registered
 * while the screen is alive. That handler dismisses the shared progress dialog, shows success or
 * error toasts, and, only after a successful code check, posts the account, hashed password and
 * phone to the reset endpoint. The activity closes once the server accepts.
 */
package com.valmeza.dongpengapp.login.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.OnSendMessageHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.UserInterruptException;
import cn.smssdk.gui.layout.ProgressDialogLayout;
import cn.smssdk.utils.SMSLog;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.HttpUtil;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.util.MD5Util;
import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.UIHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgetPassword extends BaseActivity{
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * Shared between the get-code click, which creates and shows it, and the SMS event handler,
     * which dismisses it; it may be null when the dialog style is unavailable.
     */
    Dialog dialog;
    HttpUtil httpUtil;

    private EventHandler handler;
    private OnSendMessageHandler osmHandler;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);

        initBar();

        // Runtime permissions are requested before the screen is used.
        checkPermission();

        httpUtil=DpApplication.getInstance().getHttpUtilInstance();

        get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_phone.getText().toString().trim().equals("")){
                    Toast.makeText(ForgetPassword.this,"请输入手机号码",Toast.LENGTH_SHORT).show();
                }else {
                    // The factory returns null when the dialog style or layout cannot be found, so
                    // showing it is conditional.
                    dialog = ProgressDialog(ForgetPassword.this);
                    if (dialog != null) {
                        dialog.show();
                    }
                    // The "\\s*" replacement strips every whitespace character, so "138 0013 8000"
                    // is sent as "13800138000".
                    SMSSDK.getVerificationCode("+86",
                            et_phone.getText().toString().trim().replaceAll("\\s*","").trim(),
                            osmHandler);
                }
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_code.getText().toString().trim().equals("")||et_account.getText().toString().trim().equals("")||
                        et_password.getText().toString().trim().equals("")){
                    Toast.makeText(ForgetPassword.this,"请把信息填写完整",Toast.LENGTH_SHORT).show();
                }else {
                    // This only asks the SDK to verify the code; the password is sent later, from
                    // the event handler, once verification succeeds.
                    SMSSDK.submitVerificationCode("+86",et_phone.getText().toString().trim().replaceAll("\\s*","").trim(),et_code.getText().toString().trim());
                }
            }
        });

        // One handler receives both SMS events; the event type and result decide which branch
        // runs.
        handler=new EventHandler(){
            public void afterEvent(final int event, final int result, final Object data){
                // SDK results are routed through UIHandler's callback, where the dialog and toasts
                // are handled.
                UIHandler.sendEmptyMessage(0, new Handler.Callback(){
                    public boolean handleMessage(Message msg){
                        Runnable r=new Runnable(){
                            public void run(){
                                // The progress dialog is closed on every outcome, success or
                                // failure.
                                if (dialog!=null&&dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                if (result == SMSSDK.RESULT_COMPLETE) {
                                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                                        ((Boolean) data).booleanValue();
                                        Toast.makeText(ForgetPassword.this,"验证码发送成功",Toast.LENGTH_SHORT).show();
                                    }else if (event==SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE){
                                        afterVerificationCodeRequested(true);
                                    }
                                } else {
                                    // When the user abandons the get-code step, no error toast is
                                    // shown.
                                    if(event==SMSSDK.EVENT_GET_VERIFICATION_CODE&&data!=null&&(data instanceof UserInterruptException)){
                                        //Ingore.用户已经放弃验证码输入
                                    }
                                    else {
                                        // status stays 0 if the error message is not JSON, which
                                        // leads to the generic network-error text below.
                                        int status = 0;
                                        try {
                                            ((Throwable) data).printStackTrace();
                                            Throwable throwable = (Throwable) data;
                                            JSONObject object = new JSONObject(throwable.getMessage());
                                            String des = object.optString("detail");
                                            status = object.optInt("status");
                                            // A non-empty "detail" from the error JSON is shown
                                            // as-is and ends handling.
                                            if (!TextUtils.isEmpty(des)) {
                                                Toast.makeText(ForgetPassword.this,des,Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }catch (Exception e){
                                            SMSLog.getInstance().w(e);
                                        }
                                        int resId;
                                        // Statuses of 400 or above map to a string resource named
                                        // by the status, for example 468 looks up
                                        // "smssdk_error_desc_468"; anything lower uses the
                                        // network-error string.
                                        if (status >= 400) {
                                            resId = ResHelper.getStringRes(ForgetPassword.this, "smssdk_error_desc_" + status);
                                        } else {
                                            resId = ResHelper.getStringRes(ForgetPassword.this, "smssdk_network_error");
                                        }
                                        // getStringRes gives 0 or less when no such resource
                                        // exists, in which case nothing is shown.
                                        if(resId>0){
                                            Toast.makeText(ForgetPassword.this,resId,Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                            }
                        };
                        // The runnable runs at once, inside the callback.
                        r.run();
                        return false;
                    }
                });
            }
        };
    }

    /**
     * Only needed on API 23 and above. Each missing permission sets its own bit in the request
     * code; for example, missing RECEIVE_SMS and READ_CONTACTS gives 2 | 8 = 10. Nothing is
     * requested when every permission is already granted.
     */
    private void checkPermission() {
        if(Build.VERSION.SDK_INT >= 23) {
            int checkWriteCallLog = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            int checkReceiveSMS = checkSelfPermission(Manifest.permission.RECEIVE_SMS);
            int checkReadSMS = checkSelfPermission(Manifest.permission.READ_SMS);
            int checkReadContacts = checkSelfPermission(Manifest.permission.READ_CONTACTS);
            int checkExternalStorage = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

            int requestCode = 0;
            ArrayList<String> permissions = new ArrayList<String>();
            if(checkWriteCallLog != PackageManager.PERMISSION_GRANTED) {
                requestCode |= 1 << 0;
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if(checkReceiveSMS != PackageManager.PERMISSION_GRANTED) {
                requestCode |= 1 << 1;
                permissions.add(Manifest.permission.RECEIVE_SMS);
            }
            if(checkReadSMS != PackageManager.PERMISSION_GRANTED) {
                requestCode |= 1 << 2;
                permissions.add(Manifest.permission.READ_SMS);
            }
            if(checkReadContacts != PackageManager.PERMISSION_GRANTED) {
                requestCode |= 1 << 3;
                permissions.add(Manifest.permission.READ_CONTACTS);
            }
            if(checkExternalStorage != PackageManager.PERMISSION_GRANTED) {
                requestCode |= 1 << 4;
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if(requestCode > 0) {
                String[] permission = new String[permissions.size()];
                this.requestPermissions(permissions.toArray(permission), requestCode);
            }
        }
    }

    private void initBar() {
        setActionBarVisible(true, false,false);
        setActionbarTitle("修改密码");
        setActionbarRightBtn("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here is paired with unregistration in onDestroy, so SMS events only reach a
        // live screen.
        SMSSDK.registerEventHandler(handler);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(handler);
    }
    /**
     * The "CommonDialog" style is looked up by name at runtime; the method returns null if either
     * the style or the SDK's progress layout is unavailable.
     */
    public final Dialog ProgressDialog(Context context) {
        int resId = ResHelper.getStyleRes(context, "CommonDialog");
        if(resId > 0) {
            Dialog dialog = new Dialog(context, resId);
            LinearLayout rlDialog = ProgressDialogLayout.create(context);
            if(rlDialog != null) {
                dialog.setContentView(rlDialog);
                return dialog;
            }
        }
        return null;
    }
    /**
     * Proceeds only when passed true; the phone number is stripped of whitespace the same way as
     * when the code was requested.
     */
    private void afterVerificationCodeRequested(boolean smart) {
        if(smart){
            sendRequest(et_phone.getText().toString().trim().replaceAll("\\s*",""),et_account.getText().toString().trim(),
                    et_password.getText().toString().trim());
        }
    }
    private void sendRequest(String phone,String account,String password){
        Map<String, Object> params = new HashMap<>();
        params.put("username", account);
        // Only the MD5 hash of the new password is sent, never the plain text.
        params.put("password", MD5Util.getMD5Str(password));
        params.put("phoneNum", phone);

        httpUtil.asyncPostRequest("", ApiConstant.FORGECT_PASSWORD, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String response) {
                Toast.makeText(ForgetPassword.this,"修改密码成功",Toast.LENGTH_SHORT).show();
                // A successful reset closes the screen; on error it stays open and shows the
                // server's message.
                ForgetPassword.this.finish();
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(ForgetPassword.this,message,Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Login screen that takes a username and password, hashes the password and passes both to the
 * presenter. onCreate requests phone-state permission, binds views, fills the username drop-down
 * from names saved in the "account" preferences, writes a fresh device-info record, and logs in at
 * once when the last user's password is stored. clickedLogin stores the typed name and plain
 * password in fields that onLoginSuccess later saves back to preferences before opening
 * MainActivity. A layout listener shrinks the logo margins while the soft keyboard is up.
 */
package com.valmeza.dongpengapp.login.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.valmeza.dongpengapp.BuildConfig;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.login.presenter.LoginPresenter;
import com.valmeza.dongpengapp.login.view.ILoginView;
import com.valmeza.dongpengapp.main.ui.MainActivity;
import com.valmeza.dongpengapp.util.DensityUtil;
import com.valmeza.dongpengapp.util.DeviceInfoUtil;
import com.valmeza.dongpengapp.util.MD5Util;
import com.tencent.bugly.beta.Beta;

import java.util.HashSet;
import java.util.Set;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 登录页面
 */

public class LoginActivity extends BaseMVPActivity<ILoginView,LoginPresenter> implements ILoginView {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and nulled again on unbind, so they
     * are only usable between the two.
     */
    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.et_username)
    AutoCompleteTextView etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.button_clerk)
    Button buttonClerk;
    @BindView(R.id.button_agency)
    Button buttonAgency;
    @BindView(R.id.button_prepay_agency)
    Button buttonPrepayAgency;
    @BindView(R.id.button_prepay_clerk)
    Button buttonPrepayClerk;
    @BindView(R.id.button_order_agency)
    Button buttonOrderAgency;
    @BindView(R.id.button_order_clerk)
    Button buttonOrderClerk;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.iv_visible)
    ImageView ivVisible;
    @BindView(R.id.image_ic)
    ImageView imageIc;

    /**
     * Set by clickedLogin; onLoginSuccess reads it as the name to save.
     */
    private String username;
    /**
     * Holds the trimmed typed password, then its MD5 hash once clickedLogin sends it.
     */
    private String password;
    /**
     * The plain trimmed password kept in clickedLogin, saved under the username on success so it
     * can refill the password box.
     */
    private String successPassword;
    /**
     * The "account" file holds a "userName" set of past users, a "current" entry for the last
     * user, and one entry per username mapping to its password.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences deviceSharedPreferences;
    private Set<String> userName;
    String[] userNames;

    private int keyHeight = 0;//软键盘高度
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runtime permission requests exist only from API 23; code 100 routes the answer to the
        // annotated methods below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.needPermission(this, 100, new String[] {
                    Manifest.permission.READ_PHONE_STATE,


            });
        }

        setContentView(R.layout.activity_login_main);
        ButterKnife.bind(this);

        if (BuildConfig.DEBUG_MODE){
            btnLogin.setText("登录（测试版）");
        }

        /**
         * 版本更新
         */
        Beta.checkUpgrade();

        comActionbar.setVisibility(View.GONE);
        initBar();

        //获取userName的值
        sharedPreferences = getSharedPreferences("account",0);
        // The set returned here must not be modified, which is why onLoginSuccess copies it before
        // adding.
        userName= sharedPreferences.getStringSet("userName",new HashSet<String>());
        // The array follows the set's iteration order, not sorted; an empty set gives an empty
        // array and an empty drop-down.
        userNames=new String[userName.size()];//将获取到的字符串数组取出并清除重复项
        int i=0;
        for (String s : userName) {
            userNames[i]=s;
            i++;
        }

        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,R.layout.item_auto_text,userNames);
        etUsername.setAdapter(adapter);
        // Choosing a suggested name fills its stored password, or an empty box if none is saved.
        etUsername.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 指向过滤后的下拉列表
                String password=sharedPreferences.getString((String) parent.getItemAtPosition(position),"");//获取密码
                etPassword.setText(password);
            }
        });

/**
 * 将设备信息保存到文件中
 */
        deviceSharedPreferences = getSharedPreferences("deviceInfo",0);
        SharedPreferences.Editor deviceEditor = deviceSharedPreferences.edit();
        // Clearing first means keys from a previous run are not left next to the new values.
        deviceEditor.clear();
        TelephonyManager tm = (TelephonyManager)this.getSystemService(TELEPHONY_SERVICE);
        try {
            deviceEditor.putString("network", DeviceInfoUtil.getAPNType(this));
            deviceEditor.putString("netIP", DpApplication.NetIP);
            deviceEditor.putString("localIP", DeviceInfoUtil.getIPAddress(this));
            deviceEditor.putString("phoneBrand", android.os.Build.BRAND);
            deviceEditor.putString("phoneModel", android.os.Build.MODEL);
            deviceEditor.putString("bulidVersion", android.os.Build.VERSION.RELEASE);
            String deviceId = null;
            try {
                // The check runs now, so it reflects the current grant state rather than the
                // answer to the request above; if not granted or the call throws, deviceId stays
                // null.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    deviceId = tm.getDeviceId();
                }
            }catch (Exception e){

            }
            deviceEditor.putString("deviceId", deviceId);
            deviceEditor.commit();

        }catch (Exception e){
            e.printStackTrace();
        }


        // Auto-login: the last user's name is filled in and, when a password is stored for it,
        // clickedLogin runs immediately.
        if (userNames != null && userNames.length > 0){

            //读取保存数据
            username = sharedPreferences.getString("current","");//获取当前用户名
            etUsername.setText(username);
            password=sharedPreferences.getString(username,"");//获取密码
            etPassword.setText(password);
            if (!"".equals(password)){
                clickedLogin();
            }
        }

        /**
         * 监听软键盘弹出导致界面布局变化
         *
         */
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                layout.getWindowVisibleDisplayFrame(r);
                int screenHeight = layout.getRootView().getHeight();
                // Height hidden below the visible frame; above 200 px it is taken as the keyboard
                // being open. Example: root 1920, r.bottom 1100 gives 820, so the compact margins
                // apply.
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 200)
                {
                    // Copies only width and height from the current params and then sets new
                    // margins: 10 dp/20 dp with keyboard, 80 dp/50 dp without.
                    LinearLayout.LayoutParams p= new LinearLayout.LayoutParams(imageIc.getLayoutParams());
                    p.setMargins(0, DensityUtil.dip2Px(LoginActivity.this, 10), 0,  DensityUtil.dip2Px(LoginActivity.this, 20));
                    imageIc.setLayoutParams(p);
                }
                else
                {

                    LinearLayout.LayoutParams p= new LinearLayout.LayoutParams(imageIc.getLayoutParams());
                    p.setMargins(0, DensityUtil.dip2Px(LoginActivity.this, 80), 0, DensityUtil.dip2Px(LoginActivity.this, 50));
                    imageIc.setLayoutParams(p);
                }
            }
        });
    }

    private void initBar() {
        setActionBarVisible(true,false,true);
        setActionbarTitle("登录");
        setActionbarRightBtn("");

    }

    @Override
    @NonNull
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void startIntent(String intentName, Bundle bundle) {
        // Always opens MainActivity, copying the bundle's extras only when a bundle is given.
        Intent intent = new Intent(LoginActivity.this,MainActivity.class);
        if (bundle != null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onLoginSuccess() {

        //登录成功刷新界面
        makeText("登录成功");
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // A new HashSet copy is needed because the preference set may not be changed in place;
        // adding an existing name leaves it unchanged.
        userName = new HashSet<String>(sharedPreferences.getStringSet("userName",new HashSet<String>()));
        userName.add(username);                          //将用户名保存到set中
        // Relies on username and successPassword set by the clickedLogin that started this login.
        editor.putString("current",username);
        editor.putStringSet("userName",userName);
        editor.putString(username,successPassword);
        // commit writes synchronously, so the data is stored before this activity finishes.
        editor.commit();
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }


    @OnClick(R.id.iv_visible)
    public void setVisible(){
        // The tag toggles between "visible" and "invisible"; any value other than "invisible"
        // switches to the hidden state.
        if(ivVisible.getTag().equals("invisible")){
            ivVisible.setTag("visible");
            ivVisible.setImageResource(R.mipmap.ic_visible);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            ivVisible.setTag("invisible");
            ivVisible.setImageResource(R.mipmap.ic_invisible);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.i_forget)
    public void i_forget(){
        Intent intent = new Intent(LoginActivity.this, ForgetPassword.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_login)
    public void clickedLogin(){
        // Values are trimmed before both the empty checks and saving, so surrounding spaces never
        // reach the presenter.
        username = etUsername.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        if (StringUtils.isTrimEmpty(username)){
            makeText("请输入用户名");
            return;
        }
        if (StringUtils.isTrimEmpty(password)){
            makeText("请输入密码");
            return;
        }
        successPassword=password;
        // Only the hash goes to the presenter; the plain value stays in successPassword for saving
        // on success.
        password = MD5Util.getMD5Str(password);
        mPresenter.login(username, password);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated for the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSuccessSomething() {
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        makeText("需要访问你的设备信息，请在“系统设置”或授权对话框中允许“获取手机信息”权限");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes every activity tracked by the application, then the default handling still
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            DpApplication.finishAllActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
}

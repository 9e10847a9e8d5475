/*
 * Extends an EditText for scanner-style input. An optional watcher fires a scan callback when the
 * text ends in a newline. An optional key listener reports the text on each key release. Pressing
 * Enter moves focus to a configured next field before the input method handles the key.
 */
package com.valmeza.dongpengapp.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.valmeza.dongpengapp.util.ComUtil;

/**
 * 带有数字键盘 输入回车后 直接搜索
 */
public class TEditText extends AppCompatEditText {

    /**
     * Field that takes focus on Enter; while it is null, Enter does not move focus.
     */
    private EditText nextFocusEdt;

    public TEditText(Context context) {
        super(context);
    }

    public TEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnScanListener {

        void onScan(View v, String text);
    }

    public interface OnInputNextListener {

        void onInputNext(String text, EditText nextEdt);
    }

    public void setNextFocusEdt(EditText nextFocusEdt){
        this.nextFocusEdt = nextFocusEdt;
    }

    /**
     * Runs the same focus steps as onKeyPreIme, but for the field passed in, and can be called
     * directly.
     */
    public void nextFocusEdt(EditText nextFocusEdt){
        if(nextFocusEdt != null){
            nextFocusEdt.setFocusable(true);
            nextFocusEdt.setFocusableInTouchMode(true);
            nextFocusEdt.requestFocus();
        }
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher){
        super.addTextChangedListener(watcher);
    }

    /**
     * 带有数字键盘 输入回车后 直接搜索
     */
    public void addScanListener(final OnScanListener listener){
        super.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String Scan = s.toString();
                // Matches only when the text ends in a line feed and has no earlier newline, since
                // . does not match line breaks: "12345\n" matches and is reported as "12345",
                // while "a\nb\n" does not.
                if (Scan.toString().matches("^.*\\n$")) {
                    // setText runs this watcher again with the trimmed text, which no longer ends
                    // in a newline, so the callback fires once per scan.
                    setText(Scan.trim());
                    // Selecting all the text lets the next scan overwrite it.
                    selectAll();
                    // The scan callback is skipped whenever ComUtil.isFastClick returns true.
                    if(!ComUtil.isFastClick()) {
                        listener.onScan(TEditText.this, Scan.trim());
                    }
                }
            }
        });
    }

    /**
     * 按键抬起时 回调当前输入内容和下一个输入框
     */
    public void setInputNextListener(final EditText nextEdt, final OnInputNextListener listener){
        // Replaces any earlier key listener on this view. Returning false leaves the key
        // unconsumed, so it is still handled normally.
        super.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_UP) {
                    // v is the view this listener is attached to, so the cast holds.
                    EditText edt = (EditText)v;
                    listener.onInputNext(edt.getText().toString(), nextEdt);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Acts only on Enter key down. The event still goes to super, so it is not consumed here.
        if(keyCode == KeyEvent.KEYCODE_ENTER) {
            if(event.getAction() == KeyEvent.ACTION_DOWN){
                if(nextFocusEdt != null) {
                    nextFocusEdt.setFocusable(true);
                    nextFocusEdt.setFocusableInTouchMode(true);
                    nextFocusEdt.requestFocus();
                }
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

}

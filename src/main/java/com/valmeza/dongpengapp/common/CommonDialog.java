/*
 * A confirmation dialog whose text and listener are fixed at construction. onCreate sets the
 * layout, fills in the text and sends both buttons to this class's onClick, which tells them apart
 * by view id.
 */
package com.valmeza.dongpengapp.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valmeza.dongpengapp.R;

/**
 * 确认对话框：显示提示内容，“确定”回调 onClick(dialog, true)（由调用方关闭），
 * “取消”关闭对话框并回调 onClick(dialog, false)。
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    private String content;
    private OnCloseListener listener;

    public CommonDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Taps outside the dialog are ignored, so the listener is told about the two button
        // presses but not about other ways the dialog may close.
        setCanceledOnTouchOutside(false);
        TextView contentTv = (TextView) findViewById(R.id.dialog_content);
        contentTv.setText(content);
        findViewById(R.id.dialog_submit).setOnClickListener(this);
        findViewById(R.id.dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_submit) {
            // With a null listener, submit does nothing visible, because nothing on this path
            // closes the dialog.
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else if (v.getId() == R.id.dialog_cancel) {
            // Dismiss runs before the callback, so on cancel the listener gets a dialog that is
            // already closed.
            dismiss();
            if (listener != null) {
                listener.onClick(this, false);
            }
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}

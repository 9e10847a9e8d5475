/*
 * Renders comments as one TextView row each. setDatas clears and rebuilds the rows. getView
 * composes each row's spanned text and binds click and long-click handlers that report the row's
 * index in the list passed to setDatas. Names are coloured with R.color.dpshow_name through
 * ForegroundColorSpan, and the rest of the text is black. Listeners are read at tap time, so they
 * can be set before or after setDatas.
 */
package com.valmeza.dongpengapp.widget.dpShowView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.dp_show.bean.IndexBean;

import java.util.List;

/**
 * 晒图下的评论列表：每条评论一行（第 i 个子 view 即第 i 条评论），"甲: 内容" 或 "甲 回复 乙: 内容"
 */
public class CommentListView extends LinearLayout {

    /**
     * Optional; a tap with no listener set does nothing.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setDatas(List<IndexBean.CommentListBean> datas) {
        // Every call replaces all rows; null leaves the view empty.
        removeAllViews();
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            addView(getView(i, datas.get(i)));
        }
    }

    /**
     * position is captured per row so each handler reports its own index.
     */
    private View getView(final int position, IndexBean.CommentListBean bean) {
        int nameColor = ContextCompat.getColor(getContext(), R.color.dpshow_name);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, bean.getCommentatorName(), nameColor);
        String replyName = bean.getSecondCommentatorName();
        // Only a non-empty second name adds the reply part; e.g. A, B and "hi" give "A 回复 B: hi"
        // with A and B coloured.
        if (replyName != null && replyName.length() > 0) {
            builder.append(" 回复 ");
            appendName(builder, replyName, nameColor);
        }
        builder.append(": ");
        if (bean.getContent() != null) {
            builder.append(bean.getContent());
        }
        TextView textView = new TextView(getContext());
        textView.setText(builder);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        // 3 dp of top and bottom padding, truncated to whole pixels.
        int pad = (int) (3 * getResources().getDisplayMetrics().density);
        textView.setPadding(0, pad, 0, pad);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        textView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press counts as handled only when a listener exists; otherwise
                // returning false lets it go on to normal handling.
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position);
                    return true;
                }
                return false;
            }
        });
        return textView;
    }

    private void appendName(SpannableStringBuilder builder, String name, int color) {
        // The span covers exactly the appended characters, from the length before the append to
        // the length after it.
        int start = builder.length();
        builder.append(name == null ? "" : name);
        // EXCLUSIVE_EXCLUSIVE keeps text appended later, such as " 回复 " or ": ", out of the name
        // colour.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnItemClickListener {
        void onItemClick(int commentPosition);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int commentPosition);
    }
}

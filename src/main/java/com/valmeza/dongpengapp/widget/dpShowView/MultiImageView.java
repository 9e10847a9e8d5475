/*
 * Lays photos out as vertical rows of horizontal LinearLayouts whose cells share the width by
 * equal weight. setList picks the column count, builds rows and cells, and hands each filled cell
 * to createImageView. That method makes a RatioImageView whose height follows its width, wires its
 * click to report the photo's index, and loads the URL with Glide. Each setList call discards the
 * earlier rows.
 */
package com.valmeza.dongpengapp.widget.dpShowView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.dp_show.bean.PhotoInfo;

import java.util.List;

/**
 * 晒图的图片：一张时按图片宽高比铺满一行，四张时两列，其余每行三张的正方形格子
 */
public class MultiImageView extends LinearLayout {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Space between rows and between cells: 3 dp in pixels, truncated.
     */
    private int gap;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gap = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setList(List<PhotoInfo> lists) {
        removeAllViews();
        // Null or empty lists leave the view blank.
        if (lists == null || lists.isEmpty()) {
            return;
        }
        // E.g. 4 photos give 2 columns and 2 rows; 5 give 3 columns and (5 + 2) / 3 = 2 rows, the
        // second holding photos 3 and 4 and one blank cell.
        int columns = lists.size() == 1 ? 1 : (lists.size() == 4 ? 2 : 3);
        int rows = (lists.size() + columns - 1) / columns;
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Gaps go only between rows and between cells, never at the outer edges.
            rowParams.topMargin = r == 0 ? 0 : gap;
            addView(row, rowParams);
            for (int c = 0; c < columns; c++) {
                int position = r * columns + c;
                // Zero width with weight 1 splits the row equally among its cells.
                LayoutParams cellParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                cellParams.leftMargin = c == 0 ? 0 : gap;
                if (position < lists.size()) {
                    row.addView(createImageView(lists.get(position), position, columns == 1), cellParams);
                } else {
                    // 空位占住宽度，保持格子大小一致
                    row.addView(new View(getContext()), cellParams);
                }
            }
        }
    }

    private ImageView createImageView(PhotoInfo photoInfo, final int position, boolean single) {
        RatioImageView imageView = new RatioImageView(getContext());
        // A single photo keeps its own shape, e.g. w 400 and h 300 give 0.75. A width of 0 or
        // less, and every photo in a grid, use 1, a square.
        imageView.ratio = single && photoInfo.w > 0 ? (float) photoInfo.h / photoInfo.w : 1f;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        // Glide caches on disk, shows a flat colour while loading and a fallback image on failure,
        // and crops the image to fill the cell.
        Glide.with(getContext()).load(photoInfo.url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.bg_no_photo)
                .error(R.mipmap.im_pub_no_image)
                .centerCrop()
                .into(imageView);
        return imageView;
    }

    /**
     * 高度 = 宽度 × ratio
     */
    private static class RatioImageView extends ImageView {
        float ratio = 1f;

        RatioImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The width comes from the weighted cell and the height spec is ignored, e.g. width
            // 900 with ratio 0.75 measures 900 × 675.
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

/*
 * Customizes the GSY standard video player. Full-screen and normal mode inflate different layouts,
 * and in full screen the start button shows the same play image whatever the state; normal mode
 * keeps the base class styling.
 */
package com.valmeza.dongpengapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valmeza.dongpengapp.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 示例视频自定义控件
 */

public
class LandLayoutVideo extends StandardGSYVideoPlayer {

    public ImageView back;

    public LandLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The full-screen flag picks the layout, so the land layout is used only when the player
        // is full screen.
        return mIfCurrentIsFullscreen ? R.layout.sample_video_land : R.layout.sample_video_normal;
    }

    @Override
    protected void updateStartImage() {
        // back is looked up again on each update; it is null until the first call, and also when
        // the current layout has no view with this id.
        back = (ImageView)findViewById(R.id.back);
        //这里修改播放或者按钮的样式
        if (mIfCurrentIsFullscreen) {
            if (mStartButton instanceof ImageView) {
                ImageView imageView = (ImageView) mStartButton;
                // Every branch sets the same play image, so states 2 and 7 look the same as any
                // other state.
                if (mCurrentState == 2) {
                    imageView.setImageResource(R.mipmap.play);
                } else if (mCurrentState == 7) {
                    imageView.setImageResource(R.mipmap.play);
                } else {
                    imageView.setImageResource(R.mipmap.play);
                }
            }
        } else {
            // Outside full screen, the base class chooses the start image.
            super.updateStartImage();
        }
    }

}

/*
 * Shows the ranking menu with four entries. Each click opens RankListActivity with a type string
 * in the "type" extra, and RankListActivity uses that string to pick its ranking query and title.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity;

public class RankActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        // Binding must follow setContentView, so that the four entry views exist when their clicks
        // are wired.
        ButterKnife.bind(this);
        setActionBarVisible(true, false, false);
        setActionbarTitle("排行榜");
    }

    @OnClick(R.id.like_top)
    void like_top() {
        Intent intent = new Intent(RankActivity.this, RankListActivity.class);
        intent.putExtra("type", "最赞用户");
        startActivity(intent);
    }

    @OnClick(R.id.hard_top)
    void hard_top() {
        Intent intent = new Intent(RankActivity.this, RankListActivity.class);
        intent.putExtra("type", "最勤劳用户");
        startActivity(intent);
    }

    /**
     * RankListActivity matches the other three literals exactly and sends every other value, this
     * one included, to its share ranking query.
     */
    @OnClick(R.id.share_top)
    void share_top() {
        Intent intent = new Intent(RankActivity.this, RankListActivity.class);
        intent.putExtra("type", "分享");
        startActivity(intent);
    }

    @OnClick(R.id.collect_top)
    void collect_top() {
        Intent intent = new Intent(RankActivity.this, RankListActivity.class);
        intent.putExtra("type", "收藏");
        startActivity(intent);
    }
}

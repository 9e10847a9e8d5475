/*
 * Reuses the clue completion statistics screen, changing only its action bar setup and title for
 * physical orders.
 */
package com.valmeza.dongpengapp.order.ui;

import com.valmeza.dongpengapp.clue.ui.ClueCompleteStatisticsActivity;

/**
 *  实物订单完成统计
 */
public class OrderStatisticActivity extends ClueCompleteStatisticsActivity {

    @Override
    protected void initActionBar() {
        setActionbarTitle("实物订单完成统计");
        setActionBarVisible(true, false, false);
    }
}

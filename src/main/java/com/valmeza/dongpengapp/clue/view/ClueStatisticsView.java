/*
 * Two pairs of callbacks: a total query reports success as a raw string, and a search reports
 * success as parsed Clue objects. Each pair also has a failure variant that carries a message.
 */
package com.valmeza.dongpengapp.clue.view;

import com.valmeza.dongpengapp.base.IBaseView;
import com.valmeza.dongpengapp.clue.model.Clue;

import java.util.List;

public interface ClueStatisticsView extends IBaseView{
    void onSearchTotalSuccess(String response);

    void onSearchTotalFail(String msg);

    void onSearchSuccess(List<Clue> datas);

    void onSearchFail(String msg);
}

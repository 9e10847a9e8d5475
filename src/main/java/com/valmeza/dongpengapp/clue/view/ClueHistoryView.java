/*
 * Adds no methods to IBaseView, so implementers need only its inherited callbacks.
 */
package com.valmeza.dongpengapp.clue.view;

import com.valmeza.dongpengapp.base.IBaseView;

public interface ClueHistoryView extends IBaseView{

}

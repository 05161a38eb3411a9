/*
 * Callbacks to show or hide a floating button, each given the scroll delta.
 */
package com.android.project.ui.main.team.manage.util;

public interface PictureSortScrollListener {
   //显示
   void onFABShow(int dy);
   //隐藏
   void onFABHide(int dy);
}

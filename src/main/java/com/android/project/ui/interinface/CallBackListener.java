/*
 * Declares a one-method callback that hands a boolean result to its implementer.
 */
package com.android.project.ui.interinface;

public interface CallBackListener {
  void callBack(boolean b);
}

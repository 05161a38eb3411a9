/*
 * Keeps an on/off setting in SharedPreferences as a long value of 1 or 0 and updates a switch icon
 * and two image views from it. The views are visible only when the stored setting is on and the
 * static isYuandaoJinWei flag is set. setIsYuandaoJinWei sets that flag from a coordinates type
 * string and refreshes the views. The flag and select live in static fields, so all callers share
 * them for the life of the process.
 */
package com.android.project.ui.util;

import android.view.View;
import android.widget.ImageView;

import com.android.project.R;
import com.android.project.util.SharedPreferencesUtil;

public class XianChangPaiZhaoUtil {
    public final static String KEY_XIANCHANGPAIZHAO = "key_xianchangpaizhao";
    public static boolean isYuandaoJinWei = false;
    /**
     * select is the default read when no value is stored. At 0 the setting starts off.
     */
    public static int select = 0;

    public static void clickSwitchbtn(ImageView switchbtnIV) {
        // The stored value is toggled first and the icon redrawn afterwards, so the icon reflects
        // the new state.
        setShowXianChangPaiZhao(!isShowXianChangPaiZhao());
        initSwitchbtn(switchbtnIV);
    }

    public static void initSwitchbtn(ImageView switchbtnIV) {
        if (isShowXianChangPaiZhao()) {
            switchbtnIV.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            switchbtnIV.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
    }

    public static void initViewShow(ImageView titleIv, ImageView fengeIV) {
        if (isLoadXianchangPaiZhao()) {
            titleIv.setVisibility(View.VISIBLE);
            // fengeIV may be null and is then skipped, while titleIv is required.
            if (fengeIV != null) {
                fengeIV.setVisibility(View.VISIBLE);
            }
        } else {
            titleIv.setVisibility(View.GONE);
            if (fengeIV != null) {
                fengeIV.setVisibility(View.GONE);
            }
        }
    }

    public static boolean isLoadXianchangPaiZhao() {
        // Example: coordinatesType "Coordinates" with a stored 1 gives true. Any other type, or a
        // stored 0, gives false.
        return isYuandaoJinWei && isShowXianChangPaiZhao();
    }

    public static boolean isShowXianChangPaiZhao() {
        int xianchangpaizhaoInt = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_XIANCHANGPAIZHAO, select);
        // Any nonzero stored value counts as on, not only the 1 written by
        // setShowXianChangPaiZhao.
        return xianchangpaizhaoInt != 0;
    }

    public static void setIsYuandaoJinWei(ImageView titleIv, ImageView fengeIV, String coordinatesType) {
        if ("Coordinates".equals(coordinatesType)) {
            isYuandaoJinWei = true;
        } else {
            isYuandaoJinWei = false;
        }
        initViewShow(titleIv, fengeIV);
    }

    public static void setShowXianChangPaiZhao(boolean isShow) {
        int save = 0;
        if (isShow) {
            save = 1;
            SharedPreferencesUtil.getInstance().setLongValue(KEY_XIANCHANGPAIZHAO, save);
        } else {
            save = 0;
            SharedPreferencesUtil.getInstance().setLongValue(KEY_XIANCHANGPAIZHAO, save);
        }
    }

}

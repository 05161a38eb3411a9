/*
 * Keeps the signed-in user's profile in SharedPreferences and mirrors it into one shared cached
 * UserBean, reached through getInstance(). Each setter writes preference keys first and then calls
 * getUserBean, which rebuilds the cached bean from those keys, or sets it to null when the stored
 * token is empty. Being logged in simply means a non-empty token is stored, and the membership
 * checks read isSuperPunch and vipLevel from the cached bean. Each reload that finds a token also
 * re-syncs the push account through pushInitUserId.
 */
package com.android.project.ui.main.team.login;

import android.text.TextUtils;
import android.util.Log;

import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

// 用户信息管理类   (单例类)
public class UserInfo {

  /**
   * Cached copy of the stored profile, where null means logged out or not yet loaded. isLogin
   * fills it lazily, getUserBean refreshes it after each write, and pushInitUserId reads it
   * directly.
   */
  public UserBean userBean;

  // 绑定微信
  public static String KEY_ISBINDWECHAT = "key_isbindWechat";
  // 手机号码
  public static String KEY_MOBILE = "key_mobile";
  // 昵称
  public static String KEY_NICKNAME = "key_nickName";
  // 会员id
  public static String KEY_ID = "key_id";
  // 会员头像地址
  public static String KEY_PORTRAIT = "key_portrait";
  // 邀请码
  public static String KEY_INVITATIONCODE = "key_invitationCode";
  /**
   * Session token. getUserBean treats an empty value as logged out, so writing "" here ends the
   * session on the next reload.
   */
  public static String KEY_TOKEN = "key_token";
  public static String KEY_SAVELOCALIMAGE = "key_saveLocalImage";
  public static String KEY_ISSUPERPUNCH = "key_isSuperPunch";
  /**
   * Read with a default of 1 when the key is absent, while logoOut writes 0. The VIP checks
   * compare it with 0 and 2.
   */
  public static String KEY_VIPLEVEL = "key_viplevel";
  public static String KEY_VALIDITYTIME = "key_validityTime";
  public static String KEY_TEAMSIZE = "key_teamsize";
  // 限制
  public static String KEY_USERLIMITNUM = "key_userlimitNum";
  // 预警
  public static String KEY_USERWARNINGNUM = "key_userwarningNum";
  // 已使用
  public static String KEY_USERUPLOADNUM = "key_useruploadNum";

  // 单例
  public final static UserInfo userManager = new UserInfo();

  public static UserInfo getInstance() {
    return userManager;
  }


  /**
   * Rebuilds userBean from preferences. An empty token sets the cache to null and returns null.
   * Otherwise it keeps the existing bean object, overwrites every field and calls pushInitUserId.
   * Missing keys fall back to saveLocalImage 1, vipLevel 1 and 0 for the other numbers. Because
   * the same object is reused, any holder of the reference sees the new values.
   */
  private UserBean getUserBean() {
    String token = SharedPreferencesUtil.getInstance().getValue(KEY_TOKEN);

    if (TextUtils.isEmpty(token)) {
      userBean = null;
    } else {
      if (userBean == null) {
        userBean = new UserBean();
      }

      userBean.isbindWechat =
        SharedPreferencesUtil.getInstance().getBoolenValue(KEY_ISBINDWECHAT);
      userBean.mobile = SharedPreferencesUtil.getInstance().getValue(KEY_MOBILE);
      userBean.nickname = SharedPreferencesUtil.getInstance().getValue(KEY_NICKNAME);
      userBean.id = SharedPreferencesUtil.getInstance().getValue(KEY_ID);
      userBean.portrait = SharedPreferencesUtil.getInstance().getValue(KEY_PORTRAIT);
      userBean.invitationCode =
        SharedPreferencesUtil.getInstance().getValue(KEY_INVITATIONCODE);
      userBean.token = SharedPreferencesUtil.getInstance().getValue(KEY_TOKEN);
      userBean.teamSize =
        SharedPreferencesUtil.getInstance().getIntValue(KEY_TEAMSIZE, 0);

      userBean.saveLocalImage =
        SharedPreferencesUtil.getInstance().getIntValue(KEY_SAVELOCALIMAGE, 1);
      userBean.isSuperPunch =
        SharedPreferencesUtil.getInstance().getIntValue(KEY_ISSUPERPUNCH, 0);

      userBean.vipLevel =
        SharedPreferencesUtil.getInstance().getIntValue(UserInfo.KEY_VIPLEVEL, 1);
      userBean.validityTime =
        SharedPreferencesUtil.getInstance().getLongValue(UserInfo.KEY_VALIDITYTIME, 0);

      userBean.limitNum = SharedPreferencesUtil.getInstance().getIntValue(UserInfo.KEY_USERLIMITNUM, 0);
      userBean.warningNum = SharedPreferencesUtil.getInstance().getIntValue(UserInfo.KEY_USERWARNINGNUM, 0);
      userBean.uploadNum = SharedPreferencesUtil.getInstance().getIntValue(UserInfo.KEY_USERUPLOADNUM, 0);

      // userBean is already non-null here, so the isLogin call inside pushInitUserId returns true
      // without calling back into getUserBean.
      pushInitUserId();
    }

    return userBean;
  }

  /**
   * Empty input is ignored, so this cannot clear the mobile number. Otherwise it stores the number
   * and reloads the cache.
   */
  public void bindUserMobel(String mobel) {

    if (TextUtils.isEmpty(mobel)) return;

    SharedPreferencesUtil.getInstance().setValue(UserInfo.KEY_MOBILE, mobel);

    getUserBean();
  }

  /**
   * True only for a logged-in user with a non-zero isSuperPunch and vipLevel 0. For example,
   * isSuperPunch 1 with vipLevel 0 gives true, and with vipLevel 1 gives false.
   */
  public boolean isFreeADsVip() {

    if (!isLogin()) {
      return false;
    } else {

      if (userBean == null) {
        return false;
      }

      if (userBean.isSuperPunch == 0) {
        return false;
      } else {
        return userBean.vipLevel == 0;
      }
    }
  }

  /**
   * Same gating as isFreeADsVip, but it requires vipLevel 2.
   */
  public boolean isGaojiVip() {

    if (!isLogin()) {
      return false;
    } else {

      if (userBean == null) {
        return false;
      }

      if (userBean.isSuperPunch == 0) {
        return false;
      } else {
        return userBean.vipLevel == 2;
      }
    }
  }

  /**
   * Loads from preferences only when the cache is null. A non-null cache is returned as is, so a
   * token changed through setUserToken or setUserTokenEmpty is not seen here until something calls
   * getUserBean.
   */
  public boolean isLogin() {
    if (userBean == null) {
      userBean = getUserBean();
    }
    return userBean != null;
  }


  /**
   * Ads stay on unless the user is logged in with isSuperPunch exactly 1. Any other value, such as
   * 2, still shows them, whereas the VIP checks accept any non-zero isSuperPunch.
   */
  public boolean isShowAdvert() {

    if (!isLogin()) {
      return true;
    } else {

      if (userBean == null) {
        return true;
      }

      if (userBean.isSuperPunch != 1) {
        return true;
      }

    }

    return false;
  }

  /**
   * Requires login, a non-zero isSuperPunch and a vipLevel other than 0, so vipLevel 1 and 2 both
   * pass. Among super users this is the opposite of isFreeADsVip.
   */
  public boolean isSuperpunch() {

    if (!isLogin()) {
      return false;
    } else {

      if (userBean == null) {
        return false;
      }

      if (userBean.isSuperPunch == 0) {
        return false;
      } else {
        return userBean.vipLevel != 0;
      }
    }
  }

  /**
   * Resets the stored profile to defaults, and the empty token makes the following getUserBean
   * leave the cache null. Team size and the limit, warning and upload counters are not touched.
   */
  public void logoOut() {

    SharedPreferencesUtil.getInstance().setBoolenValue(KEY_ISBINDWECHAT,
      false);
    SharedPreferencesUtil.getInstance().setValue(KEY_MOBILE, "");
    SharedPreferencesUtil.getInstance().setValue(KEY_NICKNAME, "");
    SharedPreferencesUtil.getInstance().setValue(KEY_ID, "");
    SharedPreferencesUtil.getInstance().setValue(KEY_PORTRAIT, "");
    SharedPreferencesUtil.getInstance().setValue(KEY_INVITATIONCODE, "");
    SharedPreferencesUtil.getInstance().setValue(KEY_TOKEN, "");

    SharedPreferencesUtil.getInstance().setIntValue(KEY_SAVELOCALIMAGE, 1);
    SharedPreferencesUtil.getInstance().setIntValue(KEY_ISSUPERPUNCH, 0);
    SharedPreferencesUtil.getInstance().setIntValue(KEY_VIPLEVEL, 0);
    SharedPreferencesUtil.getInstance().setLongValue(KEY_VALIDITYTIME, 0);

    userBean = null;

    getUserBean();
  }

  /**
   * Runs on every reload that finds a token. With the team push setting on, it asks the push SDK
   * to clear bound accounts and append userBean.id. With it off, it cancels shown notifications,
   * removes the id's tag and account, and clears all accounts and tags. A thrown Exception is
   * swallowed, so it never reaches the profile setter that triggered the reload.
   */
  public void pushInitUserId() {

    if (!isLogin()) return;

    boolean teamNewPushShow = CameraSetUtil.isTeamNewPushShow();

    Log.e("XGPushManager", "getUserBean: userBean.id == " + userBean.id +
      "， " + teamNewPushShow);

    try {

      if (teamNewPushShow) {

        XGPushManager.clearAndAppendAccount(BaseApplication.getInstance()
          , userBean.id, XGPushManager.AccountType.UNKNOWN.getValue(),
          new XGIOperateCallback() {

            @Override
            public void onFail(Object o, int i, String s) {
              Log.e("XGPushManager", "onFail i == " + i + ", " + s);
            }

            @Override
            public void onSuccess(Object o, int i) {
              Log.e("XGPushManager", "onSuccess i == " + i + ", " + o);
            }
          });
      } else {

        XGPushManager.cancelAllNotifaction(BaseApplication.getInstance());

        XGPushManager.delTag(BaseApplication.getInstance(), userBean.id);
        XGPushManager.delAccount(BaseApplication.getInstance(), userBean.id);
        XGPushManager.clearAccounts(BaseApplication.getInstance());
        XGPushManager.clearTags(BaseApplication.getInstance(), userBean.id);
      }

    } catch (Exception ignored) {
    }
  }


  /**
   * Full login: the profile is saved and the cache reloaded before team watermark data is
   * initialised. A null content does nothing.
   */
  public void setLoginUser(LogonBean.Content content) {

    if (content == null) return;

    setUserInfo(content);

    WMTeamDataUtil.instance().initData();
  }

  /**
   * Writes every field of the server response and then reloads the cache. content.superGrad is
   * stored under the vipLevel key and content.haveTeam under the team size key.
   */
  public void setUserInfo(LogonBean.Content content) {

    if (content == null) return;

    SharedPreferencesUtil.getInstance().setBoolenValue(KEY_ISBINDWECHAT,
      content.isbindWechat);
    SharedPreferencesUtil.getInstance().setValue(KEY_MOBILE, content.mobile);
    SharedPreferencesUtil.getInstance().setValue(KEY_NICKNAME, content.nickname);
    SharedPreferencesUtil.getInstance().setValue(KEY_ID, content.id);
    SharedPreferencesUtil.getInstance().setValue(KEY_PORTRAIT, content.portrait);
    SharedPreferencesUtil.getInstance().setValue(KEY_INVITATIONCODE,
      content.invitationCode);
    SharedPreferencesUtil.getInstance().setValue(KEY_TOKEN, content.token);

    SharedPreferencesUtil.getInstance().setIntValue(KEY_SAVELOCALIMAGE,
      content.saveLocalImage);
    SharedPreferencesUtil.getInstance().setIntValue(KEY_ISSUPERPUNCH,
      content.isSuperPunch);

    SharedPreferencesUtil.getInstance().setIntValue(KEY_VIPLEVEL, content.superGrad);
    SharedPreferencesUtil.getInstance().setLongValue(KEY_VALIDITYTIME,
      content.validityTime);

    SharedPreferencesUtil.getInstance().setIntValue(KEY_TEAMSIZE, content.haveTeam);

    SharedPreferencesUtil.getInstance().setIntValue(KEY_USERLIMITNUM, content.limitNum);
    SharedPreferencesUtil.getInstance().setIntValue(KEY_USERWARNINGNUM, content.warningNum);
    SharedPreferencesUtil.getInstance().setIntValue(KEY_USERUPLOADNUM, content.uploadNum);


    getUserBean();
  }

  /**
   * State 1 also resets the upload count to 0, while other states keep it. validityTime is stored
   * as given.
   */
  public void setUserSuperState(int state, long validityTime) {

    SharedPreferencesUtil.getInstance().setIntValue(KEY_ISSUPERPUNCH, state);
    SharedPreferencesUtil.getInstance().setLongValue(KEY_VALIDITYTIME, validityTime);

    if (state == 1) {
      SharedPreferencesUtil.getInstance().setIntValue(KEY_USERUPLOADNUM, 0);
    }

    getUserBean();
  }

  public void setUserTeamSize(int teamSize) {

    SharedPreferencesUtil.getInstance().setIntValue(KEY_TEAMSIZE, teamSize);

    getUserBean();
  }

  /**
   * Writes only the token and does not reload the cache.
   */
  public void setUserToken(LogonBean.Content content) {

    if (content == null) return;

    SharedPreferencesUtil.getInstance().setValue(KEY_TOKEN, content.token);
  }

  /**
   * Clears only the stored token, so the cached bean stays until the next getUserBean call.
   */
  public void setUserTokenEmpty() {
    SharedPreferencesUtil.getInstance().setValue(KEY_TOKEN, "");
  }

  public void setUserUploadNum(int uploadNum) {

    SharedPreferencesUtil.getInstance().setIntValue(KEY_USERUPLOADNUM, uploadNum);

    getUserBean();
  }

  /**
   * Partial profile update in which only non-empty portrait, nickname and mobile values overwrite
   * the stored ones. Nothing happens when no user is cached. Afterwards the cache is dropped and
   * rebuilt from preferences.
   */
  public void updateLoginUser(LogonBean.Content content) {

    if (userBean == null) return;

    if (!TextUtils.isEmpty(content.portrait)) {
      SharedPreferencesUtil.getInstance().setValue(KEY_PORTRAIT, content.portrait);
    }

    if (!TextUtils.isEmpty(content.nickname)) {
      SharedPreferencesUtil.getInstance().setValue(KEY_NICKNAME, content.nickname);
    }

    if (!TextUtils.isEmpty(content.mobile)) {
      SharedPreferencesUtil.getInstance().setValue(KEY_MOBILE, content.mobile);
    }

    userBean = null;

    getUserBean();
  }
}

/*
 * Shows the app's modal prompts: each public method builds either a styled NDialog or a platform
 * AlertDialog from fixed text, string resources or caller arguments, shows it at once, and returns
 * before the user answers. The answer arrives later through ClickListener, a yes/no flag, or
 * ClickContentListener, a flag plus typed text; every method that takes a listener accepts null
 * and then only closes the dialog. NDialog-based prompts turn the library's button index into the
 * flag, and AlertDialog-based prompts map positive to true and negative to false. The class keeps
 * no state of its own. It reads user counts from the UserInfo singleton, and it reads and writes
 * SharedPreferences in two of its text-entry prompts.
 */
package com.android.project.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.ui.main.team.login.UserInfo;
import com.necer.ndialog.NDialog;

/**
 * All members are static and the class has no fields, so each call builds a fresh dialog and
 * nothing carries over between calls except the preference values and user-info fields read below.
 */
public class DialogUtil {
    /**
     * Location-failure prompt with one positive button whose label asks to check now. The caller
     * decides what checking means; this method only reports the choice.
     */
    public static void isShowLocationDialog(Activity activity, ClickListener listener) {
        new NDialog(activity).setTitle("定位获取失败！")
                .setTitleColor(Color.parseColor("#0A8DF2"))
                .setTitleSize(20)
                .setTitleCenter(false)
                .setMessageCenter(false)

                .setMessage("\n请检查是否开启定位服务，或打开网络连接。\n")
                .setMessageColor(Color.parseColor("#000000"))
                .setMessageSize(17)
                .setNegativeTextColor(Color.parseColor("#949494"))
                .setPositiveTextColor(Color.parseColor("#0A8DF2"))

                .setPositiveButtonText("立即检查")
                .setButtonCenter(false)
                .setButtonSize(15)
                .setCancleable(true)
                .setOnConfirmListener(new NDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int which) {
                        // Without this guard a null listener would throw NullPointerException on
                        // every button press. With it, callers that only want to inform the user
                        // can pass null.
                        if (listener != null) {
                            // Only index 1 maps to true and any other value maps to false. For
                            // example, which 1 calls onClick(true) and which 0 calls
                            // onClick(false). Every NDialog prompt below repeats this mapping.
                            if (which == 1) {
                                listener.onClick(true);
                            } else {
                                listener.onClick(false);
                            }
                        }
                    }
                })
                .create(100)
                .show();
    }

    /**
     * Upload-quota prompt offering membership. The title reads
     * UserInfo.getInstance().userBean.uploadNum once, while the dialog is built, so the count
     * shown does not update while it stays open. userBean must be non-null here, or the call
     * throws NullPointerException before any dialog appears.
     */
    public static void showLimitNumDialog(Activity activity, ClickListener listener) {

        // The count is joined into the title as plain text. For example, an uploadNum of 30 yields
        // the title "您已上传30张照片".
        new NDialog(activity).setTitle("您已上传" + UserInfo.getInstance().userBean.uploadNum + "张照片")
                .setTitleColor(Color.parseColor("#0A8DF2"))
                .setTitleSize(20)
                .setTitleCenter(false)
                .setMessageCenter(false)

                .setMessage("\n成为《会员》可以无限存储照片、免费定制品牌水印\n")
                .setMessageColor(Color.parseColor("#000000"))
                .setMessageSize(17)
                .setNegativeTextColor(Color.parseColor("#949494"))
                .setPositiveTextColor(Color.parseColor("#0A8DF2"))

                .setPositiveButtonText("免费获得")
                .setButtonCenter(false)
                .setButtonSize(15)
                .setCancleable(true)
                .setOnConfirmListener(new NDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int which) {
                        if (listener != null) {
                            if (which == 1) {
                                listener.onClick(true);
                            } else {
                                listener.onClick(false);
                            }
                        }
                    }
                })
                .create(100)
                .show();
    }

    /**
     * Sync-count warning. The same true/false mapping applies, and both counts come from the
     * UserInfo singleton, so userBean must be non-null here as well.
     */
    public static void showWarningNumDialog(Activity activity, ClickListener listener) {
        // Both numbers are read while the string is built. For example, warningNum 80 and limitNum
        // 100 give "\n您已拍照同步80张！\n\n超过100张，…". The leading and trailing newlines add blank lines
        // above and below the text in the dialog body.
        String info ="\n您已拍照同步" + UserInfo.getInstance().userBean.warningNum + "张！\n\n超过" + UserInfo.getInstance().userBean.limitNum + "张，需获得成为《会员》才能继续同步拍照。\n";
        new NDialog(activity).setTitle("拍照同步提醒")
                .setTitleColor(Color.parseColor("#0A8DF2"))
                .setTitleSize(20)
                .setTitleCenter(false)
                .setMessageCenter(false)

                .setMessage(info)
                .setMessageColor(Color.parseColor("#000000"))
                .setMessageSize(17)
                .setNegativeTextColor(Color.parseColor("#949494"))
                .setPositiveTextColor(Color.parseColor("#0A8DF2"))

                .setPositiveButtonText("免费获得")
                .setButtonCenter(false)
                .setButtonSize(15)
                .setCancleable(true)
                .setOnConfirmListener(new NDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int which) {
                        if (listener != null) {
                            if (which == 1) {
                                listener.onClick(true);
                            } else {
                                listener.onClick(false);
                            }
                        }
                    }
                })
                .create(100)
                .show();
    }

    /**
     * Delete confirmation built from string resources. Positive reports true and negative reports
     * false, each before dismissing. No cancel listener is set, so closing the dialog with the
     * back key or an outside tap notifies no one. The callers' code must allow for getting no
     * answer.
     */
    public static void showDeleteDilaog(Activity activity, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.Message_delete);
        builder.setMessage(R.string.Message_delete_item);

        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The listener runs before dismiss, so anything the callback starts, such as
                // another dialog, begins while this one is still showing.
                if (listener != null) {
                    listener.onClick(true);
                }
                dialogInterface.dismiss();
            }
        });
        // The negative handler mirrors the positive one, with false in place of true.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false);
                }
                dialogInterface.dismiss();
            }
        });
        // show() both creates and displays the dialog. The method returns at once, and the result
        // only reaches the caller through the handlers above.
        builder.show();
    }

    /**
     * Purchase-terms prompt with explicit refuse and agree labels. Agreement reaches the listener
     * as true only when NDialog reports index 1.
     */
    public static void showPayDilaog(Activity activity, ClickListener listener) {
        new NDialog(activity).setTitle("购买须知")
                .setTitleColor(Color.parseColor("#0A8DF2"))
                .setTitleSize(20)
                .setTitleCenter(false)
                .setMessageCenter(false)

                .setMessage("\n成为会员即表示同意《工作蜂会员协议》和《工作蜂隐私政策》\n")
                .setMessageSize(15)
                .setMessageColor(Color.parseColor("#000000"))
                .setNegativeTextColor(Color.parseColor("#949494"))
                .setPositiveTextColor(Color.parseColor("#0A8DF2"))

                .setButtonCenter(false)
                .setButtonSize(15)
                .setCancleable(true)
                .setNegativeButtonText("拒绝")
                .setPositiveButtonText("同意")
                .setOnConfirmListener(new NDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int which) {
                        if (listener != null) {
                            if (which == 1) {
                                listener.onClick(true);
                            } else {
                                listener.onClick(false);
                            }
                        }
                    }
                })
                .create(100)
                .show();

    }

    /**
     * Members-only feature prompt. The caller's message is set as given, with none of the newline
     * padding the fixed-text prompts add, so callers supply any spacing they want.
     */
    public static void setUserSuperpunchDilaog(Activity activity, ClickListener listener,String message) {
        new NDialog(activity).setTitle("《会员》专属功能")
                .setTitleColor(Color.parseColor("#0A8DF2"))
                .setTitleSize(20)
                .setTitleCenter(false)
                .setMessageCenter(false)

                .setMessage(message)
                .setMessageSize(15)
                .setMessageColor(Color.parseColor("#000000"))
                .setNegativeTextColor(Color.parseColor("#949494"))
                .setPositiveTextColor(Color.parseColor("#0A8DF2"))

                .setButtonCenter(false)
                .setButtonSize(15)
                .setCancleable(true)
                .setPositiveButtonText("免费获得")
                .setOnConfirmListener(new NDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int which) {
                        if (listener != null) {
                            if (which == 1) {
                                listener.onClick(true);
                            } else {
                                listener.onClick(false);
                            }
                        }
                    }
                })
                .create(100)
                .show();

    }

    /**
     * Asks the user to type a location text. On confirm it saves that text in preferences before
     * notifying the listener. The listener's flag says whether a value was saved, and the typed
     * text itself is not passed along.
     */
    public static void setContentLocationDilaog(Activity activity, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.set_content_location);
        builder.setMessage(R.string.set_content_location_content);

        // The EditText is wrapped in a RelativeLayout so LayoutParams margins can inset it from
        // the dialog edges. LayoutParams margins are pixels, so the 50 px inset looks narrower on
        // denser screens.
        RelativeLayout layout = new RelativeLayout(activity);
        final EditText editText = new EditText(activity);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 50;
        lp.rightMargin = 50;
        layout.addView(editText, lp);

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested before the dialog exists, while the field is not yet in a window,
        // which is why the keyboard is raised separately below.
        editText.requestFocus();
        builder.setView(layout);

        // The runnable is queued before builder.show() runs. The 500 ms delay lets the dialog
        // appear first, so SoftKeyboardUtil.showSoftInput acts on a field that is already on
        // screen.
        editText.postDelayed(new Runnable() {
            @Override public void run() {
                SoftKeyboardUtil.showSoftInput(editText);

            }
        }, 500);

        // The confirm handler reads the field only at click time, so whatever the user typed last
        // is what gets checked.
        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String text = editText.getText().toString();
                // TextUtils.isEmpty treats null and length zero as empty. Confirming an empty
                // field saves nothing, skips the callback and just closes the dialog, so the
                // listener hears nothing. Whitespace-only input is not empty and is saved as
                // typed.
                if (!TextUtils.isEmpty(text)) {
                    // Saving under CONSTANT.KEY_CONSTANT_LOCATION happens before the listener
                    // runs, so a callback that reads that key sees the new value.
                    SharedPreferencesUtil.getInstance().setValue(CONSTANT.KEY_CONSTANT_LOCATION, text);
                    if (listener != null) {
                        listener.onClick(true);
                    }
                }
                dialogInterface.dismiss();
            }
        });
        // Cancel reports false whatever the field holds and saves nothing.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Prompts for a new file name and hands it to the listener. Unlike the location prompt, it
     * stores nothing itself and leaves persistence to the caller.
     */
    public static void setCreateFileDilaog(Activity activity, ClickContentListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.create_new_file);

        RelativeLayout layout = new RelativeLayout(activity);
        final EditText editText = new EditText(activity);
        // The hint shows only while the field is empty; it is never returned as the name.
        editText.setHint(R.string.create_new_file_name);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 50;
        lp.rightMargin = 50;
        // This dialog has a title but no message, and it adds a 50 px top margin that the location
        // prompt omits, spacing the field below the title.
        lp.topMargin = 50;
        layout.addView(editText, lp);

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        builder.setView(layout);

        editText.postDelayed(new Runnable() {
            @Override public void run() {
                SoftKeyboardUtil.showSoftInput(editText);
            }
        }, 500);

        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String text = editText.getText().toString();
                // Only non-empty text is delivered. For example, confirming "" just closes the
                // dialog with no callback, while confirming "A" calls onClick(true, "A").
                if (!TextUtils.isEmpty(text)) {
                    if (listener != null) {
                        listener.onClick(true, text);
                    }
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    // A false result always pairs with null content, so callers must check the
                    // flag before using the string.
                    listener.onClick(false, null);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Asks for a works-file name and pre-fills it from the name last confirmed here. The confirmed
     * name is both saved and delivered to the listener.
     */
    public static void setWorksFileNameDilaog(Activity activity, ClickContentListener listener) {
        // Reads the value that this method's own confirm handler writes under "key_worksfilename".
        // That link is what makes the pre-fill follow the previous answer.
        String str = SharedPreferencesUtil.getInstance().getValue("key_worksfilename");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog is not cancelable, so the back key and outside taps do not close it. It ends
        // only through one of the two buttons, and both notify the listener.
        builder.setCancelable(false);
        builder.setTitle(R.string.create_worksfile_name);

        RelativeLayout layout = new RelativeLayout(activity);
        final EditText editText = new EditText(activity);
        editText.setHint(R.string.create_inpute_worksfile_name);
        if (!TextUtils.isEmpty(str)) {
            // The pre-fill appends "1" to the stored name. For example, stored "Site" shows
            // "Site1"; confirming that unchanged stores "Site1", so the next prompt shows
            // "Site11". With nothing stored, the field starts empty and only the hint shows.
            editText.setText(str + "1");
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 50;
        lp.rightMargin = 50;
        lp.topMargin = 50;
        layout.addView(editText, lp);

        editText.setFocusable(true);
        // setTextSize with a bare number is in scaled pixels, so the text follows the user's
        // font-size setting.
        editText.setTextSize(16);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        builder.setView(layout);

        editText.postDelayed(new Runnable() {
            @Override public void run() {
                SoftKeyboardUtil.showSoftInput(editText);
            }
        }, 500);

        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Unlike the other input prompts, this one has no emptiness check. An empty name
                // is saved and reaches the listener with result true and content "".
                String name = editText.getText().toString();
                // Saving before notifying means the stored value already matches the name the
                // listener receives.
                SharedPreferencesUtil.getInstance().setValue("key_worksfilename", name);
                if (listener != null) {
                    listener.onClick(true, name);
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false, null);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Acknowledgement-only notice that a new watermark was added. It has one button, takes no
     * listener and reports nothing back.
     */
    public static void showShareWMDilaog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // An empty title leaves the AlertDialog without a title area, so only the message shows.
        builder.setTitle("");
        builder.setMessage("成功添加新的水印，已生效！");
        // Not cancelable, so the single button is the only way this code closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Watermark deletion confirmation. It uses literal title and message strings rather than
     * resources, with the usual positive-true, negative-false contract.
     */
    public static void showDeleteWMDialog(Activity activity, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("删除");
        builder.setMessage("确定要删除当前水印吗？");

        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(true);
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Same contract as showDeleteDilaog(Activity, ClickListener), but with the delete and
     * sure_delete_item string resources.
     */
    public static void showDeleteItemDilaog(Activity activity, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.delete);
        builder.setMessage(R.string.sure_delete_item);

        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The brace-less if covers only the listener call. dismiss on the following line
                // always runs, null listener or not.
                if (listener != null)
                    listener.onClick(true);
                dialogInterface.dismiss();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null)
                    listener.onClick(false);
                dialogInterface.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Confirms clearing all history records. The caller does the clearing when it receives true.
     */
    public static void showDeleteAllRecordDialog(Activity activity, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("清空");
        builder.setMessage("删除所有历史记录？");
        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(true);
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Explains that location permission is missing. The dialog requests nothing itself; true only
     * tells the caller the user chose the request button, and the caller must start the request.
     */
    public static void showLocationDilaog(Activity activity, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("开启定位权限");
        builder.setMessage("您没有获取定位权限，导致获取手机地址信息失败！您打开定位权限后才能够获取地址信息");
        // A literal label replaces the shared define resource used by the plain confirmations.
        builder.setPositiveButton("申请定位权限", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(true);
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }



    /**
     * Question-only NDialog that puts the text in its title and calls no message setters. Only the
     * positive label is set. The same index-1-to-true mapping applies.
     */
    public static void setSaveSetDialog(Activity activity, ClickListener listener) {
        // The whole question is the title text, so it wraps at the title size of 20 rather than
        // the message size.
        new NDialog(activity).setTitle("未开启保存本地照片，无法保存照片，是否开启？")
                .setTitleColor(Color.parseColor("#0A8DF2"))
                .setTitleSize(20)
                .setTitleCenter(false)
                .setNegativeTextColor(Color.parseColor("#949494"))
                .setPositiveTextColor(Color.parseColor("#0A8DF2"))
                .setPositiveButtonText("开启")
                .setButtonCenter(false)
                .setButtonSize(16)
                .setItemHeigh(200)
                .setCancleable(true)
                .setOnConfirmListener(new NDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int which) {
                        if (listener != null) {
                            if (which == 1) {
                                listener.onClick(true);
                            } else {
                                listener.onClick(false);
                            }
                        }
                    }
                })
                .create(100)
                .show();

    }

    /**
     * Same question as setSaveSetDialog, laid out differently: an empty title and the text as a
     * padded message, drawn in the title blue at size 20.
     */
    public static void showTakePicatureDialog(Activity activity, ClickListener listener) {
        new NDialog(activity).setTitle("")
                .setTitleColor(Color.parseColor("#0A8DF2"))
                .setTitleSize(20)
                .setTitleCenter(false)
                .setMessageCenter(false)

                .setMessage("\n未开启保存本地照片，无法保存照片，是否开启？\n")
                .setMessageColor(Color.parseColor("#0A8DF2"))
                .setMessageSize(20)
                .setNegativeTextColor(Color.parseColor("#949494"))
                .setPositiveTextColor(Color.parseColor("#0A8DF2"))

                .setPositiveButtonText("开启")
                .setButtonCenter(false)
                .setButtonSize(17)
                .setCancleable(true)
                .setOnConfirmListener(new NDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int which) {
                        if (listener != null) {
                            if (which == 1) {
                                listener.onClick(true);
                            } else {
                                listener.onClick(false);
                            }
                        }
                    }
                })
                .create(100)
                .show();

    }

    /**
     * Camera-permission explanation. As with the location version, true means the user chose to
     * request the permission, and the caller performs the request.
     */
    public static void showCameraPermissionDilaog(Activity activity, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("开启相机权限");
        builder.setMessage("您没有获取相机权限，无法拍照！您打开相机权限后才能拍照，拍视频");

        builder.setPositiveButton("申请相机权限", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(true);
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Storage-permission explanation with the same contract: the positive button reports true and
     * cancel reports false.
     */
    public static void showWritePermissionDilaog(Activity activity, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("开启存储权限");
        builder.setMessage("您没有获取存储权限，导致手机无法存储和查看照片！只有获取存储权限后才能够保存照片，查看照片");

        builder.setPositiveButton("申请存储权限", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(true);
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Audio-permission explanation. Its positive label uses the enabling wording rather than the
     * requesting wording of the other permission prompts, but the callback contract is identical.
     */
    public static void showAudioDilaog(Activity activity, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("开启录音权限");
        builder.setMessage("您没有获取录音权限，导致手机无法录制视频！只有获取录音权限后才能录制视频");

        builder.setPositiveButton("开启录音权限", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(true);
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Asks whether to mark a place as a common one. No button labels are set here, so both come
     * from NDialog's defaults, and only index 1 counts as yes.
     */
    public static void setCommonAddressDilaog(Activity activity, ClickListener listener) {
        new NDialog(activity).setTitle("设置为常用地点吗？")
                .setTitleColor(Color.parseColor("#0A8DF2"))
                .setTitleSize(20)
                .setTitleCenter(false)
                .setMessageCenter(false)

                .setMessage("拍照地点附近100米内，优先显示常用地点。")
                .setMessageSize(15)
                .setMessageColor(Color.parseColor("#000000"))
                .setNegativeTextColor(Color.parseColor("#949494"))
                .setPositiveTextColor(Color.parseColor("#0A8DF2"))

                .setButtonCenter(false)
                .setButtonSize(15)
                .setCancleable(true)
                .setOnConfirmListener(new NDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int which) {
                        if (listener != null) {
                            if (which == 1) {
                                listener.onClick(true);
                            } else {
                                listener.onClick(false);
                            }
                        }
                    }
                })
                .create(100)
                .show();
    }

    /**
     * Confirms removing a common place. Like the prompt above, it keeps NDialog's default labels
     * and uses the same true/false mapping.
     */
    public static void setDeleteAddressDialog(Activity activity, ClickListener listener) {
        new NDialog(activity).setTitle("删除这个常用地点吗？")
                .setTitleColor(Color.parseColor("#0A8DF2"))
                .setTitleSize(20)
                .setTitleCenter(false)
                .setMessageCenter(false)

                .setMessage("删除后无法获取常用推荐。")
                .setMessageSize(15)
                .setMessageColor(Color.parseColor("#000000"))
                .setNegativeTextColor(Color.parseColor("#949494"))
                .setPositiveTextColor(Color.parseColor("#0A8DF2"))

                .setButtonCenter(false)
                .setButtonSize(15)
                .setCancleable(true)
                .setOnConfirmListener(new NDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int which) {
                        if (listener != null) {
                            if (which == 1) {
                                listener.onClick(true);
                            } else {
                                listener.onClick(false);
                            }
                        }
                    }
                })
                .create(100)
                .show();
    }

    /**
     * Suggests marking a repeatedly chosen place as common. Any counting of repeated choices
     * happens in the caller; this method only shows the prompt and sets explicit labels for both
     * buttons.
     */
    public static void setCommonAddressDilaogTip(Activity activity, ClickListener listener) {
        new NDialog(activity).setTitle("您多次选择此地点拍照，是否将其设置为常用地点。")
                .setTitleColor(Color.parseColor("#0A8DF2"))
                .setTitleSize(20)
                .setTitleCenter(false)
                .setMessageCenter(false)

                .setMessage("\n设为常用地点，拍照地点附近100 米内优先显示。\n")
                .setMessageSize(15)
                .setMessageColor(Color.parseColor("#000000"))
                .setNegativeTextColor(Color.parseColor("#949494"))
                .setPositiveTextColor(Color.parseColor("#0A8DF2"))

                .setButtonCenter(false)
                .setButtonSize(15)
                .setCancleable(true)
                .setPositiveButtonText("设为常用地点")
                .setNegativeButtonText("取消")
                .setOnConfirmListener(new NDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int which) {
                        if (listener != null) {
                            if (which == 1) {
                                listener.onClick(true);
                            } else {
                                listener.onClick(false);
                            }
                        }
                    }
                })
                .create(100)
                .show();
    }

    /**
     * Fixed notice that the error limit has been exceeded. It has a single button and no listener,
     * so callers learn nothing about when it closes.
     */
    public static void showTips2Dilaog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("错误次数超过限制");
        builder.setMessage("请24小时之后重试，或者请团队成员邀请加入！");
        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Overload chosen when a title and message are passed. It keeps the button contract of the
     * resource-based delete prompt but displays whatever text the caller supplies.
     */
    public static void showDeleteDilaog(Activity activity, String title, String message, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(true);
                }
                dialogInterface.dismiss();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Account-removal confirmation with literal button labels. The empty title leaves only the
     * two-line warning message visible.
     */
    public static void showLogOffDilaog(Activity activity, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("");
        builder.setMessage("确定要注销此账号？\n账号信息将彻底删除！\n");

        // True here means the user confirmed removal. This method deletes nothing, and the caller
        // acts on the flag.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(true);
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Confirms leaving a team when the user is its only member. The method does not check
     * membership; callers decide when this wording applies.
     */
    public static void showLogoutDilaog(Activity activity, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("确定退出团队吗？");
        builder.setMessage("团队现在就您一个团队成员，如果退出该团队将被解散");
        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(true);
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    public static void samp() {

    }

    /**
     * Notice that the team number was not found. The day argument is inserted as the count of
     * remaining attempts; for example, "2" gives "你还有2次机会，…". A null day is printed as "null".
     */
    public static void showTipsDilaog(Activity activity,String day) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("团队号不存在");
        builder.setMessage("你还有" + day + "次机会，请确认团队号是否正确。");
        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Version prompt whose buttons depend on force. With force 1 it shows only the confirm button.
     * With any other value it adds a cancel button. The dialog is never cancelable by back key or
     * outside tap.
     */
    public static void showVersionDilaog(Activity activity,final int force, final ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_version_title);
        builder.setMessage(R.string.dialog_version_contnet);
        // Without this, the back key could close even a force-1 prompt, giving the user a way out
        // that the missing cancel button is meant to deny.
        builder.setCancelable(false);
        // The confirm handler reports true but never calls dismiss itself, unlike the other
        // confirm handlers in this class.
        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(true);
                }
            }
        });

        // The cancel button exists for every force value except 1. For example, force 0 and force
        // 2 both get a cancel button.
        if (force != 1) {
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                @Override public void onClick(DialogInterface dialogInterface, int i) {
                    if (listener != null) {
                        listener.onClick(false);
                    }
                    // Only force 0 calls dismiss. Force 0 reports false and dismisses; force 2
                    // reports false without this handler calling dismiss.
                    if (force == 0) {
                        dialogInterface.dismiss();
                    }
                }
            });
        }

        builder.show();
    }

    /**
     * Tells the user a watermark needs a newer app version. The positive button opens a market
     * page, and the method takes no listener.
     */
    public static void showVersionUpdateDilaog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("更新版本");
        builder.setMessage("此水印需要升级至最新版本才能使用！");
        // Not cancelable, so the prompt closes only through upgrade or cancel.
        builder.setCancelable(false);
        builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Passes the package name that VersionUtil.getPackageName returns for this
                // activity to GoToScoreUtils.goToMarket, then closes the dialog.
                GoToScoreUtils.goToMarket(activity, VersionUtil.getPackageName(activity));
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Announcement-deletion confirmation built from its own string resources, with positive mapped
     * to true and negative to false.
     */
    public static void showAnnounceDeleteDilaog(Activity activity, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.Announcement_delete);
        builder.setMessage(R.string.Announcement_delete_item);

        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(true);
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Confirms exporting photos to the album. The caller does the export when it receives true.
     */
    public static void showOutputDilaog(Activity activity, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("导出");
        builder.setMessage("确定要导出照片到相册吗？");

        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(true);
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Team-ownership transfer confirmation. nickName is joined into the message by string
     * concatenation, so a null nickName shows as "null".
     */
    public static void showTransferTeamDialog(Activity activity, ClickListener listener,String nickName) {
        new NDialog(activity).setTitle("转让团队（转让群主）")
                .setTitleColor(Color.parseColor("#0A8DF2"))
                .setTitleSize(20)
                .setTitleCenter(false)
                .setMessageCenter(false)

                .setMessage(nickName+"将成为该团队群主，确定后你将立即失去群主身份。")
                .setMessageSize(15)
                .setMessageColor(Color.parseColor("#000000"))
                .setNegativeTextColor(Color.parseColor("#949494"))
                .setPositiveTextColor(Color.parseColor("#0A8DF2"))

                .setButtonCenter(false)
                .setButtonSize(15)
                .setCancleable(true)
                .setOnConfirmListener(new NDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int which) {
                        if (listener != null) {
                            if (which == 1) {
                                listener.onClick(true);
                            } else {
                                listener.onClick(false);
                            }
                        }
                    }
                })
                .create(100)
                .show();
    }

    /**
     * Confirms a refusal, warning that the feature will then be unusable. Confirming the refusal
     * reports true.
     */
    public static void showRefuseDilaog(Activity activity, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("确定要拒绝吗？");
        builder.setMessage("将无法使用！");

        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(true);
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Reminder to export account photos before continuing. The button meanings differ from a plain
     * confirm here.
     */
    public static void showSaveDilaog(Activity activity, ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("");
        builder.setMessage("温馨提示：\n自行导出保存账号内的照片数据\n");

        // The positive label says the data is already saved, and it reports true.
        builder.setPositiveButton("已保存", new DialogInterface.OnClickListener() {

            @Override public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(true);
                }
                dialogInterface.dismiss();
            }
        });
        // The negative label asks to go and save first, and it reports false. Callers must treat
        // false as a navigation request, not a plain cancel.
        builder.setNegativeButton("去保存", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onClick(false);
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Says enterprise API access must be opened through support. True means the user tapped the
     * contact button; this method contacts no one.
     */
    public static void showForwardApiDilaog(Activity activity, ClickListener listener) {
        new NDialog(activity).setTitle("企业API")
                .setTitleColor(Color.parseColor("#FF000000"))
                .setTitleSize(17)
                .setTitleCenter(false)
                .setMessageCenter(false)

                .setMessage("需要联系【客服】开通使用。\n")

                .setMessageColor(Color.parseColor("#FF000000"))
                .setMessageSize(17)
                .setNegativeTextColor(Color.parseColor("#949494"))
                .setPositiveTextColor(Color.parseColor("#0A8DF2"))

                .setPositiveButtonText("联系客服")
                .setButtonCenter(false)
                .setButtonSize(15)
                .setCancleable(true)
                .setOnConfirmListener(new NDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int which) {
                        if (listener != null) {
                            if (which == 1) {
                                listener.onClick(true);
                            } else {
                                listener.onClick(false);
                            }
                        }
                    }
                })
                .create(100)
                .show();
    }

    /**
     * Generic one-button notice showing the caller's message. It takes no listener.
     */
    public static void showTipsDilaog2(Activity activity,String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A run of spaces is not empty, so unlike the setTitle("") calls elsewhere, the dialog
        // keeps a blank title area above the message.
        builder.setTitle("                        ");
        builder.setMessage(msg);

        builder.setPositiveButton(R.string.define, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Yes/no result. It is true for the confirm-side button. In NDialog prompts that means index
     * 1, and in AlertDialog prompts the positive button.
     */
    public interface ClickListener {
        void onClick(boolean result);
    }

    /**
     * Result plus text. content carries the typed text when result is true and is null when result
     * is false.
     */
    public interface ClickContentListener {
        void onClick(boolean result, String content);
    }

}

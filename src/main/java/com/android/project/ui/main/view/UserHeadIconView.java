/*
 * Shows the logged-in user's avatar, using `TextViewUtil.setLogo` with the portrait and nickname,
 * in one of two text-layout groups picked by the `type` attribute. When nobody is logged in, both
 * groups are hidden and a default drawable is shown. The `@BindView` fields are filled by
 * `UserHeadIconView_ViewBinding`. `initViewsAndEvents` calls `init`, which reads those fields, so
 * binding must be done before `init` runs.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.TextViewUtil;

public class UserHeadIconView extends BaseDialogView {

    @BindView(R.id.view_userheadicon_icon)
    public ImageView icon;

    @BindView(R.id.view_userheadicon_iconTextRel)
    public View iconTextRel;
    @BindView(R.id.view_userheadicon_iconTextTop)
    public TextView iconTextTop;
    @BindView(R.id.view_userheadicon_iconTextBottom)
    public TextView iconTextBottom;

    @BindView(R.id.view_userheadicon_iconTextRel1)
    public View iconTextRel1;
    @BindView(R.id.view_userheadicon_iconTextTop1)
    public TextView iconTextTop1;
    @BindView(R.id.view_userheadicon_iconTextBottom1)
    public TextView iconTextBottom1;

    /**
     * 0 selects the first text group (`iconTextRel`); any other value selects the second
     * (`iconTextRel1`).
     */
    public int type = 0;

    public UserHeadIconView(@NonNull Context context) {
        super(context);
    }

    public UserHeadIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads the styleable's attribute at index 0 and falls back to the current default of 0
        // when it is unset; `recycle` releases the `TypedArray`.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserHeadIconView);
        int type = typedArray.getInt(0, this.type);
        typedArray.recycle();
        this.type = type;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_userheadicon;
    }

    public void init() {
        icon.setVisibility(VISIBLE);
        if (UserInfo.getInstance().isLogin()) {
            UserBean userBean = UserInfo.getInstance().userBean;
            if (type == 0) {
                iconTextRel.setVisibility(VISIBLE);
                // The unused group is made `INVISIBLE` rather than `GONE`, so it still takes up
                // its space in the layout.
                iconTextRel1.setVisibility(INVISIBLE);
                TextViewUtil.setLogo(userBean.portrait, userBean.nickname, iconTextRel, iconTextTop, iconTextBottom, icon);
            } else {
                iconTextRel.setVisibility(INVISIBLE);
                iconTextRel1.setVisibility(VISIBLE);
                TextViewUtil.setLogo(userBean.portrait, userBean.nickname, iconTextRel1, iconTextTop1, iconTextBottom1, icon);
            }
        } else {
            // When logged out, both groups are `GONE`, but the icon stays visible with the fixed
            // placeholder image.
            iconTextRel.setVisibility(GONE);
            iconTextRel1.setVisibility(GONE);
            icon.setImageResource(R.drawable.personal_pic02);
        }
    }

    @Override
    public void initViewsAndEvents() {
        // The result is discarded; `init` checks the login state again itself.
        UserInfo.getInstance().isLogin();
        init();
    }
}

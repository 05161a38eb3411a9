/*
 * Serializable user entry with an id, nickname and portrait, shared by both invitation beans in
 * this package.
 */
package com.android.project.pro.bean.luckdraw;

import java.io.Serializable;

/**
 * Description: 用户列表
 */
public class DKWListItem implements Serializable {

    public String id;
    public String nickname;
    public String portrait;
}

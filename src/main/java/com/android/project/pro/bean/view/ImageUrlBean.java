/*
 * Response bean whose content is a plain list of image URL strings.
 */
package com.android.project.pro.bean.view;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

public class ImageUrlBean extends BaseBean {
    public List<String> content;
}

/*
 * Watermark settings with preset values, so a new instance already shows its title, hotline text,
 * image, time and address.
 */
package com.android.project.pro.bean.teamwm;

public class BrotherBean extends BaseTeamBean {
    /**
     * Every switch here starts at 1, unlike sibling beans whose ints start at 0.
     */
    public int isTitle = 1;               //是否显示标题
    public String titleContent="----自定义文字内容----";        //自定义文字内容

    public int isWechatCode = 1;              //是否显示微信公众号二维码
    public String wechatCode = "全国咨询热线: 400-000-0000";      //微信公众号

   public int isImage = 1;                       //相机图片是否调整
    public int isTime = 1;                        //相机时间是否开调
    public int isAddress = 1;                     //相机地址是否开调



}

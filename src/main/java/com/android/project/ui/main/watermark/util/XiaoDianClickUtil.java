/*
 * Handles taps and data collection for the rows of the store ("XiaoDian") watermark's edit list
 * inside BuildEditFragment. clickItem routes a tapped row position to the crop screen, the time
 * list, the host activity's location picker, or the inline edit dialog. showEditDialog writes the
 * dialog's result back into fragment.data and refreshes the list, and setXiaoDianData later fills
 * in the time and location rows when data is saved. The static isClick flag links clickItem and
 * the dialog listener.
 */
package com.android.project.ui.main.watermark.util;

import android.view.View;

import com.android.project.db.bean.BuildEditBean;
import com.android.project.pro.bean.view.CropBean;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.CropActivity;
import com.android.project.ui.main.team.teamwatermark.TeamWMEditActivity;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.view.BuildContentView;

public class XiaoDianClickUtil {


  // 用来判断是否点击过
  public static boolean isClick = false;


  //编辑界面设置点击事件
  public static void clickItem(BuildEditFragment fragment, int position) {
    switch (position) {
      case 0://门店  门店名称
        // Row 0 opens the crop screen with pictureType 0 and the fragment's current tag.
        CropBean cropBean = new CropBean();
        cropBean.pictureType = 0;
        cropBean.waterMarkTag = fragment.mWaterMarkTag;
        CropActivity.jump(fragment.getActivity(), cropBean);
        break;
      case 3://日期    提示内容   日期
        fragment.setStringListViewVisibility(View.VISIBLE);
        break;
      case 4://位置
        // Only these three host activity types are handled. Under any other host, tapping the
        // location row does nothing.
        if (fragment.getActivity() instanceof MainActivity) {//如果是从主页面点击过来的
          ((MainActivity) fragment.getActivity()).setVisibilityLocation(2);
        } else if(fragment.getActivity() instanceof LocalEditActivity) {
          ((LocalEditActivity) fragment.getActivity()).setVisibilityLocation(2);
        } else if(fragment.getActivity() instanceof TeamWMEditActivity) {
          //团队水印那里点击的
          ((TeamWMEditActivity) fragment.getActivity()).setVisibilityLocation(2);
        }
        break;
      default:
        // This guard applies only to the dialog rows. Rows 0, 3 and 4 never set or check isClick.
        if (isClick) {//防止快速点击多次
          return;
        }
        isClick = true;
        showEditDialog(fragment, position);
        break;
    }
  }


  //下面是属于自定义里面的数据不是固定的数据---- 需要保存
  public static void setXiaoDianData(BuildEditFragment fragment,BuildEditBean buildEditBean) {
    // Rows other than 3 and 4 are left alone, because their content was already written by the
    // edit dialog.
    switch (buildEditBean.position) {
      case 3://日期    提示内容   日期
        // timePosition, stored on row 3's data item, indexes the list returned by
        // SelectTimeUtil.getTimeList().
        buildEditBean.content =
            SelectTimeUtil.getTimeList().get(fragment.data.get(buildEditBean.position)
                .timePosition);
        break;
      case 4://位置，未选择时使用当前定位的名称
        if (fragment.selectLocation == null) {
          buildEditBean.content = BaseWaterMarkView.getAoiName();
        } else {
          buildEditBean.content = fragment.selectLocation;
        }
        break;
    }
  }


  /**
   * //传进来提示的内容
   */
  public static void showEditDialog(BuildEditFragment fragment, int position) {

    String titleContent = null;//分类名称
    // Only row 2 passes an editable title to the dialog; the other rows pass null and keep their
    // fixed title.
    if (position == 2) {//只有position为2时需要传标题，其他传null
      titleContent = fragment.data.get(position).title;
    }
    String editContent =  fragment.data.get(position).content;//修改的内容，使用原来的数据传过去
    fragment.buildContentView.setVisibility(View.VISIBLE);
    fragment.buildContentView.setData(position, fragment.data.get(position).title,
        titleContent,
        editContent);
    fragment.buildContentView.setClickListener(new BuildContentView.ClickListener() {
      @Override
      public void onClick(int position, String titleContent,  String editContent) {//点击时候传递的值
        XiaoDianClickUtil.isClick = false;
        // A null editContent marks the row as unselected and refreshes the list without changing
        // its stored text.
        if (editContent == null) {
          fragment.data.get(position).isSelect = false;
          fragment.initRecycleData();
          return;
        }
        // The position is checked against the list size before writing, and the list is refreshed
        // below either way.
        if (position < fragment.data.size()) {
          //赋值些编辑的数据到列表中  供给下一次打开dialog使用
          if (position == 2) {//=2时候才需要更改title
            fragment.data.get(position).title = titleContent;
          }
          fragment.data.get(position).content = editContent;

          fragment.data.get(position).isSelect = true;
        }
        fragment.initRecycleData();

      }

    });
  }


}

/*
 * Builds one collage image from a list of local photos, optionally framed by a header bitmap above
 * and a footer bitmap below, and saves it. mergePicture hands the work to a shared executor.
 * doMergePicture then sets the gap from the persisted spaceType and picks a layout with one, two
 * or three photos per row. It saves the result to the album or a PNG file, records it in the album
 * database and preferences, and passes the path to the listener, or null when no layout applies or
 * an exception is thrown. Each layout method decodes every photo, undoes its EXIF rotation, fits
 * it to its cell and paints everything on the background colour from PTBean.
 */
package com.android.project.ui.pingtu.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Log;

import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.pro.bean.pt.PTBean;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.main.view.ClipViewLayout;
import com.android.project.util.BitmapUtil;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.Dimens;
import com.android.project.util.ExecutorManager;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 图片拼图合成
 * */
public class BitmapMergeManager {
    /**
     * Preference key under which setSpaceType stores spaceType and from which getSpaceType reads
     * it back.
     */
    public static final String KEY_BITMAPMERGEMANAGER_SPACELINE = "key_bitmapmergemanager_spaceline";

    /**
     * Receives the saved collage path, or null when merging fails; it is called from inside the
     * task run by the executor, so on that executor's thread.
     */
    public interface MergePictureListener {
        void getPicturePath(String picturePath);
    }

    public MergePictureListener listener;
    /**
     * Pixel gap between photos; doMergePicture resets it from spaceType at the start of each
     * merge, and every merge on this instance reads and writes this same field.
     */
    public int spaceLine = 20;  //间隔空地
    /**
     * 0 means no gap and 1 means a 20 px gap; any other value leaves spaceLine as it already was.
     */
    public int spaceType;

    public BitmapMergeManager() {
        // The stored preference wins; with none saved, the fallback is the field's initial 0, so a
        // new instance starts with no gap.
        spaceType = getSpaceType();
    }

    /**
     * pictureRowCount picks the layout: 1 stacks photos in a single column, while 2 and 3 place
     * that many photos side by side per row; any other value yields no bitmap, and the listener
     * gets null.
     */
    private void doMergePicture(Bitmap leftBitmap, Bitmap rightBitmap, List<PictureBean> listPath, PTBean ptBean, int radio, int pictureRowCount, MergePictureListener listener) {
        // The gap must be set before any layout runs, because all three layouts size their row
        // bitmaps and canvases from spaceLine.
        if (spaceType == 0) {
            spaceLine = 0;
        } else if (spaceType == 1) {
            spaceLine = 20;
        }
        Bitmap bitmap = null;
        if (pictureRowCount == 1) {
            bitmap = mergeBitmap1(leftBitmap, rightBitmap, ptBean, listPath);
        } else if (pictureRowCount == 2) {
            bitmap = mergeBitmap2(leftBitmap, rightBitmap, ptBean, listPath, radio);
        } else if (pictureRowCount == 3) {
            bitmap = mergeBitmap3(leftBitmap, rightBitmap, ptBean, listPath, radio);
        }
        if (bitmap == null) {
            if (listener != null) {
                listener.getPicturePath(null);
            }
            return;
        }

        String randomPngName;
        // Both branches yield the saved file's path, which is then recorded and reported.
        if (CameraSetUtil.isSaveAlbum()) {
            randomPngName = FileUtil.saveAlbumImage(bitmap);
        } else {
            randomPngName = FileUtil.savePictureBitmap(bitmap, CameraFileUtil.getRandomPngName(null));
        }
        Log.e("ceshi", "拼图 BitmapMergeManager: path = " + randomPngName);

        // The database entry and the key_lastimg preference are both written before the listener
        // hears of the path.
        DBALbumUtil.savePicture(randomPngName, -1L);
        SharedPreferencesUtil.getInstance().setValue("key_lastimg", randomPngName);
        if (listener != null) {
            listener.getPicturePath(randomPngName);
        }
    }

    /**
     * Stacks the photos in one column. The header sets the canvas width and adds a 10 dp side
     * margin; without a header the width is the screen width, the margin is zero and m1Height
     * stays 0.
     */
    private Bitmap mergeBitmap1(Bitmap bitmapBig, Bitmap bitmapFoot, PTBean ptBean, List<PictureBean> listPath) {
        int width = 0;      //拼图宽
        int headHeight = 0; //头
        int m1Height = 0;   //头和脚
        int m2Height = 0;   //所有图片
        int space = 0;      //左右边距

        if (bitmapBig != null) {
            width = bitmapBig.getWidth();
            headHeight = bitmapBig.getHeight();
            m1Height = headHeight;
            if (bitmapFoot != null) {
                m1Height += bitmapFoot.getHeight();
            }
            space = Dimens.dpToPxInt(BaseApplication.getContext(), 10);
        } else {
            width = ScreenUtils.getWidth();
        }

        List<Bitmap> pictureList = new ArrayList<>();  //图片素材
        for (PictureBean bean : listPath) {
            // decodeFile returns null for an unreadable file, and the getWidth call below then
            // throws; mergePicture catches that and reports null.
            Bitmap bitmapTemp1 = BitmapFactory.decodeFile(bean.albumPath);

            // Rotating by the EXIF angle first means the scale below is computed from the upright
            // dimensions.
            int photoDegree = ClipViewLayout.getExifOrientation(bean.albumPath);
            if (photoDegree != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(photoDegree);
                bitmapTemp1 = Bitmap.createBitmap(bitmapTemp1, 0, 0, bitmapTemp1.getWidth(), bitmapTemp1.getHeight(), matrix, true);
            }

            // Each photo is scaled to the inner width, keeping its aspect ratio. Example: width
            // 1080 and space 30 give 1020, so a 2040x1530 photo scales by 0.5 to 1020x765.
            if (bitmapTemp1.getWidth() != width - space * 2) {
                float scale = (width - space * 2) * 1.0f / bitmapTemp1.getWidth();
                bitmapTemp1 = BitmapUtil.scaleBitmap(bitmapTemp1, scale);
            }
            // Every photo adds its height plus one gap; two 765-high photos with spaceLine 20 give
            // 1570.
            m2Height += (bitmapTemp1.getHeight() + spaceLine);
            pictureList.add(bitmapTemp1);
        }

        // The canvas height drops the trailing gap: with the two photos above it is 1570 - 20 =
        // 1550 plus the header and footer heights. No photos and no header give a height of zero
        // or less, which makes createBitmap throw.
        int h = 0;
        //创建最新的图片
        Bitmap bitmap = Bitmap.createBitmap(width, m1Height + m2Height - spaceLine, Bitmap.Config.ARGB_8888);
        // The fill makes the margins and gaps show the chosen background colour.
        bitmap.eraseColor(ptBean.backColor);
        Canvas cv = new Canvas(bitmap);
        if (bitmapBig != null) {
            cv.drawBitmap(bitmapBig, 0, 0, null);
        }
        for (Bitmap bitmap1 : pictureList) {
            // Photos sit below the header, indented by the side margin; h accumulates each height
            // plus one gap.
            cv.drawBitmap(bitmap1, space, headHeight + h, null);
            h += bitmap1.getHeight() + spaceLine;
        }
        if (bitmapFoot != null) {
            cv.drawBitmap(bitmapFoot, 0, headHeight + h, null);
        }
        return bitmap;
    }

    /*
     * leftBitmap   头
     * rightBitmap  脚
     * dataList     图片素材
     * ptBean       背景颜色
     * radio        标准1.3:1,高清1.78:1
     * */
    private Bitmap mergeBitmap2(Bitmap leftBitmap, Bitmap rightBitmap, PTBean ptBean, List<PictureBean> dataList, int radio) {
        // Lays photos out two per row. Each row is first painted at full cell size on its own
        // white bitmap. It is then shrunk by sacle and stacked on the final canvas between the
        // header and footer.
        int width = 0;      //拼图宽
        int headHeight = 0; //头
        int m1Height = 0;   //头和脚
        int m2Height = 0;   //所有图片
        int space = 0;      //左右边距

        if (leftBitmap != null) {
            // Header and footer are enlarged by 1.2, and the enlarged header's width becomes the
            // collage width; without a header the screen width is enlarged by the same factor and
            // the side margin stays 0.
            leftBitmap = BitmapUtil.scaleBitmap(leftBitmap, 1.2f);
            width = leftBitmap.getWidth();
            headHeight = leftBitmap.getHeight();
            m1Height = headHeight;
            if (rightBitmap != null) {
                rightBitmap = BitmapUtil.scaleBitmap(rightBitmap, 1.2f);
                m1Height += rightBitmap.getHeight();  //头和脚
            }
            space = Dimens.dpToPxInt(BaseApplication.getContext(), 10);
        } else {
            width = (int) (ScreenUtils.getWidth() * 1.2f);
        }

        int mWidth = width / 2;
        // Each finished row, two cells and three gaps wide, is shrunk by this factor to fit between
        // the side margins. Example: width 1296, space 30 and spaceLine 20 give 1236 / 1356, about 0.912.
        float sacle = (width - space * 2) * 1.0f / (width + spaceLine * 3);
        // Ceiling of size / 2: 5 photos give 2 + 1 = 3 rows, and the last row's right cell stays
        // white.
        int pictureRowCount = dataList.size() / 2 + dataList.size() % 2;      //匹配需要分成多少行

        float cellWidth = width * 1.0f / 2.0f;
        // The cell height is derived from the cell width: 4/3 of it by default, 16/9 when radio is
        // 1. Example: width 1296 gives cellWidth 648 and an 864-high cell, or 1152 for radio 1.
        float radioHeight = 4.0f * cellWidth / 3.0f;    //标准 1.3:1
        if (radio == 1) {
            radioHeight = cellWidth * 16.0f / 9.0f;     //高清 1.78:1
        }
        // m2Height comes from the float product of row count, cell height and shrink factor, not
        // from the heights of the scaled row bitmaps.
        m2Height = (int) (pictureRowCount * radioHeight * sacle);

        //图片素材
        List<Bitmap> pictureList = new ArrayList<>();
        int x = 0;
        while (x < pictureRowCount) {
            int rowHeight = (int) radioHeight;
            // The row bitmap is two cells plus three gaps wide: a left margin, a middle gap and a
            // right margin.
            Bitmap tempAll = Bitmap.createBitmap(width + spaceLine * 3, rowHeight, Bitmap.Config.ARGB_8888);  //一行
            tempAll.eraseColor(Color.WHITE);
            Canvas cv = new Canvas(tempAll);
            int pictureIndex = x * 2;
            if (pictureIndex < dataList.size()) {                //左边一个图
                PictureBean bean = dataList.get(pictureIndex);
                Bitmap bitmapTemp1 = BitmapFactory.decodeFile(bean.albumPath);

                int photoDegree = ClipViewLayout.getExifOrientation(bean.albumPath);
                if (photoDegree != 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(photoDegree);
                    bitmapTemp1 = Bitmap.createBitmap(bitmapTemp1, 0, 0, bitmapTemp1.getWidth(), bitmapTemp1.getHeight(), matrix, true);
                }

                // Fits the photo inside the mWidth x rowHeight cell. Landscape or square photos
                // are first scaled to the cell width and portrait ones to the row height; either
                // is shrunk again if its other side still overflows. Example: a 4000x3000 photo in
                // a 648x864 cell scales by 0.162 to 648x486, which already fits.
                if (bitmapTemp1.getWidth() != mWidth || bitmapTemp1.getHeight() != rowHeight) {
                    float scale = 0.0f;
                    if (bitmapTemp1.getWidth() >= bitmapTemp1.getHeight()) {
                        scale = mWidth * 1.0f / bitmapTemp1.getWidth();
                    } else {
                        scale = rowHeight * 1.0f / bitmapTemp1.getHeight();
                    }

                    bitmapTemp1 = BitmapUtil.scaleBitmap(bitmapTemp1, scale);

                    float scale1 = 1.0f;
                    if (bitmapTemp1.getWidth() >= bitmapTemp1.getHeight()) {
                        if (bitmapTemp1.getHeight() > rowHeight) {
                            scale1 = rowHeight * 1.0f / bitmapTemp1.getHeight();
                        }
                    } else {
                        if (bitmapTemp1.getWidth() > mWidth) {
                            scale1 = mWidth * 1.0f / bitmapTemp1.getWidth();
                        }
                    }

                    bitmapTemp1 = BitmapUtil.scaleBitmap(bitmapTemp1, scale1);
                }
                // Centres the photo in its cell; for the 648x486 example, offsetY is (864 - 486) /
                // 2 = 189.
                int offsetX = Math.abs(mWidth - bitmapTemp1.getWidth()) / 2;
                int offsetY = Math.abs(rowHeight - bitmapTemp1.getHeight()) / 2;
                // The left cell starts after one gap.
                cv.drawBitmap(bitmapTemp1, offsetX + spaceLine, offsetY, null);
            }
            pictureIndex = x * 2 + 1;
            // The right cell repeats the left cell's fitting; only its x position differs.
            if (pictureIndex < dataList.size()) {          //右边一个图
                PictureBean bean = dataList.get(pictureIndex);
                Bitmap bitmapTemp1 = BitmapFactory.decodeFile(bean.albumPath);

                int photoDegree = ClipViewLayout.getExifOrientation(bean.albumPath);
                if (photoDegree != 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(photoDegree);
                    bitmapTemp1 = Bitmap.createBitmap(bitmapTemp1, 0, 0, bitmapTemp1.getWidth(), bitmapTemp1.getHeight(), matrix, true);
                }

                if (bitmapTemp1.getWidth() != mWidth || bitmapTemp1.getHeight() != rowHeight) {
                    float scale = 0.0f;
                    if (bitmapTemp1.getWidth() >= bitmapTemp1.getHeight()) {
                        scale = mWidth * 1.0f / bitmapTemp1.getWidth();
                    } else {
                        scale = rowHeight * 1.0f / bitmapTemp1.getHeight();
                    }

                    bitmapTemp1 = BitmapUtil.scaleBitmap(bitmapTemp1, scale);

                    float scale1 = 1.0f;
                    if (bitmapTemp1.getWidth() >= bitmapTemp1.getHeight()) {
                        if (bitmapTemp1.getHeight() > rowHeight) {
                            scale1 = rowHeight * 1.0f / bitmapTemp1.getHeight();
                        }
                    } else {
                        if (bitmapTemp1.getWidth() > mWidth) {
                            scale1 = mWidth * 1.0f / bitmapTemp1.getWidth();
                        }
                    }
                    bitmapTemp1 = BitmapUtil.scaleBitmap(bitmapTemp1, scale1);
                }
                int offsetX = Math.abs(mWidth - bitmapTemp1.getWidth()) / 2;
                int offsetY = Math.abs(rowHeight - bitmapTemp1.getHeight()) / 2;
                // The right cell starts after the left cell and two gaps.
                cv.drawBitmap(bitmapTemp1, offsetX + mWidth + spaceLine * 2, offsetY, null);
            }

            // Shrinks the whole row so its width fits between the side margins.
            Bitmap tempAll2 = BitmapUtil.scaleBitmap(tempAll, sacle);
            pictureList.add(tempAll2);
            x++;
        }

        // The canvas reserves lineHeight above each row plus one extra. Rows start lineHeight
        // below the header, and the footer is drawn flush under the last row, so the extra
        // lineHeight ends up below the footer.
        int h = 0;
        // The row spacing is four fifths of the gap in integer pixels: 20 gives 16, and 0 gives 0.
        int lineHeight = spaceLine * 4 / 5;
        //创建最新的图片
        Bitmap bitmap = Bitmap.createBitmap(width, m1Height + m2Height + lineHeight * (pictureList.size() + 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(ptBean.backColor);
        Canvas cv = new Canvas(bitmap);
        if (leftBitmap != null) {
            cv.drawBitmap(leftBitmap, 0, 0, null);
        }
        for (Bitmap bitmap1 : pictureList) {
            cv.drawBitmap(bitmap1, space, headHeight + h + lineHeight, null);
            h += bitmap1.getHeight() + lineHeight;
        }
        if (rightBitmap != null) {
            cv.drawBitmap(rightBitmap, 0, headHeight + h, null);
        }
        return bitmap;
    }

    /**
     * Lays photos out three per row. It works like the two-per-row layout, but the header, footer
     * and screen width are enlarged by 1.5, each row has four gaps, and the shrink factor is
     * derived differently.
     */
    private Bitmap mergeBitmap3(Bitmap leftBitmap, Bitmap rightBitmap, PTBean ptBean, List<PictureBean> dataList, int radio) {
        int width = 0;      //拼图宽
        int headHeight = 0; //头
        int m1Height = 0;   //头和脚
        int m2Height = 0;   //所有图片
        int space = 0;      //左右边距

        if (leftBitmap != null) {
            leftBitmap = BitmapUtil.scaleBitmap(leftBitmap, 1.5f);
            width = leftBitmap.getWidth();
            headHeight = leftBitmap.getHeight();
            m1Height = headHeight;
            if (rightBitmap != null) {
                rightBitmap = BitmapUtil.scaleBitmap(rightBitmap, 1.5f);
                m1Height += rightBitmap.getHeight();  //头和脚
            }
            space = Dimens.dpToPxInt(BaseApplication.getContext(), 10);
        } else {
            width = (int) (ScreenUtils.getWidth() * 1.5f);
        }

        // partialRow is 1 when a partial row remains, so the row count is the ceiling of size / 3: 7 photos
        // give 3 rows.
        int partialRow = dataList.size() % 3;
        if (partialRow > 0) {
            partialRow = 1;
        }
        int mWidth = width / 3;
        // Shrink factor example: width 1620, space 30 and spaceLine 20 give (1620 - 60 - 60) /
        // 1620, about 0.926, so a 1700-wide row becomes about 1574 wide.
        float sacle = (width - space * 2 - spaceLine * 3) * 1.0f / width;
        int pictureRowCount = dataList.size() / 3 + partialRow;      //匹配需要分成多少行

        float cellWidth = width * 1.0f / 3;
        float radioHeight = 4.0f * cellWidth / 3.0f;    //标准 1.3:1
        if (radio == 1) {
            radioHeight = cellWidth * 16.0f / 9.0f;     //高清 1.78:1
        }
        m2Height = (int) (pictureRowCount * radioHeight * sacle);

        //图片素材
        List<Bitmap> pictureList = new ArrayList<>();
        int x = 0;
        while (x < pictureRowCount) {
            int rowHeight = (int) radioHeight;
            // Three cells plus four gaps: a margin on each side and one gap between each pair of
            // cells.
            Bitmap tempAll = Bitmap.createBitmap((int) (width + spaceLine * 4), rowHeight, Bitmap.Config.ARGB_8888);  //一行
            tempAll.eraseColor(Color.WHITE);
            Canvas cv = new Canvas(tempAll);

            int pictureIndex = x * 3;
            int offsetX = 0;
            int offsetY = 0;
            if (pictureIndex < dataList.size()) {                //左边一个图
                PictureBean bean = dataList.get(pictureIndex);
                Bitmap bitmapTemp1 = BitmapFactory.decodeFile(bean.albumPath);

                int photoDegree = ClipViewLayout.getExifOrientation(bean.albumPath);
                if (photoDegree != 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(photoDegree);
                    bitmapTemp1 = Bitmap.createBitmap(bitmapTemp1, 0, 0, bitmapTemp1.getWidth(), bitmapTemp1.getHeight(), matrix, true);
                }

                // The left cell uses the same two-pass fit as the two-per-row layout, so a
                // portrait photo is scaled to the row height even when that enlarges it.
                if (bitmapTemp1.getWidth() != mWidth || bitmapTemp1.getHeight() != rowHeight) {
                    float scale = 0.0f;
                    if (bitmapTemp1.getWidth() >= bitmapTemp1.getHeight()) {
                        scale = mWidth * 1.0f / bitmapTemp1.getWidth();
                    } else {
                        scale = rowHeight * 1.0f / bitmapTemp1.getHeight();
                    }

                    bitmapTemp1 = BitmapUtil.scaleBitmap(bitmapTemp1, scale);

                    float scale1 = 1.0f;
                    if (bitmapTemp1.getWidth() >= bitmapTemp1.getHeight()) {
                        if (bitmapTemp1.getHeight() > rowHeight) {
                            scale1 = rowHeight * 1.0f / bitmapTemp1.getHeight();
                        }
                    } else {
                        if (bitmapTemp1.getWidth() > mWidth) {
                            scale1 = mWidth * 1.0f / bitmapTemp1.getWidth();
                        }
                    }
                    bitmapTemp1 = BitmapUtil.scaleBitmap(bitmapTemp1, scale1);
                }
                offsetX = Math.abs((mWidth - bitmapTemp1.getWidth()) / 2);
                offsetY = Math.abs((rowHeight - bitmapTemp1.getHeight()) / 2);
                cv.drawBitmap(bitmapTemp1, offsetX + spaceLine, offsetY, null);
            }
            pictureIndex = x * 3 + 1;
            if (pictureIndex < dataList.size()) {             //中间一个图
                PictureBean bean = dataList.get(pictureIndex);
                Bitmap bitmapTemp1 = BitmapFactory.decodeFile(bean.albumPath);

                int photoDegree = ClipViewLayout.getExifOrientation(bean.albumPath);
                if (photoDegree != 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(photoDegree);
                    bitmapTemp1 = Bitmap.createBitmap(bitmapTemp1, 0, 0, bitmapTemp1.getWidth(), bitmapTemp1.getHeight(), matrix, true);
                }

                // In the middle cell, a portrait photo is never enlarged: one shorter than the row
                // keeps scale 1.0, and the second pass only shrinks.
                if (bitmapTemp1.getWidth() != mWidth || bitmapTemp1.getHeight() != rowHeight) {
                    float scale = 0.0f;
                    if (bitmapTemp1.getWidth() >= bitmapTemp1.getHeight()) {
                        scale = mWidth * 1.0f / bitmapTemp1.getWidth();
                    } else {
                        if (bitmapTemp1.getHeight() > rowHeight) {
                            scale = rowHeight * 1.0f / bitmapTemp1.getHeight();
                        } else {
                            scale = 1.0f;
                        }
                    }

                    bitmapTemp1 = BitmapUtil.scaleBitmap(bitmapTemp1, scale);

                    float scale1 = 1.0f;
                    if (bitmapTemp1.getWidth() >= bitmapTemp1.getHeight()) {
                        if (bitmapTemp1.getHeight() > rowHeight) {
                            scale1 = rowHeight * 1.0f / bitmapTemp1.getHeight();
                        }
                    } else {
                        if (bitmapTemp1.getWidth() > mWidth) {
                            scale1 = mWidth * 1.0f / bitmapTemp1.getWidth();
                        }
                    }
                    bitmapTemp1 = BitmapUtil.scaleBitmap(bitmapTemp1, scale1);
                }
                int middleOffsetX = (mWidth - bitmapTemp1.getWidth()) / 2;
                int middleOffsetY = (rowHeight - bitmapTemp1.getHeight()) / 2;
                // The middle cell starts after one cell and two gaps.
                cv.drawBitmap(bitmapTemp1, middleOffsetX + mWidth + spaceLine * 2, middleOffsetY, null);
            }
            pictureIndex = x * 3 + 2;
            if (pictureIndex < dataList.size()) {          //右边一个图
                PictureBean bean = dataList.get(pictureIndex);
                Bitmap bitmapTemp1 = BitmapFactory.decodeFile(bean.albumPath);

                int photoDegree = ClipViewLayout.getExifOrientation(bean.albumPath);
                if (photoDegree != 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(photoDegree);
                    bitmapTemp1 = Bitmap.createBitmap(bitmapTemp1, 0, 0, bitmapTemp1.getWidth(), bitmapTemp1.getHeight(), matrix, true);
                }

                // The right cell follows the middle cell's rule and never enlarges a portrait
                // photo.
                if (bitmapTemp1.getWidth() != mWidth || bitmapTemp1.getHeight() != rowHeight) {
                    float scale = 0.0f;
                    if (bitmapTemp1.getWidth() >= bitmapTemp1.getHeight()) {
                        scale = mWidth * 1.0f / bitmapTemp1.getWidth();
                    } else {
                        if (bitmapTemp1.getHeight() > rowHeight) {
                            scale = rowHeight * 1.0f / bitmapTemp1.getHeight();
                        } else {
                            scale = 1.0f;
                        }
                    }

                    bitmapTemp1 = BitmapUtil.scaleBitmap(bitmapTemp1, scale);

                    float scale1 = 1.0f;
                    if (bitmapTemp1.getWidth() >= bitmapTemp1.getHeight()) {
                        if (bitmapTemp1.getHeight() > rowHeight) {
                            scale1 = rowHeight * 1.0f / bitmapTemp1.getHeight();
                        }
                    } else {
                        if (bitmapTemp1.getWidth() > mWidth) {
                            scale1 = mWidth * 1.0f / bitmapTemp1.getWidth();
                        }
                    }
                    bitmapTemp1 = BitmapUtil.scaleBitmap(bitmapTemp1, scale1);
                }
                offsetX = Math.abs((mWidth - bitmapTemp1.getWidth()) / 2);
                offsetY = Math.abs((rowHeight - bitmapTemp1.getHeight()) / 2);
                // The right cell starts after two cells and three gaps.
                cv.drawBitmap(bitmapTemp1, offsetX + mWidth * 2 + spaceLine * 3, offsetY, null);
            }

            // Shrinks the whole row by sacle before it is stacked.
            Bitmap tempAll2 = BitmapUtil.scaleBitmap(tempAll, sacle);
            pictureList.add(tempAll2);

            x++;
        }

        // The final canvas is lineHeight wider than the collage width. With the example above it
        // is 1636 wide, while rows drawn from x = space end near 1604. Heights follow the same
        // rule as the two-per-row layout.
        int h = 0;
        int lineHeight = spaceLine * 4 / 5;
        //创建最新的图片
        Bitmap bitmap = Bitmap.createBitmap((int) (width + lineHeight), m1Height + m2Height + lineHeight * (pictureList.size() + 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(ptBean.backColor);
        Canvas cv = new Canvas(bitmap);
        if (leftBitmap != null) {
            cv.drawBitmap(leftBitmap, 0, 0, null);
        }
        for (Bitmap bitmap1 : pictureList) {
            cv.drawBitmap(bitmap1, space, headHeight + h + lineHeight, null);
            h += bitmap1.getHeight() + lineHeight;
        }
        if (rightBitmap != null) {
            cv.drawBitmap(rightBitmap, 0, headHeight + h, null);
        }
        return bitmap;
    }

    /**
     * Returns a new bitmap framed by a 20 px border of the background colour on every side: a
     * 1000x800 input becomes 1040x840, with the original drawn at (20, 20).
     */
    private Bitmap mergeSide(Bitmap bitmap, PTBean ptBean) {
        int SIDE = 20;
        int paddingLeft = SIDE;
        int paddingRight = SIDE;
        int paddingTop = SIDE;
        int paddingBottom = SIDE;

        Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth() + paddingLeft + paddingRight, bitmap.getHeight() + paddingBottom + paddingTop, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bitmap2);
        // Erasing after the Canvas is created still works, because the canvas draws into this same
        // bitmap; the original is then painted over the fill.
        bitmap2.eraseColor(ptBean.backColor);

        cv.drawBitmap(bitmap, paddingLeft, paddingTop, null);

        return bitmap2;
    }

    /*
     * pictureSaveList 本地图片
     * ptBean          拼接模式
     * radio           比例
     * pictureRowCount 不同格式
     * */
    public void mergePicture(final Bitmap leftBitmap, final Bitmap rightBitmap, final List<PictureBean> pictureSaveList, final PTBean ptBean,
                             final int radio, final int pictureRowCount, final MergePictureListener listener) {
        // Decoding, composing and saving run on the shared executor, and this method returns at
        // once; the result arrives only through listener.
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    doMergePicture(leftBitmap, rightBitmap, pictureSaveList, ptBean, radio, pictureRowCount, listener);
                } catch (Throwable e) {
                    Log.e("ceshi", "拼图失败", e);
                    if (listener != null) {
                        listener.getPicturePath(null);
                    }
                }
            }
        });
    }

    public int getSpaceType() {
        // Reloads the stored type, falling back to the field's current value, and keeps the result
        // in the field.
        spaceType = SharedPreferencesUtil.getInstance().getIntValue(KEY_BITMAPMERGEMANAGER_SPACELINE, spaceType);
        return spaceType;
    }

    public void setSpaceType(int spaceType) {
        // Persists the new type; the gap changes only at the start of the next merge, when
        // doMergePicture derives spaceLine from spaceType.
        this.spaceType = spaceType;
        SharedPreferencesUtil.getInstance().setIntValue(KEY_BITMAPMERGEMANAGER_SPACELINE, spaceType);
    }
}

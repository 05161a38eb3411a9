/*
 * Builds QR code bitmaps with ZXing and can stamp a logo in the centre. createQRCode and
 * createQRCodeBitmap both encode text into a BitMatrix of the requested size and copy it row by
 * row into ARGB_8888 pixels. They then pass the bitmap to addLogo, which draws a logo scaled to
 * one fifth of the code's width over the middle. createQRCode takes its logo as an argument, while
 * createQRCodeBitmap always loads R.drawable.icon from the app resources. A WriterException during
 * encoding is caught and gives null.
 */
package com.android.project.ui.main.watermark.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.WriterException;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QRCodeUtil {
    public static Bitmap createQRCode(String content, int width, int height, Bitmap bitmap) {
        // Null or empty content gives null without encoding anything.
        if (null != content && !"".equals(content)) {
            Map map = new HashMap();
            map.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is ZXing's highest error correction level, which leaves room for a centred
            // logo to cover part of the code.
            map.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            try {
                BitMatrix matrix = (new QRCodeWriter()).encode(content, BarcodeFormat.QR_CODE, width, height, map);
                // Pixels are stored row by row; for example, with width 540 the module at x 3, y 2
                // lands at index 2*540+3 = 1083.
                int[] pixels = new int[width * height];

                for(int y = 0; y < height; ++y) {
                    for(int x = 0; x < width; ++x) {
                        if(matrix.get(x, y)) {
                            pixels[y * width + x] = Color.BLACK;
                        } else {
                            pixels[y * width + x] = Color.WHITE;
                        }
                    }
                }

                Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                // Without a logo the plain code is returned as is.
                return bitmap != null?addLogo(qrBitmap, bitmap):qrBitmap;
            } catch (WriterException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns null for a null or zero-sized base, and returns the base unchanged for a null or
     * zero-sized logo. Otherwise it draws onto a new bitmap of the same size.
     */
    public static Bitmap addLogo(Bitmap bitmap, Bitmap logo) {
        if(bitmap == null) {
            return null;
        } else if(logo == null) {
            return bitmap;
        } else {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int logoWidth = logo.getWidth();
            int logoHeight = logo.getHeight();
            if(bitmapWidth != 0 && bitmapHeight != 0) {
                if(logoWidth != 0 && logoHeight != 0) {
                    // The logo is scaled to a fifth of the base width, and the same factor is used
                    // for height to keep the logo's aspect ratio. For example, a 540 px base with
                    // a 100 px logo gives 540/5/100 = 1.08, so the logo is drawn 108 px wide.
                    float scaleFactor = bitmapWidth * 1.0F / 5.0F / logoWidth;
                    Bitmap newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                    Bitmap result = null;

                    try {
                        Canvas canvas = new Canvas(newBitmap);
                        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
                        // Scaling about the base centre while drawing the logo at its unscaled
                        // centred position keeps it centred. For example, a logo at left 220 of
                        // width 100 is centred on 270 and stays centred on 270 after scaling. The
                        // left offset uses integer division, so an odd size difference rounds down
                        // by half a pixel.
                        canvas.scale(scaleFactor, scaleFactor, bitmapWidth / 2, bitmapHeight / 2);
                        float translateLeft = (bitmapWidth - logoWidth) / 2;
                        float translateTop = (bitmapHeight - logoHeight) / 2;
                        canvas.drawBitmap(logo, translateLeft, translateTop, null);
                        canvas.save();
                        canvas.restore();
                        result = newBitmap;
                    } catch (Exception e) {
                        e.getStackTrace();
                    }

                    return result;
                } else {
                    return bitmap;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * 其它参数可更改不用意味必须是那样的值的字符，可根据实际需求
     * @param content  content:表示生成二位的内容
     * @param width 宽
     * @param height 高
     *  @return  Bitmap 位图
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        // Uses UTF-8, error correction H, margin "0" (no quiet-zone border around the code), black
        // on white, and the app icon as the logo.
        return createQRCodeBitmap(content, width, height, "UTF-8", "H", "0", Color.BLACK, Color.WHITE);
    }

    /**
     *  description 生成二维码的方法
     * @param content content:表示生成二位的内容
     * @param width  width:表示生成图片的宽
     * @param height  height:表示生成图片的高
     * @param characterSet  characterSet:字符集
     * @param errorCorrectionLevel  errorCorrectionLevel:容错极值
     * @param margin  margin:边缘距離
     * @param colorBlack  colorBlack : 二维码黑色区域的颜色
     * @param colorWhite  colorWhite ： 二维码的描边(背景颜色)
     * @return  Bitmap 为二维码位图
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int width, int height, @Nullable String characterSet, @Nullable String errorCorrectionLevel, @Nullable String margin, @ColorInt int colorBlack, @ColorInt int colorWhite) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 宽和高>=0
        if (width < 0 || height < 0) {
            // Negative sizes return null before ZXing is called.
            return null;
        }
        try {
            /**　1.读取配置文件　**/
            Hashtable<EncodeHintType, String> hst = new Hashtable();

            // A hint is added only when its value is non-empty, so null or "" leaves that setting
            // at ZXing's default.
            if (!TextUtils.isEmpty(characterSet)){
                hst.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                // The level is given as a name such as "H"; ZXing accepts the level's name as a
                // string for this hint.
                hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }
            /**　2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象　**/
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);
            int[] pixels = new int[width * height];
            /**　3.更具BitMatrix(位矩阵)对象为每个像素设置颜色　**/
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // colorBlack fills the set modules; colorWhite fills everything else,
                    // including any margin.
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = colorBlack;
                    } else {
                        pixels[y * width + x] = colorWhite;
                    }
                }
            }
            /**　4.创建Bitmap对象，根据像素数组设置Bitmap每个像素点的颜色值，之后返回Bitmap对象　**/
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            //其实就是两幅图进行合成而已
            Bitmap logoBitmap= BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(),R.drawable.icon);
            return logoBitmap != null ? addLogo(bitmap,logoBitmap) : bitmap;
        } catch (WriterException e) {
            // After the trace, control falls through to the final return null, so encoding
            // failures reach callers as null.
            e.printStackTrace();
        }
        return null;
    }
}

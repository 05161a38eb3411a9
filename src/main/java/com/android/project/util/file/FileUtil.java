/*
 * Static helpers for the app's file work: checking, deleting and creating files and directories,
 * and resolving app-specific and CONSTANT-configured folders. They also write Bitmaps as JPEG or
 * PNG, copy files, read and write text, and register images with the media store. Many directory
 * helpers go through getFile, which creates the path with mkdirs and returns null when that fails;
 * callers pass that null on as a null path. Album saving chooses a MediaStore insert on Android 11
 * and a direct file write under CameraFileUtil's save root otherwise. Many failures come back as
 * null or false with a printed stack trace instead of a thrown exception.
 */
package com.android.project.util.file;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.util.PhoneUtil;
import com.android.project.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.HashMap;

/**
 * 文件帮助类
 */
public class FileUtil {
    /**
     * 判断sd卡中是否存在文件
     *
     * @param path 文件完整路径
     */
    public static boolean isFileExists(String path) {
        // A null or empty path returns false without touching the file system.
        if (path == null || path.length() == 0) {
            return false;
        }

        File file = new File(path);
        return file.exists();
    }

    /**
     * 判断文件是否存在
     *
     * @param file file
     */
    public static boolean isFileExists(File file) {
        if (file == null)
            return false;
        return file.exists();
    }

    /**
     * 检查文件是否可用：可读的目录，或非空的可读文件
     *
     * @param path 文件完整路径
     */
    public static boolean checkFile(String path) {
        if (StringUtils.isNotEmpty(path)) {
            File file = new File(path);
            // Accepts a readable directory with any content, or a readable regular file of at
            // least one byte, so a zero-length file gives false. Because && binds tighter than ||,
            // the length test applies only to the isFile branch.
            if (file.exists() && file.canRead() && (file.isDirectory() || file.isFile() && file.length() > 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除sd卡文件
     *
     * @param path 文件完整路径
     */
    public static boolean deleteFile(String path) {
        // A missing file and a failed delete both return false, so the result alone does not tell
        // them apart.
        if (path == null || path.length() == 0) {
            return false;
        }

        File file = new File(path);
        if (file.exists()) {
            // File.delete removes a directory only when it is empty, so a non-empty directory
            // returns false here.
            return file.delete();
        }
        return false;
    }

    /**
     * 删除本地文件
     *
     * @param file 文件
     * @return true:删除成功 false:删除失败
     */
    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 获取文件，若路径或创建失败则为空
     *
     * @param path 文件完整路径
     */
    public static File getFile(String path) {
        if (path == null || path.length() == 0) {
            return null;
        }

        File file = new File(path);
        // The path is treated as a directory: when it is missing, mkdirs creates it along with
        // every missing parent. An existing regular file at the path is also returned as it is.
        if (file.exists() || file.mkdirs()) {
            return file;
        }

        return null;
    }

    /**
     * 递归收集目录下的所有文件，文件名 -> 完整路径
     *
     * @param file    文件或目录
     * @param fileMap 结果
     */
    public static void getFileList(File file, HashMap<String, String> fileMap) {
        // Walks depth-first and mutates the caller's map. Directories add nothing themselves; only
        // regular files become entries. Keys are bare file names, so a/x.jpg and b/x.jpg share the
        // key x.jpg, and whichever is visited later overwrites the other.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null when the directory cannot be read, and that subtree is then
            // skipped.
            if (files == null) {
                return;
            }
            for (File child : files) {
                getFileList(child, fileMap);
            }
        } else {
            String path = file.getAbsolutePath();
            // Takes the text after the last '/'. For example, /sdcard/a/b.jpg gives the key b.jpg
            // with the full path as its value.
            fileMap.put(path.substring(path.lastIndexOf("/") + 1), path);
        }
    }

    /**
     * 获取SDCard文件
     */
    public static File getSDCardFile(String fileName) {
        if (fileName == null || fileName.length() == 0) {
            return null;
        }

        // Null when the app's external files directory is unavailable. In that case no fallback
        // location is tried.
        String root = getSDCardDefaultPath();
        if (root == null) {
            return null;
        }
        // The name is resolved under the default root and created as a directory. For example,
        // "apk" becomes <root>/apk.
        File file = new File(root + "/" + fileName);
        if (file.exists() || file.mkdirs()) {
            return file;
        }
        return null;
    }

    public static String getTempPath() {
        // The location comes from CONSTANT.cacheTemp. The result is null when that directory
        // cannot be created.
        File file = getFile(CONSTANT.cacheTemp);
        if (file != null) {
            return file.getAbsolutePath();
        }
        return null;
    }


    /**
     * 获取文本缓存路径
     */
    public static String getCacheTextPath() {
        File file = getFile(CONSTANT.cacheText);
        if (file != null) {
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * @return 获取apk文件路径
     */
    public static String getApkPath() {
        File file = getSDCardFile("apk");
        if (file != null) {
            return file.getAbsolutePath();
        }

        return null;
    }

    /**
     * @return 获取SO文件路径
     */
    public static String getSOPath() {
        File file = getSDCardFile("so");
        if (file != null) {
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * @param context 上下文
     * @return 外部缓存路径
     */
    public static File getExternalCache(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, so null is passed
        // straight on.
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            return null;
        }

        if (cache.exists() || cache.mkdirs()) {
            return cache;
        }

        return null;
    }

    /**
     * 获取应用外部存储下的指定目录，不存在则创建
     *
     * @param context     上下文
     * @param projectName 目录名称
     * @return File
     */
    public static File getExternalFile(Context context, String projectName) {
        if (projectName == null || projectName.length() == 0) {
            return null;
        }

        // getExternalFilesDir makes a subdirectory named projectName inside the app's external
        // files area. The exists-or-mkdirs check repeats that creation step defensively.
        File file = context.getExternalFilesDir(projectName);
        if (file == null) {
            return null;
        }

        if (file.exists() || file.mkdirs()) {
            return file;
        }

        return null;
    }

    /**
     * @return 应用外部存储下的 dkcamera 目录
     */
    public static String getSDCardDefaultPath() {
        // Returns null rather than throwing when external storage is unavailable, and
        // getSDCardFile relies on that null.
        File dir = BaseApplication.mApplication.getExternalFilesDir("dkcamera");
        return dir == null ? null : dir.getPath();
    }

    /**
     * 获取应用外部存储下的指定目录路径
     *
     * @param projectName 目录名称
     * @return String
     */
    public static String getDefaultPath(String projectName) {
        return BaseApplication.mApplication.getExternalFilesDir(projectName).getPath();
    }

    /**
     * 获取作品路径
     */
    public static String getSavePicturePath(String filename) {
        // getFile already creates the directory. The returned path is not checked for an existing
        // file, so saveBitmap overwrites any file of the same name.
        File file = getFile(CONSTANT.cachePicture);
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            return null;
        }
        String path = file.getPath();
        // A null filename returns the directory path itself instead of a file path.
        if (filename != null) {
            path = path + "/" + filename;
        }
        return path;
    }

    /**
     * Bitmap写入缓存
     */
    public static String saveTempBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File file = getFile(CONSTANT.cacheTemp);
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            return null;
        }

        // Writes PNG into the CONSTANT.cacheTemp directory and returns the full file path, or null
        // on any failure.
        return saveBitmapPng(bitmap, file.getPath(), fileName);
    }

    /**
     * Bitmap写入作品图片
     */
    public static String savePictureBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        // A null path from getSavePicturePath is caught by saveBitmap's own null check, so this
        // method then returns null.
        return saveBitmap(bitmap, getSavePicturePath(fileName));
    }

    public static String savePictureBitmapPng(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File file = getFile(CONSTANT.cachePicture);
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            return null;
        }
        return saveBitmapPng(bitmap, file.getPath(), fileName);
    }

    /**
     * 保存bitmap到本地.jpg
     */
    public static String saveBitmap(Bitmap b, String path) {
        FileOutputStream fos = null;
        if (b == null || path == null) {
            return null;
        }
        try {
            // FileOutputStream creates or truncates the target. It throws FileNotFoundException
            // when the parent directory is missing or not writable, which turns into a null
            // result.
            fos = new FileOutputStream(path);
            // Quality 100 is the highest JPEG setting. If compress returns false, the partly
            // written file stays on disk, but the caller receives null.
            if (!b.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                path = null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            path = null;
        } finally {
            // Errors while closing are only printed, so a path already set is still returned.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        }
        return path;
    }

    /**
     * 保存bitmap到本地 .png
     */
    public static String saveBitmapPng(Bitmap bitmap, String dirPath, String fileName) {
        FileOutputStream fos = null;
        if (bitmap == null || dirPath == null) {
            return null;
        }
        String path = dirPath + "/" + fileName;
        try {
            fos = new FileOutputStream(path);
            // PNG is lossless, and the quality value of 100 has no effect for it. The file lands
            // at dirPath + "/" + fileName.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                path = null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            path = null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        }
        return path;
    }


    /**
     * 生成文件
     *
     * @param filePath    文件路径（包括了文件路径和文件名，例如：/DK/AA/BB/CC.txt）
     * @param fileContent 文件内容
     */
    public static void saveFile(String filePath, String fileContent) {
        if (filePath == null || fileContent == null) {
            return;
        }
        try {
            File myFilePath = new File(filePath);
            // For a new file, the missing parent directories are created first so the stream below
            // can open the path.
            if (!myFilePath.exists()) {
                //生成路径
                File parent = new File(myFilePath.getParent());
                parent.mkdirs();
                //生成文件
                myFilePath.createNewFile();
            }
            // Opening without append truncates an existing file, so old content is replaced, not
            // extended. getBytes uses the platform default charset.
            FileOutputStream out = new FileOutputStream(myFilePath);
            try {
                out.write(fileContent.getBytes());
            } finally {
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新系统文件
     */
    public static void updateMediaStore(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // From KitKat on, the file is scanned through MediaScannerConnection. When the scan
        // finishes, its content Uri is broadcast with ACTION_MEDIA_SCANNER_SCAN_FILE. Before
        // KitKat, the parent directory is broadcast with ACTION_MEDIA_MOUNTED so that the gallery
        // rescans it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(BaseApplication.getContext(), new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    BaseApplication.getContext().sendBroadcast(intent);
                }
            });
        } else {
            // 手动推送系统消息，刷新相册
            String relationDir = new File(filePath).getParent();
            File file = new File(relationDir);
            BaseApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file.getAbsoluteFile())));
        }
    }

    /**
     * 系统方式保存
     */
    public static String saveAlbumImage(Bitmap bitmap) {
        // On Android 11 the image goes through a MediaStore insert under a generated display name.
        // Otherwise it is written as a JPEG file under CameraFileUtil's save root, and null is
        // returned when that root is unusable.
        if (PhoneUtil.isAndroid11()) {
            return saveImageToGallery(bitmap, CameraFileUtil.getRandomPngName(null));
        } else {
            return saveBitmap(bitmap, CameraFileUtil.getSystemCameraPath(null));
        }
    }

    /**
     * Same branching as saveAlbumImage, but the names carry the "_origin" marker from
     * CameraFileUtil.
     */
    public static String saveAlbumImageOrigin(Bitmap bitmap) {
        if (PhoneUtil.isAndroid11()) {
            return saveImageToGallery(bitmap, CameraFileUtil.getRandomOriginPngName(null));
        } else {
            return saveBitmap(bitmap, CameraFileUtil.getSystemCameraOriginPath(null));
        }
    }


    public static String getFilePath(String lastStr) {
        if (TextUtils.isEmpty(lastStr)) {
            return null;
        }
        // Keeps everything up to and including the last '/'. For example, "/a/b/c.jpg" gives
        // "/a/b/". With no '/', lastIndexOf returns -1, so the result is the empty string.
        lastStr = lastStr.substring(0, lastStr.lastIndexOf("/") + 1);
        Log.e("ceshi", "getFilePath: "+"lastStr == "+lastStr);
        return lastStr;
    }
    public static String getFileName(String lastStr) {
        if (TextUtils.isEmpty(lastStr)) {
            return null;
        }
        // Drops the directory part. For example, "/a/b/c.tar.gz" becomes "c.tar.gz", and then the
        // step below makes it "c.tar".
        lastStr = lastStr.substring(lastStr.lastIndexOf("/") + 1, lastStr.length());
        Log.e("ceshi", "getFileName: "+"lastStr == "+lastStr);
        // Only the last extension is removed, and a name without a dot is returned unchanged.
        if(lastStr.contains(".")){
            lastStr = lastStr.substring(0, lastStr.lastIndexOf(".") );
        }

        return lastStr;
    }

    /**
     * 文件重命名
     * 默认放在filePath路径
     */
    public static String renameFileName(String filePath, String string) {
        // Returns the input unchanged when either argument is null or empty. Callers can compare
        // the result with the input to see whether a rename happened.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(string)) {
            return filePath;
        }
        File f = new File(filePath);
        if (!f.exists()) {
            if (!f.mkdirs()) {
                return filePath;
            }
        }

        StringBuffer tempFile = new StringBuffer(filePath);
        // The suffix goes before the last '.'. For example, "/x/p.jpg" with "1" becomes
        // "/x/p_1.jpg", in the same directory.
        tempFile.insert(tempFile.lastIndexOf("."), "_" + string);
        String newFilePath = new String(tempFile);
        File desFile = new File(newFilePath);
        // If renameTo fails, the original path is returned and the file keeps its old name.
        if (f.renameTo(desFile)) {
            return newFilePath;
        } else {
            return filePath;
        }
    }

    public static String saveImageToGallery(Bitmap bmp, String filename) {

        ContentValues contentValues = new ContentValues();
        // The same generated name is used for both title and display name. No directory column is
        // set, so MediaStore chooses where the file is stored.
        contentValues.put(MediaStore.Images.ImageColumns.TITLE, filename);
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename);
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");

        ContentResolver resolver = BaseApplication.getInstance().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // A null Uri means the insert was refused, and nothing has been written yet.
        if (uri == null) {
            return null;
        }

        // try-with-resources closes the stream on every path, including the early return below.
        try (OutputStream outputStream = resolver.openOutputStream(uri)) {
            if (bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {

                // The file-system path is read back from the new row. If compress returns false,
                // the method falls through to null.
                return getPath(uri);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getPath(Uri uri) {
        // Queries all columns of the single row and reads only DATA. If that column is absent,
        // getColumnIndex gives -1, getString throws, the exception is caught and the result is
        // null.
        Cursor c = BaseApplication.getInstance().getContentResolver().query(uri, null, null, null, null);
        if (c == null) {
            return null;
        }
        String path = null;
        if (c.moveToFirst()) {
            try {
                path = c.getString(c.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The cursor is closed on both the empty and the filled result.
        c.close();

        return path;
    }

    public static boolean fileChannelCopy(String oldfile, String newfile) {
        if (TextUtils.isEmpty(oldfile) || TextUtils.isEmpty(newfile)) {
            return false;
        }
        File s = new File(oldfile);
        // A missing source returns false before any target file is created.
        if (!s.exists()) {
            return false;
        }
        File t = new File(newfile);

        boolean isSucess = true;
        FileInputStream fi = null;
        FileOutputStream fo = null;
        FileChannel in = null;
        FileChannel out = null;
        try {
            fi = new FileInputStream(s);
            // FileOutputStream creates or truncates the target, so an existing file at newfile is
            // overwritten.
            fo = new FileOutputStream(t);
            in = fi.getChannel();//得到对应的文件通道
            out = fo.getChannel();//得到对应的文件通道
            // Asks the channel to move the whole source, from position 0 to its size, in one call.
            in.transferTo(0, in.size(), out);//连接两个通道，并且从in通道读取，然后写入out通道
        } catch (IOException e) {
            isSucess = false;
            e.printStackTrace();
        } finally {
            // Streams and channels are closed one by one, each in its own try. A failure to close
            // one is printed and does not stop the rest or change the returned result.
            if (fi != null) {
                try {
                    fi.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fo != null) {
                try {
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSucess;
    }

    /**
     * 保存数据到本地文件
     *
     * @param fileName 文件名
     * @param data     数据
     */
    public void writeFileData(String fileName, String data) {
        try {
            // 未持有Context，调用会抛出异常并被捕获
            Context context = null;
            FileOutputStream fout = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            byte[] bytes = data.getBytes();
            fout.write(bytes);
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从本地文件中读取保存的数据
     *
     * @param filename 文件名（不含.txt）
     */
    public static String read(String filename) {
        FileInputStream in = null;
        try {
            // The file lives directly in the external storage root, with ".txt" appended. For
            // example, "note" reads <root>/note.txt.
            File file = new File(Environment.getExternalStorageDirectory(), filename + ".txt");
            // 创建一个输入流对象
            in = new FileInputStream(file);
            // 创建字节数组
            byte[] buffer = new byte[in.available()];
            // The buffer is sized from available() and decoded as UTF-8. Any exception, including
            // a missing file, yields null.
            in.read(buffer);
            in.close();
            // 将数据源转化为String类型
            return new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (Exception et) {
                    et.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 保存文件到手机中
     *
     * @param fileName 文件名（不含.txt）
     * @param content  内容
     */
    public static void save(String fileName, String content) {
        FileOutputStream out = null;
        String state = Environment.getExternalStorageState();//取得SD卡状态
        // Writes nothing, and reports nothing, unless external storage is mounted.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // Uses the same <root>/<fileName>.txt location that read() uses, and truncates an
            // existing file.
            File file = new File(Environment.getExternalStorageDirectory(), fileName + ".txt");
            try {
                out = new FileOutputStream(file);
                byte[] bs = content.getBytes();
                out.write(bs);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception et) {
                        et.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 获取分享路径
     */
    public static File getSharePath(){
        // The directory comes from CONSTANT.share and is created through getFile, so the result is
        // null only when it cannot be made.
        File file = FileUtil.getFile(CONSTANT.share);
        if (file != null) {
            return file;
        }
        return null;
    }

    /**
     * 通过文件路径返回文件内容
     *
     * @param filePath 文件路径
     * @return 文件内容
     */
    public static String readFile(String filePath) {
        try {
            File f = new File(filePath);
            if (!f.exists()) {
                return null;
            }
            FileInputStream fin = new FileInputStream(f);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 1024-byte chunks into memory until read returns -1, so the whole file is
            // held at once.
            byte[] buffer = new byte[1024];
            int n;
            try {
                while ((n = fin.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                fin.close();
            }
            // ByteArrayOutputStream.toString decodes with the platform default charset.
            String text = out.toString();
            out.close();
            return text;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}

/*
 * Deletes files and directory trees, using two separate approaches. cleanTemp and cleanfile empty
 * a directory recursively and ignore whether each deletion succeeds, and they keep the top
 * directory itself. cleanTemp does this work on a new background thread. delete, deleteDirectory
 * and deleteFile instead report success as a boolean, print their progress to standard output, and
 * remove the named directory too once it is empty.
 */
package com.android.project.util;

import java.io.File;

public class CleanUtil {
    public static final String TAG = "CleanUtil";

    public static void cleanTemp(final File file) {
        // A directory is emptied on a new thread, so this returns before the work is done. A plain
        // file is deleted at once on the caller's thread.
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        cleanfile(file);
                    }
                }).start();
            } else {
                file.delete();
            }
        }
    }

    /**
     * Recursion empties each subdirectory before that subdirectory's own delete call, because a
     * directory that still has entries cannot be removed. The directory passed in is never
     * deleted; only its contents are.
     */
    public static void cleanfile(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                String[] children = file.list();
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        File childFile = new File(file, children[i]);
                        if (childFile.isDirectory()) {
                            cleanfile(childFile);
                        }
                        // The result of delete is ignored, so a failed entry stays and the loop
                        // carries on with the rest.
                        childFile.delete();
                    }
                }
            } else {
                file.delete();
            }
        }
    }


    /**
     * 删除单个文件或目录
     * @param fileName 被删除文件的文件名
     * @return 目录删除成功返回true, false返回失败
     */
    public static boolean delete(String fileName) {
        // Existence is checked first. Anything that exists but is not a regular file is handed to
        // deleteDirectory.
        File file = new File(fileName);
        if (!file.exists()) {
            System.out.println("删除文件失败:" + fileName + "不存在！");
            return false;
        } else {
            if (file.isFile()) {
                return deleteFile(fileName);
            } else {
                return deleteDirectory(fileName);
            }
        }
    }

    /**
     * 删除目录及目录下的文件
     *
     * @param dir 被删除目录的文件路径
     * @return 目录删除成功返回true, 否则返回false
     */
    public static boolean deleteDirectory(String dir) {
        //如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        File dirFile = new File(dir);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            System.out.println("删除目录失败：" + dir + "不存在！");
            return false;
        }
        // flag stays true only while every child deletion succeeds. The first failure breaks the
        // loop and leaves the remaining entries in place.
        boolean flag = true;
        //删除文件夹中的所有文件包括子目录
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                //删除子文件
                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) break;
                }
                //删除子目录
                else if (files[i].isDirectory()) {
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if (!flag) break;
                }
            }
        }
        // The directory is only removed after all its children were deleted. After a failure it is
        // kept, and false is returned.
        if (!flag) {
            System.out.println("删除目录失败！");
            return false;
        }
        //删除当前目录
        if (dirFile.delete()) {
            System.out.println("删除目录" + dir + "成功！");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除单个文件
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true, 否则返回false
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // A path that is missing, or that names a directory, returns false without any deletion
        // attempt.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                System.out.println("删除单个文件" + filePath + "成功！");
                return true;
            } else {
                System.out.println("删除单个文件" + filePath + "失败！");
                return false;
            }
        } else {
            System.out.println("删除单个文件失败：" + filePath + "不存在！");
            return false;
        }
    }
}

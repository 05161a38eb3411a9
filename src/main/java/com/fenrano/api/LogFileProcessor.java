/*
 * Collects log files from a subdirectory of the app's external files directory and packs them into
 * one zip archive. zipLogsInRange calls detectLogPrefix to learn the shared name prefix. It then
 * lists the directory and keeps each prefix-matching .log file whose name timestamp is at or after
 * the start. parseTimestamp turns these name timestamps into epoch milliseconds. An earlier file
 * that is still being written is also kept, and the selection goes to zipFiles. If nothing
 * qualifies, every prefix-matching .log file is packed instead.
 */
package com.fenrano.api;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 日志文件处理器
 * 负责根据时间范围查找日志文件并压缩成 zip
 */
public class LogFileProcessor {
    public static final String TAG = "LogFileProcessor";
    public final Context context;
    /**
     * Absolute path fixed once here, or null when no external directory was available;
     * detectLogPrefix and zipLogsInRange check it before touching the file system, and
     * getLogDirectory returns it as is.
     */
    public final String logDirectory;

    public LogFileProcessor(Context context) {
        this.context = context;
        // 获取外部文件目录下的 .dimaplg 目录
        File externalDir = context.getExternalFilesDir(".dimaplg");
        this.logDirectory = externalDir != null ? externalDir.getAbsolutePath() : null;
        new StringBuilder().append("日志目录初始化: ").append(logDirectory);
    }

    /**
     * 获取日志目录路径
     */
    public String getLogDirectory() {
        return logDirectory;
    }
    
    /**
     * 检测日志文件前缀（日志文件名的第一部分）
     * 扫描日志目录，提取第一个日志文件的前缀
     * @return 日志文件前缀，如果未找到则返回 null
     */
    public String detectLogPrefix() {
        if (logDirectory == null) {
            Log.e(TAG, "日志目录路径为空");
            return null;
        }
        
        File dir = new File(logDirectory);
        if (!dir.exists() || !dir.isDirectory()) {
            Log.e(TAG, "日志目录不存在: " + logDirectory);
            return null;
        }
        
        // listFiles gives null on an I/O error, and an empty directory means there is no prefix to
        // find.
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        
        // 查找第一个日志文件，提取前缀
        for (File file : files) {
            String fileName = file.getName();
            if (file.isFile() && fileName.endsWith(".log")) {
                // 提取前缀：第一个 "-" 之前的部分
                int firstDashIndex = fileName.indexOf('-');
                // Index 0 (a name starting with a dash) and -1 (no dash) both skip the file, so an
                // empty prefix is never returned.
                if (firstDashIndex > 0) {
                    String prefix = fileName.substring(0, firstDashIndex);
                    new StringBuilder().append("检测到日志文件前缀: ").append(prefix);
                    return prefix;
                }
            }
        }
        
        return null;
    }

    /**
     * 根据时间范围查找日志文件并压缩成 zip
     * @param start_time 开始时间
     * @param end_time 结束时间
     * @param zipPath 输出 zip 文件路径
     * @return 是否成功
     */
    public boolean zipLogsInRange(long start_time, long end_time, String zipPath) {
        if (logDirectory == null) {
            Log.e(TAG, "日志目录路径为空");
            return false;
        }
        
        // 检测日志文件前缀
        String prefix = detectLogPrefix();
        if (prefix == null) {
            Log.e(TAG, "无法检测日志文件前缀");
            return false;
        }
        
        File dir = new File(logDirectory);
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return false;
        }
        
        // 打印目录中的所有文件，用于调试
        new StringBuilder().append("日志目录: ").append(logDirectory);
        for (File f : files) {
            new StringBuilder().append("发现日志文件/子项: ").append(f.getName());
        }
        
        // 查找符合时间范围的日志文件
        List<File> logFiles = new ArrayList<>();
        File mostRecentFile = null; // 最近修改过的日志文件
        long mostRecentTime = 0;
        
        for (File file : files) {
            String fileName = file.getName();
            // Matching on prefix + "-" means prefix "main" accepts "main-..." but not "mainx-...".
            if (!file.isFile() || !fileName.startsWith(prefix + "-") || !fileName.endsWith(".log")) {
                continue;
            }
            
            // 解析文件时间戳（传入文件对象，用于简化格式）
            long fileTime = parseTimestamp(fileName, prefix, file);
            // Zero is parseTimestamp's failure value; such files leave the range pass but can
            // still come back through the fallback below.
            if (fileTime == 0) {
                // 无法解析时间戳的文件，跳过
                new StringBuilder().append("无法解析文件时间戳: ").append(fileName);
                continue;
            }
            
            new StringBuilder().append("文件时间戳: ").append(fileTime)
                          .append(", 开始时间: ").append(start_time)
                          .append(", 结束时间: ").append(end_time);
            
            // 检查是否在时间范围内（包含开始时间及之后的所有文件）
            if (fileTime >= start_time) {
                logFiles.add(file);
            } else {
                // 记录最新的日志文件（用于写入期间）
                // 如果当前文件在开始时间之前开始，且最后修改时间在最近 5 分钟内，可能是覆盖开始时间、仍在写入的日志
                long fileModifiedTime = file.lastModified();
                // The window is 5 * 60 * 1000 = 300000 ms. Only files named before start_time
                // reach this point, so none of them is in logFiles yet.
                if (System.currentTimeMillis() - fileModifiedTime < 5 * 60 * 1000) { // 5 分钟内修改过
                    mostRecentTime = Math.max(mostRecentTime, fileModifiedTime);
                    // After the loop, mostRecentFile is the last qualifying file in listing order,
                    // and mostRecentTime is the largest modification time among them.
                    mostRecentFile = file;
                }
            }
        }
        
        // 如果找到了最新的日志文件（在写入期间），也打包进去
        if (mostRecentFile != null && mostRecentTime > start_time) {
            if (!logFiles.contains(mostRecentFile)) {
                logFiles.add(mostRecentFile);
            }
        }
        
        // 如果找不到符合时间范围的日志文件，使用回退策略：打包所有日志文件
        if (logFiles.isEmpty()) {
            // 回退策略：打包所有日志文件
            for (File file : files) {
                String fileName = file.getName();
                if (file.isFile() && fileName.startsWith(prefix + "-") && fileName.endsWith(".log")) {
                    logFiles.add(file);
                    new StringBuilder().append("添加所有日志文件: ").append(fileName);
                }
            }
            
            // This can only happen if the directory changed after detectLogPrefix found its file.
            if (logFiles.isEmpty()) {
                Log.e(TAG, "日志目录中没有任何日志文件");
                return false;
            }
        }
        
        new StringBuilder().append("找到 ").append(logFiles.size()).append(" 个日志文件需要压缩");
        
        // 压缩文件
        return zipFiles(logFiles, zipPath);
    }
    
    /**
     * 解析文件名中的时间戳（毫秒）
     * 支持多种格式：
     * 1. 复杂格式：{prefix}-yyyy-MM-dd_HH_mm_ss.log 或带第五个 "_" 分段的同类格式
     * 2. 简化格式：前缀后为三段 "-" 分隔且没有 "_"，取前两段作为月、日，年份使用文件修改时间的年份
     */
    private long parseTimestamp(String fileName, String prefix, File fileObject) {
        // Returns epoch milliseconds in the device's default time zone, or 0 when the name fits
        // neither format. Every exception, including NumberFormatException from a non-numeric
        // field, is caught and becomes 0.
        try {
            // 移除 .log 后缀
            String nameWithoutExt = fileName;
            if (fileName.endsWith(".log")) {
                // This removes exactly the four characters of ".log".
                nameWithoutExt = fileName.substring(0, fileName.length() - 4);
            }
            
            // 找到前缀后的部分
            String remaining;
            // A prefix that already ends in "-" is used as is; otherwise one dash is appended
            // before matching.
            String prefixWithDash = prefix.endsWith("-") ? prefix : prefix + "-";
            
            if (nameWithoutExt.startsWith(prefixWithDash)) {
                remaining = nameWithoutExt.substring(prefixWithDash.length());
            } else if (nameWithoutExt.startsWith(prefix + "-")) {
                remaining = nameWithoutExt.substring((prefix + "-").length());
            } else {
                // 尝试：找到第一个 "-" 之后的部分
                int firstDashIndex = nameWithoutExt.indexOf('-');
                // This branch takes everything after the first dash; a name with no dash, or one
                // ending at its first dash, gives 0.
                if (firstDashIndex >= 0 && firstDashIndex + 1 < nameWithoutExt.length()) {
                    remaining = nameWithoutExt.substring(firstDashIndex + 1);
                } else {
                    new StringBuilder().append("文件名不符合预期前缀格式: ").append(fileName).append(", prefix=").append(prefix);
                    return 0;
                }
            }
            
            // 解析时间戳
            // 首先检查是否是简化格式（年份使用文件修改时间的年份）
            String[] parts = remaining.split("_");
            
            // 检查是否是简化格式（只有日期部分，没有下划线分隔的时间部分）
            if (parts.length == 1 && remaining.contains("-")) {
                String[] dateParts = remaining.split("-");
                if (dateParts.length == 3) {
                    // 简化格式：前两段为月、日
                    try {
                        int month = Integer.parseInt(dateParts[0]);
                        int day = Integer.parseInt(dateParts[1]);
                        
                        // 使用文件修改时间的年份（如果可用），或使用当前年份
                        int year;
                        // Without the exists check, lastModified would give 0 for a missing file
                        // and the year would fall back to the epoch year.
                        if (fileObject != null && fileObject.exists()) {
                            Calendar fileCal = Calendar.getInstance();
                            fileCal.setTimeInMillis(fileObject.lastModified());
                            year = fileCal.get(Calendar.YEAR);
                        } else {
                            year = Calendar.getInstance().get(Calendar.YEAR);
                        }
                        
                        // 简化格式使用 00:00:00.000
                        Calendar cal = Calendar.getInstance();
                        // Calendar months are zero-based, hence month - 1, and the default
                        // Calendar is lenient, so an out-of-range month or day rolls over instead
                        // of failing.
                        cal.set(year, month - 1, day, 0, 0, 0);
                        cal.set(Calendar.MILLISECOND, 0);
                        
                        new StringBuilder().append("解析简化格式文件名: ").append(fileName)
                                      .append(" -> ").append(year).append("-").append(month).append("-").append(day)
                                      .append(" 00:00:00 (使用文件修改时间的年份)");
                        return cal.getTimeInMillis();
                    } catch (NumberFormatException e) {
                        // After this failure parts.length is still 1, so the complex-format check
                        // below is skipped and 0 is returned.
                        new StringBuilder().append("解析简化格式日期失败: ").append(remaining).append(", file=").append(fileName);
                    }
                }
            }
            
            // 检查是否是复杂格式：yyyy-MM-dd_HH_mm_ss 或再带一个 "_" 分段
            if (parts.length == 4 || parts.length == 5) {
                // 解析日期部分
                String[] dateParts = parts[0].split("-");
                if (dateParts.length == 3) {
                    int year = Integer.parseInt(dateParts[0]);
                    int month = Integer.parseInt(dateParts[1]);
                    int day = Integer.parseInt(dateParts[2]);
                    
                    // 解析时间部分
                    int hour = Integer.parseInt(parts[1]);
                    int minute = Integer.parseInt(parts[2]);
                    int second = Integer.parseInt(parts[3]);
                    // 第五个分段（如有）忽略
                    
                    // 构建时间戳（毫秒级）
                    Calendar cal = Calendar.getInstance();
                    cal.set(year, month - 1, day, hour, minute, second);
                    cal.set(Calendar.MILLISECOND, 0);
                    
                    return cal.getTimeInMillis();
                } else {
                    new StringBuilder().append("日期部分格式不符合预期: ").append(parts[0]).append(", file=").append(fileName);
                }
            } else {
                new StringBuilder().append("时间部分格式不符合预期: ").append(remaining).append(", file=").append(fileName);
            }
        } catch (Exception e) {
            Log.e(TAG, "解析时间戳失败: " + fileName, e);
        }
        return 0;
    }

    /**
     * 将文件列表压缩成 zip
     */
    private boolean zipFiles(List<File> files, String zipPath) {
        // Copies each file through an 8 KB buffer into a top-level entry named by its bare file
        // name. Any IOException makes the method return false.
        ZipOutputStream zos = null;
        FileInputStream fis = null;
        try {
            File zipFile = new File(zipPath);
            // 确保 zip 文件的父目录存在
            File parentDir = zipFile.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                // The mkdirs result is not checked; if the directory cannot be made, the
                // FileOutputStream constructor throws FileNotFoundException, which is an
                // IOException, and false is returned.
                parentDir.mkdirs();
            }
            
            // FileOutputStream truncates any existing file at zipPath.
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            byte[] buffer = new byte[8192];
            
            for (File file : files) {
                fis = new FileInputStream(file);
                // ZipOutputStream throws ZipException on a repeated entry name; names stay
                // distinct because every file comes from one directory and the list holds no
                // repeats.
                ZipEntry entry = new ZipEntry(file.getName());
                zos.putNextEntry(entry);
                
                int length;
                // read returns -1 at end of file, which ends the copy.
                while ((length = fis.read(buffer)) > 0) {
                    zos.write(buffer, 0, length);
                }
                
                zos.closeEntry();
                fis.close();
                // Setting fis to null keeps finally from closing it a second time, while a stream
                // left open by a mid-copy failure is still closed there.
                fis = null;
                
                new StringBuilder().append("已添加文件到 zip: ").append(file.getName());
            }
            
            // finish writes the zip central directory, so the size logged below is that of the
            // complete archive.
            zos.finish();
            new StringBuilder().append("成功创建 zip 文件: ").append(zipPath)
                              .append(", 大小: ").append(zipFile.length()).append(" 字节");
            return true;
        } catch (IOException e) {
            Log.e(TAG, "创建 zip 文件失败", e);
            return false;
        } finally {
            // A failure while closing is only logged and does not change the value already being
            // returned.
            try {
                if (fis != null) {
                    fis.close();
                }
                if (zos != null) {
                    zos.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "关闭文件流失败", e);
            }
        }
    }

}

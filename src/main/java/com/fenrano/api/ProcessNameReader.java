/*
 * Finds the current process's name by reading the first line of /proc/<pid>/cmdline, and caches
 * it. When no pid has been set, Process.myPid is used. The name is kept in the static processName,
 * so after one successful read later calls return it without touching the file. A null result,
 * from a read failure or a non-positive pid, leaves processName null, so the next call tries
 * again.
 */
package com.fenrano.api;

import android.os.StrictMode;

import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;

/**
 * 进程处理工具类，用于获取进程的名称
 */
@KeepForSdk
public class ProcessNameReader {
    // 进程ID
    public static int processId;
    // 进程名称
    @Nullable
    public static String processName;

    @RecentlyNullable
    @KeepForSdk
    public static String getProcessName() {
        // 如果进程名称为空，则进行数据获取操作
        if (processName == null) {
            // 当前进程编号等于0,则通过系统接口获取
            if (processId == 0) {
                // processId is refreshed only while it is 0, so a non-zero value set beforehand is
                // used as it is.
                processId = android.os.Process.myPid();
            }
            // 通过临时变量记录进程编号
            int pid = processId;

            // 创建一个流读取对象的引用
            BufferedReader reader = null;
            // 创建一个进程名称引用
            String name = null;

            // 当前进程ID大于0,则获取当前进程名称
            if (pid > 0) {
                try {
                    // 拼接proc文件路径
                    String filePath = new StringBuilder(25).append("/proc/").append(pid).append("/cmdline").toString();

                    // 临时允许线程进行磁盘读取
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();

                    // Only opening the file runs under the relaxed disk-read policy. The finally
                    // restores the old policy even if FileReader throws, and readLine then runs
                    // under the restored policy.
                    try {
                        // 读取进程文件
                        reader = new BufferedReader(new FileReader(filePath));
                    } finally {
                        // 恢复线程策略
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                    // 读取文件内容
                    String line = reader.readLine();
                    // An empty file makes readLine return null, and this check then throws a
                    // NullPointerException. The IOException catch does not handle it, so it
                    // reaches the caller after the reader is closed.
                    Preconditions.checkNotNull(line);
                    // trim removes leading and trailing characters up to space, which includes the
                    // NUL byte that ends each cmdline entry.
                    name = line.trim();
                } catch (IOException e) {
                    // 这里不做操作
                } finally {
                    IOUtils.closeQuietly(reader);
                }
            }
            // 保存当前进程名称
            processName = name;
        }

        // 返回进程名称
        return processName;
    }
}

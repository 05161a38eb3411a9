/*
 * Stand-in for the DiDi map log writer com.dimap.api.log.Log (a native library no registry
 * serves). It appends each line, with its level, to a text file in the given directory instead.
 */
package com.dimap.api.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Log {
    private static File file;
    private static int minLevel;

    /**
     * Levels: 1 debug, 2 info, 3 warn, 4 error; lines below level are dropped.
     */
    public static synchronized void init(String dir, String prefix, int level) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        file = new File(dir, prefix + day + ".log");
        minLevel = level;
    }

    public static synchronized void write(int level, String message) {
        if (file == null || level < minLevel || message == null) {
            return;
        }
        try (FileWriter out = new FileWriter(file, true)) {
            out.write(level + " " + message + "\n");
        } catch (IOException e) {
            // the log is best effort
        }
    }
}

// Stand-in for the DMap navigation SDK's logger callback (not in the repository): receives the SDK's log lines.
package com.fenrano.api;

public interface NavigationLogger {
    void log(String tag, String message);
}

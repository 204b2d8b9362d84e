// Stand-in for the XUpdate app-update library (com.xuexiang.xupdate): ILogger, where the library's log lines go.
package com.xuexiang.xupdate.logs;

public interface ILogger {
    void log(int priority, String tag, String message, Throwable t);
}

/*
 * Builds crash reports for the ANR event type. It extends the shared decoration from
 * BaseInterceptor with a header that carries app info, app id and environment, and adds the
 * current process name.
 */
package com.fenrano.api;

import android.content.Context;

public class AnrInterceptor extends BaseInterceptor {

    public AnrInterceptor(Context context, MonitorConfig config, MonitorListener monitorListener) {
        super(EventType.ANR, context, config, monitorListener);
    }

    @Override
    public Report decorate(Report report) {
        // The base decoration runs first, so the header and the process_name entry are added on
        // top of whatever the parent class put into the report.
        report = super.decorate(report);
        com.bytedance.t.er.h.er header = com.bytedance.t.er.h.er.i(context);
        header.l(SdkConfig.getInstance().getAppInfo());
        header.k(SdkConfig.getConfig().getAppId());
        header.c(config.getEnvironment());
        report.attachHeader(header);
        report.put("process_name", ProcessUtil.getProcessName(context));

        // ReportHelper.fill gets the same header object that was attached above, together with the
        // eventType that the constructor fixed to EventType.ANR.
        ReportHelper.fill(report, header, eventType);
        return report;

    }
}

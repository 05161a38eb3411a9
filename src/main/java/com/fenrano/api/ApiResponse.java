/*
 * Plain holder for a server reply: status code, message and trace id.
 */
package com.fenrano.api;

public class ApiResponse {
    public int status;
    public String msg;
    // 追踪 ID
    public String trace_id;

}

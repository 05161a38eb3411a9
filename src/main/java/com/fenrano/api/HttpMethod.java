/*
 * Lists standard and WebDAV HTTP methods, with three body-related classifications. The static
 * forms compare names case-insensitively, so they also accept arbitrary method strings such as
 * "post", and they throw NullPointerException on null. The instance methods simply pass the
 * constant's name to them.
 */
package com.fenrano.api;

/**
 * 扩展的HTTP请求方法
 *
 * RFC 2518规范定义了多个额外的请求方法：<br/>
 * WebDAV扩展主要用于分布式写作<br/>
 * 提供跨Internet的远程内容编写协作<br/>
 */
public enum HttpMethod {
    /**
     * 请求指定的页面信息，并返回对应的实体
     */
    GET,
    /**
     * 向指定的目标URL资源提交数据；常用于提交表单或上传文件
     */
    POST,
    /**
     * 向指定资源上传数据的请求方法
     */
    PUT,
    /**
     * 请求服务器删除指定的页面
     *
     * DELETE方法允许客户端删除URL定位的服务器上的资源<br/>
     * 如果删除过程中出错，则服务器必须返回具有错误代码的错误
     */
    DELETE,
    /**
     * 类似于GET请求，只不过是返回的响应中没有具体的内容，用于获取报头
     */
    HEAD,
    /**
     * 用于修改远程服务器上资源的部分内容，不完全覆盖
     */
    PATCH,
    /**
     * 请求用于移动指定资源；
     * WebDAV扩展移动方法，类似于重命名
     * <p>
     * Destination标头包含要为资源重新定位的URI<br/>
     * Overwrite标头控制服务端如果目标位置资源已存在而导致冲突时该如何处理；
     * “F”表示不覆盖已存在的资源，“T”表示要先删除已存在的资源，然后创建新资源
     */
    MOVE,
    /**
     * 用于描述目标资源的通信选项
     * <p>
     * WebDAV客户端则使用OPTIONS方法确定服务器支持哪些扩展<br/>
     * 如果返回DAV响应标头，则该服务器支持WebDAV
     */
    OPTIONS,
    /**
     * 报告方法是一种特殊的WebDAV方法，它以XML的形式返回有关某个资源的信息
     *
     * 此方法还允许客户端应用程序在服务器上请求特殊功能报告
     */
    REPORT,
    /**
     * 取回资源的属性，也可用于列出集合（目录）的成员
     * <p>
     * Depth标头用于控制应该检索多少个子级
     */
    PROPFIND,
    /**
     * 用于在单个原子操作中设置和删除多个属性
     * <p>
     * 要求指定要修改的资源的URI<br/>
     * 并且请求正文包括标识要设置和/或删除的属性的XML<br/>
     * 多个属性的更新将被视为单个原子操作<br/>
     * 服务器在更新特定资源的属性时遇到任何问题，它必须返回一个错误并且不执行任何更改
     */
    PROPPATCH,
    /**
     * 创建目录
     */
    MKCOL,
    /**
     * 锁定WebDAV连接资源
     * <p>
     * 创建一个锁定，锁定可以应用于单个资源或集合本身<br/>
     * 锁定由锁定令牌唯一标识<br/>
     * 锁可以是共享锁或排他锁；多个用户可以拥有共享锁
     */
    LOCK;

    public boolean isPostLike() {
        return isPostLikeMethod(name());
    }

    public boolean hasBody() {
        return isBodyMethod(name());
    }

    public boolean mayHaveBody() {
        return mayHaveBodyMethod(name());
    }

    /**
     * True for POST, PATCH, PUT, DELETE and MOVE. DELETE is counted here although it only may
     * carry a body, and MOVE is counted although neither body check includes it.
     */
    public static boolean isPostLikeMethod(String method) {
        return method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PATCH")
                || method.equalsIgnoreCase("PUT") || method.equalsIgnoreCase("DELETE")
                || method.equalsIgnoreCase("MOVE");
    }

    /**
     * 具有消息体的HTTP方法
     *
     * @param method HTTP的方法
     * @return 是否有消息体的HTTP的方法
     */
    public static boolean isBodyMethod(String method) {
        // True only for POST, PUT, PATCH, PROPPATCH and REPORT; GET, HEAD and MOVE give false.
        return method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PUT")
                || method.equalsIgnoreCase("PATCH") || method.equalsIgnoreCase("PROPPATCH")
                || method.equalsIgnoreCase("REPORT");
    }

    /**
     * 可能带消息体和没有消息体的HTTP方法
     *
     * @param method HTTP的方法
     * @return 是否有消息体的HTTP的方法
     */
    public static boolean mayHaveBodyMethod(String method) {
        // Adds OPTIONS, DELETE, PROPFIND, MKCOL and LOCK to the definite-body set; GET, HEAD and
        // MOVE remain false.
        return isBodyMethod(method)
                || method.equalsIgnoreCase("OPTIONS")
                || method.equalsIgnoreCase("DELETE")
                || method.equalsIgnoreCase("PROPFIND")
                || method.equalsIgnoreCase("MKCOL")
                || method.equalsIgnoreCase("LOCK");
    }
}

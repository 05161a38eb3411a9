/*
 * Specializes Rpc to RpcRequestImpl and RpcResponseImpl, adding a request getter and execute2,
 * which takes a Callback2.
 */
package com.fenrano.api;

import com.didichuxing.foundation.rpc.Rpc;

public interface RpcService2 extends Rpc<RpcRequestImpl, RpcResponseImpl> {

    RpcRequestImpl getRequest2();

    Object execute2(Callback2 callback2);

    interface Callback2 extends Callback<RpcRequestImpl, RpcResponseImpl> {
    }
}

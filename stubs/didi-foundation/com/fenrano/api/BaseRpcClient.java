/*
 * Stand-in for the DiDi foundation RPC library's client base class (no registry serves it): a
 * client that carries requests of one scheme.
 */
package com.fenrano.api;

import com.didichuxing.foundation.rpc.RpcClient;

public abstract class BaseRpcClient implements RpcClient<RpcRequestImpl, RpcResponseImpl> {
}

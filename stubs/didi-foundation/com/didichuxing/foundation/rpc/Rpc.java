/*
 * Stand-in for the DiDi foundation RPC library (com.didichuxing.foundation.rpc), which no registry
 * serves: the interfaces the copied HTTP client code implements and calls.
 */
package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * One call of a request on a client: run it now (execute) or on a background thread (enqueue).
 */
public interface Rpc<Req, Resp> {
    Req getRequest();

    Resp execute() throws IOException;

    Object enqueue(Callback<Req, Resp> callback);

    RpcClient<Req, Resp> getClient();

    Object getTag();

    /**
     * Stops the call if it is still waiting or running.
     */
    void cancel();

    interface Callback<Req, Resp> {
        void onSuccess(Resp response);

        void onFailure(Req request, IOException e);
    }
}

/*
 * Checked RPC failure, optionally carrying the request whose error response should report it.
 */
package com.taldevo.proto.rpc;

import RPC.Rpc;

class RpcException extends Exception {
    Rpc.Request mRequest;

    RpcException(String msg) {
        super(msg);
    }

    RpcException(String msg, Rpc.Request request) {
        super(msg);
        this.mRequest = request;
    }

    public Rpc.Request getRequest() {
        return mRequest;
    }
}

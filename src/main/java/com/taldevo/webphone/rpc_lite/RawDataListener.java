package com.taldevo.webphone.rpc_lite;

import app.annotations.l_2;

public interface RawDataListener {
    void onMessage(@l_2 byte[] buffer);
}

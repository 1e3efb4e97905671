/*
 * Adapts a Volley response listener to NetworkService: each delivered response is cast to String
 * and forwarded, with the stored callback, to one of two static NetworkService handlers chosen by
 * mode.
 */
package com.landetor.core.network;

import com.android.volley.Response;

import kotlin.jvm.functions.Function1;

public final class NetworkResponseListener implements Response.Listener {
    public final int mode;
    public final NetworkService service;
    public final Function1 callback;

    /**
     * Any mode other than 0, including negatives, routes to onSecondaryResponse.
     */
    public NetworkResponseListener(NetworkService networkService, Function1 async, int i) {
        this.mode = i;
        this.service = networkService;
        this.callback = async;
    }

    @Override
    public final void onResponse(Object obj) {
        int i = this.mode;
        NetworkService networkService = this.service;
        Function1 function1 = this.callback;
        // mode picks which NetworkService handler receives the response string
        switch (i) {
            case 0:
                // The cast assumes a string response; any other response type throws
                // ClassCastException before a handler runs.
                NetworkService.onPrimaryResponse(networkService, function1, (String) obj);
                return;
            default:
                NetworkService.onSecondaryResponse(networkService, function1, (String) obj);
                return;
        }
    }
}

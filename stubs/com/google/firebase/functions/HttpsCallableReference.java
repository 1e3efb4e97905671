// Stand-in for Firebase Cloud Functions (not served here): a callable function by name; there is
// no server, so call() fails with an IOException, as an offline call does.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        // The data argument is ignored.
        return Tasks.forException(new IOException("UNAVAILABLE: " + name));
    }
}

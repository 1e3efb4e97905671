// Stand-in for Firebase Cloud Functions (not served here): the app only obtains and stores the
// instance and, for a purchase upload, calls one callable function; there is no server, so every call
// fails as an offline call does.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    private FirebaseFunctions() {
    }

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) instance = new FirebaseFunctions();
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}

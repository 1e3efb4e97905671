// Stand-in for Firebase Cloud Functions (not served here): the app only obtains and stores the
// instance; no function is ever called, and there is no server.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    private FirebaseFunctions() {
    }

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) instance = new FirebaseFunctions();
        return instance;
    }
}

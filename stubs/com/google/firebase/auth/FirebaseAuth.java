// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): a plain
// email/password sign-in against the replacement server. It POSTs {"email","password"} to
// <solvatra.api.url>/stub/firebase/signin on a background thread; 200 {"uid","idToken","email"} signs the
// user in, 400 {"error":"<message>"} fails the task with a FirebaseException carrying that message.
// Only the members the app calls are here.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    /**
     * Held in memory only, so in this stub a new process starts signed out, unlike Firebase, which
     * restores the signed-in user.
     */
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {}

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app.getName());
        if (auth == null) {
            auth = new FirebaseAuth();
            INSTANCES.put(app.getName(), auth);
        }
        return auth;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        runInBackground(() -> {
            try {
                JSONObject user = signIn(email, password);
                currentUser = new FirebaseUser(user.getString("uid"), user.optString("email", email),
                        user.getString("idToken"));
                source.setResult(new AuthResult() {});
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** Accounts are made on the server side only; this stand-in creates none. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        // Every call fails in this stub, unlike Firebase, which creates the account and signs the
        // user in.
        source.setException(new FirebaseException("Creating accounts is not available in this sign-in stand-in."));
        return source.getTask();
    }

    /** No mail is sent by this stand-in. */
    public Task<Void> sendPasswordResetEmail(String email) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // Every call fails in this stub, whereas Firebase sends the reset mail.
        source.setException(new FirebaseException("Password reset mail is not available in this sign-in stand-in."));
        return source.getTask();
    }

    static void runInBackground(Runnable work) {
        Thread thread = new Thread(work, "firebase-auth-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** POSTs the credentials to the replacement server; returns its 200 body or throws with its error message. */
    static JSONObject signIn(String email, String password) throws IOException, JSONException, FirebaseException {
        String base = System.getProperty("solvatra.api.url", "https://api.streaming.example");
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        JSONObject request = new JSONObject();
        request.put("email", email);
        request.put("password", password);
        byte[] body = request.toString().getBytes(StandardCharsets.UTF_8);

        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/stub/firebase/signin").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : readAll(in);
            if (code == HttpURLConnection.HTTP_OK) {
                return new JSONObject(text);
            }
            String message = null;
            try {
                message = new JSONObject(text).optString("error", null);
            } catch (JSONException ignored) {
                // a body that is not JSON falls back to the status line below
            }
            // Failures arrive as a plain FirebaseException carrying the server's text, whereas
            // Firebase gives FirebaseAuthException subclasses with error codes.
            throw new FirebaseException(message != null ? message : "HTTP " + code);
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = stream.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString(StandardCharsets.UTF_8.name());
        }
    }
}

package com.pririlix.sheshidu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririlix.sheshidu.Utils.SpUtils;
import com.pririlix.sheshidu.activity.PhoneLoginActivity;
import com.pririlix.sheshidu.backend.Backend;
import com.pririlix.sheshidu.websoket.JWebSocketClientService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** The host's part for the start command and the tests: the backend stand-in, settling the app, opening a screen. */
final class AppHost {

    private final Backend.Handle backend;

    private AppHost(Backend.Handle backend) {
        this.backend = backend;
    }

    /** Starts a fresh backend stand-in on the ports of the app's settings (base_url, websocket_url). */
    static AppHost start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        int http = URI.create(app.getString(R.string.base_url)).getPort();
        int ws = URI.create(app.getString(R.string.websocket_url)).getPort();
        AppHost host = new AppHost(Backend.start(http, ws));
        // The system's part for the chat service that MainActivity and ChatActivity bind: it creates the service
        // and hands its binder to whoever binds it.
        JWebSocketClientService service = Robolectric.buildService(JWebSocketClientService.class).create().get();
        Intent bind = new Intent(app, JWebSocketClientService.class);
        shadowOf((Application) app).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
        return host;
    }

    void stop() {
        backend.stop();
    }

    Backend.Handle backend() {
        return backend;
    }

    /**
     * A user registered on the backend with this phone and nickname, as another client's SMS registration leaves
     * one, then logged in on this device through the app's own SMS login screens, which store what they store.
     */
    long signIn(String phone, String nickName) throws Exception {
        call("GET", "app/login/mgr/getAppYzm/" + phone + "/1", null);
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("yzm", backend.latestSmsCode(phone));
        body.addProperty("nickName", nickName);
        body.addProperty("sex", "1");
        body.addProperty("birthday", "2000-01-01");
        JsonObject data = call("POST", "app/login/mgr/yzmRegisterLogin", body).getAsJsonObject("data");
        Application app = RuntimeEnvironment.getApplication();
        Activity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        login.findViewById(R.id.tv_login_submit).performClick();
        Activity code = open(shadowOf(app).getNextStartedActivity());
        settle();
        ((EditText) code.findViewById(R.id.etYzm)).setText(backend.latestSmsCode(phone));
        settle();
        shadowOf(app).getNextStartedActivity(); // MainActivity: a test opens it when it needs it
        return data.get("userId").getAsLong();
    }

    /** One request to the backend stand-in, as another client (or the operator) would make it. */
    JsonObject call(String method, String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl + path).openConnection();
        c.setRequestMethod(method);
        String token = SpUtils.getString(RuntimeEnvironment.getApplication(), "token");
        if (!token.isEmpty()) c.setRequestProperty("token", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
            if (reply.get("status").getAsInt() != 0) throw new IllegalStateException(path + ": " + reply);
            return reply;
        }
    }

    /** Lets RxJava's io threads answer and the main looper run what they post, until the app is quiet. */
    void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 4000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 8) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(40);
        }
    }

    /** Starts the activity that an Intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Fails unless the view is shown whole inside the window, at a height above 0 (where a user can see and tap it). */
    static void assertInView(View v) {
        Rect seen = new Rect();
        if (!(v.isShown() && v.getGlobalVisibleRect(seen) && seen.height() > 0 && seen.height() == v.getHeight())) {
            throw new AssertionError(v.getResources().getResourceEntryName(v.getId()) + " is out of view");
        }
    }
}

// Stands in for the app's real backend, which can't be had, and for the SMS gateway behind it:
// a random 4-digit code per phone (the app's code fields take exactly 4 characters and verify at
// length 4), written to the log (stdout) instead of being texted. Codes live 5 minutes, one send
// per 60 s (status 4005), 10 sends a day (status 4001). Tests read the latest code through
// Backend.Handle.latestSmsCode(phone).
package com.pririlix.sheshidu.backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class Sms {

    static final long VALID_MS = 5 * 60 * 1000L;
    static final long RESEND_MS = 60 * 1000L;
    static final int DAILY_LIMIT = 10;

    private static final class Sent {
        String code;
        long sentAt;
        String day;
        int sendsToday;
    }

    private final SecureRandom random;
    private final Map<String, Sent> byPhone = new HashMap<>();
    /** Phones whose code was checked by verifyYzm, until when. */
    private final Map<String, Long> verifiedUntil = new HashMap<>();

    Sms(SecureRandom random) {
        this.random = random;
    }

    /** Sends a code: 0 sent, 4005 too soon after the last one, 4001 daily limit reached. */
    public int send(String phone) {
        long now = System.currentTimeMillis();
        String day = Store.today();
        Sent s = byPhone.get(phone);
        if (s == null) {
            s = new Sent();
            byPhone.put(phone, s);
        }
        if (!day.equals(s.day)) {
            s.day = day;
            s.sendsToday = 0;
        }
        if (s.code != null && now - s.sentAt < RESEND_MS) {
            return 4005;
        }
        if (s.sendsToday >= DAILY_LIMIT) {
            return 4001;
        }
        s.code = String.format("%04d", random.nextInt(10000));
        s.sentAt = now;
        s.sendsToday++;
        System.out.println("[backend-sms] code for " + phone + ": " + s.code);
        return 0;
    }

    /** True when the code is the phone's current, unexpired one. */
    public boolean check(String phone, String code) {
        Sent s = byPhone.get(phone);
        return s != null && s.code != null && code != null && s.code.equals(code.trim())
                && System.currentTimeMillis() - s.sentAt < VALID_MS;
    }

    /** verifyYzm: checks the code and, if right, marks the phone verified for the code's lifetime. */
    public boolean verify(String phone, String code) {
        if (!check(phone, code)) {
            return false;
        }
        verifiedUntil.put(phone, byPhone.get(phone).sentAt + VALID_MS);
        return true;
    }

    /** True when the given code is right, or the phone passed verifyYzm a moment ago. */
    public boolean proven(String phone, String code) {
        if (code != null && !code.isEmpty()) {
            return check(phone, code);
        }
        Long until = verifiedUntil.get(phone);
        return until != null && System.currentTimeMillis() < until;
    }

    /** Spends the phone's code once it has served a login or a password change. */
    public void consume(String phone) {
        Sent s = byPhone.get(phone);
        if (s != null) {
            s.code = null;
        }
        verifiedUntil.remove(phone);
    }

    public String latestCode(String phone) {
        Sent s = byPhone.get(phone);
        return s == null ? null : s.code;
    }
}

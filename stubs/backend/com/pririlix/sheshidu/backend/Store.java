// Stands in for the app's real backend, which can't be had: its in-memory store. State comes only
// from requests: a user exists because someone registered, a table holds what was posted, counts
// are counted from the tables. Every request runs under the store's lock (see Backend), so the
// tables need no locking of their own.
package com.pririlix.sheshidu.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    /** Rows of one kind (users, barrages, orders...), each a JSON object with a numeric id. */
    public static final class Table {
        private final String idField;
        private long nextId = 1;
        private final List<JsonObject> rows = new ArrayList<>();

        Table(String idField) {
            this.idField = idField;
        }

        /** Adds the row with the next id (written into idField) and returns it. */
        public JsonObject insert(JsonObject row) {
            row.addProperty(idField, nextId++);
            rows.add(row);
            return row;
        }

        public JsonObject byId(long id) {
            for (JsonObject r : rows) {
                if (r.get(idField).getAsLong() == id) {
                    return r;
                }
            }
            return null;
        }

        public JsonObject find(Predicate<JsonObject> p) {
            for (JsonObject r : rows) {
                if (p.test(r)) {
                    return r;
                }
            }
            return null;
        }

        /** Matching rows, in insertion order. */
        public List<JsonObject> list(Predicate<JsonObject> p) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : rows) {
                if (p.test(r)) {
                    out.add(r);
                }
            }
            return out;
        }

        /** Matching rows, newest first. */
        public List<JsonObject> newestFirst(Predicate<JsonObject> p) {
            List<JsonObject> out = list(p);
            Collections.reverse(out);
            return out;
        }

        public int count(Predicate<JsonObject> p) {
            int n = 0;
            for (JsonObject r : rows) {
                if (p.test(r)) {
                    n++;
                }
            }
            return n;
        }

        public boolean remove(Predicate<JsonObject> p) {
            return rows.removeIf(p);
        }

        public List<JsonObject> all() {
            return new ArrayList<>(rows);
        }
    }

    private final Map<String, Table> tables = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    public final Sms sms = new Sms(random);
    public final Uploads uploads = new Uploads();
    public final Payments payments = new Payments(this);

    /** The table of that name, made empty on first use; rows get their id in idField. */
    public Table table(String name, String idField) {
        Table t = tables.get(name);
        if (t == null) {
            t = new Table(idField);
            tables.put(name, t);
        }
        return t;
    }

    public Table table(String name) {
        return table(name, "id");
    }

    // ---- users and tokens ----

    public Table users() {
        return table("user", "userId");
    }

    public JsonObject userById(long userId) {
        return users().byId(userId);
    }

    public JsonObject userByPhone(String phone) {
        return users().find(u -> phone != null && phone.equals(str(u, "phone")));
    }

    /** A new login token for the user; the user's earlier tokens stay valid until logout. */
    public String issueToken(long userId) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        tokens.put(sb.toString(), userId);
        return sb.toString();
    }

    public JsonObject userByToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : userById(id);
    }

    public void dropToken(String token) {
        tokens.remove(token);
    }

    /** Drops the user's tokens, all but the kept ones. */
    public void dropTokensOf(long userId, String... keep) {
        tokens.entrySet().removeIf(e -> e.getValue() == userId && !java.util.Arrays.asList(keep).contains(e.getKey()));
    }

    SecureRandom random() {
        return random;
    }

    // ---- small JSON helpers used by the routes ----

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static String str(JsonObject o, String key, String dflt) {
        String s = str(o, key);
        return s == null ? dflt : s;
    }

    public static long num(JsonObject o, String key, long dflt) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return dflt;
        }
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            try {
                return (long) Double.parseDouble(e.getAsString().trim());
            } catch (RuntimeException ex2) {
                return dflt;
            }
        }
    }

    public static <T extends JsonElement> List<T> slice(List<T> all, int pageNum, int pageSize) {
        if (pageNum < 1) {
            pageNum = 1;
        }
        if (pageSize < 1) {
            return new ArrayList<>();
        }
        int from = (int) Math.min((long) (pageNum - 1) * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        return new ArrayList<>(all.subList(from, to));
    }

    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    public static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }
}

// Stands in for the app's real backend, which can't be had: uploaded files (multipart field
// "file") are kept in memory and served back at GET /files/{id}/{name} of this stand-in, so
// Glide and Fresco load them from loopback.
package com.pririlix.sheshidu.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Uploads {

    private static final class File {
        final String contentType;
        final byte[] data;

        File(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final Map<Long, File> files = new HashMap<>();
    private long nextId = 1;
    /** Set by Backend when the server starts, e.g. "http://127.0.0.1:18080". */
    String baseUrl = "";

    /** Stores one file and returns its URL. */
    public String store(Multipart.Part part) {
        long id = nextId++;
        files.put(id, new File(part.contentType, part.data));
        String name = part.fileName == null || part.fileName.isEmpty() ? "file" : part.fileName;
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        return baseUrl + "/files/" + id + "/" + name;
    }

    /** Drops a stored file by its URL; false when the URL is not one of this stand-in's files. */
    public boolean remove(String url) {
        String prefix = baseUrl + "/files/";
        if (url == null || !url.startsWith(prefix)) {
            return false;
        }
        String rest = url.substring(prefix.length());
        int slash = rest.indexOf('/');
        try {
            return files.remove(Long.parseLong(slash < 0 ? rest : rest.substring(0, slash))) != null;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Stores every part named "file" (or every part with a file name); returns their URLs. */
    public List<String> storeAll(Req req) {
        List<String> urls = new ArrayList<>();
        for (Multipart.Part p : req.parts()) {
            if ("file".equals(p.name) || p.fileName != null) {
                urls.add(store(p));
            }
        }
        return urls;
    }

    static void register(Router r, Store store) {
        r.get("/files/{id}/{name}", req -> {
            File f = store.uploads.files.get(req.varLong("id"));
            return f == null ? Reply.notFound() : Reply.bytes(f.contentType, f.data);
        });
        // Single-file uploads whose answer is the stored file's URL in data. They need no login:
        // the registration screen uploads its avatar before the account exists.
        Router.Handler single = req -> {
            List<String> urls = store.uploads.storeAll(req);
            if (urls.isEmpty()) {
                return Reply.fail(1, "请选择文件");
            }
            return Reply.ok(String.join(",", urls));
        };
        r.post("/circledynamics/upload", single);
        r.post("/personalInfo/uploadAvatar", single);
    }
}

package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import stubs.backend.Backend.Part;
import stubs.backend.Backend.Req;

/**
 * Part of the backend stand-in ({@link Backend}): the in-memory stores and one handler per endpoint, with the
 * wire names of inventory/backend.md. A handler returns the response's {@code data}; a {@link Fail} becomes
 * {@code {code, message}}. Handlers run under the lock on this object.
 */
class Routes {
    interface H {
        JsonElement handle(Req r);
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class User {
        int uid, gender, profession;
        String email = "", password = "", extId = "", nickname = "", avatar = "", cover = "", birthday = "", autograph = "", created;
    }

    static class Work {
        String id, title, tag, url, cover, created, reason = "";
        int type, uid, readings, status = 1;
        boolean selection, deleted;
        final Map<Integer, String> likes = new LinkedHashMap<>();
    }

    /** A work or tweet comment; replies have {@code parent} = the top-level comment's id. */
    static class Comment {
        String id, parent, workId, tweetId, content, created;
        int uid, workType;
        final Map<Integer, String> likes = new LinkedHashMap<>();
    }

    static class Tweet {
        String id, title, tag, created;
        int type, readings;
        final JsonArray sections = new JsonArray();
        final Map<Integer, String> likes = new LinkedHashMap<>();
    }

    /** A message row (types 0-9) or a private letter (10 text, 11 picture); {@code hidden} = deleted for those uids. */
    static class Msg {
        String id, content, created, tweetId = "", contentId = "", commentId = "";
        int to, from, type, srcType = -1, contentType;
        boolean read;
        final Set<Integer> hidden = new HashSet<>();

        Msg src(int type, String tweetId, String contentId, int contentType, String commentId) {
            srcType = type;
            this.tweetId = tweetId;
            this.contentId = contentId;
            this.contentType = contentType;
            this.commentId = commentId;
            return this;
        }
    }

    static class Code {
        String email, code;
        int type;
        long expires;
    }

    static class Upload {
        String auth, filename, url;
        int uid;
    }

    static class Feedback {
        int uid, type, kind;
        String text, created;
    }

    static class Tag {
        String id, name;
        int uid;
    }

    static class Media {
        byte[] bytes;
        String type;
    }

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> SENSITIVE = Arrays.asList("fuck", "shit", "porn", "gambling", "drugs");
    /** Message types listed under "likes" and under "comments" (see MessageRvAdapter). */
    private static final List<Integer> LIKE_TYPES = Arrays.asList(3, 4, 6, 7), COMMENT_TYPES = Arrays.asList(1, 2, 5);
    private static final long CODE_LIFE_MS = 10 * 60 * 1000;

    final String base;
    final Map<String, Media> media = new ConcurrentHashMap<>();
    final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    final List<Map<String, String>> stats = new CopyOnWriteArrayList<>(), reports = new CopyOnWriteArrayList<>();
    final Map<String, Work> works = new LinkedHashMap<>();
    private final Map<String, H> handlers = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Code> codes = new HashMap<>();
    private final Map<String, Comment> comments = new LinkedHashMap<>();
    private final Map<String, Tweet> tweets = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final List<Msg> msgs = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final List<Tag> tags = new ArrayList<>();
    /** "a>b": a follows / has blocked b. */
    private final Set<String> follows = new LinkedHashSet<>(), blacks = new LinkedHashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int seq;
    private String version, apkUrl, coverUrl;
    private int isUpdate;

    Routes(String base) {
        this.base = base;
        for (String name : new String[]{"Microscope", "Telescope", "Insects", "Plants", "Cells", "Minerals", "Moon", "Stars"}) {
            Tag t = new Tag();
            t.id = id();
            t.name = name;
            tags.add(t);
        }
        setVersion("2.5.7", false);
        accounts();
        social();
        works();
        tweets();
        messages();
        misc();
    }

    JsonObject call(Req r) {
        H h = handlers.get(r.path.startsWith("vod/upload/") ? "vod/upload" : r.path);
        JsonObject out = new JsonObject();
        if (h == null) {
            r.status = 404;
            out.addProperty("code", 404);
            out.addProperty("message", "No such endpoint: " + r.path);
            return out;
        }
        synchronized (this) {
            try {
                JsonElement data = h.handle(r);
                out.addProperty("code", 0);
                out.addProperty("message", "ok");
                out.add("data", data == null ? new JsonObject() : data);
            } catch (Fail f) {
                out.addProperty("code", f.code);
                out.addProperty("message", f.getMessage());
                out.add("data", new JsonObject());
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- accounts

    private void accounts() {
        on("site/send-verify-code", r -> {
            String email = r.s("email").trim().toLowerCase();
            int type = r.i("type", 0);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Fail(1, "Invalid e-mail address");
            }
            if (type == 0 && byEmail(email) != null) {
                throw new Fail(1, "This e-mail is already registered");
            }
            if (type != 0 && byEmail(email) == null) {
                throw new Fail(1, "This e-mail is not registered");
            }
            Code c = new Code();
            c.email = email;
            c.type = type;
            c.code = String.format("%06d", random.nextInt(1000000));
            c.expires = System.currentTimeMillis() + CODE_LIFE_MS;
            int verifyToken;
            do {
                verifyToken = 1 + random.nextInt(999999999);
            } while (codes.containsKey(verifyToken));
            codes.put(verifyToken, c);
            lastCodes.put(email, c.code);
            // The code is only printed to standard output and kept in lastCodes for
            // Backend.lastCode; this stub mails nothing, whereas the real service's
            // send-verify-code delivers the code to the given address.
            System.out.println("[backend] code for " + email + ": " + c.code);
            return obj("verifyToken", verifyToken);
        });
        on("site/login", r -> {
            User u = byEmail(r.s("email"));
            if (u == null) {
                throw new Fail(-1, "This e-mail is not registered");
            }
            if (!u.password.equals(r.s("password"))) {
                throw new Fail(1, "Wrong password");
            }
            return login(u);
        });
        on("site/mail-register", r -> {
            String email = checkCode(r, 0);
            if (byEmail(email) != null) {
                throw new Fail(1, "This e-mail is already registered");
            }
            User u = newUser(email.substring(0, email.indexOf('@')));
            u.email = email;
            u.password = r.s("password");
            return login(u);
        });
        on("site/mail-login", r -> login(existing(checkCode(r, 2))));
        on("site/forget-login", r -> {
            User u = existing(checkCode(r, 3));
            u.password = r.s("password");
            return login(u);
        });
        on("site/external-login", r -> {
            User u = null;
            for (User x : users.values()) {
                if (x.extId.equals(r.s("userId"))) {
                    u = x;
                }
            }
            if (u == null) {
                u = newUser(r.s("userName"));
                u.extId = r.s("userId");
                u.gender = r.i("gender", 0);
                u.avatar = "null".equals(r.s("avatar")) ? "" : r.s("avatar");
            }
            return login(u);
        });
        on("site/logout", r -> {
            tokens.remove(r.s("token"));
            return null;
        });
        on("site/login-status", r -> {
            if (me(r) == null) {
                throw new Fail(401, "Login expired, please log in again");
            }
            return null;
        });
        on("user/info", r -> obj("user", userJson(need(r), need(r))));
        on("user/user-info", r -> obj("user", userJson(user(r.s("userId")), me(r))));
        on("user/update-profile", r -> {
            User me = need(r);
            me.nickname = r.s("nickname");
            me.birthday = r.s("birthday");
            me.gender = r.i("gender", 0);
            me.profession = r.i("profession", 0);
            me.autograph = r.s("autograph");
            return null;
        });
        on("user/upload-avatar", r -> {
            User me = need(r);
            me.avatar = putMedia(file(r));
            return obj("avatar", me.avatar);
        });
        on("user/upload-cover", r -> {
            User me = need(r);
            me.cover = putMedia(file(r));
            return obj("cover", me.cover);
        });
    }

    int addUser(String email, String password) {
        User u = newUser(email.substring(0, email.indexOf('@')));
        u.email = email.trim().toLowerCase();
        u.password = password;
        return u.uid;
    }

    JsonObject account(String emailOrExtId) {
        for (User u : users.values()) {
            if (u.email.equals(emailOrExtId.trim().toLowerCase()) || (!u.extId.isEmpty() && u.extId.equals(emailOrExtId))) {
                JsonObject j = userJson(u, u);
                j.addProperty("password", u.password);
                return j;
            }
        }
        return null;
    }

    boolean knowsToken(String token) {
        return tokens.containsKey(token);
    }

    /** Checks and uses up a verification code of this type; returns the e-mail. */
    private String checkCode(Req r, int type) {
        String email = r.s("email").trim().toLowerCase();
        Code c = codes.get(r.i("verifyToken", 0));
        if (c == null || c.type != type || !c.email.equals(email) || !c.code.equals(r.s("verifyCode").trim())
                || c.expires < System.currentTimeMillis()) {
            throw new Fail(1, "Wrong or expired verification code");
        }
        codes.remove(r.i("verifyToken", 0));
        return email;
    }

    private User newUser(String nickname) {
        User u = new User();
        u.uid = users.size() + 1;
        u.nickname = nickname;
        u.created = now();
        users.put(u.uid, u);
        return u;
    }

    private JsonObject login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uid);
        JsonObject j = userJson(u, u);
        j.addProperty("token", token);
        return obj("user", j);
    }

    private User byEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equals(email.trim().toLowerCase())) {
                return u;
            }
        }
        return null;
    }

    private User existing(String email) {
        User u = byEmail(email);
        if (u == null) {
            throw new Fail(1, "This e-mail is not registered");
        }
        return u;
    }

    // ---------------------------------------------------------------- follows, blacklist, reports, feedback

    private void social() {
        on("user/follow", r -> {
            User me = need(r), u = user(r.s("userId"));
            if (u == me) {
                throw new Fail(1, "You cannot follow yourself");
            }
            if (follows.add(me.uid + ">" + u.uid)) {
                notify(u.uid, me.uid, 8, "");
            }
            return null;
        });
        on("user/rem-follow", r -> {
            follows.remove(need(r).uid + ">" + user(r.s("userId")).uid);
            return null;
        });
        on("user/get-fans", r -> pageList(rows(linked(follows, need(r), true), need(r)), r));
        on("user/get-followers", r -> pageList(rows(linked(follows, need(r), false), need(r)), r));
        on("user/get-other-fans", r -> pageList(rows(linked(follows, user(r.s("userId")), true), me(r)), r));
        on("user/get-other-followers", r -> pageList(rows(linked(follows, user(r.s("userId")), false), me(r)), r));
        on("user/black-list", r -> obj("list", rows(linked(blacks, need(r), false), need(r))));
        on("user/black", r -> {
            User me = need(r), u = user(r.s("userId"));
            if (u == me) {
                throw new Fail(1, "You cannot block yourself");
            }
            blacks.add(me.uid + ">" + u.uid);
            return null;
        });
        on("user/rem-black", r -> {
            blacks.remove(need(r).uid + ">" + user(r.s("userId")).uid);
            return null;
        });
        for (String path : new String[]{"user/report-user", "user/report-node", "user/report-comment", "user/report-tweet"}) {
            on(path, r -> {
                Map<String, String> report = record(r);
                report.put("reporter", "" + need(r).uid);
                reports.add(report);
                return null;
            });
        }
        on("user/get-feedback", r -> {
            User me = need(r);
            JsonArray list = new JsonArray();
            String start = me.created;
            for (Feedback f : feedback) {
                if (f.uid == me.uid) {
                    start = list.size() == 0 ? f.created : start;
                    list.add(obj("type", f.type, "kind", f.kind, "feedback", f.text, "created_at", f.created,
                            "avatar", f.type == 0 ? me.avatar : ""));
                }
            }
            return obj("created_at", start, "list", list);
        });
        on("user/feedback", r -> {
            addFeedback(need(r).uid, 0, 0, r.s("feedback"));
            return null;
        });
        on("user/feedback-image", r -> {
            addFeedback(need(r).uid, 0, 1, putMedia(file(r)));
            return null;
        });
    }

    private void addFeedback(int uid, int type, int kind, String text) {
        Feedback f = new Feedback();
        f.uid = uid;
        f.type = type;
        f.kind = kind;
        f.text = text;
        f.created = now();
        feedback.add(f);
    }

    void replyFeedback(int uid, String text) {
        addFeedback(uid, 1, 0, text);
        notify(uid, 0, 9, text);
    }

    /** Users on the other end of {@code pairs} ("a>b"): those pointing at u (incoming) or that u points at; newest first. */
    private List<User> linked(Set<String> pairs, User u, boolean incoming) {
        List<User> out = new ArrayList<>();
        for (String pair : pairs) {
            String[] ab = pair.split(">");
            if (Integer.parseInt(ab[incoming ? 1 : 0]) == u.uid) {
                out.add(users.get(Integer.parseInt(ab[incoming ? 0 : 1])));
            }
        }
        Collections.reverse(out);
        return out;
    }

    private List<JsonElement> rows(List<User> list, User me) {
        List<JsonElement> out = new ArrayList<>();
        for (User u : list) {
            out.add(obj("userId", "" + u.uid, "nickname", u.nickname, "avatar", u.avatar, "autograph", u.autograph,
                    "followStatus", followStatus(me, u)));
        }
        return out;
    }

    // ---------------------------------------------------------------- works, comments, tags, uploads

    private void works() {
        on("node/list", r -> workList(r, w -> published(w) && !blocked(me(r), users.get(w.uid)), r.s("title")));
        on("node/selected", r -> workList(r, w -> published(w) && w.selection && !blocked(me(r), users.get(w.uid)), r.s("title")));
        on("node/follower", r -> {
            User me = need(r);
            return workList(r, w -> published(w) && follows(me, users.get(w.uid)), r.s("title"));
        });
        on("node/my", r -> {
            User me = need(r);
            return workList(r, w -> w.uid == me.uid, r.s("title"));
        });
        on("node/visitor", r -> {
            User u = user(r.s("userId"));
            return workList(r, w -> published(w) && w.uid == u.uid, r.s("title"));
        });
        on("search/node", r -> workList(r, this::published, r.s("keyword")));
        on("node/get-detail", r -> {
            User me = me(r);
            Work w = work(r.s("contentId"));
            if (w.type != r.i("contentType", -1) || (!published(w) && (me == null || me.uid != w.uid))) {
                throw new Fail(1, "This work does not exist");
            }
            w.readings++;
            JsonObject content = workJson(w, me);
            if (w.type == 1) {
                JsonArray urls = new JsonArray();
                urls.add(obj("playUrl", w.url));
                content.add("playUrlList", urls);
            }
            return obj("content", content, "like", likes(w.likes));
        });
        on("node/comment-list", r -> {
            Work w = work(r.s("contentId"));
            return topComments(me(r), c -> w.id.equals(c.workId), r.i("size", 5));
        });
        on("node/comment", r -> {
            User me = need(r);
            Work w = work(r.s("contentId"));
            Comment c = newComment(me, r.s("content"));
            c.workId = w.id;
            c.workType = w.type;
            notify(w.uid, me.uid, 1, c.content).src(1, "", w.id, w.type, "");
            return null;
        });
        on("node/like", r -> {
            User me = need(r);
            Work w = work(r.s("contentId"));
            if (w.likes.containsKey(me.uid)) {
                throw new Fail(1, "You already liked this");
            }
            w.likes.put(me.uid, now());
            notify(w.uid, me.uid, 3, w.title).src(1, "", w.id, w.type, "");
            return null;
        });
        on("user/comment-like", r -> {
            User me = need(r);
            Comment c = comment(r.s("commentId")), top = c.parent == null ? c : comment(c.parent);
            if (c.likes.containsKey(me.uid)) {
                throw new Fail(1, "You already liked this");
            }
            c.likes.put(me.uid, now());
            int type = c.parent != null ? 7 : c.tweetId != null ? 4 : 6;
            notify(c.uid, me.uid, type, c.content).src(top.tweetId != null ? 2 : 3, "", "", 0, top.id);
            return null;
        });
        on("user/remove", r -> {
            Work w = work(r.s("contentId"));
            if (w.uid != need(r).uid) {
                throw new Fail(1, "You can only delete your own works");
            }
            w.deleted = true;
            return null;
        });
        on("node/get-url", r -> obj("url", work(r.s("contentId")).url));
        on("node/get-reason", r -> obj("reason", work(r.s("contentId")).reason));
        on("tag/all", r -> {
            User me = need(r);
            JsonArray defaults = new JsonArray(), mine = new JsonArray();
            for (Tag t : tags) {
                if (t.uid == 0 || t.uid == me.uid) {
                    (t.uid == 0 ? defaults : mine).add(obj("id", t.id, "name", t.name));
                }
            }
            return obj("default", defaults, "my", mine);
        });
        on("tag/add", r -> {
            User me = need(r);
            for (Tag t : tags) {
                if ((t.uid == 0 || t.uid == me.uid) && t.name.equalsIgnoreCase(r.s("tag").trim())) {
                    throw new Fail(1, "This tag already exists");
                }
            }
            Tag t = new Tag();
            t.id = id();
            t.name = r.s("tag").trim();
            t.uid = me.uid;
            tags.add(t);
            return null;
        });
        on("tag/tag-delete", r -> {
            User me = need(r);
            if (!tags.removeIf(t -> t.uid == me.uid && t.id.equals(r.s("tag")))) {
                throw new Fail(1, "No such tag");
            }
            return null;
        });
        on("image/upload", r -> {
            User me = need(r);
            String url = putMedia(file(r));
            newWork(me, 0, r, url, url);
            return obj("url", url);
        });
        on("credential/get-upload-info", r -> {
            Upload u = new Upload();
            u.uid = need(r).uid;
            u.filename = r.s("filename");
            u.auth = UUID.randomUUID().toString();
            String videoId = UUID.randomUUID().toString().replace("-", "");
            uploads.put(videoId, u);
            return obj("videoId", videoId, "uploadAuth", u.auth, "uploadAddress", base + "/vod/upload/" + videoId);
        });
        // the VOD upload stand-in PUTs the file here, with the uploadAuth in the Authorization header
        on("vod/upload", r -> {
            String videoId = r.path.substring(r.path.lastIndexOf('/') + 1);
            Upload u = uploads.get(videoId);
            if (u == null || !u.auth.equals(r.ex.getRequestHeaders().getFirst("Authorization"))) {
                r.status = 403;
                throw new Fail(403, "Unknown video or wrong upload auth");
            }
            u.url = putMedia(r.body, u.filename);
            return obj("videoId", videoId);
        });
        on("video/create", r -> {
            User me = need(r);
            Upload u = uploads.get(r.s("aliyunVideoId"));
            if (u == null || u.uid != me.uid) {
                throw new Fail(1, "Unknown video id");
            }
            if (u.url == null) {
                throw new Fail(1, "The video file has not been uploaded");
            }
            uploads.remove(r.s("aliyunVideoId"));
            newWork(me, 1, r, u.url, cover());
            return null;
        });
    }

    private void newWork(User me, int type, Req r, String url, String cover) {
        Work w = new Work();
        w.id = id();
        w.type = type;
        w.uid = me.uid;
        w.title = r.s("title");
        w.tag = r.s("tag");
        w.url = url;
        w.cover = cover;
        w.created = now();
        works.put(w.id, w);
    }

    private boolean published(Work w) {
        return !w.deleted && w.status != 4 && w.status != 5;
    }

    private JsonObject workList(Req r, Predicate<Work> keep, String keyword) {
        User me = me(r);
        List<JsonElement> out = new ArrayList<>();
        List<Work> all = new ArrayList<>(works.values());
        Collections.reverse(all);
        for (Work w : all) {
            if (!w.deleted && keep.test(w) && w.title.toLowerCase().contains(keyword.toLowerCase())) {
                out.add(workJson(w, me));
            }
        }
        return pageList(out, r);
    }

    private JsonObject workJson(Work w, User me) {
        User a = users.get(w.uid);
        int count = 0;
        for (Comment c : comments.values()) {
            count += w.id.equals(c.workId) ? 1 : 0;
        }
        return obj("contentId", w.id, "contentType", w.type, "title", w.title, "tag", w.tag, "url", w.url,
                "coverUrl", w.cover, "userId", "" + a.uid, "nickname", a.nickname, "avatar", a.avatar,
                "likes", w.likes.size(), "comments", count, "readings", w.readings, "createdAt", w.created,
                "status", w.status, "like", me != null && w.likes.containsKey(me.uid), "follower", follows(me, a),
                "followStatus", followStatus(me, a), "black", blocked(me, a), "selection", w.selection);
    }

    private Comment newComment(User me, String content) {
        Comment c = new Comment();
        c.id = id();
        c.uid = me.uid;
        c.content = content;
        c.created = now();
        comments.put(c.id, c);
        return c;
    }

    /** Top-level comments matching {@code of}, newest first, each with its first {@code size} replies. */
    private JsonObject topComments(User me, Predicate<Comment> of, int size) {
        List<JsonElement> out = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.parent == null && of.test(c)) {
                out.add(0, commentJson(c, me, size));
            }
        }
        return obj("list", out);
    }

    private JsonObject commentJson(Comment c, User me, int size) {
        User a = users.get(c.uid);
        JsonObject j = obj("id", c.id, "user_id", "" + a.uid, "nickname", a.nickname, "avatar", a.avatar,
                "content", c.content, "created_at", c.created, "likes", c.likes.size(),
                "like", me != null && c.likes.containsKey(me.uid), "black", blocked(me, a));
        if (size >= 0) {
            List<Comment> kids = replies(c);
            JsonArray child = new JsonArray();
            for (Comment k : kids.subList(0, Math.min(size, kids.size()))) {
                child.add(commentJson(k, me, -1));
            }
            j.addProperty("childCount", kids.size());
            j.add("child", child);
        }
        return j;
    }

    private List<Comment> replies(Comment top) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (top.id.equals(c.parent)) {
                out.add(c);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- tweets and the shared comment threads

    private void tweets() {
        on("new-tweet/get-tweet", r -> {
            User me = me(r);
            Tweet t = tweet(r.s("tweetId"));
            t.readings++;
            JsonObject info = obj("id", t.id, "title", t.title, "tag", t.tag, "created_at", t.created,
                    "readings", t.readings, "type", t.type, "like", me != null && t.likes.containsKey(me.uid));
            return obj("tweet", info, "sections", t.sections, "likes", likes(t.likes));
        });
        on("new-tweet/tweet-comment", r -> {
            Tweet t = tweet(r.s("tweetId"));
            return topComments(me(r), c -> t.id.equals(c.tweetId), r.i("size", 5));
        });
        on("new-tweet/like", r -> {
            User me = need(r);
            Tweet t = tweet(r.s("tweetId"));
            if (t.likes.containsKey(me.uid)) {
                throw new Fail(1, "You already liked this");
            }
            t.likes.put(me.uid, now());
            return null;
        });
        on("new-tweet/comment", r -> {
            Tweet t = tweet(r.s("tweetId"));
            newComment(need(r), r.s("content")).tweetId = t.id;
            return null;
        });
        on("new-tweet/get-url", r -> {
            for (JsonElement s : tweet(r.s("tweetId")).sections) {
                if (s.getAsJsonObject().get("type").getAsInt() == 3) {
                    return obj("url", s.getAsJsonObject().get("content").getAsString());
                }
            }
            throw new Fail(1, "This tweet has no video");
        });
        on("node/comment-comment", reply(false));
        on("new-tweet/comment-comment", reply(true));
        on("node/get-comment", thread(false));
        on("new-tweet/get-comment", thread(true));
    }

    /** Replies to a comment of a tweet (tweet) or of a work; the other kind is not found on that path. */
    private H reply(boolean tweet) {
        return r -> {
            User me = need(r);
            Comment parent = comment(r.s("commentId"), tweet), top = parent.parent == null ? parent : comment(parent.parent);
            Comment c = newComment(me, r.s("content"));
            c.parent = top.id;
            c.workId = top.workId;
            c.workType = top.workType;
            c.tweetId = top.tweetId;
            notify(top.uid, me.uid, tweet ? 2 : 5, c.content).src(tweet ? 2 : 3, "", "", 0, top.id);
            return null;
        };
    }

    /** A comment of a tweet (tweet) or of a work with its replies; the other kind is not found on that path. */
    private H thread(boolean tweet) {
        return r -> {
            User me = me(r);
            Comment c = comment(r.s("commentId"), tweet);
            List<JsonElement> list = new ArrayList<>();
            for (Comment k : replies(c)) {
                list.add(commentJson(k, me, -1));
            }
            JsonObject out = pageList(list, r);
            out.add("content", commentJson(c, me, -1));
            return out;
        };
    }

    private Comment comment(String id, boolean tweet) {
        Comment c = comment(id);
        if ((c.tweetId != null) != tweet) {
            throw new Fail(1, "This comment does not exist");
        }
        return c;
    }

    String addTweet(String title, String tag, int alignType, Object... sections) {
        Tweet t = new Tweet();
        t.id = id();
        t.title = title;
        t.tag = tag;
        t.type = alignType;
        t.created = now();
        for (int i = 0; i + 1 < sections.length; i += 2) {
            int type = (Integer) sections[i];
            Object c = sections[i + 1];
            String content = c instanceof byte[] ? putMedia((byte[]) c, type == 3 ? "video.mp4" : "image.jpg") : (String) c;
            t.sections.add(obj("type", type, "content", content, "cover_url", type == 3 ? cover() : "", "alignType", alignType));
        }
        tweets.put(t.id, t);
        for (User u : users.values()) {
            notify(u.uid, 0, 0, title).src(0, t.id, "", 0, "");
        }
        return t.id;
    }

    // ---------------------------------------------------------------- messages and private letters

    private void messages() {
        on("message/all-un-delete", r -> {
            User me = need(r);
            List<JsonElement> list = inbox(me, Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9));
            list.addAll(conversations(me));
            list.sort((a, b) -> Integer.parseInt(b.getAsJsonObject().get("id").getAsString())
                    - Integer.parseInt(a.getAsJsonObject().get("id").getAsString()));
            String official = "";
            for (Feedback f : feedback) {
                official = f.uid == me.uid && f.type == 1 ? f.text : official;
            }
            JsonObject out = pageList(list, r);
            out.addProperty("officialContent", official);
            return out;
        });
        on("message/all-letter", r -> pageList(conversations(need(r)), r));
        on("message/all-like", r -> pageList(inbox(need(r), LIKE_TYPES), r));
        on("message/all-comment", r -> pageList(inbox(need(r), COMMENT_TYPES), r));
        on("message/message-source", r -> {
            Msg m = msg(need(r), r.s("messageId"));
            if (m.srcType < 0) {
                throw new Fail(1, "This message has no source");
            }
            return obj("type", m.srcType, "tweet_id", m.tweetId, "content_id", m.contentId,
                    "content_type", m.contentType, "comment_id", m.commentId);
        });
        on("message/comment-source", r -> {
            Comment c = comment(r.s("commentId"));
            Comment top = c.parent == null ? c : comment(c.parent);
            return top.tweetId != null ? obj("type", 0, "tweet_id", top.tweetId)
                    : obj("type", 1, "content_id", top.workId, "content_type", top.workType);
        });
        on("message/read", r -> {
            User me = need(r);
            Msg m = msg(me, r.s("messageId"));
            for (Msg x : m.type >= 10 ? letters(me, m.from == me.uid ? m.to : m.from) : Collections.singletonList(m)) {
                x.read |= x.to == me.uid;
            }
            return null;
        });
        on("message/delete-message", r -> {
            User me = need(r);
            Msg m = msg(me, r.s("messageId"));
            for (Msg x : m.type >= 10 ? letters(me, m.from == me.uid ? m.to : m.from) : Collections.singletonList(m)) {
                x.hidden.add(me.uid);
            }
            return null;
        });
        on("message/unread", r -> {
            User me = need(r);
            boolean unread = false;
            for (Msg m : msgs) {
                unread |= m.to == me.uid && !m.read && !m.hidden.contains(me.uid);
            }
            return obj("unread", unread);
        });
        on("message/unread-list", r -> {
            User me = need(r);
            int[] n = new int[3];
            for (Msg m : msgs) {
                if (m.to == me.uid && !m.read && !m.hidden.contains(me.uid)) {
                    n[0] += m.type >= 10 ? 1 : 0;
                    n[1] += LIKE_TYPES.contains(m.type) ? 1 : 0;
                    n[2] += COMMENT_TYPES.contains(m.type) ? 1 : 0;
                }
            }
            return obj("private", n[0], "like", n[1], "comment", n[2]);
        });
        on("message/unread-letter", r -> {
            User me = need(r);
            JsonArray list = new JsonArray();
            for (Msg m : letters(me, user(r.s("userId")).uid)) {
                if (m.to == me.uid && !m.read) {
                    m.read = true;
                    list.add(letterJson(m));
                }
            }
            return obj("list", list);
        });
        on("message/all-read-letter", r -> {
            User me = need(r);
            JsonArray list = new JsonArray();
            for (Msg m : letters(me, user(r.s("userId")).uid)) {
                if (m.read || m.from == me.uid) {
                    list.add(letterJson(m));
                }
            }
            return obj("list", list);
        });
        on("user/send-letter", r -> {
            notify(user(r.s("userId")).uid, need(r).uid, 10, r.s("content"));
            return null;
        });
        on("user/send-image", r -> {
            notify(user(r.s("userId")).uid, need(r).uid, 11, putMedia(file(r)));
            return null;
        });
    }

    /** Adds a message (or letter) from {@code from} (0 = official) unless it would go to its own sender. */
    private Msg notify(int to, int from, int type, String content) {
        Msg m = new Msg();
        m.id = id();
        m.to = to;
        m.from = from;
        m.type = type;
        m.content = content;
        m.created = now();
        if (to != from) {
            msgs.add(m);
        }
        return m;
    }

    private Msg msg(User me, String id) {
        for (Msg m : msgs) {
            if (m.id.equals(id) && (m.to == me.uid || m.from == me.uid)) {
                return m;
            }
        }
        throw new Fail(1, "This message does not exist");
    }

    private List<JsonElement> inbox(User me, List<Integer> types) {
        List<JsonElement> out = new ArrayList<>();
        for (Msg m : msgs) {
            if (m.to == me.uid && !m.hidden.contains(me.uid) && types.contains(m.type)) {
                out.add(0, msgJson(m, m.from, m.read ? 0 : 1));
            }
        }
        return out;
    }

    /** Letters between me and partner that I have not deleted, oldest first. */
    private List<Msg> letters(User me, int partner) {
        List<Msg> out = new ArrayList<>();
        for (Msg m : msgs) {
            if (m.type >= 10 && !m.hidden.contains(me.uid) && (m.to == me.uid && m.from == partner || m.from == me.uid && m.to == partner)) {
                out.add(m);
            }
        }
        return out;
    }

    /** One row per chat partner: the latest letter, sent by the partner's id, with my unread count. */
    private List<JsonElement> conversations(User me) {
        Map<Integer, Msg> latest = new LinkedHashMap<>();
        Map<Integer, Integer> unread = new HashMap<>();
        for (Msg m : msgs) {
            if (m.type >= 10 && (m.to == me.uid || m.from == me.uid) && !m.hidden.contains(me.uid)) {
                int partner = m.to == me.uid ? m.from : m.to;
                latest.remove(partner);
                latest.put(partner, m);
                unread.merge(partner, m.to == me.uid && !m.read ? 1 : 0, Integer::sum);
            }
        }
        List<JsonElement> out = new ArrayList<>();
        for (Map.Entry<Integer, Msg> e : latest.entrySet()) {
            out.add(0, msgJson(e.getValue(), e.getKey(), unread.get(e.getKey())));
        }
        return out;
    }

    private JsonObject msgJson(Msg m, int sender, int unread) {
        User u = users.get(sender);
        return obj("id", m.id, "type", m.type, "user_send_id", "" + sender, "nickname", u == null ? "" : u.nickname,
                "avatar", u == null ? "" : u.avatar, "content", m.content, "created_at", m.created, "unread", unread);
    }

    private JsonObject letterJson(Msg m) {
        User u = users.get(m.from);
        return obj("id", m.id, "type", m.type, "user_send_id", "" + m.from, "user_receive_id", "" + m.to,
                "nickname", u.nickname, "avatar", u.avatar, "content", m.content, "created_at", m.created);
    }

    // ---------------------------------------------------------------- version, words, statistics

    private void misc() {
        on("site/get-version", r -> obj("version", version, "link", apkUrl, "isUpdate", isUpdate));
        on("site/check-sensitive-word", r -> {
            for (String word : SENSITIVE) {
                if (r.s("text").toLowerCase().contains(word)) {
                    throw new Fail(1, "The text contains a sensitive word: " + word);
                }
            }
            return null;
        });
        for (String path : new String[]{"statistics/sta-open", "statistics/sta-device", "statistics/sta-download", "statistics/save-otg"}) {
            on(path, r -> {
                stats.add(record(r));
                return null;
            });
        }
    }

    void setVersion(String version, boolean forced) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The served "APK" is a zip whose only entry is assets/version.txt. Unlike a real Android
        // package, which needs an AndroidManifest.xml and compiled code, it cannot be installed.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        this.version = version;
        isUpdate = forced ? 1 : 0;
        apkUrl = putMedia(bytes.toByteArray(), "TinyScope-" + version + ".apk");
    }

    // ---------------------------------------------------------------- helpers

    private void on(String path, H h) {
        handlers.put(path, h);
    }

    private String id() {
        return String.valueOf(++seq);
    }

    private static String now() {
        return LocalDateTime.now().format(FMT);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** {@code {list}} with page {@code page} (1-based; 0 counts as 1) of {@code pageSize} (default 20). */
    private static JsonObject pageList(List<JsonElement> all, Req r) {
        int size = r.i("pageSize", 20) > 0 ? r.i("pageSize", 20) : 20;
        int from = Math.min(all.size(), (Math.max(1, r.i("page", 1)) - 1) * size);
        JsonArray list = new JsonArray();
        all.subList(from, Math.min(all.size(), from + size)).forEach(list::add);
        return obj("list", list);
    }

    private User me(Req r) {
        Integer uid = tokens.get(r.s("token"));
        return uid == null ? null : users.get(uid);
    }

    private User need(Req r) {
        User u = me(r);
        if (u == null) {
            throw new Fail(401, "Please log in first");
        }
        return u;
    }

    private User user(String id) {
        try {
            User u = users.get(Integer.parseInt(id.trim()));
            if (u != null) {
                return u;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(1, "This user does not exist");
    }

    private Work work(String id) {
        Work w = works.get(id);
        if (w == null || w.deleted) {
            throw new Fail(1, "This work does not exist");
        }
        return w;
    }

    private Comment comment(String id) {
        Comment c = comments.get(id);
        if (c == null) {
            throw new Fail(1, "This comment does not exist");
        }
        return c;
    }

    private Tweet tweet(String id) {
        Tweet t = tweets.get(id);
        if (t == null) {
            throw new Fail(1, "This tweet does not exist");
        }
        return t;
    }

    private boolean follows(User a, User b) {
        return a != null && follows.contains(a.uid + ">" + b.uid);
    }

    private boolean blocked(User a, User b) {
        return a != null && blacks.contains(a.uid + ">" + b.uid);
    }

    private String followStatus(User me, User u) {
        return !follows(me, u) ? "NotFollowed" : follows(u, me) ? "MutualFollowed" : "Followed";
    }

    private JsonObject userJson(User u, User me) {
        int num = 0;
        for (Work w : works.values()) {
            num += w.uid == u.uid && !w.deleted ? w.likes.size() : 0;
        }
        return obj("uid", u.uid, "username", u.email.isEmpty() ? u.extId : u.email, "nickname", u.nickname,
                "avatar", u.avatar, "cover", u.cover, "birthday", u.birthday, "gender", u.gender,
                "profession", u.profession, "autograph", u.autograph, "fans", linked(follows, u, true).size(),
                "followers", linked(follows, u, false).size(), "num", num, "followStatus", followStatus(me, u),
                "follower", follows(me, u), "black", blocked(me, u));
    }

    private JsonArray likes(Map<Integer, String> likes) {
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, String> e : likes.entrySet()) {
            User u = users.get(e.getKey());
            out.add(obj("user_id", "" + u.uid, "nickname", u.nickname, "avatar", u.avatar, "created_at", e.getValue()));
        }
        return out;
    }

    private Map<String, String> record(Req r) {
        Map<String, String> m = new LinkedHashMap<>(r.p);
        m.remove("token");
        m.put("path", r.path);
        return m;
    }

    private Part file(Req r) {
        Part p = r.files.get("image");
        if (p == null) {
            throw new Fail(1, "No image was sent");
        }
        return p;
    }

    private String putMedia(Part p) {
        return putMedia(p.bytes, p.filename);
    }

    /** Stores a file and returns its URL on this server (the name only gives the extension). */
    private String putMedia(byte[] bytes, String filename) {
        String ext = filename != null && filename.matches(".*\\.[A-Za-z0-9]{1,5}") ? filename.substring(filename.lastIndexOf('.') + 1).toLowerCase() : "bin";
        Media m = new Media();
        m.bytes = bytes;
        m.type = ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : ext.equals("png") ? "image/png"
                : ext.equals("mp4") ? "video/mp4" : ext.equals("apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        String key = "media/" + id() + "." + ext;
        media.put(key, m);
        return base + "/" + key;
    }

    /** The cover shown for videos: a plain grey PNG, made once. */
    private String cover() {
        if (coverUrl == null) {
            BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            g.setColor(Color.GRAY);
            g.fillRect(0, 0, 320, 180);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            coverUrl = putMedia(out.toByteArray(), "cover.png");
        }
        return coverUrl;
    }
}

// Stand-in for the app's backend, which can't be had: serves the paths the Retrofit services declare on a local port
// and computes every answer from its own state (State). Error bodies follow the app's remote.Report model.
package com.solbetor.platform.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer {
    /** The settings that point the app's environments at this server (read by util.EnvironmentManager). */
    public static final String API_URL_SETTING = "platform.api.url";
    public static final String WEB_URL_SETTING = "platform.web.url";

    public interface Handler { MockResponse handle(Call call) throws Exception; }

    /** One request: its path match, JSON body and, when it carries a valid bearer token, its user. */
    public static final class Call {
        public final RecordedRequest request;
        public final Matcher path;
        public final String body;
        public final State.User user;

        Call(RecordedRequest request, Matcher path, String body, State.User user) {
            this.request = request; this.path = path; this.body = body; this.user = user;
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : GSON.fromJson(body, JsonObject.class);
        }

        public String param(String name) {
            return request.getRequestUrl().queryParameter(name);
        }
    }

    private static final class Route {
        final String method; final Pattern path; final boolean signedIn; final Handler handler;
        Route(String method, Pattern path, boolean signedIn, Handler handler) {
            this.method = method; this.path = path; this.signedIn = signedIn; this.handler = handler;
        }
    }

    public static final Gson GSON = new Gson();
    public final State state = new State();
    private final MockWebServer web = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();

    public StandInServer() {
        new CoreRoutes(this);
        new AuthRoutes(this);
        new OnboardingRoutes(this);
        new DashboardRoutes(this);
        new MoneyRoutes(this);
        new ProfileRoutes(this);
        new CheckDepositRoutes(this);
        new ProtectionRoutes(this);
        web.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) { return serve(request); }
        });
    }

    /** Starts on a free local port and points the app's settings at it. */
    public StandInServer start() throws IOException {
        web.start(0);
        System.setProperty(API_URL_SETTING, apiUrl());
        System.setProperty(WEB_URL_SETTING, webUrl());
        System.setProperty(CheckDepositRoutes.INGO_URL_SETTING, apiUrl() + "ingo/");
        return this;
    }

    public void shutdown() throws IOException { web.shutdown(); }

    public String apiUrl() { return web.url("/api/").toString(); }

    public String webUrl() { return web.url("/web/").toString(); }

    /** A route under the API base; the path is a regex, its groups are in call.path. */
    public void on(String method, String path, Handler handler) { add(method, path, true, handler); }

    /** A route that needs no signed-in user. */
    public void open(String method, String path, Handler handler) { add(method, path, false, handler); }

    private void add(String method, String path, boolean signedIn, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), signedIn, handler));
    }

    private MockResponse serve(RecordedRequest request) {
        String full = request.getRequestUrl().encodedPath();
        String path = full.startsWith("/api/") ? full.substring(5) : full.substring(1);
        String auth = request.getHeader("Authorization");
        State.User user = auth != null && auth.startsWith("Bearer ") ? state.userByToken(auth.substring(7)) : null;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!route.method.equals(request.getMethod()) || !m.matches()) continue;
            if (route.signedIn && user == null) return error(401, "UNAUTHORIZED", "Please sign in again.");
            try {
                return route.handler.handle(new Call(request, m, request.getBody().readUtf8(), user));
            } catch (Exception e) {
                return error(500, "SERVER_ERROR", String.valueOf(e.getMessage()));
            }
        }
        return error(404, "NOT_FOUND", request.getMethod() + " " + path);
    }

    public static MockResponse ok(Object body) {
        String json = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(json);
    }

    public static MockResponse ok() { return ok(new JsonObject()); }

    /** An error in the app's Report shape: {errorCode, description, messages: [{code, message}]}. */
    public static MockResponse error(int status, String code, String message) {
        JsonObject msg = new JsonObject();
        msg.addProperty("code", code);
        msg.addProperty("message", message);
        JsonArray messages = new JsonArray();
        messages.add(msg);
        JsonObject report = new JsonObject();
        report.addProperty("errorCode", code);
        report.addProperty("description", message);
        report.add("messages", messages);
        return ok(report).setResponseCode(status);
    }
}

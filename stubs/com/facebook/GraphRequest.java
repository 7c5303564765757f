/* Stand-in for the Facebook Login SDK (com.facebook), written from LoginPresenter's calls only. */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * A profile request about the signed-in account, answered on the phone from the access token:
 * of the asked "fields" it knows id and name; picture comes with an empty url (no photo); email
 * and gender are not known and left out. Nothing is sent anywhere.
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, Callback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Answers on the main thread.
     */
    public void executeAsync() {
        List<String> fields = Arrays.asList(parameters.getString("fields", "id,name").split(","));
        JSONObject profile = new JSONObject();
        try {
            if (fields.contains("id")) {
                profile.put("id", accessToken.getUserId());
            }
            if (fields.contains("name")) {
                profile.put("name", accessToken.name);
            }
            if (fields.contains("picture")) {
                profile.put("picture", new JSONObject().put("data", new JSONObject().put("url", "")));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new GraphResponse(profile)));
    }
}

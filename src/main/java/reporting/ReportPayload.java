/*
 * Builds the JSON body for a batch of reported events. eventToJson turns each event's extra JSON
 * string into an object and adds its eventId and timestamp. buildBody copies the shared metadata,
 * stamps the current time, and puts the event array under a key chosen by type. Subclasses supply
 * the batch payload, path and endpoint.
 */
package reporting;

import android.text.TextUtils;

import com.ironsource.mediationsdk.events.d_2;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReportPayload {

    public String eventName;
    public int type; // 2 selects the "InterstitialEvents" key
    public JSONObject metadata;

    public abstract String buildPayload(ArrayList<d_2> batch, JSONObject metadata);

    public static JSONObject eventToJson(d_2 event) {
        JSONObject jsonObject = null;
        try {
            // An empty extra string starts from an empty object, while unparsable text makes the
            // method return null.
            jsonObject = TextUtils.isEmpty(event.c()) ? new JSONObject()
                    : new JSONObject(event.c());
            jsonObject.put("eventId", event.a());
            jsonObject.put("timestamp", event.b());
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }

        return jsonObject;
    }

    public final String buildBody(JSONArray events) {
        try {
            // Null metadata, or any exception while building, yields an empty string instead of a
            // body.
            if (metadata != null) {
                // The metadata is copied through toString, so adding timestamp and events never
                // changes the shared metadata object.
                JSONObject body = new JSONObject(metadata.toString());
                body.put("timestamp", IronSourceUtils.getTimestamp());
                if (type == 2) {
                    body.put("InterstitialEvents", events);
                } else {
                    body.put("events", events);
                }
                return body.toString();
            }
        } catch (Exception e) {
        }
        return "";
    }

    public abstract String getPath();

    public abstract String getEndpoint();
}

/*
 * Tests the shared payload building of a batch formatter in the style of the ad SDK's own
 * formatters: a small subclass converts each event with eventToJson and passes the array to
 * buildBody. The test checks the envelope's metadata, timestamp and events, that events converting
 * to null are left out, that the events key changes with type, and what null metadata gives. It
 * also checks that the caller's metadata object is left without an events key.
 */
package reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.events.d_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportPayloadTest {
    /** A batch formatter as the ad SDK's concrete formatters are: each event's JSON into the envelope. */
    static final class BatchFormatter extends ReportPayload {
        @Override
        public String buildPayload(ArrayList<d_2> batch, JSONObject metadata) {
            // The metadata is stored on the base class before buildBody runs; the test expects the
            // body to carry its sessionId.
            this.metadata = metadata;
            JSONArray events = new JSONArray();
            for (d_2 event : batch) {
                JSONObject json = eventToJson(event);
                // Events that convert to null are skipped rather than added as JSON null entries.
                if (json != null) {
                    events.put(json);
                }
            }
            return buildBody(events);
        }

        @Override
        public String getPath() {
            return "events";
        }

        @Override
        public String getEndpoint() {
            return "http://localhost/";
        }
    }

    @Test
    public void buildsTheEnvelopeWithTheEvents() throws Exception {
        JSONObject metadata = new JSONObject().put("sessionId", "s1");
        ArrayList<d_2> batch = new ArrayList<>(List.of(new d_2(40, 1000L, "{\"placement\":\"save\"}"),
                new d_2(41, 2000L, ""), new d_2(42, 3000L, "not json")));
        BatchFormatter formatter = new BatchFormatter();

        JSONObject body = new JSONObject(formatter.buildPayload(batch, metadata));
        assertEquals("s1", body.getString("sessionId"));
        assertTrue(body.getLong("timestamp") > 0);
        JSONArray events = body.getJSONArray("events");
        // Three events go in and two come out. The second one, with an empty string, still
        // appears, with timestamp 2000 at index 1, so the "not json" one is the one left out.
        assertEquals(2, events.length());
        assertEquals("save", events.getJSONObject(0).getString("placement"));
        assertEquals(40, events.getJSONObject(0).getInt("eventId"));
        assertEquals(2000L, events.getJSONObject(1).getLong("timestamp"));
        // The envelope is built without adding "events" to the metadata object passed in, so the
        // same object can be used for the next call.
        assertFalse(metadata.has("events"));

        // With type 2 the same events go under "InterstitialEvents" instead of "events".
        formatter.type = 2;
        assertEquals(2, new JSONObject(formatter.buildPayload(batch, metadata)).getJSONArray("InterstitialEvents").length());
        // Null metadata yields an empty string rather than an envelope.
        assertEquals("", formatter.buildPayload(batch, null));
    }
}

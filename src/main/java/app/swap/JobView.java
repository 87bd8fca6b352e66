/*
 * Immutable snapshot of a server-side job, built from a JSON response by fromJson and queried
 * through isFinished. fromJson requires the two identifying strings, then copies the steps and
 * notes arrays into lists and reads the flags with defaults. isFinished combines the state string,
 * the server flag and the terminal status of each step. Equality and hashing cover all seven
 * fields.
 */
package app.swap;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JobView {

    public final String requestId;

    public final String state;
    public final boolean serverDone;
    public final boolean retryable;
    public final int retryAfterSeconds;

    public final ArrayList steps;
    public final List notes;

    public JobView(String str, String str2, boolean z, boolean z2, int i, ArrayList arrayList, List list) {
        this.requestId = str;
        this.state = str2;
        this.serverDone = z;
        this.retryable = z2;
        this.retryAfterSeconds = i;
        this.steps = arrayList;
        this.notes = list;
    }

    /** The job view the deletion API answers with; null without a request id or state. */
    public static JobView fromJson(JSONObject json) {
        String requestId = json.optString("request_id");
        String state = json.optString("state");
        // optString yields an empty string for a missing key, so an absent request id or state is
        // rejected the same way as an empty one.
        if (requestId.isEmpty() || state.isEmpty()) {
            return null;
        }
        ArrayList<SwapStep> steps = new ArrayList<>();
        JSONArray stepArray = json.optJSONArray("steps");
        // A missing or non-array steps field gives an empty step list rather than failing; the
        // null check sits in the loop condition.
        for (int i = 0; stepArray != null && i < stepArray.length(); i++) {
            JSONObject s = stepArray.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if (s != null) {
                // count and detail stay null when their keys are absent, while a missing id or
                // status becomes an empty string.
                steps.add(new SwapStep(s.has("count") ? s.optInt("count") : null, s.optString("id"), s.optString("status"), s.has("detail") ? s.optString("detail") : null));
            }
        }
        ArrayList<String> notes = new ArrayList<>();
        JSONArray noteArray = json.optJSONArray("notes");
        for (int i = 0; noteArray != null && i < noteArray.length(); i++) {
            // Each array slot adds one entry, with optString turning whatever sits there into a
            // string.
            notes.add(noteArray.optString(i));
        }
        // A missing server_done or retryable reads as false, and a missing retry_after_seconds
        // reads as 0.
        return new JobView(requestId, state, json.optBoolean("server_done"), json.optBoolean("retryable"), json.optInt("retry_after_seconds"), steps, notes);
    }

    /**
     * True when the state is "completed", the server reports done, and
     * there is at least one step and every step is finished.
     */
    public final boolean isFinished() {
        if (this.state.equals("completed") && this.serverDone) {
            ArrayList arrayList = this.steps;
            // An empty step list never counts as finished, even when the state is "completed" and
            // serverDone is true.
            if (!arrayList.isEmpty()) {
                if (!arrayList.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        // A single non-terminal step makes the whole job unfinished; for example,
                        // steps [terminal, pending] return false.
                        if (!((SwapStep) it.next()).isTerminal()) {
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof JobView) {
                JobView jobView = (JobView) obj;
                if (this.requestId.equals(jobView.requestId) && this.state.equals(jobView.state) && this.serverDone == jobView.serverDone && this.retryable == jobView.retryable && this.retryAfterSeconds == jobView.retryAfterSeconds && this.steps.equals(jobView.steps) && this.notes.equals(jobView.notes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The usual 31-multiplier chain in field order, with notes added last without a multiply.
        return this.notes.hashCode() + ((this.steps.hashCode() + (((((((this.requestId.hashCode() * 31) + this.state.hashCode()) * 31 + Boolean.hashCode(this.serverDone)) * 31) + Boolean.hashCode(this.retryable)) * 31) + Integer.hashCode(this.retryAfterSeconds)) * 31) * 31);
    }

    public String toString() {
        StringBuilder t = new StringBuilder("View(requestId=").append(this.requestId).append(", state=").append(this.state).append(", serverDone=");
        t.append(this.serverDone);
        t.append(", retryable=");
        t.append(this.retryable);
        t.append(", retryAfterSeconds=");
        t.append(this.retryAfterSeconds);
        t.append(", steps=");
        t.append(this.steps);
        t.append(", notes=");
        t.append(this.notes);
        t.append(")");
        return t.toString();
    }
}

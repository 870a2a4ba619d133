package com.netflix.nfgsdk.internal.cloudsave.db;

/**
 * One row of {@code slot_table}: a profile's slot in one state ({@link NoConnectionError}: LOCAL, REMOTE or
 * CONFLICT). A LOCAL row without content is a delete not yet sent.
 */
public final class Slot {
    private final String profileGuid;
    private final String slotId;
    private final String content;
    private final int state;
    private final String lastSnapshotId;
    private final String requestUuid;
    private final String remoteTimestamp;

    public Slot(String profileGuid, String slotId, String content, int state, String lastSnapshotId,
            String requestUuid, String remoteTimestamp) {
        this.profileGuid = profileGuid;
        this.slotId = slotId;
        this.content = content;
        this.state = state;
        this.lastSnapshotId = lastSnapshotId;
        this.requestUuid = requestUuid;
        this.remoteTimestamp = remoteTimestamp;
    }

    public String JSONException() {
        return profileGuid;
    }

    public String NoConnectionError() {
        return slotId;
    }

    /** The slot's data, base64. */
    public String ParseError() {
        return content;
    }

    public int AuthFailureError() {
        return state;
    }

    public String NetworkError() {
        return lastSnapshotId;
    }

    public String ServerError() {
        return requestUuid;
    }

    public String Request$ResourceLocationType() {
        return remoteTimestamp;
    }

    /** True for a pending delete. */
    public boolean valueOf() {
        return content == null;
    }
}

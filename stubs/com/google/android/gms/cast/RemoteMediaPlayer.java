// Stand-in for play-services-cast's RemoteMediaPlayer (the served versions have other
// internals): only the media channel results that zzbg hands on.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public class RemoteMediaPlayer {

    public interface MediaChannelResult extends Result {
        JSONObject getCustomData();
    }

    static final class zzc implements MediaChannelResult {
        private final Status status;
        private final JSONObject customData;

        zzc(Status status, JSONObject customData) {
            this.status = status;
            this.customData = customData;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public JSONObject getCustomData() {
            return customData;
        }
    }

    /** The pending result of a media channel request: it holds the result that it is given. */
    static class zzb {
        private MediaChannelResult result;

        void setResult(MediaChannelResult result) {
            this.result = result;
        }

        /** The result of a request that failed with this status. */
        Result zzb(Status status) {
            return new zzc(status, null);
        }

        MediaChannelResult getResult() {
            return result;
        }
    }
}

/*
 * Turns request callbacks into results on the wrapped RemoteMediaPlayer.zzb. zza builds a result
 * from the given status code and any JSON data, and zzx builds one through the callback's own zzb
 * with a fixed status code.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzays;

import org.json.JSONObject;

final class zzbg implements zzays {
    private RemoteMediaPlayer.zzb resultCallback;

    zzbg(RemoteMediaPlayer.zzb resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public final void zza(long requestId, int statusCode, Object result) {
        // Any result that is not a JSONObject, null included, becomes null custom data instead of
        // failing the cast.
        JSONObject customData = result instanceof JSONObject ? (JSONObject) result : null;
        this.resultCallback.setResult(new RemoteMediaPlayer.zzc(new Status(statusCode), customData));
    }

    @Override
    public final void zzx(long requestId) {
        this.resultCallback.setResult((RemoteMediaPlayer.MediaChannelResult) this.resultCallback.zzb(new Status(2103)));
    }
}

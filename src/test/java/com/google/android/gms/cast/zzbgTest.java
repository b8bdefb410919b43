/*
 * Checks that zzbg passes media channel outcomes on to its pending result. A JSON result gives
 * status 0 with that JSON as custom data. A non-JSON result keeps its status but has no custom
 * data, and zzx gives status 2103.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;

public class zzbgTest {
    @Test
    public void handsMediaChannelResultsToThePendingResult() throws Exception {
        RemoteMediaPlayer.zzb pending = new RemoteMediaPlayer.zzb();
        zzbg callback = new zzbg(pending);
        callback.zza(1, 0, new JSONObject("{\"position\":42}"));
        assertEquals(0, pending.getResult().getStatus().getStatusCode());
        assertEquals(42, pending.getResult().getCustomData().getInt("position"));

        callback.zza(2, 2100, "not JSON");
        assertEquals(2100, pending.getResult().getStatus().getStatusCode());
        assertNull(pending.getResult().getCustomData());

        callback.zzx(3);
        assertEquals(2103, pending.getResult().getStatus().getStatusCode());
    }
}

// Stand-in for a play-services-cast internal (the served versions have other internals):
// what hears the outcome of a request on the media channel, as zzbg implements it.
package com.google.android.gms.internal;

public interface zzays {
    void zza(long requestId, int statusCode, Object result);

    void zzx(long requestId);
}

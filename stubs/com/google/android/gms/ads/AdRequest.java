// Stand-in for Google Mobile Ads' AdRequest (Play Services Ads is not reachable here): an empty
// request that the Builder makes.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

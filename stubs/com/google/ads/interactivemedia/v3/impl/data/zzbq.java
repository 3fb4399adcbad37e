// Stand-in for an IMA SDK internal: the operation an error report names.
package com.google.ads.interactivemedia.v3.impl.data;

public enum zzbq {
    SAFE_BLOCKING_GET_IDLESS,
    GET_ADSIDENTITY_TOKEN
}

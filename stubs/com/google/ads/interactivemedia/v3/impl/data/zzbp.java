// Stand-in for an IMA SDK internal: the component an error report names.
package com.google.ads.interactivemedia.v3.impl.data;

public enum zzbp {
    IDENTIFIER_INFO_FACTORY,
    ADS_IDENTITY_TOKEN_LOADER
}

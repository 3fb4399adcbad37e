package fidoapi

/** The FIDO call's settings are the request options that the parcel creator reads. */
typealias ConnectionSettings = model.ConnectionSettings

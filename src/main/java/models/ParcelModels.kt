/*
 * Ten subclasses that add no fields or methods: each constructor hands its parcel straight to the
 * ParcelPayload constructor, so all reading happens there and the classes differ only in type,
 * which lets callers tell the results apart.
 */
package models

import android.os.Parcel
import app.parcel2.ParcelPayload

// Types 1 to 10 of app.parcel2.TypedParcelCreator; each reads its content as ParcelPayload does.

class ParcelRecord(parcel: Parcel) : ParcelPayload(parcel)

class ParcelEntry(parcel: Parcel) : ParcelPayload(parcel)

class ParcelItem(parcel: Parcel) : ParcelPayload(parcel)

class ParcelState(parcel: Parcel) : ParcelPayload(parcel)

class ParcelData(parcel: Parcel) : ParcelPayload(parcel)

class ParcelInfo(parcel: Parcel) : ParcelPayload(parcel)

class ParcelDetails(parcel: Parcel) : ParcelPayload(parcel)

class ParcelSnapshot(parcel: Parcel) : ParcelPayload(parcel)

class ParcelSummary(parcel: Parcel) : ParcelPayload(parcel)

class ParcelValue(parcel: Parcel) : ParcelPayload(parcel)

/*
 * Rebuilds objects from an Android Parcel that uses a tagged-field layout, where the int passed to
 * the constructor picks which of 30 layouts to read: cases 0 through 28, plus a default branch for
 * every other value. createFromParcel takes a branch per value and builds one object per call from
 * the fields it finds. newArray uses the same values to make a typed array for the same class. The
 * two switches share no state beyond the type field, so they stay consistent only if a type number
 * maps to the same class in both. Adding a layout means adding a case to each switch under the
 * same number.
 */
package parcel.creators;

import location.AttributedLocationRequest;
import location.ClientIdentityList;
import location.ClientRequestList;
import location.LocationEngineRequest;
import location.LocationFlags;
import location.LocationInterval;
import location.LocationPriorityRange;
import location.LocationRequestBatch;
import location.LocationSettingsFlag;
import location.LocationTimestamp;
import location.LocationUpdateRequest;
import location.ResolvedNameList;
import location.SensorReading;
import location.StatusWithResult;
import location.VersionedInfo;

import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import safeparcel.ParcelReader;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.g_2;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.internal.location.zzek;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.measurement.ActivityRecord;
import app.measurement.BundleHolder;
import app.measurement.ConnectionConfig;
import app.measurement.EventParams;
import app.measurement.GeofenceEvent;
import app.measurement.IntegerListHolder;
import app.measurement.PendingIntentHolder;
import app.measurement.ServiceTarget;
import app.measurement.SessionState;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable creator that builds one of several parcelable types, selected by {@link #type}.
 */
public final class TypedParcelCreator implements Parcelable.Creator {

   /**
    * Fixed at construction, so one creator instance always reads one layout and makes one array
    * type. Values 0 through 28 have their own branches in both switches. Any other int, including
    * negative ones such as -1 or large ones such as 29, reaches the default branches and yields
    * IntegerListHolder objects and arrays.
    */
   public final int type;

   /**
    * The value is stored without range checks; an out-of-range value is not rejected here and
    * later selects the default branches, as described on the field.
    */
   public TypedParcelCreator(int type) {
      this.type = type;
   }

   /**
    * Every branch follows one pattern: read the object header to learn where this object ends,
    * then read field headers until the parcel position reaches that end. Each field header selects
    * which local to fill, and any unlisted id is skipped so the position still advances. A field
    * that never appears leaves its local at the default set before the loop. A field that appears
    * twice is read twice and the later value overwrites the earlier one. Only after the loop is
    * the constructor called, so no object exists while the fields are being read.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int type = this.type;
      switch (type) {
         case 0: {
            // The returned end is a parcel position, not a length. The while loop compares
            // dataPosition against it, so it stops as soon as the last field has been consumed.
            // Every branch below gets its bound the same way.
            int end = ParcelReader.validateObjectHeader(parcel);

            String tag = null;
            String displayName = null;
            byte[] bytes = null;

            // These four locals hold the defaults kept when a field is absent: code stays 0 and
            // the other three stay null.
            int code = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // Casting the header to char keeps only its low 16 bits as an unsigned field id, so
               // the upper bits never affect which case runs. For example, a header of 65539,
               // which is 65536 + 3, casts to 3 and selects the byte-array case. The full header
               // is still passed to each reader.
               switch ((char) header) {
                  case 1: {
                     code = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 2: {
                     tag = ParcelReader.createString(header, parcel);
                     break;
                  }
                  case 3: {
                     bytes = ParcelReader.createByteArray(header, parcel);
                     break;
                  }
                  case 4: {
                     displayName = ParcelReader.createString(header, parcel);
                     break;
                  }
                  default: {
                     // Ids with no case here, such as 5 or 0, are handed to skipUnknownField with
                     // their full header so the position moves past them. Without this, the next
                     // readInt would land inside the unknown field's data and misread it as a
                     // header.
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            // Runs after the loop has stopped at or past end, passing the same bound that
            // validateObjectHeader returned. Every branch makes this call before it constructs
            // anything.
            ParcelReader.ensureAtEnd(end, parcel);
            // The constructor order differs from the wire ids: code from field 1, tag from field
            // 2, displayName from field 4, then bytes from field 3.
            return new SignedRegistration(code, tag, displayName, bytes);
         }

         // Shares ids 2, 3, 4, 6, 7 and 8 with branch 3, read with the same reader calls into the
         // same kinds of values. The two differ at id 5, which here is a typed list built with
         // SignedRegistration.CREATOR and in branch 3 is a raw byte array.
         case 1: {
            int end = ParcelReader.validateObjectHeader(parcel);

            String appId = null;

            // The boxed Integer and Double start as null rather than 0 or 0.0, so they stay null
            // whenever fields 2 or 3 are missing.
            Integer requestId = null;
            Double timeoutSeconds = null;

            Uri uri = null;

            ArrayList signedList = null;
            ArrayList authList = null;

            ConsentRequest consent = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 2: {
                     requestId = ParcelReader.readIntegerObject(header, parcel);
                     break;
                  }
                  case 3: {
                     timeoutSeconds = ParcelReader.readDoubleObject(header, parcel);
                     break;
                  }
                  case 4: {
                     uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                     break;
                  }
                  case 5: {
                     // Each list element is built by SignedRegistration.CREATOR from the elements
                     // written under field 5, and the list is returned as a raw ArrayList.
                     signedList = ParcelReader.createTypedList(parcel, header, SignedRegistration.CREATOR);
                     break;
                  }
                  case 6: {
                     authList = ParcelReader.createTypedList(parcel, header, AuthenticatorRequest.CREATOR);
                     break;
                  }
                  case 7: {
                     consent = (ConsentRequest) ParcelReader.createParcelable(parcel, header, ConsentRequest.CREATOR);
                     break;
                  }
                  case 8: {
                     appId = ParcelReader.createString(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            // appId comes from field 8 but is passed last, after the consent object from field 7,
            // so the constructor order matches the ids from 2 through 8.
            return new RegisterRequestParams(requestId, timeoutSeconds, uri, signedList, authList, consent, appId);
         }

         case 2: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // All three values start as null, so an empty object produces an AuthenticatorRequest
            // whose three arguments are null.
            AccountRequest accountRequest = null;

            String packageName = null;
            String complianceOverride = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 2: {
                     // The nested object is rebuilt by AccountRequest.CREATOR from the bytes of
                     // field 2 and cast to that type before it is stored.
                     accountRequest = (AccountRequest) ParcelReader.createParcelable(parcel, header, AccountRequest.CREATOR);
                     break;
                  }
                  case 3: {
                     packageName = ParcelReader.createString(header, parcel);
                     break;
                  }
                  case 4: {
                     complianceOverride = ParcelReader.createString(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new AuthenticatorRequest(accountRequest, packageName, complianceOverride);
         }

         // Id 5 here holds a byte array read with createByteArray, where branch 1 reads a typed
         // list under the same id. Changing either layout at id 5 does not affect the other
         // branch.
         case 3: {
            int end = ParcelReader.validateObjectHeader(parcel);

            Integer requestId2 = null;
            Double timeoutSeconds2 = null;

            Uri uri2 = null;

            byte[] bytes2 = null;

            String handle = null;

            ArrayList authList2 = null;
            ConsentRequest consent2 = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 2: {
                     requestId2 = ParcelReader.readIntegerObject(header, parcel);
                     break;
                  }
                  case 3: {
                     timeoutSeconds2 = ParcelReader.readDoubleObject(header, parcel);
                     break;
                  }
                  case 4: {
                     uri2 = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                     break;
                  }
                  case 5: {
                     bytes2 = ParcelReader.createByteArray(header, parcel);
                     break;
                  }
                  case 6: {
                     authList2 = ParcelReader.createTypedList(parcel, header, AuthenticatorRequest.CREATOR);
                     break;
                  }
                  case 7: {
                     consent2 = (ConsentRequest) ParcelReader.createParcelable(parcel, header, ConsentRequest.CREATOR);
                     break;
                  }
                  case 8: {
                     handle = ParcelReader.createString(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            // The arguments follow the field ids from 2 through 8 in order, with handle from field
            // 8 passed last.
            return new SignRequestParams(requestId2, timeoutSeconds2, uri2, bytes2, authList2, consent2, handle);
         }

         case 4: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // durationMillis defaults to Long.MAX_VALUE when field 1 is absent. accuracy defaults
            // to 0 and offline to false.
            long durationMillis = Long.MAX_VALUE;
            int accuracy = 0;

            boolean offline = false;
            zze internal = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // Id 4 has no case here, so a field 4 in the parcel falls to the default branch and
               // is skipped.
               switch ((char) header) {
                  case 1: {
                     durationMillis = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 2: {
                     accuracy = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 3: {
                     offline = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  case 5: {
                     internal = (zze) ParcelReader.createParcelable(parcel, header, zze.CREATOR);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new LocationEngineRequest(durationMillis, accuracy, offline, internal);
         }

         case 5: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // Defaults kept when a field is missing: slackMultiplier 1000, both nanos values 1,
            // clockOffsetNanos 0, and intervals null.
            int slackMultiplier = 1000;

            long clockOffsetNanos = 0;

            int elapsedRealtimeUncertaintyNanos = 1;
            int geometricAccuracyMeters = 1;

            LocationInterval[] intervals = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     elapsedRealtimeUncertaintyNanos = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 2: {
                     geometricAccuracyMeters = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 3: {
                     clockOffsetNanos = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 4: {
                     slackMultiplier = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 5: {
                     // The array elements are built by LocationInterval.CREATOR, which reads the
                     // layout shown in branch 12 only if that creator is configured for it.
                     intervals = ParcelReader.createTypedArray(parcel, header, LocationInterval.CREATOR);
                     break;
                  }
                  case 6: {
                     // Read but not used
                     ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            // The constructor takes slackMultiplier from field 4 first, then the values from
            // fields 1, 2, 3 and 5, so the argument order is not the id order.
            return new LocationAvailability(slackMultiplier, elapsedRealtimeUncertaintyNanos, geometricAccuracyMeters, clockOffsetNanos, intervals);
         }

         case 6: {
            int end = ParcelReader.validateObjectHeader(parcel);

            boolean isUsable = false;
            zze internal2 = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     isUsable = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  case 2: {
                     internal2 = (zze) ParcelReader.createParcelable(parcel, header, zze.CREATOR);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new LocationSettingsFlag(isUsable, internal2);
         }

         case 7: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // Defaults kept when a field is absent: priority 102, intervalMillis 3600000 (60
            // minutes), minUpdateIntervalMillis 600000 (10 minutes), maxUpdateAgeMillis -1, and
            // Long.MAX_VALUE for both durationMillis2 and expirationMillis.
            int priority = 102;

            long intervalMillis = 3600000;
            long minUpdateIntervalMillis = 600000;

            float minUpdateDistanceMeters = 0.0f;

            long maxUpdateAgeMillis = -1;
            long durationMillis2 = Long.MAX_VALUE;

            long expirationMillis = Long.MAX_VALUE;
            // numUpdates starts at Integer.MAX_VALUE, while maxUpdates and maxWaitTimeMillis start
            // at 0. Absent fields are therefore not all zero.
            int numUpdates = Integer.MAX_VALUE;

            long maxUpdateDelayMillis = 0;

            int maxUpdates = 0;
            int maxWaitTimeMillis = 0;

            boolean intervalDeducedFromSmallestDisplacement = false;
            boolean waitingForFirstAccurateLocation = false;
            // Starts as a fresh empty WorkSource, so the request never receives null when field 16
            // is absent. Branch 18 does the same, while branch 15 leaves its WorkSource null.
            WorkSource workSource = new WorkSource();

            zze internal3 = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // Ids 4 and 14 have no case in this switch, so fields with those ids are skipped
               // like any unknown id.
               switch ((char) header) {
                  case 1: {
                     priority = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 2: {
                     intervalMillis = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 3: {
                     minUpdateIntervalMillis = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 5: {
                     durationMillis2 = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 6: {
                     numUpdates = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 7: {
                     minUpdateDistanceMeters = ParcelReader.readFloat(header, parcel);
                     break;
                  }
                  case 8: {
                     maxUpdateDelayMillis = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 9: {
                     intervalDeducedFromSmallestDisplacement = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  case 10: {
                     expirationMillis = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 11: {
                     maxUpdateAgeMillis = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 12: {
                     maxUpdates = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 13: {
                     // maxWaitTimeMillis is stored as an int, read with readInt, although the
                     // other time values in this branch are longs.
                     maxWaitTimeMillis = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 15: {
                     waitingForFirstAccurateLocation = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  case 16: {
                     workSource = (WorkSource) ParcelReader.createParcelable(parcel, header, WorkSource.CREATOR);
                     break;
                  }
                  case 17: {
                     internal3 = (zze) ParcelReader.createParcelable(parcel, header, zze.CREATOR);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            // The argument order does not follow the ids. maxUpdateDelayMillis from field 8 comes
            // fourth, before durationMillis2 from 5, expirationMillis from 10 and numUpdates from
            // 6, and maxUpdateAgeMillis from 11 follows the field 9 flag. A new argument must go
            // into this call at its constructor position, not at its id.
            return new LocationRequest(priority, intervalMillis, minUpdateIntervalMillis, maxUpdateDelayMillis, durationMillis2, expirationMillis, numUpdates, minUpdateDistanceMeters, intervalDeducedFromSmallestDisplacement, maxUpdateAgeMillis, maxUpdates, maxWaitTimeMillis, waitingForFirstAccurateLocation, workSource, internal3);
         }

         case 8: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // Starts as LocationResult.b rather than null, so a parcel without field 1 still
            // passes that value to the constructor.
            List locations = LocationResult.b;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // With only one known id, an if replaces the switch. Every other id goes to
               // skipUnknownField, and id 1 replaces the list, with the last occurrence winning.
               if ((char) header != 1) {
                  ParcelReader.skipUnknownField(header, parcel);
               } else {
                  locations = ParcelReader.createTypedList(parcel, header, Location.CREATOR);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new LocationResult(locations);
         }

         case 9: {
            int end = ParcelReader.validateObjectHeader(parcel);

            boolean useWakeLocks = false;
            boolean newRequest = false;

            // requests stays null when field 1 is missing, and both booleans stay false when
            // fields 2 or 3 are missing.
            ArrayList requests = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     // Each element is built by LocationRequest.CREATOR, so every nested request
                     // is parsed with that creator's layout.
                     requests = ParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
                     break;
                  }
                  case 2: {
                     useWakeLocks = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  case 3: {
                     newRequest = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new LocationRequestBatch(requests, useWakeLocks, newRequest);
         }

         case 10: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // Both values stay null when their field is missing. The nested objects are built by
            // their own CREATORs from fields 1 and 2.
            Status status = null;
            LocationFlags locationFlags = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     status = (Status) ParcelReader.createParcelable(parcel, header, Status.CREATOR);
                     break;
                  }
                  case 2: {
                     locationFlags = (LocationFlags) ParcelReader.createParcelable(parcel, header, LocationFlags.CREATOR);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new StatusWithResult(status, locationFlags);
         }

         case 11: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // All six flags default to false and are passed to the constructor in id order from 1
            // through 6.
            boolean nmeaTimestamps = false;
            boolean logCompat = false;

            boolean registerAllCells = false;
            boolean includeAiding = false;

            boolean undergroundDetection = false;
            boolean highPowerCallback = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     nmeaTimestamps = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  case 2: {
                     logCompat = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  case 3: {
                     registerAllCells = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  case 4: {
                     includeAiding = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  case 5: {
                     undergroundDetection = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  case 6: {
                     highPowerCallback = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new LocationFlags(nmeaTimestamps, logCompat, registerAllCells, includeAiding, undergroundDetection, highPowerCallback);
         }

         case 12: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // Both timestamps default to -1 and both accuracy values default to 1. An object with
            // no fields therefore yields -1, -1, 1, 1 rather than zeros.
            long startTimestampMillis = -1;
            long endTimestampMillis = -1;

            int startTimestampAccuracyNanos = 1;
            int endTimestampAccuracyNanos = 1;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     startTimestampAccuracyNanos = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 2: {
                     endTimestampAccuracyNanos = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 3: {
                     startTimestampMillis = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 4: {
                     endTimestampMillis = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            // The accuracy values from ids 1 and 2 come first, followed by the timestamps from 3
            // and 4, matching the id order.
            return new LocationInterval(startTimestampAccuracyNanos, endTimestampAccuracyNanos, startTimestampMillis, endTimestampMillis);
         }

         case 13: {
            int end = ParcelReader.validateObjectHeader(parcel);

            int foregroundClientRequestCount = 0;
            // ranges stays null when field 1 is missing, and the count stays 0 when field 2 is
            // missing.
            ArrayList ranges = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     ranges = ParcelReader.createTypedList(parcel, header, LocationPriorityRange.CREATOR);
                     break;
                  }
                  case 2: {
                     foregroundClientRequestCount = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            // The count from field 2 is passed before the list from field 1, so the argument order
            // is the reverse of the id order.
            return new ClientRequestList(foregroundClientRequestCount, ranges);
         }

         case 14: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // All four ints default to 0 when absent and are passed to the constructor in id order
            // from 1 through 4.
            int highIntervalDivisor = 0;
            int highFastestIntervalMultiplier = 0;

            int balancedIntervalDivisor = 0;
            int balancedIntervalSlackMultiplier = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     highIntervalDivisor = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 2: {
                     highFastestIntervalMultiplier = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 3: {
                     balancedIntervalDivisor = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 4: {
                     balancedIntervalSlackMultiplier = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new LocationPriorityRange(highIntervalDivisor, highFastestIntervalMultiplier, balancedIntervalDivisor, balancedIntervalSlackMultiplier);
         }

         case 15: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // Unlike branches 7 and 18, workSource2 starts as null and stays null if field 3 never
            // appears. projectIds, both strings and callingAttributionTag also stay null when
            // their fields are missing.
            long maxUpdateAgeMillis2 = 0;
            boolean immediate = false;

            long durationMillis3 = 0;

            WorkSource workSource2 = null;
            String tag2 = null;

            int[] projectIds = null;

            boolean privileged = false;
            String callingPackage = null;

            String callingAttributionTag = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     maxUpdateAgeMillis2 = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 2: {
                     immediate = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  case 3: {
                     workSource2 = (WorkSource) ParcelReader.createParcelable(parcel, header, WorkSource.CREATOR);
                     break;
                  }
                  case 4: {
                     tag2 = ParcelReader.createString(header, parcel);
                     break;
                  }
                  case 5: {
                     // createIntArray reads field 5 as a whole int array, so the array's length
                     // comes from the parcel, not from this code.
                     projectIds = ParcelReader.createIntArray(header, parcel);
                     break;
                  }
                  case 6: {
                     privileged = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  case 7: {
                     callingPackage = ParcelReader.createString(header, parcel);
                     break;
                  }
                  case 8: {
                     durationMillis3 = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 9: {
                     callingAttributionTag = ParcelReader.createString(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            // The nine arguments follow the ids from 1 through 9, including durationMillis3 from
            // field 8 placed between callingPackage from 7 and callingAttributionTag from 9.
            return new AttributedLocationRequest(maxUpdateAgeMillis2, immediate, workSource2, tag2, projectIds, privileged, callingPackage, durationMillis3, callingAttributionTag);
         }

         case 16: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // Both versions default to 0 when absent and are passed in id order.
            int serviceVersion = 0;
            int packageVersion = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     serviceVersion = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 2: {
                     packageVersion = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new VersionedInfo(serviceVersion, packageVersion);
         }

         case 17: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // The two lists are built by different CREATORs. Field 1 uses VersionedInfo.CREATOR
            // and field 3 uses g_2.CREATOR, and either list stays null when its field is missing.
            ArrayList versions = null;
            String sourceLabel = null;

            ArrayList identities = null;
            String sharingHint = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     versions = ParcelReader.createTypedList(parcel, header, VersionedInfo.CREATOR);
                     break;
                  }
                  case 2: {
                     sourceLabel = ParcelReader.createString(header, parcel);
                     break;
                  }
                  case 3: {
                     identities = ParcelReader.createTypedList(parcel, header, g_2.CREATOR);
                     break;
                  }
                  case 4: {
                     sharingHint = ParcelReader.createString(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new ClientIdentityList(versions, sourceLabel, identities, sharingHint);
         }

         case 18: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // priority2 defaults to 102, the same as in branch 7, and both update times default to
            // Long.MAX_VALUE. workSource3 starts as a fresh empty WorkSource, so null is never
            // passed for it when field 6 is absent.
            int priority2 = 102;

            long updateIntervalMillis = Long.MAX_VALUE;
            long updateTimeoutMillis = Long.MAX_VALUE;

            int requestId3 = 0;
            int knownSuppressed = 0;

            boolean suppressed = false;
            WorkSource workSource3 = new WorkSource();

            zze internal4 = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // Id 8 has no case here, so it is skipped. Id 9 is the last field handled.
               switch ((char) header) {
                  case 1: {
                     updateIntervalMillis = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 2: {
                     requestId3 = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 3: {
                     priority2 = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 4: {
                     updateTimeoutMillis = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 5: {
                     suppressed = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  case 6: {
                     workSource3 = (WorkSource) ParcelReader.createParcelable(parcel, header, WorkSource.CREATOR);
                     break;
                  }
                  case 7: {
                     knownSuppressed = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 9: {
                     internal4 = (zze) ParcelReader.createParcelable(parcel, header, zze.CREATOR);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            // suppressed from field 5 is followed by knownSuppressed from field 7 and only then by
            // workSource3 from field 6, so these two arguments are swapped relative to the ids.
            return new LocationUpdateRequest(updateIntervalMillis, requestId3, priority2, updateTimeoutMillis, suppressed, knownSuppressed, workSource3, internal4);
         }

         case 19: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // values stays null unless field 1 is present with a non-zero size. All four float
            // fields and the timestamp default to 0.
            float[] values = null;

            float egViewAngle = 0.0f;
            float adViewAngle = 0.0f;

            float bdViewAngle = 0.0f;
            float coeff = 0.0f;

            long timestamp = 0;
            byte accuracy2 = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     // readSize returns the field's byte length, and the position is saved just
                     // after it. After createFloatArray, the code jumps to that saved position
                     // plus the size, so bytes the array read did not consume are passed over. For
                     // example, a 16-byte field read from position 100 leaves the parcel at 116,
                     // where the next header starts.
                     int size = ParcelReader.readSize(header, parcel);

                     int dataPosition = parcel.dataPosition();

                     // An empty field clears the array
                     if (size != 0) {
                        values = parcel.createFloatArray();
                        // The jump is needed because the field's size, not the array read, decides
                        // where the next header starts. Relying only on createFloatArray would
                        // misalign the loop whenever the two lengths differed.
                        parcel.setDataPosition(dataPosition + size);
                     } else {
                        values = null;
                     }

                     break;
                  }
                  case 4: {
                     egViewAngle = ParcelReader.readFloat(header, parcel);
                     break;
                  }
                  case 5: {
                     adViewAngle = ParcelReader.readFloat(header, parcel);
                     break;
                  }
                  case 6: {
                     timestamp = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 7: {
                     // ensureSize checks the field against a size of 4 bytes before the raw
                     // readInt. The int is then narrowed to a byte, keeping only its low 8 bits,
                     // so 300 becomes 44 and 255 becomes -1.
                     ParcelReader.ensureSize(parcel, header, 4);
                     accuracy2 = (byte) parcel.readInt();
                     break;
                  }
                  case 8: {
                     bdViewAngle = ParcelReader.readFloat(header, parcel);
                     break;
                  }
                  case 9: {
                     coeff = ParcelReader.readFloat(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            // Ids 2 and 3 have no case, so they are skipped. The constructor takes the fields in
            // id order: 1, 4, 5, 6, 7, 8, 9.
            return new SensorReading(values, egViewAngle, adViewAngle, timestamp, accuracy2, bdViewAngle, coeff);
         }

         case 20: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // Only ids 2 and 6 are read, and every other id is skipped. Absent fields leave the
            // timestamp at 0 and the flag at false.
            long timestamp = 0;

            boolean flag = false;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 2: {
                     timestamp = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 6: {
                     flag = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new LocationTimestamp(timestamp, flag);
         }

         case 21: {
            int end = ParcelReader.validateObjectHeader(parcel);

            int code = 0;

            String name = null;
            // name stays null when field 4 is absent, and entries stays null when field 1 is
            // absent. Id 3 has no case and is skipped.
            ArrayList entries = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     entries = ParcelReader.createTypedList(parcel, header, zzek.CREATOR);
                     break;
                  }
                  case 2: {
                     code = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 4: {
                     name = ParcelReader.createString(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            // The argument order is name from field 4, code from field 2, then entries from field
            // 1, which is the reverse of how the ids run.
            return new ResolvedNameList(name, code, entries);
         }

         case 22: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // All three values default to 0. The constructor takes count from field 2 first, then
            // the longs from fields 1 and 3.
            int count = 0;
            long mostSignificantBits2 = 0;
            long leastSignificantBits2 = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     mostSignificantBits2 = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 2: {
                     count = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 3: {
                     leastSignificantBits2 = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new ActivityRecord(count, mostSignificantBits2, leastSignificantBits2);
         }

         case 23: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // Every local defaults to 0, false or null. Id 1 has no case and is skipped, so the
            // handled ids run from 2 through 12.
            long clientId = 0;
            long maxUpdates2 = 0;

            long durationMillis4 = 0;

            boolean highPowerCallback2 = false;

            String requestId4 = null;
            String tag3 = null;
            String appRepEvents = null;

            PendingIntentHolder pendingIntent = null;

            // Fields 8, 10 and 12 are each built separately by ServiceTarget.CREATOR, so each of
            // the three can be present or null on its own.
            ServiceTarget appRepLocationService = null;
            ServiceTarget listeners = null;
            ServiceTarget appReputationEvents = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 2: {
                     requestId4 = ParcelReader.createString(header, parcel);
                     break;
                  }
                  case 3: {
                     tag3 = ParcelReader.createString(header, parcel);
                     break;
                  }
                  case 4: {
                     pendingIntent = (PendingIntentHolder) ParcelReader.createParcelable(parcel, header, PendingIntentHolder.CREATOR);
                     break;
                  }
                  case 5: {
                     clientId = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 6: {
                     highPowerCallback2 = ParcelReader.readBoolean(header, parcel);
                     break;
                  }
                  case 7: {
                     appRepEvents = ParcelReader.createString(header, parcel);
                     break;
                  }
                  case 8: {
                     appRepLocationService = (ServiceTarget) ParcelReader.createParcelable(parcel, header, ServiceTarget.CREATOR);
                     break;
                  }
                  case 9: {
                     durationMillis4 = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 10: {
                     listeners = (ServiceTarget) ParcelReader.createParcelable(parcel, header, ServiceTarget.CREATOR);
                     break;
                  }
                  case 11: {
                     maxUpdates2 = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 12: {
                     appReputationEvents = (ServiceTarget) ParcelReader.createParcelable(parcel, header, ServiceTarget.CREATOR);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            // The eleven arguments follow the ids from 2 through 12 in order, which keeps the
            // constructor call aligned with the switch.
            return new GeofenceEvent(requestId4, tag3, pendingIntent, clientId, highPowerCallback2, appRepEvents, appRepLocationService, durationMillis4, listeners, maxUpdates2, appReputationEvents);
         }

         // The Bundle is read from id 1. Branch 25 reads its Bundle from id 2 instead, so a Bundle
         // written under the other id is skipped and its holder receives null.
         case 24: {
            int end = ParcelReader.validateObjectHeader(parcel);

            Bundle bundle = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char) header != 1) {
                  ParcelReader.skipUnknownField(header, parcel);
               } else {
                  // createBundle reads the whole Bundle from this field, and if field 1 repeats,
                  // the last one wins.
                  bundle = ParcelReader.createBundle(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new BundleHolder(bundle);
         }

         case 25: {
            int end = ParcelReader.validateObjectHeader(parcel);

            Bundle bundle2 = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char) header != 2) {
                  ParcelReader.skipUnknownField(header, parcel);
               } else {
                  bundle2 = ParcelReader.createBundle(header, parcel);
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new EventParams(bundle2);
         }

         case 26: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // The timestamp from field 5 defaults to 0 and is passed last. name, params and origin
            // stay null when their fields are absent.
            long timestamp = 0;

            String name = null;
            EventParams params = null;

            String origin = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 2: {
                     name = ParcelReader.createString(header, parcel);
                     break;
                  }
                  case 3: {
                     // The nested parameters are rebuilt by EventParams.CREATOR from field 3 and
                     // cast before they are stored.
                     params = (EventParams) ParcelReader.createParcelable(parcel, header, EventParams.CREATOR);
                     break;
                  }
                  case 4: {
                     origin = ParcelReader.createString(header, parcel);
                     break;
                  }
                  case 5: {
                     timestamp = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new ServiceTarget(name, params, origin, timestamp);
         }

         case 27: {
            int end = ParcelReader.validateObjectHeader(parcel);

            String mac = null;
            // The string from field 1 stays null when absent, and the long from field 2 and the
            // int from field 3 default to 0. All three are passed in id order.
            long maxStartDelaySeconds = 0;

            int localSessionHandle = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     mac = ParcelReader.createString(header, parcel);
                     break;
                  }
                  case 2: {
                     maxStartDelaySeconds = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 3: {
                     localSessionHandle = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new ConnectionConfig(mac, maxStartDelaySeconds, localSessionHandle);
         }

         case 28: {
            int end = ParcelReader.validateObjectHeader(parcel);

            // The seven fields, with ids 1 through 7, are read into locals that default to 0 or
            // null and are passed to the constructor in the same order.
            long timestamp3 = 0;

            byte[] data = null;

            String description = null;
            Bundle metadata = null;

            int managingChannel = 0;

            long valueDuration = 0;
            String name = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char) header) {
                  case 1: {
                     timestamp3 = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 2: {
                     data = ParcelReader.createByteArray(header, parcel);
                     break;
                  }
                  case 3: {
                     description = ParcelReader.createString(header, parcel);
                     break;
                  }
                  case 4: {
                     // createBundle fills the metadata from field 4. It stays null when the field
                     // is absent.
                     metadata = ParcelReader.createBundle(header, parcel);
                     break;
                  }
                  case 5: {
                     managingChannel = ParcelReader.readInt(header, parcel);
                     break;
                  }
                  case 6: {
                     valueDuration = ParcelReader.readLong(header, parcel);
                     break;
                  }
                  case 7: {
                     name = ParcelReader.createString(header, parcel);
                     break;
                  }
                  default: {
                     ParcelReader.skipUnknownField(header, parcel);
                     break;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new SessionState(timestamp3, data, description, metadata, managingChannel, valueDuration, name);
         }

         // Reached for every type value outside 0 through 28, for example 29 or -1. It builds an
         // IntegerListHolder from an int list written under id 1.
         default: {
            int end = ParcelReader.validateObjectHeader(parcel);

            ArrayList values = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char) header != 1) {
                  ParcelReader.skipUnknownField(header, parcel);
               } else {
                  // As in branch 19, the field's byte length and the position just after it are
                  // saved so that the loop can resume exactly at the field's end.
                  int size = ParcelReader.readSize(header, parcel);

                  int dataPosition = parcel.dataPosition();

                  // An empty field clears the list
                  if (size != 0) {
                     // The list holds a count followed by that many ints, each boxed into the
                     // list. For a 12-byte field, a count of 2 and two ints fill 4 + 4 + 4 = 12
                     // bytes. A count of 0 gives an empty list, while a zero-size field gives
                     // null.
                     values = new ArrayList();
                     int listSize = parcel.readInt();
                     for (int i = 0; i < listSize; i++) {
                        values.add(parcel.readInt());
                     }
                     // Jumping to the saved position plus the size puts the parcel at the next
                     // header whatever the count said. This keeps the outer loop aligned even if
                     // the ints read do not fill the field exactly.
                     parcel.setDataPosition(dataPosition + size);
                  } else {
                     values = null;
                  }
               }
            }

            ParcelReader.ensureAtEnd(end, parcel);
            return new IntegerListHolder(values);
         }
      }
   }

   /**
    * Returns an array of the class that createFromParcel builds for the same type value, so an
    * array of parcelled objects gets the matching element class. The size goes straight into the
    * array creation, so a negative size throws NegativeArraySizeException as Java requires.
    */
   @Override
   public final Object[] newArray(int size) {
      // Each case number must name the same class as the case with that number in
      // createFromParcel, with both default branches using IntegerListHolder. For example, type 7
      // yields LocationRequest objects there and LocationRequest arrays here.
      switch (type) {
         case 0: {
            return new SignedRegistration[size];
         }
         case 1: {
            return new RegisterRequestParams[size];
         }
         case 2: {
            return new AuthenticatorRequest[size];
         }
         case 3: {
            return new SignRequestParams[size];
         }
         case 4: {
            return new LocationEngineRequest[size];
         }
         case 5: {
            return new LocationAvailability[size];
         }
         case 6: {
            return new LocationSettingsFlag[size];
         }
         case 7: {
            return new LocationRequest[size];
         }
         case 8: {
            return new LocationResult[size];
         }
         case 9: {
            return new LocationRequestBatch[size];
         }
         case 10: {
            return new StatusWithResult[size];
         }
         case 11: {
            return new LocationFlags[size];
         }
         case 12: {
            return new LocationInterval[size];
         }
         case 13: {
            return new ClientRequestList[size];
         }
         case 14: {
            return new LocationPriorityRange[size];
         }
         case 15: {
            return new AttributedLocationRequest[size];
         }
         case 16: {
            return new VersionedInfo[size];
         }
         case 17: {
            return new ClientIdentityList[size];
         }
         case 18: {
            return new LocationUpdateRequest[size];
         }
         case 19: {
            return new SensorReading[size];
         }
         case 20: {
            return new LocationTimestamp[size];
         }
         case 21: {
            return new ResolvedNameList[size];
         }
         case 22: {
            return new ActivityRecord[size];
         }
         case 23: {
            return new GeofenceEvent[size];
         }
         case 24: {
            return new BundleHolder[size];
         }
         case 25: {
            return new EventParams[size];
         }
         case 26: {
            return new ServiceTarget[size];
         }
         case 27: {
            return new ConnectionConfig[size];
         }
         case 28: {
            return new SessionState[size];
         }
         default: {
            return new IntegerListHolder[size];
         }
      }
   }
}

package auth.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelReader;
import common.xml.SafeParcelWriter;
import common.profile.ProfileExtra;
import common.status.ConnectionError;
import common.status.Feature;
import common.intent.IntentHolder;
import common.intent.BinderHolder;
import common.bundle.BundleEntry;
import common.packet.DataPacket;
import common.packet.DataPacketWithIntent;
import account.model.AccountDetail;
import account.model.AccountRecord;
import account.model.AccountList;
import app.parcel.FlagHolder;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.g0_2;
import com.google.android.gms.common.internal.g_2;
import com.google.android.gms.common.internal.h0_2;
import com.google.android.gms.common.internal.j_2;
import com.google.android.gms.common.internal.k_2;
import com.google.android.gms.common.internal.q0_2;
import com.google.android.gms.common.internal.s_2;
import com.google.android.gms.common.internal.v0_2;
import com.google.android.gms.common.internal.v_2;
import com.google.android.gms.common.internal.x_2;

import java.util.ArrayList;

/**
 * One creator for many parcelable types; {@link #action} selects which type is read.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int action;

    public ParcelCreator(int action) {
        this.action = action;
    }

    public static void write(k_2 entry, Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(ParcelReader.OBJECT_HEADER, parcel);
        SafeParcelWriter.writeInt(parcel, 1, entry.a);
        SafeParcelWriter.writeInt(parcel, 2, entry.b);
        SafeParcelWriter.writeInt(parcel, 3, entry.c);
        SafeParcelWriter.writeString(parcel, 4, entry.d, false);
        SafeParcelWriter.writeBinder(parcel, 5, entry.e);
        SafeParcelWriter.writeTypedArray(parcel, 6, entry.f, flags);
        SafeParcelWriter.writeBundle(parcel, 7, entry.i, false);
        SafeParcelWriter.writeParcelable(parcel, 8, entry.v, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 10, entry.w, flags);
        SafeParcelWriter.writeTypedArray(parcel, 11, entry.C, flags);
        SafeParcelWriter.writeBoolean(parcel, 12, entry.D);
        SafeParcelWriter.writeInt(parcel, 13, entry.E);
        SafeParcelWriter.writeBoolean(parcel, 14, entry.F);
        SafeParcelWriter.writeString(parcel, 15, entry.G, false);
        SafeParcelWriter.finishObjectHeader(header, parcel);
    }

    @Override
    public final Object createFromParcel(Parcel x0) {
        switch (this.action) {
            case 0: {
                int end = ParcelReader.validateObjectHeader(x0);
                TokenRequest tokenRequest = null;
                String text = null;
                int code = 0;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            tokenRequest = (TokenRequest) ParcelReader.readParcelable(x0, readInt, TokenRequest.CREATOR);
                            break;
                        case 2:
                            text = ParcelReader.readString(readInt, x0);
                            break;
                        case 3:
                            code = ParcelReader.readInt(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new AuthRequest(tokenRequest, text, code);
            }
            case 1: {
                int end = ParcelReader.validateObjectHeader(x0);
                PendingIntent pendingIntent = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    if ((char) readInt != 1) {
                        ParcelReader.skipUnknownField(readInt, x0);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(x0, readInt, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new PendingIntentHolder(pendingIntent);
            }
            case 2: {
                int end = ParcelReader.validateObjectHeader(x0);
                String username = null;
                String series = null;
                String partTitle = null;
                String id = null;
                Uri uri = null;
                String email = null;
                String version = null;
                String locale = null;
                ProfileExtra profileExtra = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            username = ParcelReader.readString(readInt, x0);
                            break;
                        case 2:
                            series = ParcelReader.readString(readInt, x0);
                            break;
                        case 3:
                            partTitle = ParcelReader.readString(readInt, x0);
                            break;
                        case 4:
                            id = ParcelReader.readString(readInt, x0);
                            break;
                        case 5:
                            uri = (Uri) ParcelReader.readParcelable(x0, readInt, Uri.CREATOR);
                            break;
                        case 6:
                            email = ParcelReader.readString(readInt, x0);
                            break;
                        case 7:
                            version = ParcelReader.readString(readInt, x0);
                            break;
                        case 8:
                            locale = ParcelReader.readString(readInt, x0);
                            break;
                        case 9:
                            profileExtra = (ProfileExtra) ParcelReader.readParcelable(x0, readInt, ProfileExtra.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new ProfileInfo(username, series, partTitle, id, uri, email, version, locale, profileExtra);
            }
            case 3: {
                int end = ParcelReader.validateObjectHeader(x0);
                String name = null;
                String value = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            name = ParcelReader.readString(readInt, x0);
                            break;
                        case 2:
                            value = ParcelReader.readString(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new TokenRequest(name, value);
            }
            case 4: {
                int end = ParcelReader.validateObjectHeader(x0);
                long timestamp = 0L;
                int versionCode = 0;
                int type = 0;
                String name = null;
                byte[] data = null;
                Bundle extras = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            name = ParcelReader.readString(readInt, x0);
                            break;
                        case 2:
                            type = ParcelReader.readInt(readInt, x0);
                            break;
                        case 3:
                            timestamp = ParcelReader.readLong(readInt, x0);
                            break;
                        case 4:
                            data = ParcelReader.readByteArray(readInt, x0);
                            break;
                        case 5:
                            extras = ParcelReader.readBundle(readInt, x0);
                            break;
                        case 1000:
                            versionCode = ParcelReader.readInt(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new DataPacket(versionCode, name, type, timestamp, data, extras);
            }
            case 5: {
                int end = ParcelReader.validateObjectHeader(x0);
                int format = 0;
                int result = 0;
                int position = 0;
                PendingIntent intent = null;
                Bundle message = null;
                byte[] read = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            result = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            intent = (PendingIntent) ParcelReader.readParcelable(x0, readInt, PendingIntent.CREATOR);
                            break;
                        case 3:
                            position = ParcelReader.readInt(readInt, x0);
                            break;
                        case 4:
                            message = ParcelReader.readBundle(readInt, x0);
                            break;
                        case 5:
                            read = ParcelReader.readByteArray(readInt, x0);
                            break;
                        case 1000:
                            format = ParcelReader.readInt(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new DataPacketWithIntent(format, result, intent, position, message, read);
            }
            case 6: {
                int end = ParcelReader.validateObjectHeader(x0);
                int version = 0;
                int type = 0;
                Bundle bundle = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            version = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            type = ParcelReader.readInt(readInt, x0);
                            break;
                        case 3:
                            bundle = ParcelReader.readBundle(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new BundleEntry(version, type, bundle);
            }
            case 7: {
                int end = ParcelReader.validateObjectHeader(x0);
                String packageName = null;
                GoogleSignInOptions options = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 2:
                            packageName = ParcelReader.readString(readInt, x0);
                            break;
                        case 5:
                            options = (GoogleSignInOptions) ParcelReader.readParcelable(x0, readInt, GoogleSignInOptions.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new SignInConfiguration(packageName, options);
            }
            case 8: {
                int end = ParcelReader.validateObjectHeader(x0);
                long expirationTime = 0L;
                int versionCode = 0;
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedIdentifier = null;
                ArrayList grantedScopes = null;
                String givenName = null;
                String familyName = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            versionCode = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            id = ParcelReader.readString(readInt, x0);
                            break;
                        case 3:
                            idToken = ParcelReader.readString(readInt, x0);
                            break;
                        case 4:
                            email = ParcelReader.readString(readInt, x0);
                            break;
                        case 5:
                            displayName = ParcelReader.readString(readInt, x0);
                            break;
                        case 6:
                            photoUrl = (Uri) ParcelReader.readParcelable(x0, readInt, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = ParcelReader.readString(readInt, x0);
                            break;
                        case 8:
                            expirationTime = ParcelReader.readLong(readInt, x0);
                            break;
                        case 9:
                            obfuscatedIdentifier = ParcelReader.readString(readInt, x0);
                            break;
                        case 10:
                            grantedScopes = ParcelReader.readTypedList(x0, readInt, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = ParcelReader.readString(readInt, x0);
                            break;
                        case 12:
                            familyName = ParcelReader.readString(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode,
                        expirationTime, obfuscatedIdentifier, grantedScopes, givenName, familyName);
            }
            case 9: {
                int end = ParcelReader.validateObjectHeader(x0);
                int versionCode = 0;
                boolean idTokenRequested = false;
                boolean serverAuthCodeRequested = false;
                boolean forceCodeForRefreshToken = false;
                ArrayList scopes = null;
                Account account = null;
                String serverClientId = null;
                String hostedDomain = null;
                ArrayList extensions = null;
                String logSessionId = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            versionCode = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            scopes = ParcelReader.readTypedList(x0, readInt, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) ParcelReader.readParcelable(x0, readInt, Account.CREATOR);
                            break;
                        case 4:
                            idTokenRequested = ParcelReader.readBoolean(readInt, x0);
                            break;
                        case 5:
                            serverAuthCodeRequested = ParcelReader.readBoolean(readInt, x0);
                            break;
                        case 6:
                            forceCodeForRefreshToken = ParcelReader.readBoolean(readInt, x0);
                            break;
                        case 7:
                            serverClientId = ParcelReader.readString(readInt, x0);
                            break;
                        case 8:
                            hostedDomain = ParcelReader.readString(readInt, x0);
                            break;
                        case 9:
                            extensions = ParcelReader.readTypedList(x0, readInt, BundleEntry.CREATOR);
                            break;
                        case 10:
                            logSessionId = ParcelReader.readString(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested,
                        forceCodeForRefreshToken, serverClientId, hostedDomain, GoogleSignInOptions.g(extensions),
                        logSessionId);
            }
            case 10: {
                int end = ParcelReader.validateObjectHeader(x0);
                String email = "";
                GoogleSignInAccount account = null;
                String userId = "";
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 4:
                            email = ParcelReader.readString(readInt, x0);
                            break;
                        case 7:
                            account = (GoogleSignInAccount) ParcelReader.readParcelable(x0, readInt, GoogleSignInAccount.CREATOR);
                            break;
                        case 8:
                            userId = ParcelReader.readString(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new SignInAccount(email, account, userId);
            }
            case 11: {
                int end = ParcelReader.validateObjectHeader(x0);
                long timestamp = 0L;
                int versionCode = 0;
                int changeType = 0;
                int eventIndex = 0;
                String accountName = null;
                String changeData = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            versionCode = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            timestamp = ParcelReader.readLong(readInt, x0);
                            break;
                        case 3:
                            accountName = ParcelReader.readString(readInt, x0);
                            break;
                        case 4:
                            changeType = ParcelReader.readInt(readInt, x0);
                            break;
                        case 5:
                            eventIndex = ParcelReader.readInt(readInt, x0);
                            break;
                        case 6:
                            changeData = ParcelReader.readString(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new AccountDetail(versionCode, timestamp, accountName, changeType, eventIndex, changeData);
            }
            case 12: {
                int end = ParcelReader.validateObjectHeader(x0);
                int versionCode = 0;
                int eventIndex = 0;
                String accountName = null;
                Account account = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            versionCode = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            eventIndex = ParcelReader.readInt(readInt, x0);
                            break;
                        case 3:
                            accountName = ParcelReader.readString(readInt, x0);
                            break;
                        case 4:
                            account = (Account) ParcelReader.readParcelable(x0, readInt, Account.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new AccountRecord(versionCode, eventIndex, accountName, account);
            }
            case 13: {
                int end = ParcelReader.validateObjectHeader(x0);
                int versionCode = 0;
                ArrayList details = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            versionCode = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            details = ParcelReader.readTypedList(x0, readInt, AccountDetail.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new AccountList(versionCode, details);
            }
            case 14: {
                int end = ParcelReader.validateObjectHeader(x0);
                int versionCode = 0;
                boolean isCached = false;
                boolean isSnowballed = false;
                String token = null;
                Long expirationTime = null;
                ArrayList grantedScopes = null;
                String scopeData = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            versionCode = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            token = ParcelReader.readString(readInt, x0);
                            break;
                        case 3:
                            expirationTime = ParcelReader.readLongObject(readInt, x0);
                            break;
                        case 4:
                            isCached = ParcelReader.readBoolean(readInt, x0);
                            break;
                        case 5:
                            isSnowballed = ParcelReader.readBoolean(readInt, x0);
                            break;
                        case 6:
                            grantedScopes = ParcelReader.readStringList(readInt, x0);
                            break;
                        case 7:
                            scopeData = ParcelReader.readString(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new TokenData(versionCode, token, expirationTime, isCached, isSnowballed, grantedScopes, scopeData);
            }
            case 15: {
                int end = ParcelReader.validateObjectHeader(x0);
                Intent intent = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    if ((char) readInt != 1) {
                        ParcelReader.skipUnknownField(readInt, x0);
                    } else {
                        intent = (Intent) ParcelReader.readParcelable(x0, readInt, Intent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new IntentHolder(intent);
            }
            case 16: {
                return new BinderHolder(x0.readStrongBinder());
            }
            case 17: {
                int end = ParcelReader.validateObjectHeader(x0);
                int versionCode = 0;
                String scopeUri = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            versionCode = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            scopeUri = ParcelReader.readString(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new Scope(versionCode, scopeUri);
            }
            case 18: {
                int end = ParcelReader.validateObjectHeader(x0);
                int statusCode = 0;
                String statusMessage = null;
                PendingIntent pendingIntent = null;
                ConnectionError connectionError = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            statusCode = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            statusMessage = ParcelReader.readString(readInt, x0);
                            break;
                        case 3:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(x0, readInt, PendingIntent.CREATOR);
                            break;
                        case 4:
                            connectionError = (ConnectionError) ParcelReader.readParcelable(x0, readInt, ConnectionError.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new Status(statusCode, statusMessage, pendingIntent, connectionError);
            }
            case 19: {
                int end = ParcelReader.validateObjectHeader(x0);
                int id = 0;
                String name = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            id = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            name = ParcelReader.readString(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new g_2(id, name);
            }
            case 20: {
                int end = ParcelReader.validateObjectHeader(x0);
                int versionCode = 0;
                ArrayList items = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            versionCode = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            items = ParcelReader.readTypedList(x0, readInt, s_2.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new x_2(versionCode, items);
            }
            case 21: {
                int end = ParcelReader.validateObjectHeader(x0);
                int latency = -1;
                long startTime = 0L;
                long endTime = 0L;
                int key = 0;
                int resultCode = 0;
                int connectionCode = 0;
                int serviceId = 0;
                String moduleId = null;
                String entryPoint = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            key = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            resultCode = ParcelReader.readInt(readInt, x0);
                            break;
                        case 3:
                            connectionCode = ParcelReader.readInt(readInt, x0);
                            break;
                        case 4:
                            startTime = ParcelReader.readLong(readInt, x0);
                            break;
                        case 5:
                            endTime = ParcelReader.readLong(readInt, x0);
                            break;
                        case 6:
                            moduleId = ParcelReader.readString(readInt, x0);
                            break;
                        case 7:
                            entryPoint = ParcelReader.readString(readInt, x0);
                            break;
                        case 8:
                            serviceId = ParcelReader.readInt(readInt, x0);
                            break;
                        case 9:
                            latency = ParcelReader.readInt(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new s_2(key, resultCode, connectionCode, startTime, endTime, moduleId, entryPoint, serviceId,
                        latency);
            }
            case 22: {
                int end = ParcelReader.validateObjectHeader(x0);
                int versionCode = 0;
                Account account = null;
                int sessionId = 0;
                GoogleSignInAccount signInAccount = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            versionCode = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            account = (Account) ParcelReader.readParcelable(x0, readInt, Account.CREATOR);
                            break;
                        case 3:
                            sessionId = ParcelReader.readInt(readInt, x0);
                            break;
                        case 4:
                            signInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(x0, readInt,
                                    GoogleSignInAccount.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new g0_2(versionCode, account, sessionId, signInAccount);
            }
            case 23: {
                int end = ParcelReader.validateObjectHeader(x0);
                int versionCode = 0;
                IBinder binder = null;
                ConnectionError connectionError = null;
                boolean saveDefaultAccount = false;
                boolean fromCrossClientAuth = false;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            versionCode = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            binder = ParcelReader.readBinder(readInt, x0);
                            break;
                        case 3:
                            connectionError = (ConnectionError) ParcelReader.readParcelable(x0, readInt, ConnectionError.CREATOR);
                            break;
                        case 4:
                            saveDefaultAccount = ParcelReader.readBoolean(readInt, x0);
                            break;
                        case 5:
                            fromCrossClientAuth = ParcelReader.readBoolean(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new h0_2(versionCode, binder, connectionError, saveDefaultAccount, fromCrossClientAuth);
            }
            case 24: {
                int end = ParcelReader.validateObjectHeader(x0);
                int version = 0;
                boolean enabled = false;
                boolean timingEnabled = false;
                int batchPeriod = 0;
                int maxCalls = 0;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            version = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            enabled = ParcelReader.readBoolean(readInt, x0);
                            break;
                        case 3:
                            timingEnabled = ParcelReader.readBoolean(readInt, x0);
                            break;
                        case 4:
                            batchPeriod = ParcelReader.readInt(readInt, x0);
                            break;
                        case 5:
                            maxCalls = ParcelReader.readInt(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new v_2(version, enabled, timingEnabled, batchPeriod, maxCalls);
            }
            case 25: {
                int end = ParcelReader.validateObjectHeader(x0);
                int value = 0;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    if ((char) readInt != 1) {
                        ParcelReader.skipUnknownField(readInt, x0);
                    } else {
                        value = ParcelReader.readInt(readInt, x0);
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new q0_2(value);
            }
            case 26: {
                int end = ParcelReader.validateObjectHeader(x0);
                Bundle extras = null;
                Feature[] features = null;
                int count = 0;
                j_2 telemetryConfiguration = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            extras = ParcelReader.readBundle(readInt, x0);
                            break;
                        case 2:
                            features = ParcelReader.readTypedArray(x0, readInt, Feature.CREATOR);
                            break;
                        case 3:
                            count = ParcelReader.readInt(readInt, x0);
                            break;
                        case 4:
                            telemetryConfiguration = (j_2) ParcelReader.readParcelable(x0, readInt, j_2.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new v0_2(extras, features, count, telemetryConfiguration);
            }
            case 27: {
                int end = ParcelReader.validateObjectHeader(x0);
                boolean enabled = false;
                boolean timingEnabled = false;
                int maxCalls = 0;
                v_2 rootConfiguration = null;
                int[] methodIds = null;
                int[] excludedMethodIds = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            rootConfiguration = (v_2) ParcelReader.readParcelable(x0, readInt, v_2.CREATOR);
                            break;
                        case 2:
                            enabled = ParcelReader.readBoolean(readInt, x0);
                            break;
                        case 3:
                            timingEnabled = ParcelReader.readBoolean(readInt, x0);
                            break;
                        case 4:
                            methodIds = ParcelReader.readIntArray(readInt, x0);
                            break;
                        case 5:
                            maxCalls = ParcelReader.readInt(readInt, x0);
                            break;
                        case 6:
                            excludedMethodIds = ParcelReader.readIntArray(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new j_2(rootConfiguration, enabled, timingEnabled, methodIds, maxCalls, excludedMethodIds);
            }
            case 28: {
                int end = ParcelReader.validateObjectHeader(x0);
                Scope[] scopes = k_2.H;
                Bundle extras = new Bundle();
                Feature[] defaultFeatures = k_2.I;
                Feature[] apiFeatures = defaultFeatures;
                int version = 0;
                int serviceId = 0;
                int clientLibraryVersion = 0;
                boolean supportsConnectionInfo = false;
                int requestId = 0;
                boolean telemetryRequested = false;
                String callingPackage = null;
                IBinder service = null;
                Account account = null;
                String attributionTag = null;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            version = ParcelReader.readInt(readInt, x0);
                            break;
                        case 2:
                            serviceId = ParcelReader.readInt(readInt, x0);
                            break;
                        case 3:
                            clientLibraryVersion = ParcelReader.readInt(readInt, x0);
                            break;
                        case 4:
                            callingPackage = ParcelReader.readString(readInt, x0);
                            break;
                        case 5:
                            service = ParcelReader.readBinder(readInt, x0);
                            break;
                        case 6:
                            scopes = ParcelReader.readTypedArray(x0, readInt, Scope.CREATOR);
                            break;
                        case 7:
                            extras = ParcelReader.readBundle(readInt, x0);
                            break;
                        case 8:
                            account = (Account) ParcelReader.readParcelable(x0, readInt, Account.CREATOR);
                            break;
                        case 10:
                            defaultFeatures = ParcelReader.readTypedArray(x0, readInt, Feature.CREATOR);
                            break;
                        case 11:
                            apiFeatures = ParcelReader.readTypedArray(x0, readInt, Feature.CREATOR);
                            break;
                        case 12:
                            supportsConnectionInfo = ParcelReader.readBoolean(readInt, x0);
                            break;
                        case 13:
                            requestId = ParcelReader.readInt(readInt, x0);
                            break;
                        case 14:
                            telemetryRequested = ParcelReader.readBoolean(readInt, x0);
                            break;
                        case 15:
                            attributionTag = ParcelReader.readString(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new k_2(version, serviceId, clientLibraryVersion, callingPackage, service, scopes, extras,
                        account, defaultFeatures, apiFeatures, supportsConnectionInfo, requestId, telemetryRequested,
                        attributionTag);
            }
            default: {
                int end = ParcelReader.validateObjectHeader(x0);
                boolean enabled = false;
                int count = 0;
                while (x0.dataPosition() < end) {
                    int readInt = x0.readInt();
                    switch ((char) readInt) {
                        case 1:
                            enabled = ParcelReader.readBoolean(readInt, x0);
                            break;
                        case 2:
                            count = ParcelReader.readInt(readInt, x0);
                            break;
                        default:
                            ParcelReader.skipUnknownField(readInt, x0);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, x0);
                return new FlagHolder(count, enabled);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.action) {
            case 0:
                return new AuthRequest[size];
            case 1:
                return new PendingIntentHolder[size];
            case 2:
                return new ProfileInfo[size];
            case 3:
                return new TokenRequest[size];
            case 4:
                return new DataPacket[size];
            case 5:
                return new DataPacketWithIntent[size];
            case 6:
                return new BundleEntry[size];
            case 7:
                return new SignInConfiguration[size];
            case 8:
                return new GoogleSignInAccount[size];
            case 9:
                return new GoogleSignInOptions[size];
            case 10:
                return new SignInAccount[size];
            case 11:
                return new AccountDetail[size];
            case 12:
                return new AccountRecord[size];
            case 13:
                return new AccountList[size];
            case 14:
                return new TokenData[size];
            case 15:
                return new IntentHolder[size];
            case 16:
                return new BinderHolder[size];
            case 17:
                return new Scope[size];
            case 18:
                return new Status[size];
            case 19:
                return new g_2[size];
            case 20:
                return new x_2[size];
            case 21:
                return new s_2[size];
            case 22:
                return new g0_2[size];
            case 23:
                return new h0_2[size];
            case 24:
                return new v_2[size];
            case 25:
                return new q0_2[size];
            case 26:
                return new v0_2[size];
            case 27:
                return new j_2[size];
            case 28:
                return new k_2[size];
            default:
                return new FlagHolder[size];
        }
    }
}

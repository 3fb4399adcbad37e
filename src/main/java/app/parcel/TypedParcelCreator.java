/*
 * Rebuilds one of several Parcelable value types, chosen by the kind passed to the constructor,
 * from a Parcel, and allocates typed arrays for the same kind. Most kinds read a framed object:
 * ParcelReader.readObjectEnd gives the end offset, a loop reads one header int per field, and the
 * low 16 bits of that header pick the field. Unknown ids go to ParcelReader.skipField, and
 * ParcelReader.ensureEnd runs before the constructor call. Kinds 15 and 16 and the default branch
 * instead read one bare string and turn it into an enum constant or a Factory result. Nested
 * values are read through the CREATOR of their own type, so several kinds build objects from other
 * kinds.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import serialization.ParcelReader;

import com.google.android.gms.fido.common.Transport;

import credential.Credentials;
import credential.NamedVersion;
import credential.Notice;
import credential.ResolutionStatus;
import credential.Token;

import errors.UnsupportedTransportException;

import java.util.ArrayList;

import keymap.KeyMap;
import keymap.KeyMapEntry;
import keymap.KeyMapHolder;

import mapping.Attachment;
import mapping.Entry;
import mapping.Item;
import mapping.Group;
import mapping.ParcelledGroup;

import model.Label;
import model.Detail;
import model.Summary;
import model.Flag;
import model.Count;
import model.Toggle;
import model.Option;
import model.Text;
import model.Bytes;
import model.Header;
import model.Meta;
import model.Footer;
import model.Extra;
import model.Range;
import model.Note;
import model.Source;
import model.ParseError;
import model.Factory;
import model.WebImage;
import model.ConnectionSettings;
import model.KeyDescriptor;
import model.Kind;
import model.Supplement;
import model.UnsupportedKindException;

/**
 * One instance serves one kind for its whole life, because kind is final. createFromParcel and
 * newArray switch on the same numbers, so kind 25, for example, yields KeyDescriptor objects and
 * KeyDescriptor[] arrays. No state is kept between calls; all working values are locals of
 * createFromParcel.
 */
public final class TypedParcelCreator implements Parcelable.Creator {

    // Selects which type this creator reads and allocates.
    public final int kind;

    /**
     * The constructor does not check the value. Any int outside 0 to 28, negatives included,
     * reaches the default branches, which read a string through Factory and allocate Factory
     * arrays.
     */
    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * The parcel must be positioned at the start of this kind's data. For framed kinds it is left
     * at the offset returned by readObjectEnd once the loop and ensureEnd finish. A field id that
     * never appears leaves its local at the default set below, so absent fields reach constructors
     * as null, 0, false or -1. An id that appears twice is read twice, and the later value wins.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int kind = this.kind;
        // These locals are shared by several cases and hold different fields in each. For example,
        // position holds field id 2 for Feature and field id 1 for KeyMapEntry, Item, Group and
        // Entry, so it is a field value and not a parcel offset. Each call starts them afresh.
        int position = 0;
        Integer integerValue = null;
        int intValue = 0;
        Long longValue = null;
        Long longValue2 = null;
        int integerValue2 = 0;
        boolean noticeFlagValue = false;
        PendingIntent pendingIntentValue = null;
        KeyMap keyHandleValue = null;
        String stringValue = null;
        ArrayList<KeyMapEntry> keyEntriesValue = null;
        Attachment attachmentValue = null;
        ArrayList<Entry> groupChildrenValue = null;
        ArrayList<Item> rowsValue = null;
        Group groupValue = null;
        Parcel parcelValue = null;
        // It starts at -1 rather than 0, so a NamedVersion parcel without field id 3 builds its
        // object with -1 as the timestamp.
        long timestampValue = -1;
        boolean flagValue = false;
        boolean booleanValue = false;
        boolean booleanValue2 = false;
        long countValue = 0;
        String textValue = null;
        String descriptionValue = null;

        // Each case reads the fields of one type, keyed by the field id in each header.
        switch (kind) {
            // Field id 1 is a PendingIntent read through PendingIntent.CREATOR. Any other id is
            // skipped.
            case 0:
                // readObjectEnd returns the offset just past this object's data. The loop keeps
                // reading headers until dataPosition reaches it, so an object with no fields runs
                // the loop zero times.
                int position3 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position3) {
                    // Casting the header to char keeps only its low 16 bits, read as an unsigned
                    // field id. A header of 0x00080001 therefore gives id 1, whatever the upper
                    // bits hold.
                    int ior2 = parcel.readInt();
                    if ((char) ior2 != 1) {
                        // skipField receives the full header, not just the id, and moves the
                        // reader past that field's data so the next loop pass starts on a header.
                        ParcelReader.skipField(ior2, parcel);
                    } else {
                        pendingIntentValue = (PendingIntent) ParcelReader.readParcelable(parcel, ior2, PendingIntent.CREATOR);
                    }
                }
                // ensureEnd runs after the loop and before construction, so any check it makes on
                // the end offset happens before an object exists.
                ParcelReader.ensureEnd(position3, parcel);
                // If id 1 never appeared, pendingIntentValue is still null and the object is built
                // with null.
                return new ConnectionError(pendingIntentValue);

            // Id 1 is an int and id 2 is a boolean. They map to the constructor's first and second
            // arguments.
            case 1:
                int position2 = ParcelReader.readObjectEnd(parcel);
                // It is declared inside this case, so its false default comes from here and not
                // from the shared locals.
                boolean codeFlagValue = false;
                while (parcel.dataPosition() < position2) {
                    int ior = parcel.readInt();
                    int rightShift = (char) ior;
                    if (rightShift != 1) {
                        if (rightShift != 2) {
                            ParcelReader.skipField(ior, parcel);
                        } else {
                            codeFlagValue = ParcelReader.readBoolean(ior, parcel);
                        }
                    } else {
                        intValue = ParcelReader.readInt(ior, parcel);
                    }
                }
                ParcelReader.ensureEnd(position2, parcel);
                return new FlaggedCode(intValue, codeFlagValue);

            // Five fields: id 1 is intValue, id 2 is position, id 3 is longValue2, id 4 is
            // longValue and id 5 is integerValue2. Ids 3 and 4 are read as Long objects, so they
            // stay null when absent, while the int fields default to 0.
            case 2:
                int position1 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position1) {
                    int ior24 = parcel.readInt();
                    int rightShift10 = (char) ior24;
                    if (rightShift10 != 1) {
                        if (rightShift10 != 2) {
                            if (rightShift10 != 3) {
                                if (rightShift10 != 4) {
                                    if (rightShift10 != 5) {
                                        ParcelReader.skipField(ior24, parcel);
                                    } else {
                                        integerValue2 = ParcelReader.readInt(ior24, parcel);
                                    }
                                } else {
                                    longValue = ParcelReader.readLongObject(ior24, parcel);
                                }
                            } else {
                                longValue2 = ParcelReader.readLongObject(ior24, parcel);
                            }
                        } else {
                            position = ParcelReader.readInt(ior24, parcel);
                        }
                    } else {
                        intValue = ParcelReader.readInt(ior24, parcel);
                    }
                }
                ParcelReader.ensureEnd(position1, parcel);
                // The constructor takes ids in order 1, 2, 3, 4, 5. longValue2 comes before
                // longValue because it holds id 3.
                return new Feature(intValue, position, longValue2, longValue, integerValue2);

            // Id 1 is an int and id 2 is a nested KeyMap read through KeyMap.CREATOR, which sends
            // it back into this class's kind 4 only if KeyMap.CREATOR is such an instance.
            case 3:
                int position4 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position4) {
                    int ior3 = parcel.readInt();
                    int rightShift2 = (char) ior3;
                    if (rightShift2 != 1) {
                        if (rightShift2 != 2) {
                            ParcelReader.skipField(ior3, parcel);
                        } else {
                            keyHandleValue = (KeyMap) ParcelReader.readParcelable(parcel, ior3, KeyMap.CREATOR);
                        }
                    } else {
                        intValue = ParcelReader.readInt(ior3, parcel);
                    }
                }
                ParcelReader.ensureEnd(position4, parcel);
                return new KeyMapHolder(intValue, keyHandleValue);

            // Id 2 is a typed list of KeyMapEntry, each element read through KeyMapEntry.CREATOR.
            // The list stays null if id 2 is absent.
            case 4:
                int position5 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position5) {
                    int ior4 = parcel.readInt();
                    int rightShift3 = (char) ior4;
                    if (rightShift3 != 1) {
                        if (rightShift3 != 2) {
                            ParcelReader.skipField(ior4, parcel);
                        } else {
                            keyEntriesValue = ParcelReader.readTypedList(parcel, ior4, KeyMapEntry.CREATOR);
                        }
                    } else {
                        intValue = ParcelReader.readInt(ior4, parcel);
                    }
                }
                ParcelReader.ensureEnd(position5, parcel);
                return new KeyMap(intValue, keyEntriesValue);

            // Id 1 goes to position, id 2 is a string and id 3 goes to intValue. The constructor
            // receives them in id order.
            case 5:
                int position6 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position6) {
                    int ior5 = parcel.readInt();
                    int rightShift4 = (char) ior5;
                    if (rightShift4 != 1) {
                        if (rightShift4 != 2) {
                            if (rightShift4 != 3) {
                                ParcelReader.skipField(ior5, parcel);
                            } else {
                                intValue = ParcelReader.readInt(ior5, parcel);
                            }
                        } else {
                            stringValue = ParcelReader.readString(ior5, parcel);
                        }
                    } else {
                        position = ParcelReader.readInt(ior5, parcel);
                    }
                }
                ParcelReader.ensureEnd(position6, parcel);
                return new KeyMapEntry(position, stringValue, intValue);

            // Id 1 is position, id 2 is textValue and id 3 is an Attachment. The constructor takes
            // the Attachment first and position last, which is the reverse of id order.
            case 6:
                int position7 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position7) {
                    int ior6 = parcel.readInt();
                    int rightShift5 = (char) ior6;
                    if (rightShift5 != 1) {
                        if (rightShift5 != 2) {
                            if (rightShift5 != 3) {
                                ParcelReader.skipField(ior6, parcel);
                            } else {
                                attachmentValue = (Attachment) ParcelReader.readParcelable(parcel, ior6, Attachment.CREATOR);
                            }
                        } else {
                            textValue = ParcelReader.readString(ior6, parcel);
                        }
                    } else {
                        position = ParcelReader.readInt(ior6, parcel);
                    }
                }
                ParcelReader.ensureEnd(position7, parcel);
                return new Item(attachmentValue, textValue, position);

            // Id 3 is a list of Entry, and each Entry (kind 8) holds a list of Item (kind 6).
            // Group, Entry and Item therefore nest in that order when their CREATORs point back
            // here.
            case 7:
                int position8 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position8) {
                    int ior7 = parcel.readInt();
                    int rightShift6 = (char) ior7;
                    if (rightShift6 != 1) {
                        if (rightShift6 != 2) {
                            if (rightShift6 != 3) {
                                ParcelReader.skipField(ior7, parcel);
                            } else {
                                groupChildrenValue = ParcelReader.readTypedList(parcel, ior7, Entry.CREATOR);
                            }
                        } else {
                            stringValue = ParcelReader.readString(ior7, parcel);
                        }
                    } else {
                        position = ParcelReader.readInt(ior7, parcel);
                    }
                }
                ParcelReader.ensureEnd(position8, parcel);
                return new Group(position, stringValue, groupChildrenValue);

            // Same layout as Group: id 1 int, id 2 string, id 3 typed list, but the list holds
            // Item values read through Item.CREATOR.
            case 8:
                int position9 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position9) {
                    int ior8 = parcel.readInt();
                    int rightShift7 = (char) ior8;
                    if (rightShift7 != 1) {
                        if (rightShift7 != 2) {
                            if (rightShift7 != 3) {
                                ParcelReader.skipField(ior8, parcel);
                            } else {
                                rowsValue = ParcelReader.readTypedList(parcel, ior8, Item.CREATOR);
                            }
                        } else {
                            stringValue = ParcelReader.readString(ior8, parcel);
                        }
                    } else {
                        position = ParcelReader.readInt(ior8, parcel);
                    }
                }
                ParcelReader.ensureEnd(position9, parcel);
                return new Entry(position, stringValue, rowsValue);

            // Id 1 is an int, id 2 is a raw byte payload copied into a separate Parcel, and id 3
            // is a nested Group.
            case 9:
                int position10 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position10) {
                    int ior9 = parcel.readInt();
                    int rightShift8 = (char) ior9;
                    if (rightShift8 != 1) {
                        if (rightShift8 != 2) {
                            if (rightShift8 != 3) {
                                ParcelReader.skipField(ior9, parcel);
                            } else {
                                groupValue = (Group) ParcelReader.readParcelable(parcel, ior9, Group.CREATOR);
                            }
                        } else {
                            // Copies the raw bytes of this field into a separate parcel.
                            int size = ParcelReader.readSize(ior9, parcel);
                            // This offset is captured after readSize, so it is the first payload
                            // byte and not the header. Both the copy and the seek below start from
                            // it.
                            int dataPosition = parcel.dataPosition();
                            // A size of 0 yields a null parcel, and no seek is made because there
                            // are no payload bytes to pass over.
                            if (size == 0) {
                                parcelValue = null;
                            } else {
                                // The obtained Parcel is not recycled here. It is handed to the
                                // new ParcelledGroup together with the copied bytes.
                                Parcel copy = Parcel.obtain();
                                // Copies exactly size bytes from the payload start into the
                                // new parcel. The explicit seek below then puts the reader on the
                                // next field header. For example, a payload at 100 with size 24
                                // resumes at 124.
                                copy.appendFrom(parcel, dataPosition, size);
                                parcel.setDataPosition(dataPosition + size);
                                parcelValue = copy;
                            }
                        }
                    } else {
                        // Id 1 fills position, which becomes the first constructor argument.
                        position = ParcelReader.readInt(ior9, parcel);
                    }
                }
                ParcelReader.ensureEnd(position10, parcel);
                return new ParcelledGroup(position, parcelValue, groupValue);

            // Id 1 is position, id 2 is integerValue2, id 3 is a PendingIntent and id 4 is a
            // description string. The constructor takes them in id order.
            case 10:
                int position12 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position12) {
                    int ior10 = parcel.readInt();
                    int rightShift9 = (char) ior10;
                    if (rightShift9 != 1) {
                        if (rightShift9 != 2) {
                            if (rightShift9 != 3) {
                                if (rightShift9 != 4) {
                                    ParcelReader.skipField(ior10, parcel);
                                } else {
                                    descriptionValue = ParcelReader.readString(ior10, parcel);
                                }
                            } else {
                                pendingIntentValue = (PendingIntent) ParcelReader.readParcelable(parcel, ior10, PendingIntent.CREATOR);
                            }
                        } else {
                            integerValue2 = ParcelReader.readInt(ior10, parcel);
                        }
                    } else {
                        position = ParcelReader.readInt(ior10, parcel);
                    }
                }
                ParcelReader.ensureEnd(position12, parcel);
                return new ResolutionStatus(position, integerValue2, pendingIntentValue, descriptionValue);

            // Id 1 is a string, id 2 an int and id 3 a primitive long. Only the long has a
            // non-zero default (-1, set above), so its absence is distinguishable from a stored 0.
            case 11:
                int position13 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position13) {
                    int ior11 = parcel.readInt();
                    int rightShift10 = (char) ior11;
                    if (rightShift10 != 1) {
                        if (rightShift10 != 2) {
                            if (rightShift10 != 3) {
                                ParcelReader.skipField(ior11, parcel);
                            } else {
                                // readLong returns a primitive long, so unlike readLongObject it
                                // cannot give null, and a written value always replaces the -1
                                // default.
                                timestampValue = ParcelReader.readLong(ior11, parcel);
                            }
                        } else {
                            position = ParcelReader.readInt(ior11, parcel);
                        }
                    } else {
                        stringValue = ParcelReader.readString(ior11, parcel);
                    }
                }
                ParcelReader.ensureEnd(position13, parcel);
                return new NamedVersion(stringValue, position, timestampValue);

            // Six fields: id 1 string, id 2 to id 3 booleans, id 4 an IBinder, id 5 and id 6
            // booleans. These locals are declared in this case, so their defaults are fixed here.
            case 12:
                int position14 = ParcelReader.readObjectEnd(parcel);
                boolean isCurrentValue = false;
                boolean responseValue = false;
                String typeValue2 = null;
                IBinder binderValue = null;
                boolean secondValue = false;
                boolean thirdValue = false;
                while (parcel.dataPosition() < position14) {
                    int ior12 = parcel.readInt();
                    int rightShift11 = (char) ior12;
                    if (rightShift11 != 1) {
                        if (rightShift11 != 2) {
                            if (rightShift11 != 3) {
                                if (rightShift11 != 4) {
                                    if (rightShift11 != 5) {
                                        if (rightShift11 != 6) {
                                            ParcelReader.skipField(ior12, parcel);
                                        } else {
                                            thirdValue = ParcelReader.readBoolean(ior12, parcel);
                                        }
                                    } else {
                                        secondValue = ParcelReader.readBoolean(ior12, parcel);
                                    }
                                } else {
                                    binderValue = ParcelReader.readBinder(ior12, parcel);
                                }
                            } else {
                                responseValue = ParcelReader.readBoolean(ior12, parcel);
                            }
                        } else {
                            isCurrentValue = ParcelReader.readBoolean(ior12, parcel);
                        }
                    } else {
                        typeValue2 = ParcelReader.readString(ior12, parcel);
                    }
                }
                ParcelReader.ensureEnd(position14, parcel);
                // Arguments follow ids 1 to 6 in order: id 4 is the binder and ids 5 and 6 are
                // secondValue and thirdValue.
                return new Credentials(typeValue2, isCurrentValue, responseValue, binderValue, secondValue, thirdValue);

            // Id 1 is a boolean, id 2 a string, id 3 goes to position and id 4 goes to intValue.
            case 13:
                int position15 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position15) {
                    int ior13 = parcel.readInt();
                    int rightShift12 = (char) ior13;
                    if (rightShift12 != 1) {
                        if (rightShift12 != 2) {
                            if (rightShift12 != 3) {
                                if (rightShift12 != 4) {
                                    ParcelReader.skipField(ior13, parcel);
                                } else {
                                    intValue = ParcelReader.readInt(ior13, parcel);
                                }
                            } else {
                                position = ParcelReader.readInt(ior13, parcel);
                            }
                        } else {
                            stringValue = ParcelReader.readString(ior13, parcel);
                        }
                    } else {
                        noticeFlagValue = ParcelReader.readBoolean(ior13, parcel);
                    }
                }
                ParcelReader.ensureEnd(position15, parcel);
                // The constructor order is id 3, id 4, id 2, id 1, which differs from the id order
                // of the parcel.
                return new Notice(position, intValue, stringValue, noticeFlagValue);

            // Id 1 is a string, id 2 an IBinder, id 3 and id 4 booleans. Only the string uses a
            // shared local.
            case 14:
                int position16 = ParcelReader.readObjectEnd(parcel);
                boolean tokenSecondValue = false;
                IBinder tokenBinderValue = null;
                boolean tokenFirstValue = false;
                while (parcel.dataPosition() < position16) {
                    int ior14 = parcel.readInt();
                    int rightShift13 = (char) ior14;
                    if (rightShift13 != 1) {
                        if (rightShift13 != 2) {
                            if (rightShift13 != 3) {
                                if (rightShift13 != 4) {
                                    ParcelReader.skipField(ior14, parcel);
                                } else {
                                    tokenSecondValue = ParcelReader.readBoolean(ior14, parcel);
                                }
                            } else {
                                tokenFirstValue = ParcelReader.readBoolean(ior14, parcel);
                            }
                        } else {
                            tokenBinderValue = ParcelReader.readBinder(ior14, parcel);
                        }
                    } else {
                        stringValue = ParcelReader.readString(ior14, parcel);
                    }
                }
                ParcelReader.ensureEnd(position16, parcel);
                // Arguments follow ids 1 to 4 in order: id 3 is tokenFirstValue and id 4 is
                // tokenSecondValue.
                return new Token(stringValue, tokenBinderValue, tokenFirstValue, tokenSecondValue);

            // There is no header loop here. The parcel holds one string, and it is matched against
            // the a field of each Transport constant in declaration order, returning the first
            // match.
            case 15:
                // A null string from readString makes item.equals throw NullPointerException,
                // which the catch below does not handle.
                String item = parcel.readString();
                try {
                    // Enum values() returns a new array on each call, so this loop sees every
                    // constant every time.
                    Transport[] transports = Transport.values();
                    for (int index = 0; index < transports.length; index++) {
                        if (item.equals(transports[index].a)) {
                            return transports[index];
                        }
                    }
                    // This check runs only after no constant's a matched. The string "hybrid" then
                    // maps to HYBRID, and any other string throws.
                    if (!item.equals("hybrid")) {
                        throw new UnsupportedTransportException(String.format("Transport %s not supported", item));
                    }
                    return Transport.HYBRID;
                } catch (UnsupportedTransportException exception) {
                    // createFromParcel cannot declare checked exceptions, so the checked exception
                    // is wrapped in an unchecked RuntimeException that keeps it as the cause.
                    throw new RuntimeException(exception);
                }

            // The string is compared with each Kind constant's value, and the first match is
            // returned. Unlike kind 15 there is no fallback, so any unmatched string throws.
            case 16:
                String item2 = parcel.readString();
                try {
                    Kind[] kinds = Kind.values();
                    for (int index = 0; index < kinds.length; index++) {
                        if (item2.equals(kinds[index].value)) {
                            return kinds[index];
                        }
                    }
                    throw new UnsupportedKindException(item2);
                } catch (UnsupportedKindException exception) {
                    // Wrapping turns the checked UnsupportedKindException into an unchecked one,
                    // as in kind 15.
                    throw new RuntimeException(exception);
                }

            // Flag, Count, Toggle, Option and Text (kinds 17 to 21) each read only id 1 and skip
            // everything else.
            case 17:
                int position17 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position17) {
                    int ior15 = parcel.readInt();
                    if ((char) ior15 != 1) {
                        ParcelReader.skipField(ior15, parcel);
                    } else {
                        flagValue = ParcelReader.readBoolean(ior15, parcel);
                    }
                }
                ParcelReader.ensureEnd(position17, parcel);
                return new Flag(flagValue);

            case 18:
                int position18 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position18) {
                    int ior16 = parcel.readInt();
                    if ((char) ior16 != 1) {
                        ParcelReader.skipField(ior16, parcel);
                    } else {
                        // A primitive long, so a missing id 1 builds Count with 0.
                        countValue = ParcelReader.readLong(ior16, parcel);
                    }
                }
                ParcelReader.ensureEnd(position18, parcel);
                return new Count(countValue);

            case 19:
                int position19 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position19) {
                    int ior17 = parcel.readInt();
                    if ((char) ior17 != 1) {
                        ParcelReader.skipField(ior17, parcel);
                    } else {
                        booleanValue = ParcelReader.readBoolean(ior17, parcel);
                    }
                }
                ParcelReader.ensureEnd(position19, parcel);
                return new Toggle(booleanValue);

            case 20:
                int position20 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position20) {
                    int ior18 = parcel.readInt();
                    if ((char) ior18 != 1) {
                        ParcelReader.skipField(ior18, parcel);
                    } else {
                        // This uses booleanValue2 rather than booleanValue, though only one of the
                        // two cases runs in a given call.
                        booleanValue2 = ParcelReader.readBoolean(ior18, parcel);
                    }
                }
                ParcelReader.ensureEnd(position20, parcel);
                return new Option(booleanValue2);

            case 21:
                int position21 = ParcelReader.readObjectEnd(parcel);
                while (parcel.dataPosition() < position21) {
                    int ior19 = parcel.readInt();
                    if ((char) ior19 != 1) {
                        ParcelReader.skipField(ior19, parcel);
                    } else {
                        // This reuses textValue, which Item also fills. Each call runs a single
                        // case, so the two never mix.
                        textValue = ParcelReader.readString(ior19, parcel);
                    }
                }
                ParcelReader.ensureEnd(position21, parcel);
                return new Text(textValue);

            // Id 1 holds an array of byte arrays written with a length prefix inside a sized
            // payload.
            case 22:
                int position22 = ParcelReader.readObjectEnd(parcel);
                byte[][] byteArrays = null;
                while (parcel.dataPosition() < position22) {
                    int ior20 = parcel.readInt();
                    if ((char) ior20 != 1) {
                        ParcelReader.skipField(ior20, parcel);
                    } else {
                        // size is the payload length in bytes and dataPosition is its start. A
                        // size of 0 means no array was written, and it yields null.
                        int size = ParcelReader.readSize(ior20, parcel);
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            // The first int of the payload is the element count, and each element
                            // is read with createByteArray. A count of 0 gives an empty outer
                            // array, not null.
                            byteArrays = new byte[parcel.readInt()][];
                            for (int index = 0; index < byteArrays.length; index++) {
                                byteArrays[index] = parcel.createByteArray();
                            }
                            // The reader jumps to the payload end computed from size, not to where
                            // the element reads stopped, so the next header is found even if the
                            // two differ. A payload starting at 200 with size 40 resumes at 240.
                            parcel.setDataPosition(size + dataPosition);
                        } else {
                            byteArrays = null;
                        }
                    }
                }
                ParcelReader.ensureEnd(position22, parcel);
                return new Bytes(byteArrays);

            // Fields run from id 2 to id 12. Id 1 has no branch and goes to skipField like any
            // unknown id.
            case 23:
                int position24 = ParcelReader.readObjectEnd(parcel);
                Summary summaryValue = null;
                Source sourceValue = null;
                byte[] bytesValue = null;
                ArrayList<Label> labelsValue = null;
                Double doubleValue = null;
                ArrayList<KeyDescriptor> idsValue = null;
                Range rangeValue = null;
                Integer integerValue3 = null;
                Extra extraValue = null;
                String typeValue = null;
                Note confidenceValue = null;
                // Mapping: 2 Summary, 3 Source, 4 byte array, 5 Label list, 6 Double, 7
                // KeyDescriptor list, 8 Range, 9 Integer, 10 Extra, 11 string, 12 Note. Summary,
                // Label and KeyDescriptor are kinds 28, 26 and 25 of this class.
                while (parcel.dataPosition() < position24) {
                    int ior22 = parcel.readInt();
                    int rightShift14 = (char) ior22;
                    if (rightShift14 != 2) {
                        if (rightShift14 != 3) {
                            if (rightShift14 != 4) {
                                if (rightShift14 != 5) {
                                    if (rightShift14 != 6) {
                                        if (rightShift14 != 7) {
                                            if (rightShift14 != 8) {
                                                if (rightShift14 != 9) {
                                                    if (rightShift14 != 10) {
                                                        if (rightShift14 != 11) {
                                                            if (rightShift14 != 12) {
                                                                ParcelReader.skipField(ior22, parcel);
                                                            } else {
                                                                confidenceValue = (Note) ParcelReader.readParcelable(parcel, ior22, Note.CREATOR);
                                                            }
                                                        } else {
                                                            typeValue = ParcelReader.readString(ior22, parcel);
                                                        }
                                                    } else {
                                                        extraValue = (Extra) ParcelReader.readParcelable(parcel, ior22, Extra.CREATOR);
                                                    }
                                                } else {
                                                    // readIntegerObject and readDoubleObject give boxed
                                                    // values, so an absent id 9 or id 6 reaches the
                                                    // constructor as null and not 0.
                                                    integerValue3 = ParcelReader.readIntegerObject(ior22, parcel);
                                                }
                                            } else {
                                                rangeValue = (Range) ParcelReader.readParcelable(parcel, ior22, Range.CREATOR);
                                            }
                                        } else {
                                            idsValue = ParcelReader.readTypedList(parcel, ior22, KeyDescriptor.CREATOR);
                                        }
                                    } else {
                                        doubleValue = ParcelReader.readDoubleObject(ior22, parcel);
                                    }
                                } else {
                                    labelsValue = ParcelReader.readTypedList(parcel, ior22, Label.CREATOR);
                                }
                            } else {
                                bytesValue = ParcelReader.readByteArray(ior22, parcel);
                            }
                        } else {
                            sourceValue = (Source) ParcelReader.readParcelable(parcel, ior22, Source.CREATOR);
                        }
                    } else {
                        summaryValue = (Summary) ParcelReader.readParcelable(parcel, ior22, Summary.CREATOR);
                    }
                }
                ParcelReader.ensureEnd(position24, parcel);
                // The constructor takes the fields in id order, 2 through 12.
                return new ConnectionSettings(summaryValue, sourceValue, bytesValue, labelsValue, doubleValue, idsValue, rangeValue, integerValue3, extraValue, typeValue, confidenceValue);

            // Eight fields, ids 1 to 8: two strings, a byte array, Header, Meta, Footer and
            // Supplement objects, then a final string.
            case 24:
                int position25 = ParcelReader.readObjectEnd(parcel);
                String type2Value = null;
                String subtypeValue = null;
                byte[] resourceValue = null;
                Header headerValue = null;
                Meta metaValue = null;
                Footer footerValue = null;
                Supplement supplementValue = null;
                String nameValue = null;
                while (parcel.dataPosition() < position25) {
                    int ior23 = parcel.readInt();
                    int rightShift15 = (char) ior23;
                    if (rightShift15 != 1) {
                        if (rightShift15 != 2) {
                            if (rightShift15 != 3) {
                                if (rightShift15 != 4) {
                                    if (rightShift15 != 5) {
                                        if (rightShift15 != 6) {
                                            if (rightShift15 != 7) {
                                                if (rightShift15 != 8) {
                                                    ParcelReader.skipField(ior23, parcel);
                                                } else {
                                                    nameValue = ParcelReader.readString(ior23, parcel);
                                                }
                                            } else {
                                                supplementValue = (Supplement) ParcelReader.readParcelable(parcel, ior23, Supplement.CREATOR);
                                            }
                                        } else {
                                            footerValue = (Footer) ParcelReader.readParcelable(parcel, ior23, Footer.CREATOR);
                                        }
                                    } else {
                                        metaValue = (Meta) ParcelReader.readParcelable(parcel, ior23, Meta.CREATOR);
                                    }
                                } else {
                                    headerValue = (Header) ParcelReader.readParcelable(parcel, ior23, Header.CREATOR);
                                }
                            } else {
                                resourceValue = ParcelReader.readByteArray(ior23, parcel);
                            }
                        } else {
                            subtypeValue = ParcelReader.readString(ior23, parcel);
                        }
                    } else {
                        type2Value = ParcelReader.readString(ior23, parcel);
                    }
                }
                ParcelReader.ensureEnd(position25, parcel);
                // Arguments follow ids 1 to 8 in order.
                return new WebImage(type2Value, subtypeValue, resourceValue, headerValue, metaValue, footerValue, supplementValue, nameValue);

            // Fields are ids 2 to 4: a string, a byte array and a list of Transport read through
            // Transport.CREATOR. Transport.CREATOR's reading is not in this class, even though
            // kind 15 also builds Transport values.
            case 25:
                int position26 = ParcelReader.readObjectEnd(parcel);
                byte[] keyBytesValue = null;
                ArrayList<Transport> transportsValue = null;
                while (parcel.dataPosition() < position26) {
                    int ior24 = parcel.readInt();
                    int rightShift16 = (char) ior24;
                    if (rightShift16 != 2) {
                        if (rightShift16 != 3) {
                            if (rightShift16 != 4) {
                                ParcelReader.skipField(ior24, parcel);
                            } else {
                                transportsValue = ParcelReader.readTypedList(parcel, ior24, Transport.CREATOR);
                            }
                        } else {
                            keyBytesValue = ParcelReader.readByteArray(ior24, parcel);
                        }
                    } else {
                        stringValue = ParcelReader.readString(ior24, parcel);
                    }
                }
                ParcelReader.ensureEnd(position26, parcel);
                // The constructor takes ids 2, 3 and 4 in order. An unused id 1 is skipped.
                return new KeyDescriptor(stringValue, keyBytesValue, transportsValue);

            // Id 2 is a string and id 3 a boxed Integer kept in the shared integerValue, which
            // only this case uses. Both stay null when absent.
            case 26:
                int position27 = ParcelReader.readObjectEnd(parcel);
                String label = null;
                while (parcel.dataPosition() < position27) {
                    int ior25 = parcel.readInt();
                    int rightShift17 = (char) ior25;
                    if (rightShift17 != 2) {
                        if (rightShift17 != 3) {
                            ParcelReader.skipField(ior25, parcel);
                        } else {
                            integerValue = ParcelReader.readIntegerObject(ior25, parcel);
                        }
                    } else {
                        label = ParcelReader.readString(ior25, parcel);
                    }
                }
                ParcelReader.ensureEnd(position27, parcel);
                return new Label(label, integerValue);

            // Nine fields, ids 2 to 10: byte array, Double, string, KeyDescriptor list, Integer,
            // Extra, string, Note and a boxed Long. All start as null.
            case 27:
                int position28 = ParcelReader.readObjectEnd(parcel);
                byte[] detailBytesValue = null;
                Double detailDoubleValue = null;
                String detailTextValue = null;
                ArrayList<KeyDescriptor> platformValue = null;
                Integer detailIntegerValue = null;
                Extra detailExtraValue = null;
                String detailLabelValue = null;
                Note detailNoteValue = null;
                Long timeValue = null;
                while (parcel.dataPosition() < position28) {
                    int ior26 = parcel.readInt();
                    int rightShift18 = (char) ior26;
                    if (rightShift18 != 2) {
                        if (rightShift18 != 3) {
                            if (rightShift18 != 4) {
                                if (rightShift18 != 5) {
                                    if (rightShift18 != 6) {
                                        if (rightShift18 != 7) {
                                            if (rightShift18 != 8) {
                                                if (rightShift18 != 9) {
                                                    if (rightShift18 != 10) {
                                                        ParcelReader.skipField(ior26, parcel);
                                                    } else {
                                                        // readLongObject gives a boxed Long, so a missing id
                                                        // 10 builds Detail with null rather than -1 or 0.
                                                        timeValue = ParcelReader.readLongObject(ior26, parcel);
                                                    }
                                                } else {
                                                    detailNoteValue = (Note) ParcelReader.readParcelable(parcel, ior26, Note.CREATOR);
                                                }
                                            } else {
                                                detailLabelValue = ParcelReader.readString(ior26, parcel);
                                            }
                                        } else {
                                            detailExtraValue = (Extra) ParcelReader.readParcelable(parcel, ior26, Extra.CREATOR);
                                        }
                                    } else {
                                        detailIntegerValue = ParcelReader.readIntegerObject(ior26, parcel);
                                    }
                                } else {
                                    platformValue = ParcelReader.readTypedList(parcel, ior26, KeyDescriptor.CREATOR);
                                }
                            } else {
                                detailTextValue = ParcelReader.readString(ior26, parcel);
                            }
                        } else {
                            detailDoubleValue = ParcelReader.readDoubleObject(ior26, parcel);
                        }
                    } else {
                        detailBytesValue = ParcelReader.readByteArray(ior26, parcel);
                    }
                }
                ParcelReader.ensureEnd(position28, parcel);
                // Arguments follow ids 2 to 10 in order.
                return new Detail(detailBytesValue, detailDoubleValue, detailTextValue, platformValue, detailIntegerValue, detailExtraValue, detailLabelValue, detailNoteValue, timeValue);

            // Three strings at ids 2, 3 and 4. Id 2 reuses the shared stringValue and the other
            // two are locals of this case.
            case 28:
                int position29 = ParcelReader.readObjectEnd(parcel);
                String secondStringValue = null;
                String thirdStringValue = null;
                while (parcel.dataPosition() < position29) {
                    int ior27 = parcel.readInt();
                    int rightShift19 = (char) ior27;
                    if (rightShift19 != 2) {
                        if (rightShift19 != 3) {
                            if (rightShift19 != 4) {
                                ParcelReader.skipField(ior27, parcel);
                            } else {
                                thirdStringValue = ParcelReader.readString(ior27, parcel);
                            }
                        } else {
                            secondStringValue = ParcelReader.readString(ior27, parcel);
                        }
                    } else {
                        stringValue = ParcelReader.readString(ior27, parcel);
                    }
                }
                ParcelReader.ensureEnd(position29, parcel);
                return new Summary(stringValue, secondStringValue, thirdStringValue);

            // Any kind not matched above, including negative numbers, lands here. One string is
            // read and passed to Factory.fromString, and a ParseError is rethrown wrapped in a
            // RuntimeException.
            default:
                String item3 = parcel.readString();
                try {
                    return Factory.fromString(item3);
                } catch (ParseError exception) {
                    throw new RuntimeException(exception);
                }
        }
    }

    /**
     * The element type for each kind matches the type that createFromParcel returns for that kind,
     * so adding or renumbering a kind means changing both switches together. A negative size makes
     * the array creation throw NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ConnectionError[size];
            case 1:
                return new FlaggedCode[size];
            case 2:
                return new Feature[size];
            case 3:
                return new KeyMapHolder[size];
            case 4:
                return new KeyMap[size];
            case 5:
                return new KeyMapEntry[size];
            case 6:
                return new Item[size];
            case 7:
                return new Group[size];
            case 8:
                return new Entry[size];
            case 9:
                return new ParcelledGroup[size];
            case 10:
                return new ResolutionStatus[size];
            case 11:
                return new NamedVersion[size];
            case 12:
                return new Credentials[size];
            case 13:
                return new Notice[size];
            case 14:
                return new Token[size];
            case 15:
                return new Transport[size];
            case 16:
                return new Kind[size];
            case 17:
                return new Flag[size];
            case 18:
                return new Count[size];
            case 19:
                return new Toggle[size];
            case 20:
                return new Option[size];
            case 21:
                return new Text[size];
            case 22:
                return new Bytes[size];
            case 23:
                return new ConnectionSettings[size];
            case 24:
                return new WebImage[size];
            case 25:
                return new KeyDescriptor[size];
            case 26:
                return new Label[size];
            case 27:
                return new Detail[size];
            case 28:
                return new Summary[size];
            // Any kind without its own case gets Factory[], matching the Factory.fromString branch
            // above.
            default:
                return new Factory[size];
        }
    }
}

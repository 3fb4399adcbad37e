package common.profile

import safeparcel.EmptyObjectCreator

/** Read by auth.parcel.ParcelCreator kind 2 through its CREATOR only; the code shows none of its fields. */
class ProfileExtra {
    companion object {
        @JvmField val CREATOR = EmptyObjectCreator<ProfileExtra>({ ProfileExtra() }, { arrayOfNulls(it) })
    }
}

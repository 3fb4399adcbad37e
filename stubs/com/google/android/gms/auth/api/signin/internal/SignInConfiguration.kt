// Stand-in for Play services' SignInConfiguration: a plain holder of what auth.parcel.ParcelCreator kind 7 reads.
package com.google.android.gms.auth.api.signin.internal

import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class SignInConfiguration(@JvmField val packageName: String?, @JvmField val options: GoogleSignInOptions?)

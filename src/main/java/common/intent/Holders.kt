package common.intent

import android.content.Intent
import android.os.IBinder

// Built by auth.parcel.ParcelCreator kinds 15 (an Intent at id 1) and 16 (a bare binder).

class IntentHolder(@JvmField val intent: Intent?)

class BinderHolder(@JvmField val binder: IBinder?)

// Stand-in for androidx.lifecycle's HasDefaultViewModelProviderFactory: the owner's default creation extras.
package androidx.lifecycle

import viewmodel.CreationExtras

interface HasDefaultViewModelProviderFactory {
    val defaultViewModelCreationExtras: CreationExtras
}

// Stand-in for androidx.lifecycle's requery factory: a factory told when a stored model is handed out again.
package androidx.lifecycle;

public abstract class d1_2 {
}

// Stand-in for an androidx.lifecycle ViewModel factory type; it is a b1_2.
package androidx.lifecycle;

public interface s0_2 extends b1_2 {
}

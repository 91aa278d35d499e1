// Stand-in for the data-binding runtime's DataBindingComponent (build name b.l.e_2): a marker type.
package b.l;

public interface e_2 {
}

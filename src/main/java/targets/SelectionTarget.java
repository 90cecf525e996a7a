/*
 * A one-method callback, so a lambda can take the selected index.
 */
package targets;

/** What a SelectionJob selects an index on. */
public interface SelectionTarget {
    void select(int index);
}

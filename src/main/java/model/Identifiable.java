/*
 * A type that exposes a string identifier through getId, its only member.
 */
package model;

public interface Identifiable {
    String getId();
}

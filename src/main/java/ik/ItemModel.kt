/*
 * Lets an item give its category and its id, either of which may be null.
 */
package ik

interface ItemModel {
    val category: String?
    val id: String?
}

/*
 * Base for page models; subclasses bind items to their own JSON key.
 */
package dev.melbevia.rift.network.esi.pagination

/**
 * One page of a cursor-paginated answer: its entries and the cursor to the pages around it.
 */
abstract class Paginated<T> {
    abstract val cursor: Cursor?
    abstract val items: List<T>
}

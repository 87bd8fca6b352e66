// Stands in for Timber (com.jakewharton.timber:timber 5, published only as an Android AAR): its log-tree
// type and the Forest companion, the statics app/registry/Registry.java (Timber's own fields) holds.
package timber.log

class Timber private constructor() {
    /** A logging destination. */
    abstract class Tree

    /** The tree that hands each call on to every planted tree. */
    companion object Forest : Tree()
}

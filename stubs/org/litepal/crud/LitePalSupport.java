// Working replacement for LitePal (not served here): the base of a stored model.
package org.litepal.crud;

public class LitePalSupport {
    /**
     * The row id; 0 until the record is saved or read.
     */
    long baseObjId;

    /**
     * Inserts a new record, or updates the one that was read; false when the database refuses it,
     * as a unique column does for a value that is stored already.
     */
    public boolean save() {
        return ModelTable.of(getClass()).save(this);
    }
}
